/*
 * Shows a grid of courses fetched from the server and opens a course's list screen when one is
 * tapped. onCreate sets the layout, binds the views and starts the request. The response arrives
 * on the main thread and builds the grid adapter in initView. That adapter's item listener passes
 * the chosen course's id and name on to ChuanTongWenHuaListActivity. The back icon closes the
 * screen with an exit animation.
 */
package com.example.yuwentianxia.ui.activity.course.ctwh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.ChuanTongWenHuaService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.ctwh.DaggerChuanTongWenHuaComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 传统文化
 */

public class ChuanTongWenHuaActivity extends BaseActivity {
    @BindView(R.id.gv_chuanTongWenHua_menu)
    GridView gvChuanTongWenHuaMenu;

    private CommonAdapter<CourseBean> commonAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chuan_tong_wen_hua);
        // Binding must come before getData, since initView reads gvChuanTongWenHuaMenu and would
        // fail on an unbound field.
        ButterKnife.bind(this);
        getData();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // inject sets retrofit and the other fields listed by the members injector, and getData
        // relies on retrofit.
        DaggerChuanTongWenHuaComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    private void initView(List<CourseBean> list) {
        // A new adapter is created on each call, replacing any previous one with the given list;
        // each cell uses the list_item_xzts_course layout.
        commonAdapter = new CommonAdapter<CourseBean>(this,list,R.layout.list_item_xzts_course) {
            @Override
            protected void convert(int position, BaseViewHolder holder, CourseBean item) {
                ImageView imageView = holder.getView(R.id.iv_course_img);
                // Passes picture_null as the placeholder image for the course picture.
                GlideUtils.loadImagePlaceholder(ChuanTongWenHuaActivity.this, item.getPicture(), imageView, R.mipmap.picture_null);
                holder.setText(R.id.tv_course_name,item.getName());
            }
        };
        gvChuanTongWenHuaMenu.setAdapter(commonAdapter);
        gvChuanTongWenHuaMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the adapter's list directly, so the third cell gives the
                // third CourseBean of the response.
                CourseBean courseBean = commonAdapter.getItem(i);
                Intent intent = new Intent(ChuanTongWenHuaActivity.this, ChuanTongWenHuaListActivity.class);
                // Both extras are sent under the keys "id" and "name"; the receiving screen has to
                // read the same keys.
                intent.putExtra("id", courseBean.getId());
                intent.putExtra("name", courseBean.getName());
                startActivity(intent);
                setActivityInAnim();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                // The exit animation is applied right after finish so it plays as this screen
                // closes.
                setActivityOutAnim();
                break;
            case R.id.iv_share:
                break;
        }
    }

    private void getData() {
        showProgressDialog("加载中");
        // The request runs on an IO thread and its result is observed on the main thread, because
        // initView touches views.
        retrofit.create(ChuanTongWenHuaService.class).findList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<CourseBean>>>(this,false) {
                    @Override
                    public void onSuccess(BaseBean<List<CourseBean>> t) {
                        // Only the rows of the response reach the grid; the other fields of
                        // BaseBean are not used here.
                        initView(t.getRows());
                    }
                });
    }
}
