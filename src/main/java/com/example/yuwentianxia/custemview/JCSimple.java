/*
 * Extends the standard Jzvd player only to tell one optional callback when a video plays to its
 * end.
 */
package com.example.yuwentianxia.custemview;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 课程/老师介绍视频的播放器，播放完时通知 OnCompleteCallBack。
 */
public class JCSimple extends JzvdStd {

    private OnCompleteCallBack completeCallBack;

    public interface OnCompleteCallBack {
        void onComplete();
    }

    public JCSimple(Context context) {
        super(context);
    }

    public JCSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCompleteCallBack(OnCompleteCallBack completeCallBack) {
        this.completeCallBack = completeCallBack;
    }

    @Override
    public void onStateAutoComplete() {
        // The parent handles the completed state first. Only this automatic completion calls the
        // callback, and a null callback is skipped.
        super.onStateAutoComplete();
        if (completeCallBack != null) {
            completeCallBack.onComplete();
        }
    }
}
