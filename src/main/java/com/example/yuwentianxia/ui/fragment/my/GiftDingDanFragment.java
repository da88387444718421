/*
 * Hosts four SelfGiftOrderFragment pages in a ViewPager with a matching TabLayout. onCreateView
 * binds both views through ButterKnife. onViewCreated builds the pages and tabs once those fields
 * are set, and onDestroyView releases the bindings. initView therefore depends on running after
 * the bind and before the unbind.
 */
package com.example.yuwentianxia.ui.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yuwentianxia.BaseFragment;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.TabViewPagerAdapter;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.ui.fragment.self.SelfGiftOrderFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class GiftDingDanFragment extends BaseFragment {

    @BindView(R.id.Gift_Orde_ViewPager)
    ViewPager GiftOrdeViewPager;
    @BindView(R.id.Gift_Order_TabLayout)
    TabLayout GiftOrderTabLayout;
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view= inflater.inflate(R.layout.fragment_gift_ding_dan,container,false);
       // The Unbinder is kept so onDestroyView can clear the two bound view fields.
       unbinder=ButterKnife.bind(this,view);
       return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife.bind in onCreateView has filled GiftOrdeViewPager and
        // GiftOrderTabLayout; calling it earlier would hit null fields.
        initView();
    }

    private void initView() {
        // Each page gets its own key through newInstance, and the order of the adds below fixes
        // each page's index.
        SelfGiftOrderFragment SelfGiftOrderFragment1 = SelfGiftOrderFragment.newInstance("quanbu");
        SelfGiftOrderFragment SelfGiftOrderFragment2 = SelfGiftOrderFragment.newInstance("daifahuo");
        SelfGiftOrderFragment SelfGiftOrderFragment3 = SelfGiftOrderFragment.newInstance("daishouhuo");
        SelfGiftOrderFragment SelfGiftOrderFragment4 = SelfGiftOrderFragment.newInstance("daishaidan");
        List<Fragment> list = new ArrayList<>();
        list.add(SelfGiftOrderFragment1);
        list.add(SelfGiftOrderFragment2);
        list.add(SelfGiftOrderFragment3);
        list.add(SelfGiftOrderFragment4);
        // The titles are kept in the same order as list, so title i belongs to page i: index 0
        // pairs the first page with the first title.
        List<String> strings = new ArrayList<>();
        strings.add("全部");
        strings.add("待发货");
        strings.add("待收货");
        strings.add("待晒单");
        GiftOrderTabLayout.addTab(GiftOrderTabLayout.newTab().setText(strings.get(0)));
        GiftOrderTabLayout.addTab(GiftOrderTabLayout.newTab().setText(strings.get(1)));
        GiftOrderTabLayout.addTab(GiftOrderTabLayout.newTab().setText(strings.get(2)));
        GiftOrderTabLayout.addTab(GiftOrderTabLayout.newTab().setText(strings.get(3)));
        // The child fragment manager nests the pages in this fragment's lifecycle, so they are
        // managed and destroyed along with it.
        TabViewPagerAdapter myPagerAdapter = new TabViewPagerAdapter(getChildFragmentManager(), list, strings);
        GiftOrdeViewPager.setAdapter(myPagerAdapter);
        // Links tab selection and paging in both directions, and repopulates the tabs from the
        // pager adapter's page titles.
        GiftOrderTabLayout.setupWithViewPager(GiftOrdeViewPager);
    }

    @Override
    public void setAppComponent(AppComponent appComponent) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields; a second call throws IllegalStateException, so it must run
        // exactly once per bind.
        unbinder.unbind();
    }
}
