/*
 * Shows the characters of one character-origin category in a three-column grid, taking the
 * category's id and display name from the launching Intent. loadData requests the list through the
 * injected Retrofit on an IO thread and hands the rows to onLoadSuccess on the main thread, which
 * feeds the adapter created in setAdapter. Tapping an item opens ZiYuanDetailActivity with that
 * item's id and character.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseGridListActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecycleXZTSListAdapter;
import com.example.yuwentianxia.apis.XunYuanJieZiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.xyjz.DaggerZiYuanLeiBieDetailComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.ziyuan.ZiyuanBean;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 字源类别详情
 */

public class ZiYuanLeiBieDetailActivity extends BaseGridListActivity {

    @BindView(R.id.tv_title_text)
    TextView tvTitleText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view, bindings, span count, adapter and loadMore flag are all set before
        // super.onCreate, so they already hold these values when the base class's onCreate
        // executes.
        setContentView(R.layout.activity_zi_yuan_lei_bie_detail);
        ButterKnife.bind(this);
        tvTitleText.setText(getIntent().getStringExtra("name"));
        spanCount = 3;
        setAdapter();
        loadMore = false;
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Fills the injected fields, including the retrofit instance that loadData relies on.
        DaggerZiYuanLeiBieDetailComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
        setActivityOutAnim();
    }

    @Override
    public void loadData(boolean refresh) {
        showProgressDialog("加载中");
        // The category id comes from the Intent extra "id" and is read again on every load.
        retrofit.create(XunYuanJieZiService.class)
                .getZiYuanList(getIntent().getStringExtra("id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<ZiyuanBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<ZiyuanBean>> s) {
                        // The rows arrive in one response, so their count is passed as the third
                        // argument, and refresh is forwarded unchanged.
                        ZiYuanLeiBieDetailActivity.this.onLoadSuccess(s.getRows(), refresh, s.getRows().size());
                    }
                });
    }

    @Override
    public void onChildItemClick(Object o) {
        // The cast holds because the adapter is fed only the ZiyuanBean rows from loadData.
        ZiyuanBean item = (ZiyuanBean)o;
        Intent intent = new Intent(this,ZiYuanDetailActivity.class);
        intent.putExtra("id",item.getId());
        // Sends the character under "text" together with its id, so the detail screen receives
        // both.
        intent.putExtra("text",item.getZi());
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // Starts with an empty list; rows come in later through onLoadSuccess.
        adapter = new RecycleXZTSListAdapter(this, new ArrayList(),0,this);
    }
}
