/*
 * Asks the user to pay before joining a check-in. It is a dialog that cannot be closed by tapping
 * outside it. The close icon and the pay button both dismiss the dialog and then report "no" or
 * "yes" to the listener set through setListener. If the dialog is cancelled with the back key, the
 * listener is not called.
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.R;

/**
 * 付费参加打卡的提示：去支付回调 "yes"，关闭回调 "no"。
 */
public class PayMoneyToMyClockInFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.iv_pay_money_delete)
    ImageView ivPayMoneyDelete;
    @BindView(R.id.tv_pay_money_go)
    TextView tvPayMoneyGo;

    Unbinder unbinder;
    /**
     * This may be null. In that case clicks still dismiss the dialog but report nothing.
     */
    private PayMoneyToClockIn mListener;

    public interface PayMoneyToClockIn {
        void PayMoneyToClockIn(String value);
    }

    public void setListener(PayMoneyToClockIn listener) {
        this.mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This blocks only outside touches. The back key can still cancel the dialog, and that
        // path reaches no listener.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_pay_money_clock_in, container, false);
        // Binding must happen before the two listeners are attached, because the bound fields are
        // null until then.
        unbinder = ButterKnife.bind(this, view);
        ivPayMoneyDelete.setOnClickListener(this);
        tvPayMoneyGo.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // dismiss runs first, so the dialog closes on every click whether or not a listener is
        // set. The listener is then called, and it may start the payment flow.
        dismiss();
        if (mListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_pay_money_delete:
                mListener.PayMoneyToClockIn("no");
                break;
            case R.id.tv_pay_money_go:
                mListener.PayMoneyToClockIn("yes");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
