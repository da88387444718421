/*
 * Plays a Chinese-character stroke-order GIF in a borderless dialog. The GIF comes from the local
 * file path in the "file" argument. ButterKnife binds the GifImageView in onCreateView,
 * onViewCreated loads the GIF, and onDestroyView releases the binding. onViewClicked restarts the
 * animation for the replay view, and closes the dialog for the close icon.
 */
package com.example.yuwentianxia.ui.fragment.course;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 汉字笔顺动图弹窗：参数 "file" 为本地 gif 路径；"重播" 从头再放，关闭图标关掉弹窗。
 */
public class HanZiDialogFragment extends DialogFragment {
    @BindView(R.id.gif_hanzi)
    GifImageView gifHanzi;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_han_zi_gif, container, false);
        // The Unbinder is kept so that onDestroyView can clear gifHanzi. gifHanzi must not be used
        // before this line or after unbind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments or no "file" key, no GIF is loaded and the view stays blank.
        String file = getArguments() != null ? getArguments().getString("file") : null;
        if (file != null) {
            try {
                // Constructing GifDrawable from a path decodes the file right away, which is why
                // the call sits inside the try block.
                gifHanzi.setImageDrawable(new GifDrawable(file));
            } catch (Throwable e) {
                // 文件损坏或 gif 解码库不可用时留空白
                Log.e("XLL", "gif load failed: " + e);
            }
        }
    }

    /**
     * The click is dispatched on the view id. Any id other than tv_replays or iv_dismiss is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_replays:
                // The instanceof check also handles a null drawable, which is what you get when
                // loading failed. In that case replay does nothing.
                Drawable drawable = gifHanzi.getDrawable();
                if (drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).reset();
                }
                break;
            case R.id.iv_dismiss:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound view field so the fragment does not keep the destroyed view alive.
        unbinder.unbind();
    }
}
