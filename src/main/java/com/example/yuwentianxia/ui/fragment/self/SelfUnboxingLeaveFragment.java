/*
 * Leave-confirmation dialog that dismisses on either button. It calls unboxingLeave("leave") only
 * when the confirm button was pressed and a listener is set. Views are bound with ButterKnife in
 * onCreateView and released in onDestroyView.
 */
package com.example.yuwentianxia.ui.fragment.self;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.R;

/**
 * 离开晒单页的确认：确定回调 unboxingLeave("leave")，取消只关闭。
 */
public class SelfUnboxingLeaveFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.tvCancel)
    Button tvCancel;
    @BindView(R.id.tvSure)
    Button tvSure;

    Unbinder unbinder;
    private UnboxingLeaveListener mListener;

    public interface UnboxingLeaveListener {
        void unboxingLeave(String result);
    }

    public void setListener(UnboxingLeaveListener listener) {
        this.mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_self_unboxing_leave, container, false);
        // The Unbinder stored here is the one onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // A cancel click and a missing listener each end after the dismiss, with no callback.
        if (v.getId() == R.id.tvSure && mListener != null) {
            mListener.unboxingLeave("leave");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
