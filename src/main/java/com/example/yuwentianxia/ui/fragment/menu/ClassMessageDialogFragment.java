/*
 * Shows a notice that a new class message has arrived, with the text from setContent, which must
 * be set before the view is created. The look button closes the dialog and reports "look" to the
 * callback. The close icon only closes the dialog.
 */
package com.example.yuwentianxia.ui.fragment.menu;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.yuwentianxia.R;

/**
 * 班级新通知提醒：显示通知标题，点"查看"回调 classMassageCallBack("look")，关闭图标只关闭。
 */
public class ClassMessageDialogFragment extends DialogFragment {
    private ClassMessageCallBack mCallBack;
    /**
     * This is read once in onCreateView, so changing it after the dialog is shown does not update
     * the text. If it is null, the TextView shows nothing.
     */
    private String mContent;

    public interface ClassMessageCallBack {
        void classMassageCallBack(String callBackId);
    }

    public void setClassMessageCallBack(ClassMessageCallBack callBack) {
        this.mCallBack = callBack;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_class_message, container, false);
        ((TextView) view.findViewById(R.id.tv_class_message_content)).setText(mContent);
        view.findViewById(R.id.iv_class_message_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_class_message_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback's navigation
                // happens with the notice already closed.
                dismiss();
                if (mCallBack != null) {
                    mCallBack.classMassageCallBack("look");
                }
            }
        });
        return view;
    }
}
