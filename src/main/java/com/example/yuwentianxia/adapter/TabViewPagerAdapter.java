/*
 * Serves a list of fragments as pager pages and gives each page a tab title from a second list
 * matched by index. The page count comes from the fragment list alone.
 */
package com.example.yuwentianxia.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题的 Fragment 分页适配器，给 TabLayout.setupWithViewPager 用
 */
public class TabViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public TabViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        // A null fragment list keeps the empty default, which means zero pages. A non-null list is
        // stored by reference, not copied.
        if (fragments != null) {
            this.fragments = fragments;
        }
        if (titles != null) {
            this.titles = titles;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * 第 position 页的标题；标题不够时为 null
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // With 3 fragments and 2 titles, page 2 gets null here instead of an exception.
        if (position >= 0 && position < titles.size()) {
            return titles.get(position);
        }
        return null;
    }
}
