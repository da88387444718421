/*
 * Lists the courses the user studied before and opens one when it is tapped. onCreate binds the
 * views, and initView starts getData, which loads the history from UserService.findHistory off the
 * main thread. getData then builds an adapter over the returned rows and attaches it to the list.
 * Tapping a row hands its CourseBean to toStudy and closes this screen, and the back button closes
 * it with the exit animation.
 */
package com.example.yuwentianxia.ui.activity.self;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.DaggerLearningDootprintComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 学习足迹
 */
public class LearningFootprintActivity extends BaseActivity {

    /**
     * Kept as a field so the item click listener can read the tapped row's CourseBean back from
     * the adapter.
     */
    private CommonAdapter<CourseBean> commonAdapter;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lv_learning_footprint)
    ListView lvLearningFootprint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_footprint);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

        // Injection sets the retrofit field that getData needs for its request.
        DaggerLearningDootprintComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(this);
    }

    private void initView() {

        getData();

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
        setActivityOutAnim();
    }

    private void getData() {
        showProgressDialog("加载中");
        retrofit.create(UserService.class)
                .findHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<CourseBean>>>(LearningFootprintActivity.this,false) {
                    @Override
                    public void onSuccess(BaseBean<List<CourseBean>> listBaseBean) {
                        // The dialog shown before the request is closed here on success, before
                        // the list is built.
                        hideProgressDialog();
                        // The adapter wraps the response rows as returned, and each row is drawn
                        // from the list_item_learn_footprint layout.
                        commonAdapter = new CommonAdapter<CourseBean>(LearningFootprintActivity.this, listBaseBean.getRows(), R.layout.list_item_learn_footprint) {
                            @Override
                            protected void convert(int position, BaseViewHolder viewHolder, CourseBean item) {
                                ImageView ivLearnFootprint=(ImageView) viewHolder.getView(R.id.iv_learn_footprint);
                                // Course pictures load with rounded corners and the picture_null
                                // placeholder.
                                GlideUtils.loadRounedCorners(LearningFootprintActivity.this,item.getPicture(),ivLearnFootprint,R.mipmap.picture_null);
                                // Only position 0 shows the rl_first section and every later row
                                // hides it; since list rows are reused, the GONE branch is needed
                                // to clear a view that showed it before.
                                if(position==0){
                                    viewHolder.setVisible(R.id.rl_first, View.VISIBLE);
                                }else{
                                    viewHolder.setVisible(R.id.rl_first, View.GONE);
                                }
                                viewHolder.setText(R.id.tv_course_name,item.getName());
                                viewHolder.setText(R.id.tv_course_time,item.getTime());

                            }
                        };
                        lvLearningFootprint.setAdapter(commonAdapter);
                        lvLearningFootprint.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The row is cast back to CourseBean before it is handed to
                                // toStudy, and finish follows so this list is closed once the
                                // course opens.
                                toStudy((CourseBean) commonAdapter.getItem(position));
                                finish();
                            }
                        });

                    }
                });
    }
}
