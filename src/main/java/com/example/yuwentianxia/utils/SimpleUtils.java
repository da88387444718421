/*
 * Renders a view that is not attached to a window into a bitmap. layoutView measures it and lays
 * it out at an exact size, then getCacheBitmapFromView draws it onto a new ARGB_8888 bitmap. A
 * detached view needs layoutView first; otherwise its size stays 0 and null is returned.
 */
package com.example.yuwentianxia.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 把没有挂到界面上的 View 排版后截成图片（分享海报用）
 */
public class SimpleUtils {

    private SimpleUtils() {
    }

    /**
     * 按固定宽高测量并排版 view
     */
    public static void layoutView(View view, int width, int height) {
        // Sets bounds first, then measures at exactly the given size, then lays out again at the
        // measured size so the children are positioned.
        view.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(measuredWidth, measuredHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * 把 view 画到一张新的位图上；view 还没有尺寸时返回 null
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        // Uses 4 bytes per pixel, so 1080 x 1920 takes 8294400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
