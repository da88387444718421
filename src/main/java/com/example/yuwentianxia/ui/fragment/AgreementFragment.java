/*
 * Shows a modal agreement dialog that cannot be cancelled and reports each button press through
 * one listener. The user-agreement and privacy links report 1 and 2 through onClickTextCallBack.
 * The agree and disagree buttons report the strings "true" and "false" through onClickCallBack.
 * The dialog never dismisses itself, so the listener must close it or act on it.
 */
package com.example.yuwentianxia.ui.fragment;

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
 * 首次启动的用户协议与隐私政策弹窗。同意回调 "true"，不同意回调 "false"；
 * 点击《用户协议》回调 1，《隐私政策》回调 2。
 */
public class AgreementFragment extends DialogFragment implements View.OnClickListener {
    /**
     * This is set through setClick and may be null. While it is null, every click in the dialog is
     * ignored.
     */
    private onClickCallBack mClick;

    public interface onClickCallBack {
        void onClickCallBack(String s);

        void onClickTextCallBack(int type);
    }

    public void setClick(onClickCallBack click) {
        this.mClick = click;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches cannot close the dialog. Because the click handler
        // never calls dismiss, the only way out is for the listener to react to "true" or "false".
        setCancelable(false);
        View view = inflater.inflate(R.layout.fragment_agreement, container, false);
        view.findViewById(R.id.tv_agreement_user).setOnClickListener(this);
        view.findViewById(R.id.tv_agreement_privacy).setOnClickListener(this);
        view.findViewById(R.id.tv_agreement_agree).setOnClickListener(this);
        view.findViewById(R.id.tv_agreement_disagree).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click does nothing at all, and the dialog stays open.
        if (mClick == null) {
            return;
        }
        // Two kinds of click arrive here. The two links report an int (1 for the user agreement, 2
        // for privacy), and the two buttons report a string ("true" to agree, "false" to
        // disagree).
        switch (v.getId()) {
            case R.id.tv_agreement_user:
                mClick.onClickTextCallBack(1);
                break;
            case R.id.tv_agreement_privacy:
                mClick.onClickTextCallBack(2);
                break;
            case R.id.tv_agreement_agree:
                mClick.onClickCallBack("true");
                break;
            case R.id.tv_agreement_disagree:
                mClick.onClickCallBack("false");
                break;
        }
    }
}
