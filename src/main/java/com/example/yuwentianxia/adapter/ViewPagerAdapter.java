/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment, in list order. The
 * constructor replaces the default empty list with the caller's list. getItem returns null for any
 * index outside 0 to size-1 instead of throwing.
 */
package com.example.yuwentianxia.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        if (i >= 0 && i < getCount()){
            return fragments.get(i);
        }else {
            return null;
        }

    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
