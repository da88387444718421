/*
 * Chooses the fullscreen orientation from the video's own size. A video taller than it is wide
 * goes fullscreen in portrait, and any other video uses the player's default. The sizes come from
 * onVideoSizeChanged, so until a size is reported both are 0 and the default applies.
 */
package com.example.yuwentianxia.custemview;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 按视频方向全屏的播放器：横向视频全屏时横屏，竖向视频（如手机竖拍的答疑、打卡视频）全屏时保持竖屏。
 */
public class MyOrientationPlayer extends JzvdStd {

    private int videoWidth;
    private int videoHeight;

    public MyOrientationPlayer(Context context) {
        super(context);
    }

    public MyOrientationPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        super.onVideoSizeChanged(width, height);
        videoWidth = width;
        videoHeight = height;
    }

    @Override
    public void gotoScreenFullscreen() {
        if (videoHeight > videoWidth) {
            // 竖向视频：这一次全屏用竖屏，之后恢复默认的横屏设置
            int orientation = FULLSCREEN_ORIENTATION;
            FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            super.gotoScreenFullscreen();
            FULLSCREEN_ORIENTATION = orientation;
        } else {
            super.gotoScreenFullscreen();
        }
    }
}
