/*
 * Shows a grid of courses loaded from the server and opens a course's list screen when one is
 * tapped. onCreate sets the layout, binds views with ButterKnife and then calls getData. getData
 * shows a progress dialog and requests the course list through the injected Retrofit on the IO
 * scheduler, with the result delivered on the main thread. On success, initView builds the grid's
 * adapter and item click listener from the returned rows; until then the grid has no adapter.
 */
package com.example.yuwentianxia.ui.activity.course.jdmz;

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
import com.example.yuwentianxia.apis.JingDianMingZhuService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.jdmz.DaggerJingDianMingZhuComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JingDianMingZhuActivity extends BaseActivity {

    @BindView(R.id.gv_jingDianMingZhu_menu)
    GridView gvJingDianMingZhuMenu;
    private CommonAdapter<CourseBean> commonAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks views up in the decor view.
        // getData comes after bind because its success path fills gvJingDianMingZhuMenu.
        setContentView(R.layout.activity_jing_dian_ming_zhu);
        ButterKnife.bind(this);
        getData();

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // inject(this) fills the injected fields, including retrofit, which getData needs when it
        // creates the service.
        DaggerJingDianMingZhuComponent
                .builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * 初始化视图
     */
    private void initView(List<CourseBean> courseBeans) {
        // Each cell is inflated from list_item_xzts_course. convert writes the course name and
        // loads its picture through Glide into the cell's image view.
        commonAdapter = new CommonAdapter<CourseBean>(this, courseBeans, R.layout.list_item_xzts_course) {
            @Override
            protected void convert(int positon, BaseViewHolder viewHolder, CourseBean courseBean) {
                viewHolder.setText(R.id.tv_course_name, courseBean.getName());
                ImageView iv_course_img = viewHolder.getView(R.id.iv_course_img);
                GlideUtils.loadImageInside(JingDianMingZhuActivity.this, courseBean.getPicture(), iv_course_img);
            }
        };
        gvJingDianMingZhuMenu.setAdapter(commonAdapter);
        gvJingDianMingZhuMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's list, so the item is the course in the tapped
                // cell.
                CourseBean courseBean = commonAdapter.getItem(position);
                // The model, id and name extras are passed under these exact keys, and
                // SiDaMingZhuListActivity has to read the same keys.
                Intent intent = new Intent(JingDianMingZhuActivity.this, SiDaMingZhuListActivity.class);
                intent.putExtra("model", courseBean.getModel());
                intent.putExtra("id", courseBean.getId());
                intent.putExtra("name", courseBean.getName());
                startActivity(intent);
                setActivityInAnim();            }
        });
    }


    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The exit animation is applied right after finish so that it replaces the default
                // close transition.
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_share:
                break;
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        showProgressDialog("加载中");
        Observable<BaseBean<List<CourseBean>>> courseBean = retrofit.create(JingDianMingZhuService.class).findCourse();
        // The request runs on the IO scheduler and the result arrives on the main thread, which
        // initView needs because it touches views.
        courseBean.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<BaseBean<List<CourseBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<CourseBean>> data) {
                        // Each response creates a new adapter over data.getRows() and replaces the
                        // old one on the grid.
                        initView(data.getRows());
                    }
                });
    }


}
