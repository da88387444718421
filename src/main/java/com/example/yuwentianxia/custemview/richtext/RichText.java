/*
 * Shows an HTML string as styled text whose images load asynchronously. setRichText parses the
 * HTML with an ImageGetter that returns an empty placeholder drawable for each img source and
 * starts a Glide bitmap load for it. When a bitmap arrives, loadImage sizes it to fit the text
 * width, stores it inside the placeholder, and sets the text again so the layout picks up the new
 * bounds.
 */
package com.example.yuwentianxia.custemview.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 显示 HTML 富文本的 TextView：文字按 HTML 排版，&lt;img&gt; 图片在后台加载，
 * 加载完按控件宽度等比缩放后插回文字里。
 */
public class RichText extends AppCompatTextView {

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置 HTML 内容，null 或空串时清空
     */
    public void setRichText(String text) {
        // Both null and the empty string clear the view without parsing anything.
        if (TextUtils.isEmpty(text)) {
            setText("");
            return;
        }
        // The trailing null passes no tag handler, so the text shows only what Html handles
        // itself.
        setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                UrlDrawable urlDrawable = new UrlDrawable();
                // The placeholder is returned at once and filled in later as the same object, so
                // the image span in the text keeps pointing at it.
                loadImage(source, urlDrawable);
                return urlDrawable;
            }
        }, null));
    }

    private void loadImage(String source, final UrlDrawable urlDrawable) {
        if (TextUtils.isEmpty(source)) {
            // An empty source loads nothing, so its placeholder stays empty and draws nothing.
            return;
        }
        // The application context ties the load to the app rather than to this view's screen, so
        // it is not stopped when the page stops.
        Glide.with(getContext().getApplicationContext())
                .asBitmap()
                .load(source)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                        // 图片比控件宽时按控件宽度等比缩小
                        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // For example, maxWidth 600 and a 1200 x 800 bitmap give 600 x 300 scaled
                        // to 600 x 400. A maxWidth of 0, before the view is laid out, leaves the
                        // original size.
                        if (maxWidth > 0 && width > maxWidth) {
                            // Multiplying before dividing keeps integer precision: 800 * 600 /
                            // 1200 is 400.
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        drawable.setBounds(0, 0, width, height);
                        // Both drawables get the same bounds. The placeholder's bounds set the
                        // space the span takes, and the inner drawable's bounds set what is
                        // painted.
                        urlDrawable.setBounds(0, 0, width, height);
                        urlDrawable.drawable = drawable;
                        // 重新设置文字，让 TextView 按图片的新尺寸重新排版
                        setText(getText());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * 图片加载前的占位，加载完后画真正的图片
     */
    private static class UrlDrawable extends BitmapDrawable {
        /**
         * Stays null until the bitmap arrives, so draw paints nothing before that.
         */
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
