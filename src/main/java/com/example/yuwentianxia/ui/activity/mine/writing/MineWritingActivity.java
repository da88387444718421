/*
 * Shows the user's writings on two swipeable tabs, one for work waiting to be reviewed and one for
 * work already reviewed. onCreate builds one MyWritingFragment per tab, passing the review state
 * "0" or "1" as its only argument, and pairs it with a tab title. A TabViewPagerAdapter holds the
 * fragments in the ViewPager, and the TabLayout is linked to that pager. The back button closes
 * the activity.
 */
package com.example.yuwentianxia.ui.activity.mine.writing;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.TabViewPagerAdapter;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.ui.fragment.my.MyWritingFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的写作：按批阅状态分两页（"0" 待批阅、"1" 已批阅），每页一个 MyWritingFragment。
 */
public class MineWritingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_writing_tabs);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // This runs after finish(), so the exit transition is applied to the activity that
                // is closing.
                setActivityOutAnim();
            }
        });
        // The fragment list and the title list are matched by index. Position 0 is "0" with the
        // title 待批阅, and position 1 is "1" with the title 已批阅. A new tab needs an entry added to
        // both lists in the same place.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyWritingFragment.newInstance("0"));
        fragments.add(MyWritingFragment.newInstance("1"));
        List<String> titles = new ArrayList<>();
        titles.add("待批阅");
        titles.add("已批阅");
        ViewPager viewPager = findViewById(R.id.vp_mine_writing);
        TabLayout tabLayout = findViewById(R.id.tab_mine_writing);
        viewPager.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // TabLayout builds its tabs from the adapter's page titles, so this call has to come after
        // setAdapter. If it ran before, the pager would have no adapter to read titles from.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The body is empty, so nothing is injected into this activity.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }
}
