/*
 * Hosts three character-origin tabs in a horizontal RecyclerView and swaps their fragments inside
 * the single container fl_content. Each fragment is created the first time its tab is picked and
 * added under a string tag; after that it is only hidden or shown, so it stays in the fragment
 * manager across tab switches. The same three strings serve as KeMuBean ids, fragment tags and
 * switch labels, and they must stay identical for lookup after recreation and for selection to
 * work. In every transaction, hint hides all existing fragments before the chosen one is added or
 * shown.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommentHKeMuSelectAdapter;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.xyjz.DaggerZiYuanMainComponent;
import com.example.yuwentianxia.data.KeMuBean;
import com.example.yuwentianxia.ui.fragment.course.ZiYuanBiHuaFragment;
import com.example.yuwentianxia.ui.fragment.course.ZiYuanLeiBieFragment;
import com.example.yuwentianxia.ui.fragment.course.ZiYuanZhuanJiaFragment;

import java.util.ArrayList;
import java.util.List;

public class ZiYuanMainActivity extends BaseActivity {
    @BindView(R.id.rcl_zyrz_tab)
    RecyclerView rclZyrzTab;

    /**
     * Each field holds null until its fragment is created or found by tag, and that null is what
     * tells the code to add instead of show.
     */
    private Fragment ZiYuanZhuanJiaFragment;
    private Fragment ZiYuanBiHuaFragment;
    private Fragment ZiYuanLeiBieFragment;
    /**
     * Assigned by the field initializer when the activity is constructed, before onCreate runs.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerZiYuanMainComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_yuan_main);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //默认加载笔画搜索
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After recreation the manager still holds fragments added earlier, so they are looked up
        // by tag rather than left null, which would add second copies.
        ZiYuanBiHuaFragment = fragmentManager.findFragmentByTag("ZIYUAN_BIHUA");
        ZiYuanLeiBieFragment = fragmentManager.findFragmentByTag("ZIYUAN_TYPE");
        ZiYuanZhuanJiaFragment = fragmentManager.findFragmentByTag("ZIYUAN_ZHUANJIA");
        // Hiding comes before the show or add in the same transaction. For example, a restored
        // category fragment ends up hidden and only the stroke fragment is visible.
        hint(transaction);
        // The first tab's fragment is added at startup, or shown if it was restored. Selecting
        // that tab later finds the field set and shows the fragment instead of adding a second copy.
        if (ZiYuanBiHuaFragment == null) {
            ZiYuanBiHuaFragment = new ZiYuanBiHuaFragment();
            transaction.add(R.id.fl_content, ZiYuanBiHuaFragment, "ZIYUAN_BIHUA");
        } else {
            transaction.show(ZiYuanBiHuaFragment);
        }
        transaction.commit();

        final List<KeMuBean> list = new ArrayList<>();
        list.add(new KeMuBean("ZIYUAN_BIHUA","按笔画检索"));
        list.add(new KeMuBean("ZIYUAN_TYPE","字源类别"));
        list.add(new KeMuBean("ZIYUAN_ZHUANJIA","专家讲字源"));
        // The tab list order fixes the on-screen order: stroke search, categories, expert talks.
        final CommentHKeMuSelectAdapter adapter = new CommentHKeMuSelectAdapter(this, list, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rclZyrzTab.setLayoutManager(linearLayoutManager);
        rclZyrzTab.setAdapter(adapter);
        adapter.setItemClickListener(new CommentHKeMuSelectAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object item, int posi) {
                KeMuBean bean = (KeMuBean) item;

                // Each tap gets a new transaction, because a committed transaction cannot be
                // reused.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                hint(transaction);
                // An id without a matching case would commit only the hides, leaving the container
                // showing nothing.
                switch (bean.getId()) {
                    case "ZIYUAN_BIHUA":
                        if (ZiYuanBiHuaFragment == null) {
                            // Assigning the field before adding makes later taps, and hint, see
                            // this fragment.
                            ZiYuanBiHuaFragment = new ZiYuanBiHuaFragment();
                            transaction.add(R.id.fl_content, ZiYuanBiHuaFragment, "ZIYUAN_BIHUA");
                        } else {
                            transaction.show(ZiYuanBiHuaFragment);
                        }
                        break;
                    case "ZIYUAN_TYPE":
                        if (ZiYuanLeiBieFragment == null) {
                            ZiYuanLeiBieFragment = new ZiYuanLeiBieFragment();
                            transaction.add(R.id.fl_content, ZiYuanLeiBieFragment, "ZIYUAN_TYPE");
                        } else {
                            transaction.show(ZiYuanLeiBieFragment);
                        }
                        break;
                    case "ZIYUAN_ZHUANJIA":
                        if (ZiYuanZhuanJiaFragment == null) {
                            ZiYuanZhuanJiaFragment = new ZiYuanZhuanJiaFragment();
                            transaction.add(R.id.fl_content, ZiYuanZhuanJiaFragment, "ZIYUAN_ZHUANJIA");
                        } else {
                            transaction.show(ZiYuanZhuanJiaFragment);
                        }
                        break;
                }
                transaction.commit();
            }
        });
    }

    /**
     * Hides without removing, so the fragments keep their place in the manager; fields still null
     * are skipped because those fragments were never created.
     */
    private void hint(FragmentTransaction transaction) {
        if (ZiYuanBiHuaFragment != null) {
            transaction.hide(ZiYuanBiHuaFragment);
        }
        if (ZiYuanLeiBieFragment != null) {
            transaction.hide(ZiYuanLeiBieFragment);
        }
        if (ZiYuanZhuanJiaFragment != null) {
            transaction.hide(ZiYuanZhuanJiaFragment);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closes this screen, leaving any fragments to be destroyed along with the activity.
        finish();
        setActivityOutAnim();
    }
}
