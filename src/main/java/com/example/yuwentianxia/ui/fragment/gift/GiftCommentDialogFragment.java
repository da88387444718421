/*
 * Shows a confirm dialog with a message and two buttons whose labels can be changed. setContent
 * must be called before the view is created, because onCreateView reads the three strings once.
 * Only the confirm button reaches the callback, and it always passes true. Cancel and the back key
 * just close the dialog.
 */
package com.example.yuwentianxia.ui.fragment.gift;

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
 * 确认弹窗：setContent(提示, 取消按钮文字, 确定按钮文字)。点确定回调 callBack(true)，点取消只关闭。
 */
public class GiftCommentDialogFragment extends DialogFragment {
    private CallBack mCallBack;
    private String mContent;
    /**
     * These defaults are used only when setContent is never called. Calling setContent replaces
     * all three fields, including with null values.
     */
    private String mCancel = "取消";
    private String mSure = "确定";

    public interface CallBack {
        void callBack(boolean flag);
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * All three arguments are stored as given. A null here makes the matching TextView show no
     * text rather than fall back to 取消 or 确定.
     */
    public void setContent(String content, String cancel, String sure) {
        this.mContent = content;
        this.mCancel = cancel;
        this.mSure = sure;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_gift_comment, container, false);
        ((TextView) view.findViewById(R.id.tv_gift_comment_content)).setText(mContent);
        TextView cancel = view.findViewById(R.id.tv_gift_comment_cancel);
        TextView sure = view.findViewById(R.id.tv_gift_comment_sure);
        cancel.setText(mCancel);
        sure.setText(mSure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so a callback that opens
                // another dialog does not stack on top of this one.
                dismiss();
                if (mCallBack != null) {
                    mCallBack.callBack(true);
                }
            }
        });
        return view;
    }
}
