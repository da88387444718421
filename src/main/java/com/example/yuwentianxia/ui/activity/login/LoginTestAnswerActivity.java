/*
 * Shows the score of a test taken at login, read from a TestResult parcelable in the launching
 * Intent, plus a grid of recommended courses taken from that same result. onCreate sets the
 * layout, binds the views, then initView fills the two score lines and attaches a CommonAdapter
 * whose convert sets each cell's name and picture. Tapping a course calls toStudy. The skip
 * button, the back button and the system back key all go through toMain, which opens MainActivity
 * and closes this screen. The details link opens LoginTestAnswerDetailActivity and leaves this
 * screen on the stack.
 */
package com.example.yuwentianxia.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.start.DaggerLoginTestAnswerComponent;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.data.test.TestResult;
import com.example.yuwentianxia.ui.activity.MainActivity;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

/**
 * 登录测试结果
 */

public class LoginTestAnswerActivity extends BaseActivity {

    @BindView(R.id.tv_defen)//得分
            TextView tvDefen;
    @BindView(R.id.tv_zongfen)//总分
            TextView tvZongfen;
    @BindView(R.id.tv_deta_more_message)//查看详细信息
            TextView tvDetaMoreMessage;
    @BindView(R.id.gv_recommended_course)//gridview 推荐课程
            GridView gvRecommendedCourse;

    /**
     * Kept as a field so the grid's item click listener can look up the tapped CourseBean by
     * position.
     */
    private CommonAdapter<CourseBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks views up in the
        // content; initView runs after bind because it uses the bound fields.
        setContentView(R.layout.activity_login_test_answer);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

        // Builds a component from the app-level component and injects this activity, which fills
        // the network, context and preference fields that the rest of the class relies on.
        DaggerLoginTestAnswerComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void initView() {
        // The caller must put the result under the key "testResult"; without it testResult is null
        // and the next line throws.
        TestResult testResult = getIntent().getParcelableExtra("testResult");

        // For example, rightScore 80 and rightCount 8 give "得分80,答对8"; the total line below is
        // built the same way from allScore and allCount.
        tvDefen.setText("得分" + testResult.getRightScore() + ",答对" + testResult.getRightCount());
        tvZongfen.setText("满分" + testResult.getAllScore() + ",共" + testResult.getAllCount());


        // Each cell is inflated from list_item_recommended_course, and the cells are filled from
        // the result's rows.
        adapter=new CommonAdapter<CourseBean>(this,testResult.getRows(),R.layout.list_item_recommended_course) {
            @Override
            protected void convert(int position, BaseViewHolder holder, CourseBean item) {
                holder.setText(R.id.tv_course_name, item.getName());
                ImageView ivCourseImg=holder.getView(R.id.iv_course_img);
                // picture_null is passed as the placeholder image resource for the course picture.
                GlideUtils.loadImagePlaceholder(LoginTestAnswerActivity.this,item.getPicture(),ivCourseImg,R.mipmap.picture_null);
            }
        };

        gvRecommendedCourse.setAdapter(adapter);
        gvRecommendedCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions match adapter indices one to one, so the position picks the
                // tapped course directly.
                CourseBean item = adapter.getItem(position);
                toStudy(item);
                setActivityInAnim();
            }
        });
    }

    /**
     * One handler serves all three ids, and skip and back share the same branch.
     */
    @OnClick({R.id.tv_my_jump, R.id.tv_deta_more_message,R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_jump:
            case R.id.back:
                toMain();

                break;
            case R.id.tv_deta_more_message://查看详情
                // Unlike toMain, this does not call finish, so pressing back on the detail screen
                // returns here.
                Intent intent2 = new Intent(LoginTestAnswerActivity.this, LoginTestAnswerDetailActivity.class);
                intent2.putExtra("main","main");
                startActivity(intent2);
                setActivityInAnim();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key does not return to the previous screen; it always replaces this screen with
        // the main screen.
        toMain();
    }

    private void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("main", "main");
        startActivity(intent);
        // finish removes this screen, so pressing back from the main screen does not come back to
        // the score.
        finish();
        setActivityInAnim();

    }
}
