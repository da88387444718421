/*
 * Lists the entries for one gift on a screen built on BaseListActivity. onCreate sets the layout,
 * binds views and creates the adapter, then runs the base setup. After that it stores the intent's
 * giftId in pageFiled. loadData sends pageFiled as the request map and hands the returned rows and
 * total to onLoadSuccess. The back view closes the screen with an exit animation.
 */
package com.example.yuwentianxia.ui.activity.gift;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseListActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecycleShaiDanDetailAdapter;
import com.example.yuwentianxia.apis.GiftShoppingApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.gift.DaggerGiftShaiDanDetailComponent;
import com.example.yuwentianxia.data.gift.GiftShaiDan;
import com.example.yuwentianxia.data.gift.GiftShaiDanDataStructure;

import java.util.ArrayList;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GiftShaiDanDetailActivity extends BaseListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gift_shai_dan_detail);
        ButterKnife.bind(this);
        setAdapter();
        super.onCreate(savedInstanceState);
        // If the intent has no giftId extra, getStringExtra returns null and null is stored under
        // that key.
        pageFiled.put("giftId", getIntent().getStringExtra("giftId"));
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerGiftShaiDanDetailComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    public void loadData(boolean isHeShaiDan) {

        // pageFiled is cast through a raw Map to fit the service's Map<String, Object> parameter;
        // the same map object is passed, not a copy.
        retrofit.create(GiftShoppingApiService.class).getShaiDan((Map<String, Object>) (Map) pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GiftShaiDanDataStructure>(this,false) {
                    @Override
                    public void onSuccess(GiftShaiDanDataStructure data) {
                        // Only a response whose success flag is set reaches the list; otherwise
                        // this callback does nothing.
                        if (data.getSuccess()) {
                            GiftShaiDanDetailActivity.this.onLoadSuccess(data.getCommentRows(),true,data.getCommentTotal());
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object data) {
        GiftShaiDan shaiDan = (GiftShaiDan)data;

    }

    @Override
    public void setAdapter() {
        // The adapter starts with an empty list, and rows arrive later through onLoadSuccess.
        adapter = new RecycleShaiDanDetailAdapter<>(this, new ArrayList<GiftShaiDan>(),0,this);
    }
    /**
     * Called through the view binding, which routes iv_back clicks here with no argument.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
        setActivityOutAnim();
    }
}
