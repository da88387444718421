/*
 * Shows the idiom list. It fetches every entry in one request, shows the rows in reverse order and
 * scrolls to a position the server reports. Tapping an entry opens ChengYuStudyActivity for that
 * entry's id, and on return the whole list is fetched again. loadData empties the adapter before
 * each request; onLoadSuccess appends the reversed rows and passes the server's order to the
 * adapter. The pull-to-refresh, load-more and child-click hooks do nothing.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseListActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecycleChengYuItem;
import com.example.yuwentianxia.apis.XunYuanJieZiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.xyjz.DaggerChengYuStudyListComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.chengyu.ChengYuStudyBean;
import com.example.yuwentianxia.ui.activity.MySearchMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChengYuStudyListActivity extends BaseListActivity {
    /**
     * Position number from the latest response. It is used by the adapter and to choose the scroll
     * target.
     */
    private int order;
    /**
     * Never changed in this class, so every request asks for page "0".
     */
    private String page = "0";

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerChengYuStudyListComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cheng_yu_study_list);
        ButterKnife.bind(this);
        // loadmore and the adapter are both set before super.onCreate, so they are in place by the
        // time BaseListActivity's onCreate runs.
        loadmore = false;
        setAdapter();
        super.onCreate(savedInstanceState);

        loadData(true);
    }

    @Override
    public void loadData(boolean refresh) {
        // Clearing first makes the append in onLoadSuccess replace the list instead of adding to
        // it. The limit of 100000 asks for up to that many rows in a single page.
        adapter.setList(new ArrayList());
        Map<String, String> map = new HashMap();
        map.put("page", page + "");
        map.put("limit", "100000");
        retrofit.create(XunYuanJieZiService.class).findChengYuList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ChengYuStudyBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<ChengYuStudyBean>> data) {
                        // getOrder must be a decimal integer string, or Integer.valueOf throws
                        // before the list is updated.
                        order = Integer.valueOf(data.getOrder());
                        onLoadSuccess(data.getRows(), refresh, data.getRows().size());
                    }
                });
    }

    @Override
    public void setAdapter() {
        adapter = new RecycleChengYuItem(this, new ArrayList(), 0, this);
    }

    @Override
    public void onItemClick(Object data) {
        Intent intent = new Intent();
        intent.setClass(this, ChengYuStudyActivity.class);
        intent.putExtra("id", ((ChengYuStudyBean) data).getId());
        // Uses request code 1, but onActivityResult reloads for any request or result code.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onChildItemClick(Object data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reloads whatever the requestCode, resultCode or data, so coming back from the study
        // screen refreshes both the list and the order.
        loadData(true);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onLoadSuccess(List list, boolean refresh, int pageSize) {
        dismissLoadMoreOrRefresh();

        List listnew = new ArrayList();
        if (list != null && list.size() > 0) {
            // Copies the rows in reverse: server rows [A, B, C] become [C, B, A]. A null or empty
            // list appends nothing.
            for (int i = list.size() - 1; i >= 0; i--) {
                listnew.add(list.get(i));
            }
        }
        adapter.append(listnew);
        ((RecycleChengYuItem) adapter).setOrder(order);
        // Counts from the end. With 10 items and order 3 it scrolls to 10-3-1 = 6; because the
        // list is reversed, that is server row 3. Order 0 scrolls to the last item, which is the
        // server's first row.
        recyclerView.scrollToPosition(adapter.getItemCount() - order-1);
    }

    @OnClick({R.id.iv_search, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                Intent intent = new Intent();
                intent.setClass(this, MySearchMainActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
        }
    }
}
