/*
 * Shows writing tips on two levels: a horizontal strip of lesson tabs loaded once from
 * findJiQiaoKeShi, and below it the tips of the chosen lesson loaded from findJiQiaoList. Loading
 * the tabs picks the first tab and sets proId, which loadData reads on every refresh. Tapping a
 * tab replaces proId and reloads. Tapping a tip passes its name, path and picture to the detail
 * screen.
 */
package com.example.yuwentianxia.ui.activity.menu.xiezuotisheng;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.BaseListActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.Constant;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommentHGradeSelectAdapter;
import com.example.yuwentianxia.adapter.RecycleXZTSListAdapter;
import com.example.yuwentianxia.apis.XieZuoService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.write.XieZuoTiShengBean;
import com.example.yuwentianxia.data.group.ClassHourBean;
import com.example.yuwentianxia.data.test.GradeBean;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 写作技巧（微技巧）：上方按课时分页（findJiQiaoKeShi），下方列出该课时的技巧（findJiQiaoList），
 * 点一项打开 XieZuoJiQiaoDetailActivity。
 */
public class XieZuoJiQiaoActivity extends BaseListActivity {
    private RecyclerView rclTab;
    /**
     * 当前课时 id；为空时列表为空
     */
    private String proId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and adapter are set, and firstLoad and loadmore cleared, before
        // super.onCreate, so anything the base class does during onCreate already sees them. The
        // list load waits for the tabs instead of running on creation.
        setContentView(R.layout.activity_xie_zuo_ji_qiao_list);
        setAdapter();
        firstLoad = false;
        loadmore = false;
        super.onCreate(savedInstanceState);
        rclTab = findViewById(R.id.rcl_xzjq_tab);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                setActivityOutAnim();
            }
        });
        loadKeShi();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    private void loadKeShi() {
        retrofit.create(XieZuoService.class)
                .findJiQiaoKeShi(Constant.XIEZUOJIQIAO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ClassHourBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<ClassHourBean>> response) {
                        List<ClassHourBean> rows = response.getRows();
                        if (rows == null || rows.isEmpty()) {
                            // With no lessons there is no proId to load, so an empty list is
                            // reported as a refresh with a count of zero.
                            onLoadSuccess(new ArrayList(), true, 0);
                            return;
                        }
                        showTabs(rows);
                    }
                });
    }

    private void showTabs(List<ClassHourBean> rows) {
        // 课时转成 GradeBean，沿用横向选择条的适配器
        List<GradeBean> tabs = new ArrayList<>();
        for (ClassHourBean row : rows) {
            // Only the id and name carry over into the tab; the id becomes proId when that tab is
            // picked.
            tabs.add(new GradeBean(row.getId(), row.getName()));
        }
        CommentHGradeSelectAdapter<GradeBean> tabAdapter = new CommentHGradeSelectAdapter<>(this, tabs, 0);
        rclTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rclTab.setAdapter(tabAdapter);
        tabAdapter.setItemClickListener(new CommentHGradeSelectAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object object, int pos) {
                proId = ((GradeBean) object).getId();
                loadData(true);
            }
        });
        // Selects the first lesson without a click. rows is non-empty here because loadKeShi
        // returns early on an empty list, so get(0) cannot fail.
        proId = tabs.get(0).getId();
        loadData(true);
    }

    @Override
    public void setAdapter() {
        adapter = new RecycleXZTSListAdapter(this, new ArrayList(), 0, this);
    }

    @Override
    public void loadData(final boolean refresh) {
        // Guards any refresh that runs before a tab has been picked. An empty result is reported
        // instead of sending a request with no lesson id.
        if (proId == null || proId.equals("")) {
            onLoadSuccess(new ArrayList(), refresh, 0);
            return;
        }
        retrofit.create(XieZuoService.class)
                .findJiQiaoList(proId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<XieZuoTiShengBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<XieZuoTiShengBean>> response) {
                        // A null rows list counts as empty, so the count passed on is zero instead
                        // of a NullPointerException on size().
                        List<XieZuoTiShengBean> rows = response.getRows() == null ? new ArrayList<XieZuoTiShengBean>() : response.getRows();
                        onLoadSuccess(rows, refresh, rows.size());
                    }
                });
    }

    @Override
    public void onChildItemClick(Object object) {
        // When path is present, these three extras are all the detail screen needs, so it never
        // has to fetch the tip by id.
        XieZuoTiShengBean bean = (XieZuoTiShengBean) object;
        Intent intent = new Intent(this, XieZuoJiQiaoDetailActivity.class);
        intent.putExtra("title", bean.getName());
        intent.putExtra("path", bean.getPath());
        intent.putExtra("picture", bean.getPicture());
        startActivity(intent);
        setActivityInAnim();
    }
}
