/*
 * Shows a captcha image and collects the text the user types for it. The caller must call
 * setImageCode before the view is created, because onCreateView reads that field once. An http
 * value is loaded as a URL through GlideUtils, and any other value is decoded as base64.
 * Confirming with non-empty text passes the trimmed code to the callback and closes the dialog.
 * Cancel closes the dialog without calling back.
 */
package com.example.yuwentianxia.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.utils.GlideUtils;

/**
 * 图形验证码弹窗：显示服务器给的图片（base64 或网址），输入后回调验证码。
 */
public class ImageCodeDialogFragment extends DialogFragment {
    /**
     * This is either a URL or a base64 image string, and it is read only in onCreateView. If it is
     * null, the ImageView is left empty.
     */
    private String imageCode;
    private ImageCodeCallBack imageCodeCallBack;

    public interface ImageCodeCallBack {
        void codeCallback(String code);
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public void setImageCodeCallBack(ImageCodeCallBack callBack) {
        this.imageCodeCallBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_image_code_dialog, container, false);
        ImageView ivImageCode = view.findViewById(R.id.iv_image_code);
        final EditText edtImageCode = view.findViewById(R.id.edt_image_code);
        // startsWith("http") also matches "https" addresses, so both schemes are loaded over the
        // network.
        if (imageCode != null && imageCode.startsWith("http")) {
            GlideUtils.loadImage(getContext(), imageCode, ivImageCode);
        } else if (imageCode != null) {
            // Everything up to and including the first comma is removed, so a prefix such as
            // "data:image/png;base64," is dropped. When there is no comma, indexOf returns -1 and
            // the +1 makes the substring start at 0, so the whole string is decoded.
            byte[] bytes = Base64.decode(imageCode.substring(imageCode.indexOf(',') + 1), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            ivImageCode.setImageBitmap(bitmap);
        }
        view.findViewById(R.id.tv_image_code_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_image_code_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so a field holding only spaces counts as empty. The user
                // sees a toast and the dialog stays open.
                String code = edtImageCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(getContext(), "请输入图形验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (imageCodeCallBack != null) {
                    imageCodeCallBack.codeCallback(code);
                }
                // The dialog closes only after a non-empty code has been handed to the callback.
                // It closes even when no callback is set.
                dismiss();
            }
        });
        return view;
    }
}
