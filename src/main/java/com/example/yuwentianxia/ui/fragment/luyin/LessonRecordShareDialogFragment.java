/*
 * Shows a full-width share sheet with six share targets, a cancel button and an outer dismiss
 * area. onCreateView removes the dialog's title and background and widens its window before
 * inflating and binding views. onViewCreated then routes all eight bound controls to onClick. Each
 * share tap sends a fixed key to the listener given through setListener, if there is one, and then
 * closes the dialog. Cancel and the dismiss area close it without sending anything.
 */
package com.example.yuwentianxia.ui.fragment.luyin;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;

public class LessonRecordShareDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_pengyouquan)
    TextView tvPengyouquan;
    @BindView(R.id.tv_weibo)
    TextView tvWeibo;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_kongjian)
    TextView tvKongjian;
    @BindView(R.id.tv_yunxueshe)
    TextView tvYunxueshe;
    @BindView(R.id.rl_dismiss)
    RelativeLayout rlDismiss;

    /**
     * Optional; when it is null, share taps still close the dialog but report nothing.
     */
    private lessonRecordShareListener listener;


    /**
     * Receives one of six fixed keys: shareweixin, sharepengyouquan, shareWeiBo, shareYunXue,
     * shareQQ or sharekongjian. Code that compares them needs the exact spelling and case used in
     * onClick.
     */
    public interface lessonRecordShareListener {
        void lessonRecordShareListener(String str);
    }

    public void setListener(lessonRecordShareListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // requestWindowFeature has to run before the dialog's content is set, which is why it
        // comes ahead of inflating the layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches do not close the dialog; the rl_dismiss area does that through onClick
        // instead.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Zero decor padding together with the MATCH_PARENT width lets the layout span the full
        // screen width rather than the default inset dialog.
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // The attributes are edited and then written back with setAttributes, so the window
        // applies the new width and height.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
        // 加载布局文件
        View v = inflater.inflate(R.layout.share_yunxue_dialog_fragment, container, false);
        // Binding happens before the view is returned, so the fields are already set when
        // onViewCreated calls setListener.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
    }

    private void setListener() {
        cancel.setOnClickListener(this);

        tvWeixin.setOnClickListener(this);
        tvPengyouquan.setOnClickListener(this);
        tvWeibo.setOnClickListener(this);
        tvYunxueshe.setOnClickListener(this);
        tvQq.setOnClickListener(this);
        tvKongjian.setOnClickListener(this);

        rlDismiss.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // rl_dismiss falls through to the cancel branch, so both simply dismiss. An id not listed
        // here does nothing.
        switch (view.getId()) {
            case R.id.rl_dismiss:
            case R.id.cancel:
                dismiss();
                break;

            case R.id.tv_weixin:
                // The listener runs before dismiss, while the dialog is still showing. For
                // example, tapping tv_qq sends shareQQ and then closes the dialog.
                if (listener != null)
                    listener.lessonRecordShareListener("shareweixin");
                dismiss();
                break;
            case R.id.tv_pengyouquan:
                if (listener != null)
                    listener.lessonRecordShareListener("sharepengyouquan");
                dismiss();
                break;
            case R.id.tv_weibo:
                if (listener != null)
                    listener.lessonRecordShareListener("shareWeiBo");
                dismiss();
                break;
            case R.id.tv_yunxueshe:
                if (listener != null)
                    listener.lessonRecordShareListener("shareYunXue");
                dismiss();
                break;
            case R.id.tv_qq:
                if (listener != null)
                    listener.lessonRecordShareListener("shareQQ");
                dismiss();
                break;
            case R.id.tv_kongjian:
                if (listener != null)
                    listener.lessonRecordShareListener("sharekongjian");
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
