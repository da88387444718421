/*
 * Shows a borderless dialog after a class ranking has been shared. Its single button closes it,
 * and it reports nothing to the caller.
 */
package com.example.yuwentianxia.ui.fragment.menu;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.yuwentianxia.R;

/**
 * 班级排行分享完成后的提示弹窗，点"知道了"关闭。
 */
public class ClassRankShareDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_class_rank_share, container, false);
        // The button only dismisses the dialog. No state is changed and no callback is made.
        view.findViewById(R.id.tv_class_rank_share_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
