/*
 * A full-width dialog that shows a running check-in day count and a coin count, with a close icon
 * and a confirm text that both report "dismiss" to an optional ClockInSuccess listener and then
 * close the dialog. Counts and listener must be set before the view is created, because initView
 * reads the counts once in onViewCreated; calling a setter later does not update the text.
 * onCreateView sets up the window and keeps the Unbinder so onDestroyView can clear the bound
 * fields.
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.R;

public class MyClockInSuccessFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.iv_cydk_dismiss)
    ImageView ivCydkDismiss;
    @BindView(R.id.tv_cydk_success_daycount)
    TextView tvCydkSuccessDaycount;
    @BindView(R.id.tv_cydk_success_goldcount)
    TextView tvCydkSuccessGoldcount;
    @BindView(R.id.tv_cydk_success_sure)
    TextView tvCydkSuccessSure;
    Unbinder unbinder;

    /**
     * Both default to 0 when the setters are not called, which shows "您已累计打卡0天".
     */
    private int mDayCount, mGoldCount;

    public void setmDayCount(int mDayCount) {
        this.mDayCount = mDayCount;
    }

    public void setmGoldCount(int mGoldCount) {
        this.mGoldCount = mGoldCount;
    }

    private ClockInSuccess mClickListener;

    public void setListener(ClockInSuccess clockInSuccess) {
        mClickListener = clockInSuccess;
    }


    public interface ClockInSuccess {
        public void ClockInSuccess(String info);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only outside touches are disabled; the dialog stays cancelable, so the back key can
        // close it without notifying the listener.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 去除windows的边距
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // The attributes are changed on the window's copy and then written back with setAttributes
        // so the new size takes effect.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(lp);
        View view = inflater.inflate(R.layout.fragment_my_clock_in_success, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        ivCydkDismiss.setOnClickListener(this);
        tvCydkSuccessSure.setOnClickListener(this);

        // With mDayCount 5 and mGoldCount 20, the texts read "您已累计打卡5天" and "获得金币20个".
        tvCydkSuccessDaycount.setText("您已累计打卡" + mDayCount + "天");
        tvCydkSuccessGoldcount.setText("获得金币" + mGoldCount + "个");
    }

    /**
     * Both branches behave the same: the listener is told "dismiss" first, and the dialog is
     * closed after that.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cydk_dismiss:
                if (mClickListener != null) mClickListener.ClockInSuccess("dismiss");
                this.dismiss();
                break;
            case R.id.tv_cydk_success_sure:
                if (mClickListener != null) mClickListener.ClockInSuccess("dismiss");
                this.dismiss();
                break;
        }
    }

    /**
     * unbinder was set in onCreateView, so it is non-null here. The fields are nulled once the
     * view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
