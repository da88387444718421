/*
 * Shows one group of classic novels as a grid of cover images with names. onCreate reads name, id
 * and model from the launching Intent, sets the title and calls getData. getData fetches the
 * course rows for that id through Retrofit, off the main thread, and passes them back on the main
 * thread to initView. initView builds the grid adapter and a click listener that opens
 * SiDaMingZhuDetailActivity for the tapped item. The model extra is not read here; it is only
 * forwarded to the detail screen.
 */
package com.example.yuwentianxia.ui.activity.course.jdmz;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.JingDianMingZhuService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.jdmz.DaggerSiDaMingZhuListComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 * 四大名著
 *
 * */
public class SiDaMingZhuListActivity extends BaseActivity {

    @BindView(R.id.gv_SiDaMingZhu_menu)
    GridView gvSiDaMingZhuMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Null until the first successful response reaches initView; the item click listener reads
     * items back through this field.
     */
    private CommonAdapter<CourseBean> commonAdapter;
    private String name;
    private String id;
    /**
     * Passed on unchanged to every detail screen opened from this grid.
     */
    private String model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_si_da_ming_zhu_list);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        id = intent.getStringExtra("id");
        model = intent.getStringExtra("model");
        // If the name extra is missing or empty, the title keeps whatever text the layout gives
        // it.
        if (!TextUtils.isEmpty(name)) {
            tvTitle.setText(name);
        }
        // Must run after ButterKnife.bind and after id is read, because the request uses id and
        // its success path writes to the bound grid.
        getData();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Injection fills the retrofit field that getData uses to create the service.
        DaggerSiDaMingZhuListComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * 描述：渲染ui
     */
    private void initView(List<CourseBean> rows) {
        // Each successful load builds a new adapter over the returned rows and replaces the
        // previous one on the grid.
        commonAdapter = new CommonAdapter<CourseBean>(this, rows, R.layout.list_item_xzts_course) {
            @Override
            protected void convert(int position, BaseViewHolder holder, CourseBean item) {
                holder.setText(R.id.tv_course_name, item.getName());
                ImageView imageView = holder.getView(R.id.iv_course_img);
                // picture_null is shown while the cover loads and stands in when no picture is
                // available.
                GlideUtils.loadImagePlaceholder(SiDaMingZhuListActivity.this, item.getPicture(), imageView,R.mipmap.picture_null);
            }
        };
        gvSiDaMingZhuMenu.setAdapter(commonAdapter);

        gvSiDaMingZhuMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter by grid position, so the id sent is the one for
                // the tapped cell.
                CourseBean bean = commonAdapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(SiDaMingZhuListActivity.this, SiDaMingZhuDetailActivity.class);
                intent.putExtra("name", bean.getName());
                intent.putExtra("id", bean.getId());
                intent.putExtra("model",model);
                startActivity(intent);
                // The transition animation is applied right after startActivity so it plays on the
                // switch to the detail screen.
                setActivityInAnim();
            }
        });
    }


    // 返回
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
        // The exit animation is applied right after finish so it plays as this screen closes.
        setActivityOutAnim();
    }

    private void getData() {
        showProgressDialog("加载中");
        JingDianMingZhuService service = retrofit.create(JingDianMingZhuService.class);
        service.findSiDa(id).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<CourseBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<CourseBean>> response) {
                        // The rows go straight to initView with no filtering or sorting, so the
                        // grid keeps the server's order.
                        initView(response.getRows());
                    }
                });
    }

}
