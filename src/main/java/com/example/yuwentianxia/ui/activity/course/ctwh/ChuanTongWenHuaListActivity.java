/*
 * Shows a grid of course entries for one category, using the "id" and "name" extras of the
 * launching intent. onCreate binds the views, sets the screen title and calls getData, which
 * fetches the list through the injected retrofit client. Only when that call succeeds does
 * initView build the adapter and the click handling. Tapping an entry opens the detail screen with
 * that entry's id and name, and the back button closes this screen with its exit animation.
 */
package com.example.yuwentianxia.ui.activity.course.ctwh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.ChuanTongWenHuaService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.ctwh.DaggerChuanTongWenHuaListComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChuanTongWenHuaListActivity extends BaseActivity {

    @BindView(R.id.gv_chuanTongWenHua_item)
    GridView gvChuanTongWenHuaItem;
    /**
     * Created only in initView after the request succeeds; until then the grid has neither an
     * adapter nor a click listener.
     */
    private CommonAdapter<CourseBean> commonAdapter;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chuan_tong_wen_hua_list);
        // Must run before the title is set, because it fills tvTitleName and gvChuanTongWenHuaItem
        // from the layout.
        ButterKnife.bind(this);
        tvTitleName.setText(getIntent().getStringExtra("name"));
        getData();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // inject(this) fills the retrofit field that getData relies on.
        DaggerChuanTongWenHuaListComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void initView(List<CourseBean> list) {
        commonAdapter = new CommonAdapter<CourseBean>(this, list, R.layout.list_item_ctwh_item) {
            @Override
            protected void convert(int position, BaseViewHolder viewHolder, CourseBean item) {
                viewHolder.setText(R.id.tv_text, item.getName());
            }
        };
        gvChuanTongWenHuaItem.setAdapter(commonAdapter);
        gvChuanTongWenHuaItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes the same list the adapter was built from.
                CourseBean item = (CourseBean) commonAdapter.getItem(position);
                Intent intent = new Intent(ChuanTongWenHuaListActivity.this, ChuanTongWenHuaDetailActivity.class);
                // Passes the same "id" and "name" keys that this screen reads from its own intent.
                intent.putExtra("id", item.getId());
                intent.putExtra("name", item.getName());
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
                setActivityOutAnim();
                break;
            case R.id.iv_share:
                break;
        }
    }

    /**
     * 分类查看
     */
    private void getData() {
        showProgressDialog("加载中");
        // The request runs on the io scheduler and its result arrives on the main thread, which
        // initView needs because it touches the grid.
        retrofit.create(ChuanTongWenHuaService.class).findListByCourse(getIntent().getStringExtra("id")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean<List<CourseBean>>>(this, false) {
            @Override
            public void onSuccess(BaseBean<List<CourseBean>> t) {
                initView(t.getRows());
            }
        });
    }
}
