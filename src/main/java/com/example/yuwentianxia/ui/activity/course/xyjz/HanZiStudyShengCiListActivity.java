/*
 * Shows the characters of one word group and opens a detail screen for the character tapped. The
 * group comes from the caller's extras: name becomes the title and page is sent to
 * findShengCiList. Each successful fetch refills ids with the row ids in grid order and then
 * builds a new adapter. The click handler passes the tapped row's id, its position and the whole
 * ids list to HanZiStudyDetailActivity. Any return from an activity started here triggers a fresh
 * fetch.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.XunYuanJieZiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.xyjz.DaggerHanZiStudyShengCiListComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.ziyuan.HanZiStudyShengCiBean;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HanZiStudyShengCiListActivity extends BaseActivity {

    @BindView(R.id.shengci_list_grid)
    GridView shengciGrid;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.back)
    ImageView imageView;

    private CommonAdapter<HanZiStudyShengCiBean> hanZiStudyShengCiBeanCommonAdapter;
    /**
     * Row ids in the same order as the grid, so an index into it matches a grid position; the
     * fetch callback refills it and the click handler sends it on.
     */
    private List<String> ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_han_zi_study_sheng_ci_list);
        ButterKnife.bind(this);
        title.setText(getIntent().getStringExtra("name"));
        // ids is created after the request starts. It still exists in time because the result is
        // posted to the main thread, so it cannot run until onCreate has returned.
        getData();
        ids = new ArrayList<>();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerHanZiStudyShengCiListComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void getData(){
        showProgressDialog("加载中");
        retrofit.create(XunYuanJieZiService.class)
                .findShengCiList(getIntent().getStringExtra("page")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<HanZiStudyShengCiBean>>>(HanZiStudyShengCiListActivity.this,false) {
                    @Override
                    public void onSuccess(final BaseBean<List<HanZiStudyShengCiBean>> listBaseBean) {
                        // Cleared first so a refetch after returning from the detail screen does
                        // not append the ids again; three rows fetched twice still leave three
                        // ids, not six.
                        ids.clear();
                        for (HanZiStudyShengCiBean bean :listBaseBean.getRows()){
                            ids.add(bean.getId());
                        }
                        // The adapter is built only after ids is filled, so the grid and ids hold
                        // rows from the same fetch.
                        initeView(listBaseBean.getRows());
                    }
                });
    }

    private void initeView(List<HanZiStudyShengCiBean> list){
        hanZiStudyShengCiBeanCommonAdapter = new CommonAdapter<HanZiStudyShengCiBean>(this, list,R.layout.shengci_gird_item) {
            @Override
            protected void convert(int position, BaseViewHolder holder, HanZiStudyShengCiBean data) {
                // Cells show each row's getZi value, whereas the group grid shows names.
                holder.setText(R.id.text,data.getZi());
            }
        };
        shengciGrid.setAdapter(hanZiStudyShengCiBeanCommonAdapter);
        shengciGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(HanZiStudyShengCiListActivity.this, HanZiStudyDetailActivity.class);
                // The detail screen receives the tapped row's id, the fixed type "0", the tapped
                // position and the full ids list, all taken from the same fetch.
                intent.putExtra("resId",hanZiStudyShengCiBeanCommonAdapter.getItem(position).getId());
                intent.putExtra("type","0");
                intent.putExtra("position",position);
                // The raw cast relies on ids having been created as an ArrayList in onCreate.
                intent.putStringArrayListExtra("ids",(ArrayList)ids);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // No request code or result code is checked here, so every result reloads the list.
        getData();
    }
}
