/*
 * Shows a payment-method picker at the bottom of the screen, with the price to pay in its "price"
 * argument. newInstance is the way to supply that price. Every click closes the dialog first. The
 * WeChat row then reports "wx" and the Alipay row reports "zfb", while the close icon reports
 * nothing.
 */
package com.example.yuwentianxia.ui.fragment.gift;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.yuwentianxia.R;

/**
 * 选择支付方式：微信回调 "wx"，支付宝回调 "zfb"。newInstance 传入要显示的金额。
 */
public class GiftPayDialogFragment extends DialogFragment implements View.OnClickListener {
    private ClackCallBack mCallBack;

    public interface ClackCallBack {
        void PayClickCallBack(String type);
    }

    /**
     * The price is stored in the fragment arguments rather than a field, so it is still there when
     * the system recreates the fragment.
     */
    public static GiftPayDialogFragment newInstance(String price) {
        GiftPayDialogFragment fragment = new GiftPayDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("price", price);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCallBack(ClackCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Zero decor padding, MATCH_PARENT width and BOTTOM gravity make the panel full-width and
        // pinned to the bottom of the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        View view = inflater.inflate(R.layout.dialog_gift_pay, container, false);
        // A fragment created without newInstance has no arguments. In that case, or when the price
        // is null, the price label shows an empty string.
        String price = getArguments() != null ? getArguments().getString("price") : null;
        ((TextView) view.findViewById(R.id.tv_gift_pay_price)).setText(price == null ? "" : price);
        view.findViewById(R.id.iv_gift_pay_close).setOnClickListener(this);
        view.findViewById(R.id.rl_gift_pay_wx).setOnClickListener(this);
        view.findViewById(R.id.rl_gift_pay_zfb).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Each of the three clickable views closes the dialog here. Only the two payment rows then
        // go on to notify mCallBack.
        dismiss();
        switch (v.getId()) {
            case R.id.rl_gift_pay_wx:
                if (mCallBack != null) {
                    mCallBack.PayClickCallBack("wx");
                }
                break;
            case R.id.rl_gift_pay_zfb:
                if (mCallBack != null) {
                    mCallBack.PayClickCallBack("zfb");
                }
                break;
        }
    }
}
