/*
 * Shows a dialog whose rich-text body is supplied through setRuler before the view is created,
 * with a panel sized by a density-dependent rule and a close icon. Whoever shows it can register a
 * DisMissCallBack, which onDismiss calls with true whenever the dialog closes.
 */
package com.example.yuwentianxia.ui.fragment.cydk;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.richtext.RichText;
import com.example.yuwentianxia.utils.Arith;

public class CYDKRulerDialogFragment extends DialogFragment {
    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.rl_message)
    ConstraintLayout rlMessage;
    @BindView(R.id.tv_ruler)
    RichText tvRuler;

    /**
     * Text for tvRuler. It is read only in onViewCreated, so it must be set before the view is
     * created.
     */
    private String mRuler;
    private DisMissCallBack disMissCallBack;

    public void setDisMissCallBack(DisMissCallBack disMissCallBack) {
        this.disMissCallBack = disMissCallBack;
    }

    public void setRuler(String ruler) {
        this.mRuler = ruler;
    }

    /**
     * Same window setup as the other dialogs in this package, but with wrap-content height, so the
     * window height follows the message panel.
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


        View view = inflater.inflate(R.layout.ckdy_ruler_dialog_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty rule leaves the text the layout defines.
        if (!TextUtils.isEmpty(mRuler)) {
            tvRuler.setRichText(mRuler);
        }

        ViewGroup.LayoutParams layoutParams = rlMessage.getLayoutParams();
        // The panel size comes from fixed values of 606 and 795 scaled by px2dip. For example, at
        // 320 dpi the panel is 606 by 795, and at 240 dpi it is 303 by 397.
        layoutParams.width = px2dip(getActivity(), 606);
        layoutParams.height = px2dip(getActivity(), 795);
        rlMessage.setLayoutParams(layoutParams);

        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CYDKRulerDialogFragment.this.dismiss();
            }
        });
    }

    /**
     * Runs for every way the dialog closes, including the close icon, so the callback receives
     * true each time.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (disMissCallBack != null) {
            disMissCallBack.callBack(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 通过分辨率从 px(像素) 转换为 dp
     */
    public int px2dip(Context context, int pxValue) {
        int densityDpi = 0;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // 获取当前屏幕
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        densityDpi = displayMetrics.densityDpi;
        int dpValue = 0;
        // Example: 606 becomes 303 at 240 dpi, stays 606 at 320 dpi and becomes 1212 above 480
        // dpi; integer division drops any half.
        if (densityDpi <= 240) {
            dpValue = pxValue / 2;
        } else if (densityDpi <= 320) {
            dpValue = pxValue;
        } else if (densityDpi <= 480) {
            dpValue = (int) Arith.mul(pxValue, 1.5);
        } else if (densityDpi > 480) {
            dpValue = pxValue * 2;
        }

        return dpValue;

    }

    /**
     * Reports that the dialog has closed; this class always passes true.
     */
    public interface DisMissCallBack {
        void callBack(boolean isDismiss);
    }
}
