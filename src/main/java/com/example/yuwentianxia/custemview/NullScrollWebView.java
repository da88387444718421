/*
 * Lets a WebView take the full height of its page content when its height is not fixed, so the
 * outer container does the scrolling.
 */
package com.example.yuwentianxia.custemview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 嵌在页面里时不自己滚动的 WebView：高度为 wrap_content（如放进 ScrollView 或代码里 addView 到
 * LinearLayout）时撑开到网页内容的全部高度，由外层负责滚动；布局给了确定高度时按那个高度显示。
 */
public class NullScrollWebView extends WebView {

    public NullScrollWebView(Context context) {
        super(context);
    }

    public NullScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NullScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the layout is used as given. Only wrap_content and other specs that
        // are not EXACTLY are expanded.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The large AT_MOST bound lets WebView report its content height, and MAX_VALUE >> 2 stays
        // within the MeasureSpec size bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
