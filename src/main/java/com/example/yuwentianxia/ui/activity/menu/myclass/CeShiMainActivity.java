/*
 * Shows a homework quiz of A to D choice questions and hands the chosen answers on for grading.
 * initView reads the launch type and id from the intent and fetches the question list through the
 * injected Retrofit client. loadData then fills the RecyclerView and the per-question score line.
 * Each option tap writes the letter into that question's bean and refreshes its row. The submit
 * button gathers those letters into userAnswer in list order and opens a confirm dialog; on its
 * "submit" callback the activity starts CeShiAnswerDetailActivity with the type, trainId and
 * answers, then closes.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.BaseRecylerAdapter;
import com.example.yuwentianxia.adapter.RecycleFirstTestCommonAdapter;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.banji.DaggerCeShiMainComponent;
import com.example.yuwentianxia.data.group.CeShiQuestionListStructure;
import com.example.yuwentianxia.data.test.MyTestDateBean;
import com.example.yuwentianxia.ui.fragment.menu.EnglishWordTestSubmitDialogFragment;
import com.example.yuwentianxia.utils.Arith;
import com.example.yuwentianxia.utils.ButtonUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CeShiMainActivity extends BaseActivity implements View.OnClickListener, BaseRecylerAdapter.ItemClickListener, RecycleFirstTestCommonAdapter.ChildeItemClickListener,EnglishWordTestSubmitDialogFragment.WordTestSubmitListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_my_jump)
    TextView tvMyJump;
    @BindView(R.id.recycle_my_test)
    RecyclerView recycleMyTest;
    @BindView(R.id.fab_submit)
    FloatingActionButton fabSubmit;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private RecycleFirstTestCommonAdapter testCommonAdapter;
    /**
     * Launch type from the intent; only "zuoye" loads questions, and only "zuoye" lets the submit
     * callback go on.
     */
    private String mType;
    private String mNianJiId, mKeMuId;
    private List<String> userAnswer = new ArrayList<>();//用户答案
    private String mZuoYeId;
    /**
     * Set to the homework id once the question list loads; it stays null before that and is passed
     * on as the "trainId" extra.
     */
    private String trainId;//训练ID
    /**
     * Starts empty, so a submit before the request returns sees no questions; it is then replaced
     * by the server rows, and the same list goes to the adapter, so choices written on its beans
     * are what submit() reads.
     */
    private List<MyTestDateBean> questionList = new ArrayList<>();
    @BindView(R.id.tv_answer_message)
    TextView tvAnswerMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ce_shi_main);
        // Binding must come before initView and setListener, because both use the bound views.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerCeShiMainComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void initView() {
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        // A null or unknown type loads nothing, so the list stays empty and no questions appear.
        if (mType != null) {
            switch (mType) {
                case "zuoye":
                    mZuoYeId = intent.getStringExtra("id");
                    tvMyJump.setVisibility(View.GONE);
                    retrofit.create(ClassService.class).getZuoYeQuestionList(mZuoYeId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<CeShiQuestionListStructure>(this, false) {
                                @Override
                                public void onSuccess(CeShiQuestionListStructure questionListStructure) {
                                    // When the response reports failure, nothing is shown and
                                    // questionList stays empty.
                                    if (questionListStructure.getSuccess()) {
                                        //获取训练ID
                                        trainId = mZuoYeId;
                                        // A missing rows array becomes an empty list, so loadData
                                        // takes its no-data branch.
                                        questionList = questionListStructure.getRows() != null ? questionListStructure.getRows() : new ArrayList<MyTestDateBean>();
                                        loadData(questionList);
                                    }
                                }
                            });
                    break;
            }
        }
    }

    private void loadData(List<MyTestDateBean> rows) {
        if (rows != null && rows.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            // rows.size() is at least 1 here, so the divisor is never zero; the int cast drops the
            // fraction, so a quotient of 33.33 for three questions shows as 33 points each.
            int answerScore = (int) Arith.div(100.0, rows.size());
            tvAnswerMessage.setVisibility(View.VISIBLE);
            tvAnswerMessage.setText("满分100分（一道题" +answerScore + "分）");
            testCommonAdapter = new RecycleFirstTestCommonAdapter(context, rows, 0, this, this, true);
            LinearLayoutManager linearLayoutManger = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recycleMyTest.setLayoutManager(linearLayoutManger);
            //关闭item刷新时自带的动画
            ((SimpleItemAnimator) recycleMyTest.getItemAnimator()).setSupportsChangeAnimations(false);
            recycleMyTest.setAdapter(testCommonAdapter);
        } else {
            tvAnswerMessage.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }


    private void setListener() {
        back.setOnClickListener(this);
        tvMyJump.setOnClickListener(this);
        fabSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.fab_submit:
                // The debounce is keyed on the button id, so a double tap opens only one dialog.
                if (!ButtonUtils.isFastDoubleClick(R.id.fab_submit)) {
                    if (submit()) {
                        popShow();
                    }
                }
                break;
        }
    }

    /**
     * 提交
     */
    private boolean submit() {
        // Cleared first so that repeated submits do not append the answers twice.
        userAnswer.clear();
        //把所有答案放到List里面统一提交
        for (MyTestDateBean bean : questionList) {
            // The first unanswered question stops the loop and leaves userAnswer partly filled;
            // entry i belongs to question i, and an empty questionList returns true with no
            // answers.
            if (bean.getSelect() == null) {
                Toast.makeText(context, "您还有未做完的题目", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                userAnswer.add(bean.getSelect());
            }
        }
        return true;
    }


    /**
     * 弹出提交dialog
     */
    private void popShow() {
        EnglishWordTestSubmitDialogFragment submitDialog = new EnglishWordTestSubmitDialogFragment();
        // The dialog's choice comes back through wordTestSubmitListener.
        submitDialog.show(getSupportFragmentManager(), null);
    }


    @Override
    public void wordTestSubmitListener(String flag) {
        // Only the "submit" flag for a homework quiz goes on; any other flag leaves the quiz open.
        if (!TextUtils.isEmpty(flag) && "submit".equals(flag) && "zuoye".equals(mType)) {
            // submit() accepts an empty list, so this guard is what stops a hand-in with no
            // questions.
            if (questionList.size() > 0) {
                Intent intent = new Intent(CeShiMainActivity.this, CeShiAnswerDetailActivity.class);
                intent.putExtra("type", mType);
                intent.putExtra("trainId", trainId);
                // Cast to Serializable so the list can travel as an extra; it is the ArrayList
                // created with the field.
                intent.putExtra("userAnswer", (Serializable) userAnswer);
                startActivity(intent);
                // Finishing removes the answered quiz from the back stack.
                finish();
                setActivityInAnim();
            } else {
                Toast.makeText(context, "没有试题资源无法交卷", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Empty item callbacks; option picks arrive through the four option methods below.
     */
    @Deprecated
    @Override
    public void onItemClick(Object data) {

    }

    @Deprecated
    @Override
    public void onItemDelete(Object data, int position) {

    }

    @Deprecated
    @Override
    public void onItemCancel(Object data, int position) {

    }

    //itemAdapter的点击事件
    @Override
    public void onItemAClick(Object data, int position) {
        //保存A 并刷新
        ((MyTestDateBean) data).setSelect("A");
        // Rebinds only this row so it shows the new choice; a later tap on another option of the
        // same question overwrites the letter.
        testCommonAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemBClick(Object data, int position) {
        //保存B 并刷新
        ((MyTestDateBean) data).setSelect("B");
        testCommonAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemCClick(Object data, int position) {
        //保存C 并刷新
        ((MyTestDateBean) data).setSelect("C");
        testCommonAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemDClick(Object data, int position) {
        //保存D 并刷新
        ((MyTestDateBean) data).setSelect("D");
        testCommonAdapter.notifyItemChanged(position);
    }
}
