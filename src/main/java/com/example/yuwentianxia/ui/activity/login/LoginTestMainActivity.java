/*
 * Shows a grade's placement test as a list of multiple-choice questions and submits the chosen
 * answers. onCreate reads the grade id and name from the launching Intent and calls
 * getTestQuestion. A successful reply goes to initView, which fills questionList and ids and
 * attaches the RecyclerView adapter. Each option tap sets a letter on the tapped MyTestDateBean
 * and redraws that row. The submit button then runs submit to build userAnswer in the same order
 * as ids, sends both arrays through testPublish, posts a TextEvent and opens
 * LoginTestAnswerActivity with the result, while the skip link goes straight to MainActivity.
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
import com.example.yuwentianxia.component.start.DaggerLoginTestMainComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.test.MyTestDateBean;
import com.example.yuwentianxia.data.test.TestResult;
import com.example.yuwentianxia.event.TextEvent;
import com.example.yuwentianxia.ui.activity.MainActivity;
import com.example.yuwentianxia.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginTestMainActivity extends BaseActivity implements BaseRecylerAdapter.ItemClickListener, RecycleFirstTestCommonAdapter.ChildeItemClickListener{
    @BindView(R.id.tv_answer_message)
    TextView tvAnswerMessage;
    @BindView(R.id.recycle_my_test)
    RecyclerView recycleMyTest;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.text_title)
    TextView title;
    /**
     * Null until initView runs after a successful load; the option callbacks call
     * notifyItemChanged on it.
     */
    private RecycleFirstTestCommonAdapter testCommonAdapter;
    /**
     * Rebuilt by submit on every submit attempt, holding one entry per question at the same index
     * as ids; an unanswered question gives an empty string.
     */
    private List<String> userAnswer=new ArrayList<>();
    private List<MyTestDateBean> questionList=new ArrayList<>();
    /**
     * Question ids appended in initView from the loaded list, so they share their order with
     * questionList.
     */
    private List<String> ids=new ArrayList<>();
    /**
     * Grade id that LoginTestSelectGradeActivity passes as the "id" extra; it is the only argument
     * of findGradeTest.
     */
    private String gradeId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_test_main);
        ButterKnife.bind(this);
        gradeId=getIntent().getStringExtra("id");
        title.setText(getIntent().getStringExtra("name"));
        getTestQuestion();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerLoginTestMainComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }
    /**
     * Only called with a non-empty list, because getTestQuestion checks isEmpty first, which keeps
     * the per-question score division below from dividing by zero.
     */
    private void initView(List<MyTestDateBean > list){
        questionList.clear();
        questionList.addAll(list);
        for (MyTestDateBean s:list) {
            ids.add(s.getId());
        }
        // Integer division: 3 questions show 33 points each, and more than 100 questions show 0.
        tvAnswerMessage.setText("满分100分（一道题"+100/list.size()+"分）");
        // This activity is passed as both listeners, so option taps arrive in onItemAClick through
        // onItemDClick.
        testCommonAdapter=new RecycleFirstTestCommonAdapter<>(context, list, 0, this,this,true);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        recycleMyTest.setLayoutManager(layoutManager2);
        ((SimpleItemAnimator) recycleMyTest.getItemAnimator()).setSupportsChangeAnimations(false);
        recycleMyTest.setAdapter(testCommonAdapter);
        // Closes the loading dialog that getTestQuestion opened.
        hideProgressDialog();
    }
    /**
     * Requests the grade's questions on the io scheduler and handles the reply on the main thread,
     * because onSuccess touches views.
     */
    private void getTestQuestion(){
        showProgressDialog("加载中");
        retrofit.create(TestService.class).
                findGradeTest(gradeId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<BaseBean<List<MyTestDateBean>>>(this,false) {
                    @Override
                    public void onSuccess(BaseBean<List<MyTestDateBean>> baseBean) {
                   // A failed reply or an empty question list shows a message and closes the
                   // screen, so initView never receives an empty list.
                   if(baseBean.getSuccess() && !baseBean.getRows().isEmpty()){
                       initView(baseBean.getRows());
                   } else {
                            showError("暂无数据");
                            finish();
                   }
                    }
                });

    }

    /**
     * Clicks arrive through the debouncing listeners set in LoginTestMainActivity_ViewBinding;
     * skip and submit are also filtered by ButtonUtils.isFastDoubleClick.
     */
    @OnClick({R.id.back, R.id.iv_submit, R.id.tv_my_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            // Skip: opens MainActivity with the "main" extra and closes this screen without
            // submitting anything.
            case R.id.tv_my_jump:
                if (!ButtonUtils.isFastDoubleClick(R.id.tv_my_jump)) {
                    Intent intent=new Intent(LoginTestMainActivity.this, MainActivity.class);
                    intent.putExtra("main","main");
                    startActivity(intent);
                    finish();
                    setActivityInAnim();
                }
                break;
            case R.id.iv_submit:
                if (!ButtonUtils.isFastDoubleClick(R.id.iv_submit)) {
                    if(submit()){
                        showProgressDialog("提交中");
                        // ids2 and answer have equal length and matching order, because ids was
                        // filled from the same list as questionList, and submit walks questionList
                        // once per question.
                        String[] ids2 = new String[ids.size()];
                        ids.toArray(ids2);
                        String[] answer = new String[userAnswer.size()];
                        userAnswer.toArray(answer);

                        retrofit.create(TestService.class).
                                testPublish(ids2,answer).
                                subscribeOn(Schedulers.io()).
                                observeOn(AndroidSchedulers.mainThread()).
                                subscribe(new BaseSubscriber<TestResult>(this,false) {
                                    @Override
                                    public void onSuccess(TestResult testResult) {
                                        // Posted before isSuccess is checked, so it goes out for
                                        // failed results too; LoginTestSelectGradeActivity
                                        // finishes when an event's type is "post".
                                        EventBus.getDefault().post(new TextEvent(29, "post", ""));
                                        hideProgressDialog();
                                        if(testResult.isSuccess()){
                                            Intent intent=new Intent(LoginTestMainActivity.this,LoginTestAnswerActivity.class);
                                            intent.putExtra("main","main");
                                            // TestResult travels as an Intent extra, so the answer
                                            // screen receives its own deserialized copy rather
                                            // than this object.
                                            intent.putExtra("testResult",testResult);
                                            startActivity(intent);
                                            finish();
                                            setActivityInAnim();
                                        }else {
                                            showError("提交失败");
                                        }

                                    }
                                });
                    }

                }
                break;

        }
    }
    /**
     * Copies every question's current selection into userAnswer in list order, mapping null to an
     * empty string; for example, selections A, null, C give ["A", "", "C"].
     */
    private boolean submit() {
        userAnswer.clear();
        for (MyTestDateBean b:questionList) {
            if(b.getSelect()==null){
                userAnswer.add("");
            }else {
                userAnswer.add(b.getSelect());
            }
        }
        return true;
    }
    @Override
    public void onItemClick(Object o) {

    }

    @Override
    public void onItemDelete(Object o, int position) {

    }

    /**
     * Each option callback stores its letter on the tapped bean, replacing any earlier choice, and
     * redraws only that row.
     */
    @Override
    public void onItemAClick(Object o, int position) {
        ((MyTestDateBean)o).setSelect("A");
        testCommonAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemBClick(Object o, int position) {
        ((MyTestDateBean)o).setSelect("B");
        testCommonAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemCClick(Object o, int position) {
        ((MyTestDateBean)o).setSelect("C");
        testCommonAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemDClick(Object o, int position) {
        ((MyTestDateBean)o).setSelect("D");
        testCommonAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemCancel(Object o, int position) {

    }
}
