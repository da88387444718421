/*
 * Shows the courses of one category as a grid and opens a different study screen depending on the
 * tapped course's model code. onCreate binds the views first. findCourse then asks
 * XunYuanJieZiService for the courses of the category whose id came in the intent extra "id",
 * running on an io thread and handling the reply on the main thread. The reply fills the
 * courseBeans field and builds the grid adapter through initView, and the click listener later
 * reads model codes from courseBeans by grid position. The back icon closes the screen with the
 * exit animation.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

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
import com.example.yuwentianxia.apis.XunYuanJieZiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.DaggerXunYuanJieZiComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XunYuanJieZiActivity extends BaseActivity {

    @BindView(R.id.gv_xyjz)
    GridView gvXyjz;
    /**
     * Rebuilt on each successful reply; each cell shows the course name and its picture, with
     * R.mipmap.picture_null passed as the placeholder image.
     */
    private CommonAdapter<CourseBean> commonAdapter;
    /**
     * Copy of the latest reply's rows kept for the click listener; it holds the same courses in
     * the same order as the adapter's list, so one grid position indexes both.
     */
    private List<CourseBean> courseBeans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xun_yuan_jie_zi);
        // Binding has to be done before the reply arrives, because initView sets the adapter and
        // listener on gvXyjz.
        ButterKnife.bind(this);

        findCourse();
    }


    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the component on top of the app component and injects this activity, which fills
        // the retrofit field that findCourse relies on.
        DaggerXunYuanJieZiComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    /**
     * Receives the reply's own row list, while taps read from the courseBeans copy; after
     * findCourse both hold the same elements in the same order.
     */
    private void initView(List<CourseBean> courseBeans){
        commonAdapter = new CommonAdapter<CourseBean>(this, courseBeans, R.layout.list_item_xunyuanjiezi) {
            @Override
            protected void convert(int position, BaseViewHolder viewHolder, CourseBean courseBean) {
                viewHolder.setText(R.id.tv_name,courseBean.getName());
                ImageView imageView = viewHolder.getView(R.id.image);
                GlideUtils.loadImagePlaceholder(XunYuanJieZiActivity.this,courseBean.getPicture(),
                        imageView, R.mipmap.picture_null);
            }
        };
        gvXyjz.setAdapter(commonAdapter);
        gvXyjz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped course's model code picks the target screen. Example: a course with
                // model CM_ZIYUAN opens ZiYuanMainActivity. Each case starts its screen with no
                // extras and then plays the enter animation, and a code that matches no case
                // leaves the tap without effect.
                String model = XunYuanJieZiActivity.this.courseBeans.get(i).getModel();
                switch (model){
                    case "CM_SPELL":
                        Intent spell = new Intent(XunYuanJieZiActivity.this,PingYinStudyActivity.class);
                        startActivity(spell);
                        setActivityInAnim();
                        break;
                    case "CM_ZIYUAN":
                        Intent ziyuan = new Intent(XunYuanJieZiActivity.this,ZiYuanMainActivity.class);
                        startActivity(ziyuan);
                        setActivityInAnim();
                        break;
                    case "CM_CHINESE_HISTORY":
                        Intent chineseHisty = new Intent(XunYuanJieZiActivity.this,HanZiHistoryActivity.class);
                        startActivity(chineseHisty);
                        setActivityInAnim();
                        break;
                    case "CM_CHINESE_EVERAYDAY":
                        Intent chineseEveryDay = new Intent(XunYuanJieZiActivity.this,HanZiStudyActivity.class);
                        startActivity(chineseEveryDay);
                        setActivityInAnim();
                        break;
                    case "MSCH_IDIOM_BASICS":
                        Intent idioms = new Intent(XunYuanJieZiActivity.this,ChengYuStudyListActivity.class);
                        startActivity(idioms);
                        setActivityInAnim();
                        break;
                    case "CM_ZIYUAN_ZIDIAN":
                        Intent ziYuanZiDian = new Intent(XunYuanJieZiActivity.this,ZiYuanDictionaryActivity.class);
                        startActivity(ziYuanZiDian);
                        setActivityInAnim();
                        break;
                }

            }
        });
    }

    /**
     * Back finishes the screen and then applies the exit animation.
     */
    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                setActivityOutAnim();
                break;
        }
    }

    /**
     * The category id is read from the intent at call time. onSuccess clears courseBeans before
     * adding the rows, so a repeated reply replaces the courses instead of appending to them, and
     * the grid adapter is then rebuilt from the same rows.
     */
    private void findCourse(){
        retrofit.create(XunYuanJieZiService.class)
                .findCourse(getIntent().getStringExtra("id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<CourseBean>>>(this,false) {
                    @Override
                    public void onSuccess(BaseBean<List<CourseBean>> o) {
                        courseBeans.clear();
                        courseBeans.addAll(o.getRows());
                        initView(o.getRows());
                    }
                });
    }

}
