/*
 * Shows a full-width panel with four media options and a cancel button, and reports the chosen
 * option to a tabClickListener supplied by the caller. ButterKnife binds the buttons in
 * onCreateView, and onViewCreated makes this fragment their click handler. onClick then maps each
 * button to a fixed key before closing the dialog.
 */
package com.example.yuwentianxia.ui.fragment.dayi;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;

/**
 * 描述：类型选择
 */
public class CYDKSelectDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.tv_paizhao)
    Button tvPaizhao;
    @BindView(R.id.tv_shipin)
    Button tvShipin;
    @BindView(R.id.tv_yuyin)
    Button tvYuyin;
    @BindView(R.id.tv_tuku)
    Button tvTuku;
    private tabClickListener listener;

    /**
     * Needs to be set before a tap to receive the choice; it is held only in a field.
     */
    public void setListener(tabClickListener listener) {
        this.listener = listener;
    }

    /**
     * Removes the title and the window padding and keeps outside taps from closing the dialog. The
     * window is sized full width but only as tall as its content.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
        View view = inflater.inflate(R.layout.cydk_selecticon_dialog_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
    }

    private void setListener() {
        cancel.setOnClickListener(this);
        tvPaizhao.setOnClickListener(this);
        tvShipin.setOnClickListener(this);
        tvYuyin.setOnClickListener(this);
        tvTuku.setOnClickListener(this);
    }

    /**
     * Each option sends its key ("paizhao", "shipin", "yuyin" or "tuku") before dismissing, and
     * the dialog still closes when no listener is set. Cancel closes without any callback.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.tv_paizhao:
                if (listener != null) {
                    listener.tabClickComplete("paizhao");
                }
                dismiss();
                break;
            case R.id.tv_shipin:
                if (listener != null) {
                    listener.tabClickComplete("shipin");
                }
                dismiss();
                break;
            case R.id.tv_yuyin:
                if (listener != null) {
                    listener.tabClickComplete("yuyin");
                }
                dismiss();
                break;
            case R.id.tv_tuku:
                if (listener != null) {
                    listener.tabClickComplete("tuku");
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Receives one of the four option keys sent by onClick.
     */
    public interface tabClickListener {
        void tabClickComplete(String type);
    }
}
