/*
 * Asks the user to confirm leaving a class. The confirm button closes the dialog and reports
 * "delete" to the callback set by setStudyPlantDeleteCallBack. Cancel, like the back key, only
 * closes the dialog. That callback is the only place where leaving the class can be triggered.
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
 * 退出班级确认：点"确定"回调 classdeletecallback("delete")，点"取消"只关闭。
 */
public class DeleteClassDialogFragment extends DialogFragment {
    private ClassDeleteCallBack mCallBack;

    public interface ClassDeleteCallBack {
        void classdeletecallback(String mClassDeleteCallBack);
    }

    /**
     * This is the only setter for the callback, despite its name. If it is never called,
     * confirming just closes the dialog.
     */
    public void setStudyPlantDeleteCallBack(ClassDeleteCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_delete_class, container, false);
        view.findViewById(R.id.tv_delete_class_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_delete_class_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before "delete" is reported, so the callback's work happens
                // after the dialog is gone.
                dismiss();
                if (mCallBack != null) {
                    mCallBack.classdeletecallback("delete");
                }
            }
        });
        return view;
    }
}
