/*
 * Shows a grid of word groups fetched from the server and opens a list screen for the group that
 * is tapped. onCreate binds the views, wires the back button to finish, and starts getData.
 * getData calls getShengCiList on a background thread and hands the returned rows to initView on
 * the main thread. initView builds a new adapter each time and sets a click handler that passes
 * the tapped row's page and name to HanZiStudyShengCiListActivity. When that screen returns under
 * request code 1, the grid is rebuilt from a fresh fetch.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.XunYuanJieZiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.xyjz.DaggerHanZiStudyShengCiComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.ziyuan.HanZiStudyShengCiBean;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HanZiStudyShengCiActivity extends BaseActivity {

    @BindView(R.id.shengci_grid)
    GridView shengciGrid;
    @BindView(R.id.back)
    ImageView back;

    /**
     * Replaced on every successful fetch; the click handler reads items through this field, so
     * positions are resolved against the newest list.
     */
    private CommonAdapter<HanZiStudyShengCiBean> commonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_han_zi_study_sheng_ci);
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // getData uses the injected retrofit field, so this injection must have happened before
        // onCreate reaches getData.
        DaggerHanZiStudyShengCiComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void getData(){
        showProgressDialog("加载中");
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, because initView touches views and must run there.
        retrofit.create(XunYuanJieZiService.class)
                .getShengCiList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<HanZiStudyShengCiBean>>>(HanZiStudyShengCiActivity.this,false) {
                    @Override
                    public void onSuccess(BaseBean<List<HanZiStudyShengCiBean>> listBaseBean) {
                        // Only success is handled here; any failure goes to whatever
                        // BaseSubscriber does by default.
                        initView(listBaseBean.getRows());
                    }
                });
    }

    private void initView(List<HanZiStudyShengCiBean> hanZiStudyShengCiBeans){
        commonAdapter = new CommonAdapter<HanZiStudyShengCiBean>(this, hanZiStudyShengCiBeans,R.layout.shengci_gird_item) {
            @Override
            protected void convert(int position, BaseViewHolder holder, HanZiStudyShengCiBean data) {
                // Each grid cell shows only the row's name.
                holder.setText(R.id.text,data.getName());
            }
        };
        shengciGrid.setAdapter(commonAdapter);
        shengciGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(HanZiStudyShengCiActivity.this, HanZiStudyShengCiListActivity.class);
                // The row is read from the adapter at the tapped position, so position 0 maps to
                // the first row of the last fetched list; its page value becomes the argument of
                // the next screen's fetch.
                intent.putExtra("page",commonAdapter.getItem(position).getPage());
                intent.putExtra("name",commonAdapter.getItem(position).getName());
                intent.putExtra("position",position);
                // Request code 1 is the value onActivityResult checks before reloading.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any result code causes a reload, including a return
        // through the back button.
        if(requestCode==1){
            getData();
        }
    }
}
