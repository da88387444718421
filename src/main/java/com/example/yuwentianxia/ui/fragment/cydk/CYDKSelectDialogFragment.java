/*
 * Shows a full-width dialog with four choice buttons plus a cancel button. Tapping a choice sends
 * a fixed key string to the registered tabClickListener and then dismisses. Cancel dismisses
 * without notifying anyone, and outside touches do not close the dialog, so the caller learns of a
 * choice only through the callback.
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
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;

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

    /**
     * Optional; when it is null, the choice buttons only close the dialog.
     */
    private tabClickListener listener;

    /**
     * Receives one of the keys "paizhao", "shipin", "yuyin" or "tuku", matching the id of the
     * tapped button.
     */
    public interface tabClickListener {
        void tabClickComplete(String value);
    }

    public void setListener(tabClickListener listener) {
        this.listener = listener;
    }

    /**
     * Full width, wrap-content height, a transparent background and no decor padding, so only the
     * layout's own shape is visible.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0); // 消除边距
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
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
     * Each choice calls the listener before dismiss; the cancel case skips the listener entirely.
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
        }
    }
}
