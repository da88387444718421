/*
 * Shows a single-line input at the bottom of the screen, with the soft keyboard shown, and reports
 * how it was closed. A non-empty trimmed send reports ("send", text). Any other close, such as the
 * back key or an outside touch, reports ("edit", the raw untrimmed text) from onDismiss, so the
 * caller can keep a draft. The caller passes that draft back through setContent. The sent flag is
 * the shared state that decides which of the two reports is made.
 */
package com.example.yuwentianxia.ui.fragment.dayi;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.yuwentianxia.R;

/**
 * 底部输入框弹窗。点"发送"回调 ("send", 文字)；未发送就关掉时回调 ("edit", 文字)，调用方据此保留草稿。
 */
public class SendDialogFragment extends DialogFragment {
    private EditDanMuCallBack mCallBack;
    private String mContent;
    private EditText edtSend;
    /**
     * This is set only by a successful send, and it stops onDismiss from also reporting "edit" for
     * the same close.
     */
    private boolean sent;

    public interface EditDanMuCallBack {
        void callback(String type, String text);
    }

    public void setCallBack(EditDanMuCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * 打开时预填的文字
     */
    public void setContent(String content) {
        this.mContent = content;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Removing the decor padding and setting MATCH_PARENT width with BOTTOM gravity makes the
        // dialog span the full width of the screen and sit on its bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // This asks for the keyboard to be shown as soon as the dialog appears, so the user can
        // type without tapping the field first.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        View view = inflater.inflate(R.layout.dialog_send_text, container, false);
        edtSend = view.findViewById(R.id.edt_send_content);
        // The selection is set to the content length so the cursor lands after the prefilled
        // draft. For example, the draft "你好" puts the cursor at index 2.
        if (!TextUtils.isEmpty(mContent)) {
            edtSend.setText(mContent);
            edtSend.setSelection(mContent.length());
        }
        view.findViewById(R.id.tv_send_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edtSend.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(getActivity(), "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The flag is set before dismiss because dismiss leads to onDismiss. If the flag
                // were set afterwards, a send would also report "edit".
                sent = true;
                if (mCallBack != null) {
                    mCallBack.callback("send", text);
                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // edtSend is null if the dialog is dismissed before its view was created, and this guard
        // covers that case. The "edit" text is not trimmed and may be empty, which lets the caller
        // clear a draft.
        if (!sent && mCallBack != null && edtSend != null) {
            mCallBack.callback("edit", edtSend.getText().toString());
        }
    }
}
