/*
 * Lets the user pick a grade before the placement test. onCreate loads the grade list through
 * TestService.findGrade, and on success initView shows one grid cell per GradeBean. Tapping a cell
 * opens LoginTestMainActivity with that grade's id and name while this screen stays open. The
 * title's skip link opens MainActivity and closes this screen. A TextEvent of type "post", which
 * LoginTestMainActivity sends after a submit, also closes it.
 */
package com.example.yuwentianxia.ui.activity.login;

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
import com.example.yuwentianxia.apis.TestService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.start.DaggerLoginTestGradeComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.test.GradeBean;
import com.example.yuwentianxia.event.TextEvent;
import com.example.yuwentianxia.ui.activity.MainActivity;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginTestSelectGradeActivity extends BaseActivity {
    @BindView(R.id.gr_grade)
    GridView grGrade;
    @BindView(R.id.tv_title_jump)
    TextView tvTitleJump;
    /**
     * Set in initView; the grid's click listener reads the tapped GradeBean back from it by
     * position.
     */
    private CommonAdapter<GradeBean> adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_test_select_grade);
        ButterKnife.bind(this);
        getGrade();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerLoginTestGradeComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }
    /**
     * Loads grades on the io scheduler and handles the reply on the main thread, where the grid is
     * built.
     */
    private void getGrade(){
        showProgressDialog("加载中");
        retrofit.create(TestService.class).
                findGrade().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<BaseBean<List<GradeBean>>>(this,false) {

                    @Override
                    public void onSuccess(BaseBean<List<GradeBean>> baseBean) {
                        // The dialog is hidden as soon as any reply arrives, before the success
                        // check, so a failed reply leaves only the error message on screen.
                        hideProgressDialog();
                        if(baseBean.getSuccess()){
                            initView(baseBean.getRows());
                        }else {
                            showError("获取数据失败");
                        }
                    }
                });

    }
    /**
     * convert writes only the grade name into each cell's tv_grade.
     */
    private void initView(List<GradeBean> list){
           adapter=new CommonAdapter<GradeBean>(this,list,R.layout.list_item_grade_select) {
                @Override
                protected void convert(int position, BaseViewHolder holder, GradeBean data) {
                    holder.setText(R.id.tv_grade,data.getName());
                }
            };
        grGrade.setAdapter(adapter);
           grGrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @Override
               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                   GradeBean gradeBean = (GradeBean) adapter.getItem(position);
                   Intent intent=new Intent(LoginTestSelectGradeActivity.this, LoginTestMainActivity.class);
                   intent.putExtra("main","main");
                   intent.putExtra("id",gradeBean.getId());
                   intent.putExtra("name",gradeBean.getName());
                   // This screen is not finished here, so it stays under the test screen until the
                   // "post" event or the skip link closes it.
                   startActivity(intent);
                   setActivityInAnim();
               }
           });
    }
    @OnClick({R.id.back, R.id.tv_title_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                break;
            case R.id.tv_title_jump:
                // Skip: goes to MainActivity without taking the test and removes this screen.
                Intent intent=new Intent(LoginTestSelectGradeActivity.this,MainActivity.class);
                intent.putExtra("main","main");
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextEvent textBean) {
        // Any other event type is ignored; a null type would throw here.
        if (textBean.getType().equals("post")) {
            finish();
        }
    }
}
