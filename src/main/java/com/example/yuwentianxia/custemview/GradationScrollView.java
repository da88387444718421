/*
 * Passes every scroll change of a plain ScrollView to one optional listener, so that a page can
 * fade its title bar as the vertical offset changes. The framework calls onScrollChanged after
 * each scroll. The override lets ScrollView handle the scroll first, then forwards the same four
 * values together with the view itself.
 */
package com.example.yuwentianxia.custemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 把滚动位置报给监听者的 ScrollView，页面据此让标题栏随滚动渐变显示。
 */
public class GradationScrollView extends ScrollView {

    /**
     * Only one listener is held. A later setScrollViewListener call replaces the earlier listener,
     * and passing null stops the forwarding.
     */
    private ScrollViewListener scrollViewListener = null;

    public interface ScrollViewListener {
        /**
         * @param x    当前横向滚动位置
         * @param y    当前纵向滚动位置
         * @param oldx 之前的横向滚动位置
         * @param oldy 之前的纵向滚动位置
         */
        void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public GradationScrollView(Context context) {
        super(context);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradationScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, the view still scrolls normally and nothing is forwarded.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
