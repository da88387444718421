/*
 * Shows a borderless welcome dialog on first entering a class. Its single button closes it, and it
 * reports nothing to the caller.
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
 * 第一次进入班级时的欢迎弹窗，点"开始学习"关闭。
 */
public class ClassWelcomeDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_class_welcome, container, false);
        // Dismissing the dialog is the button's only effect. There is no callback, so the caller
        // cannot tell when the user tapped it.
        view.findViewById(R.id.tv_class_welcome_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
