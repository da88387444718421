/*
 * Shows a grid of courses fetched from XunYuanJieZiService under the fixed key "HANZI_LISHI", and
 * opens HanZiCommentDetailActivity for the tapped course. onCreate binds the views with
 * ButterKnife and then calls findList. findList's subscriber passes the returned rows to initView
 * on the main thread. initView builds both the adapter and the click handler around that same
 * list. The retrofit field that findList uses is set through the Dagger component built in
 * injectComponent.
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
import com.example.yuwentianxia.component.course.xyjz.DaggerHanZiHistoryComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HanZiHistoryActivity extends BaseActivity {
    @BindView(R.id.gv_hanzi_history_menu)
    GridView gvHanziHistoryMenu;

    /**
     * Builds the Dagger component from the app component and injects this activity, which fills
     * the inherited okHttpClient, retrofit, context and userSharedPreferences fields through
     * HanZiHistoryActivity_MembersInjector.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerHanZiHistoryComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(this);
    }

    /**
     * Assigned only when a course list arrives, so it stays null until the first successful
     * response.
     */
    private CommonAdapter<CourseBean> commonAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_han_zi_history);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind so that gvHanziHistoryMenu is already set when the response
        // reaches initView.
        findList();
    }

    /**
     * Called once per successful response. courses is final, so the click handler indexes the same
     * list the adapter shows; for example, tapping the third cell sends the name and id of
     * courses.get(2).
     */
    private void initView(final List<CourseBean> courses) {
        commonAdapter = new CommonAdapter<CourseBean>(this, courses, R.layout.list_item_xzts_course) {
            @Override
            protected void convert(int position, BaseViewHolder holder, CourseBean item) {
                holder.setText(R.id.tv_course_name, item.getName());
                // Each cell uses R.mipmap.picture_null as the placeholder for the course picture.
                GlideUtils.loadImagePlaceholder(HanZiHistoryActivity.this,item.getPicture(),(ImageView) holder.getView(R.id.iv_course_img),R.mipmap.picture_null);
            }
        };
        gvHanziHistoryMenu.setAdapter(commonAdapter);
        gvHanziHistoryMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen receives the course name as "title" and its id as "id".
                Intent intent = new Intent(HanZiHistoryActivity.this,HanZiCommentDetailActivity.class);
                intent.putExtra("title",courses.get(position).getName());
                intent.putExtra("id",courses.get(position).getId());
                startActivity(intent);
                // The transition animation is applied after startActivity, matching the order used
                // with finish in onViewClicked.
                setActivityInAnim();
            }
        });

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
        setActivityOutAnim();
    }

    public void findList() {
        showProgressDialog("加载中");
        // The request runs on an io thread and results are observed on the main thread, because
        // onSuccess leads to initView, which touches views.
        retrofit.create(XunYuanJieZiService.class).findHanZiLiShi("HANZI_LISHI")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<CourseBean>>>(this,false) {
                    @Override
                    public void onSuccess(BaseBean<List<CourseBean>> t) {
                        // getRows() supplies the list that becomes both the grid's data and the
                        // source of the extras for clicks.
                        initView(t.getRows());
                    }
                });
    }

}
