/*
 * Share dialog in a full-width window with a transparent background. Each channel button passes a
 * fixed channel string to the registered StudyDetailShareListener and then closes the dialog.
 * setShareClass must be called before the view is created, because initView reads isShareClass
 * only once, in onViewCreated. The listener is read on each tap, so one set at any point before a
 * tap is used.
 */
package com.example.yuwentianxia.ui.fragment.self;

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

/**
 * 分享
 */
public class StudyDetailShareDialogFragment extends DialogFragment implements View.OnClickListener {


    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_pengyouquan)
    TextView tvPengyouquan;
    @BindView(R.id.tv_weibo)
    TextView tvWeibo;
    @BindView(R.id.tv_qq)
    TextView tvQQ;
    @BindView(R.id.tv_yuwentianxia)
    TextView tvYuWenTianXia;

    @BindView(R.id.rl_dismiss)
    RelativeLayout rlDismiss;
    /**
     * Null until setCallBack is called. Every channel case checks it, so without a listener a tap
     * only dismisses the dialog.
     */
    private StudyDetailShareListener listener;
    private boolean isShareClass = false;


    public void setShareClass(boolean shareClass) {
        isShareClass = shareClass;
    }

    public void setCallBack(StudyDetailShareListener studyDetailShareListener) {
        this.listener = studyDetailShareListener;
    }

    /**
     * channel is one of the five strings sent from onClick, and this fragment always passes an
     * empty lastSignTime.
     */
    public interface StudyDetailShareListener {
        public void studydetailsharelistener(String channel, String lastSignTime);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(lp);
        View view = inflater.inflate(R.layout.sign_in_jiandaofenxiang_dialog_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }


    private void initView() {
        // When isShareClass is false the option is GONE, so its click listener can never fire.
        if (isShareClass) {
            tvYuWenTianXia.setVisibility(View.VISIBLE);
        } else {
            tvYuWenTianXia.setVisibility(View.GONE);
        }
    }


    private void setListener() {
        cancel.setOnClickListener(this);
        tvWeixin.setOnClickListener(this);
        tvPengyouquan.setOnClickListener(this);
        tvWeibo.setOnClickListener(this);
        tvQQ.setOnClickListener(this);
        tvYuWenTianXia.setOnClickListener(this);
        rlDismiss.setOnClickListener(this);
    }

    /**
     * cancel and rl_dismiss close the dialog without a callback. Each channel id sends its string
     * with an empty second argument and then dismisses, even when no listener is set. For example,
     * tapping tv_qq with a listener set calls studydetailsharelistener("shareQQ", "") and then
     * dismiss().
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.tv_weixin:
                if (listener != null) {
                    this.listener.studydetailsharelistener("shareweixin", "");
                }

                dismiss();
                break;
            case R.id.tv_pengyouquan:
                if (listener != null) {
                    this.listener.studydetailsharelistener("sharepengyouquan", "");
                }

                dismiss();
                break;
            case R.id.tv_weibo:
                if (listener != null) {
                    this.listener.studydetailsharelistener("shareweibo", "");
                }
                dismiss();
                break;
            case R.id.tv_qq:
                if (listener != null) {
                    this.listener.studydetailsharelistener("shareQQ", "");
                }
                dismiss();
                break;
            case R.id.tv_yuwentianxia:
                if (listener != null) {
                    this.listener.studydetailsharelistener("shareyuwentianxia", "");
                }
                dismiss();
                break;
            case R.id.rl_dismiss:
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
