/*
 * Page transformer that shrinks pages vertically as they move away from the center.
 */
package com.example.yuwentianxia.custemview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 居中在Y轴方向减小 的动画效果
 */
public class ScaleYTransformer implements ViewPager.PageTransformer
{
    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(View view, float position)
    {
        if (position < -1)
        {
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1)
        {
            // Scale falls linearly from 1 at the center to MIN_SCALE one page away, so position
            // 0.5 gives 1 - 0.5 * 0.2 = 0.9.
            float scale = 1 - Math.abs(position) / 1 * (1 - MIN_SCALE);
            view.setScaleY(scale);
        } else
        {
            view.setScaleY(MIN_SCALE);
        }
    }
}
