/*
 * Wraps a plain Dialog, not a fragment, which the constructor builds once with a content text, a
 * code input field and two buttons. The sure button passes the current input text to OnClcik.ok,
 * and the close button calls OnClcik.close. Neither button dismisses the dialog, so the caller
 * decides when to call dismiss. show, isShow and dismiss delegate straight to the wrapped dialog.
 */
package com.example.yuwentianxia.ui.fragment.self;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yuwentianxia.R;

/**
 * 兑换码过期提示（不是 Fragment，是一个弹窗包装）：输入新的兑换码后回调 ok(code)，关闭回调 close()。
 */
public class GuoQiMessageFragment {
    private final Dialog dialog;
    private OnClcik onClcik;

    public interface OnClcik {
        void ok(String code);

        void close();
    }

    public GuoQiMessageFragment(Activity activity, String content) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_guo_qi_message);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back press and outside touch cannot close the dialog; only dismiss() does.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_guoqi_content)).setText(content);
        final EditText edtCode = dialog.findViewById(R.id.edt_guoqi_code);
        dialog.findViewById(R.id.tv_guoqi_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClcik != null) {
                    // The text is passed exactly as typed, including an empty string, with no
                    // trimming or checking here.
                    onClcik.ok(edtCode.getText().toString());
                }
            }
        });
        dialog.findViewById(R.id.tv_guoqi_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClcik != null) {
                    onClcik.close();
                }
            }
        });
    }

    public void setOnClcik(OnClcik onClcik) {
        this.onClcik = onClcik;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
