/*
 * Stands in for the RollViewPager library (com.jude.rollviewpager), which no registry here
 * serves. A small replacement written from the app's call sites.
 */
package com.jude.rollviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.jude.rollviewpager.RollPagerView;

/**
 * A pager adapter whose getRealCount() pages repeat endlessly (when there are two or more):
 * pager position p shows real page p % getRealCount().
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    private static final int LOOP_ROUNDS = 1000;

    private final RollPagerView viewPager;

    public LoopPagerAdapter(RollPagerView viewPager) {
        this.viewPager = viewPager;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    /**
     * The pager position in the middle of the loop that shows the first page.
     */
    public int getStartPosition() {
        int real = getRealCount();
        return real > 1 ? real * (LOOP_ROUNDS / 2) : 0;
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        return real > 1 ? real * LOOP_ROUNDS : real;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
