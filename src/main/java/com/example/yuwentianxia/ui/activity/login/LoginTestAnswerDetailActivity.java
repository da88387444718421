/*
 * Lists the user's test questions with their recorded answers, fetched from the server when the
 * screen opens. onCreate binds the views and calls getDetail, which shows a progress dialog and
 * requests findMyTest through Retrofit on the io scheduler, delivering the result on the main
 * thread. On success, initView copies each row's user answer into its select field and gives the
 * list to a RecycleFirstTestCommonAdapter in a vertical list. If the response is not successful,
 * an error is shown instead. The item callback methods have empty bodies. The skip button goes to
 * MainActivity, and back just closes this screen.
 */
package com.example.yuwentianxia.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.BaseRecylerAdapter;
import com.example.yuwentianxia.adapter.RecycleFirstTestCommonAdapter;
import com.example.yuwentianxia.apis.TestService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.start.DaggerLoginTestAnswerDetailComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.test.MyTestDateBean;
import com.example.yuwentianxia.ui.activity.MainActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录测试结果详细
 */

public class LoginTestAnswerDetailActivity extends BaseActivity implements BaseRecylerAdapter.ItemClickListener,RecycleFirstTestCommonAdapter.ChildeItemClickListener{
    @BindView(R.id.rcy_test_answer_detail)//题目
            RecyclerView rcyTestAnswerDetail;
    @BindView(R.id.title)
    TextView title;
    /**
     * Stays null until a successful response reaches initView.
     */
    private RecycleFirstTestCommonAdapter testCommonAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_test_answer_detail);
        ButterKnife.bind(this);
        getDetail();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerLoginTestAnswerDetailComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void initView(List<MyTestDateBean> rows) {
        // The answers are copied before the adapter is built, so the first bind already sees each
        // row's selection.
        for (MyTestDateBean row : rows) {
            row.setSelect(row.getUserAnswer());
        }
        // This activity is passed twice, once as the item click listener and once as the child
        // item click listener.
        testCommonAdapter = new RecycleFirstTestCommonAdapter(context, rows, 0,this,this,false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcyTestAnswerDetail.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) rcyTestAnswerDetail.getItemAnimator()).setSupportsChangeAnimations(false);
        rcyTestAnswerDetail.setAdapter(testCommonAdapter);

    }

    private void getDetail(){
        showProgressDialog("加载中");
        TestService testService = retrofit.create(TestService.class);
        // The work runs on an io thread and the result comes back on the main thread, so initView
        // can touch views safely.
        testService.findMyTest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<MyTestDateBean>>>(this, false) {
                               @Override
                               public void onSuccess(BaseBean<List<MyTestDateBean>> listBaseBean) {
                                   // The dialog is hidden before the success check, so it closes
                                   // on both branches.
                                   hideProgressDialog();
                                   if (listBaseBean.getSuccess()) {
                                       initView(listBaseBean.getRows());
                                   } else {
                                       showError("加载失败");
                                   }
                               }
                           }

                );
    }


    /**
     * The click callbacks from both listener interfaces do nothing on this screen.
     */
    @Override
    public void onItemClick(Object o) {

    }

    @Override
    public void onItemAClick(Object o, int postion) {

    }

    @Override
    public void onItemBClick(Object o, int postion) {

    }

    @Override
    public void onItemCClick(Object o, int postion) {

    }

    @Override
    public void onItemDClick(Object o, int postion) {

    }

    @Override
    public void onItemCancel(Object o, int postion) {

    }

    @Override
    public void onItemDelete(Object o, int postion) {

    }

    @OnClick({R.id.tv_my_jump,R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_jump:
                // MainActivity is opened with the same "main" extra that the score screen uses,
                // and this screen then finishes.
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                intent.putExtra("main", "main");
                startActivity(intent);

                finish();
                setActivityOutAnim();
                break;
            case R.id.back:
                // Back only finishes this screen, which returns to the one below it, for example
                // the score screen that opened it without finishing.
                finish();
                setActivityOutAnim();
                break;
        }
    }
}
