/*
 * Wraps Glide requests for common display styles: plain, centerInside, placeholder, centerCrop,
 * circle, rounded corners, an uncached local file and a video frame. Each method first asks
 * cannotLoad and returns silently when the context or view is null or the activity is finishing or
 * destroyed. Otherwise it starts a request bound to that context.
 */
package com.example.yuwentianxia.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Glide 图片加载封装。url 可以是网址、本地路径或 File。
 */
public class GlideUtils {
    /**
     * 圆角半径（dp）
     */
    private static final int CORNER_RADIUS_DP = 5;

    private GlideUtils() {
    }

    /**
     * 页面已销毁时 Glide 会抛异常，这种情况不再加载
     */
    private static boolean cannotLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return true;
        }
        // Only Activity contexts are checked for their lifecycle; any other context is allowed
        // through.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    private static int cornerRadius(Context context) {
        // Adding 0.5 rounds to the nearest pixel: 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25,
        // so 14 px.
        return (int) (CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 普通加载
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (cannotLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 完整显示在控件内（centerInside）
     */
    public static void loadImageInside(Context context, String url, ImageView imageView) {
        if (cannotLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerInside())
                .into(imageView);
    }

    /**
     * 带占位图加载，加载失败也显示占位图
     */
    public static void loadImagePlaceholder(Context context, Object url, ImageView imageView, int placeholder) {
        if (cannotLoad(context, imageView)) {
            return;
        }
        // url is an Object so callers can pass a File, a resource or any other Glide model. The
        // error image is set to the placeholder so a failed load looks the same as a pending one.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 带占位图，居中裁剪填满控件
     */
    public static void loadImagePlaceholderCenter(Context context, String url, ImageView imageView, int placeholder) {
        if (cannotLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        if (cannotLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    /**
     * 圆形图片，带占位图
     */
    public static void loadCircleImagePlaceholder(Context context, Object url, ImageView imageView, int placeholder) {
        if (cannotLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 圆角图片
     */
    public static void loadRounedCorners(Context context, String url, ImageView imageView) {
        if (cannotLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(cornerRadius(context))))
                .into(imageView);
    }

    /**
     * 圆角图片，带占位图
     */
    public static void loadRounedCorners(Context context, String url, ImageView imageView, int placeholder) {
        if (cannotLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(cornerRadius(context)))
                        .placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 加载本地文件（如启动页图片）。同一路径的文件会被替换，所以不走缓存。
     */
    public static void loadImageWithLocation(Context context, String path, ImageView imageView, int placeholder) {
        if (cannotLoad(context, imageView)) {
            return;
        }
        // A null path becomes a null model, which Glide treats as a failed load, so the
        // placeholder shows. Both caches are skipped so a file replaced at the same path is read
        // again.
        Glide.with(context).load(path == null ? null : new File(path))
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder)
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    /**
     * 取视频某一帧作为封面，frameTimeMicros 为微秒
     */
    public static void loadVideoScreenshot(Context context, String url, ImageView imageView, long frameTimeMicros) {
        if (cannotLoad(context, imageView)) {
            return;
        }
        // frameOf takes microseconds, so one second into the video is 1000000.
        Glide.with(context).load(url)
                .apply(RequestOptions.frameOf(frameTimeMicros).centerCrop())
                .into(imageView);
    }
}
