/*
 * Builds a title-less dialog with a transparent window that shows the loading layout and the given
 * tip text, without showing it.
 */
package com.example.yuwentianxia.custemview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.yuwentianxia.R;

/**
 * 加载中弹窗：转圈加提示文字，BaseActivity/BaseFragment/BaseSubscriber 请求时显示。
 */
public class LoadingDialog {

    /**
     * 创建加载弹窗，调用方自己 show()/dismiss()。activity 为空（已被回收）时返回 null。
     */
    public static Dialog createLoadingDialog(Activity context, String msg) {
        // No dialog is built without an activity, so callers must check for null before calling
        // show().
        if (context == null) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tipText = view.findViewById(R.id.tv_loading_tip);
        // A null msg leaves the tip empty.
        tipText.setText(msg);

        Dialog loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key can dismiss the dialog, but outside taps cannot, so a stray tap does not
        // hide the loading state.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view);
        Window window = loadingDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return loadingDialog;
    }
}
