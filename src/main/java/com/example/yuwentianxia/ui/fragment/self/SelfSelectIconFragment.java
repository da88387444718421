/*
 * Bottom-anchored dialog with three buttons: two report a source choice to a listener as "paizhao"
 * or "xiangce", and cancel only closes. onCreateView reshapes the window and binds the buttons.
 * onClick dismisses and then dispatches by view id, and onDestroyView releases the bindings.
 */
package com.example.yuwentianxia.ui.fragment.self;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.R;

/**
 * 头像来源选择（底部）：拍照回调 "paizhao"，相册回调 "xiangce"，取消只关闭。
 */
public class SelfSelectIconFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.tv_paizhao)
    Button tvPaizhao;
    @BindView(R.id.tv_xiangce)
    Button tvXiangce;

    Unbinder unbinder;
    private SelectIconListener mListener;

    public interface SelectIconListener {
        void selectIcon(String type);
    }

    public void setListener(SelectIconListener listener) {
        this.mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing the decor padding, setting full width and bottom gravity makes the layout span
        // the screen width and sit on the bottom edge instead of floating centered with insets.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        View view = inflater.inflate(R.layout.dialog_self_select_icon, container, false);
        unbinder = ButterKnife.bind(this, view);
        cancel.setOnClickListener(this);
        tvPaizhao.setOnClickListener(this);
        tvXiangce.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Every button dismisses, cancel included, before the listener is checked.
        dismiss();
        if (mListener == null) {
            return;
        }
        // The cancel id has no case, so pressing it gives no callback.
        switch (v.getId()) {
            case R.id.tv_paizhao:
                mListener.selectIcon("paizhao");
                break;
            case R.id.tv_xiangce:
                mListener.selectIcon("xiangce");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so that method must have run before this one.
        unbinder.unbind();
    }
}
