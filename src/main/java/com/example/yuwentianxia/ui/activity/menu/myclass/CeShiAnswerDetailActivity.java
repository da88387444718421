/*
 * Shows graded answers for a training set. The "type" extra chooses the request: zuoye posts the
 * user's answers with the trainId, and jiexi fetches the stored answers by trainId alone. Both
 * success handlers count the rows whose right answer equals the user answer, derive a score and a
 * wrong count for the summary text, then call loadData to mark each row's answer and fill the
 * RecyclerView. Any other type value loads nothing.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.BaseRecylerAdapter;
import com.example.yuwentianxia.adapter.RecycleFirstTestCommonAdapter;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.banji.DaggerCeShiAnswerDetailComponent;
import com.example.yuwentianxia.data.group.CeShiAnswerListStructure;
import com.example.yuwentianxia.data.test.MyTestDateBean;
import com.example.yuwentianxia.utils.Arith;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CeShiAnswerDetailActivity extends BaseActivity implements View.OnClickListener, BaseRecylerAdapter.ItemClickListener, RecycleFirstTestCommonAdapter.ChildeItemClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycle_my_test)
    RecyclerView recycleMyTest;
    @BindView(R.id.tv_my_jump)
    TextView tvMyJump;
    @BindView(R.id.tv_answer_message)
    TextView tvAnswerMessage;
    /**
     * Replaced as a whole by the response rows before loadData runs.
     */
    private List<MyTestDateBean> ceShiAnswerListList = new ArrayList<>();
    private RecycleFirstTestCommonAdapter testCommonAdapter;
    private String mType;
    /**
     * The counters start at zero and are never reset in this class, so they only add up within one
     * response.
     */
    private int rightNum = 0;
    private int falseNum = 0;
    private int score =  0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ce_shi_answer_detail);
        ButterKnife.bind(this);
        // Views have to be bound before initView, which writes to tvMyJump right away.
        initView();
        setListener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerCeShiAnswerDetailComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void initView() {
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        if ("zuoye".equals(mType)) {
            tvMyJump.setText("返回");
            String trainId = intent.getStringExtra("trainId");
            // The extra is cast unchecked to a List<String> and copied into an array for the
            // request; a missing extra sends an empty array.
            List<String> answers = (List<String>) intent.getSerializableExtra("userAnswer");
            String[] ansArr ;
            if(answers != null) {
                ansArr = new String[answers.size()];
                for (int i = 0; i<answers.size();i++){
                    ansArr[i] = answers.get(i);
                }
            }else {
                ansArr = new String[0];
            }
            // The button gets its text but is hidden in both branches, so only the back icon
            // leaves the screen.
            tvMyJump.setVisibility(View.GONE);
            retrofit.create(ClassService.class).subZuoYeAnswerData(ansArr, trainId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<CeShiAnswerListStructure>(this,false) {
                @Override
                public void onSuccess(CeShiAnswerListStructure ceShiAnswerListStructure) {
                    // A response whose success flag is false changes nothing on screen.
                    if (ceShiAnswerListStructure.getSuccess()) {
                        ceShiAnswerListList = ceShiAnswerListStructure.getRows();
                        for (int i = 0; i < ceShiAnswerListStructure.getRows().size(); i++) {
                            // Answers are compared as exact strings, so rightAnswer "B" and
                            // userAnswer "b" count as wrong.
                            if (ceShiAnswerListStructure.getRows().get(i).getRightAnswer().equals(ceShiAnswerListStructure.getRows().get(i).getUserAnswer())) {
                                rightNum += 1;
                            }
                        }
                        // The wrong count is the remainder: 10 rows with 7 right gives 3 wrong.
                        falseNum = ceShiAnswerListStructure.getRows().size() - rightNum;
                        if (ceShiAnswerListList.size() != 0) {
                            // Skipped when there are no rows, so the score stays 0 and nothing is
                            // divided by zero. With 7 right out of 10 the ratio times 100 rounds
                            // to 70; if two places give 0.67 for 2 out of 3, the score is 67.
                            score = (int)Math.round(Arith.div(rightNum,ceShiAnswerListList.size(),2)*100);
                        }
                        // Fills in the score and right count in blue and the wrong count in red.
                        tvAnswerMessage.setText(Html.fromHtml("本次得分:<font color='#44BDFF'>"+score+"分</font>，正确<font color='#44BDFF'>"+rightNum+"道</font>，错误<font color='#eb4f38'>"+falseNum+"道</font>"));
                        loadData();
                    }
                }
            });
        }else if ("jiexi".equals(mType)) {
            tvMyJump.setText("返回");
            String trainId = intent.getStringExtra("trainId");
            tvMyJump.setVisibility(View.GONE);
            retrofit.create(ClassService.class).ZuoYeAnswerData(trainId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<CeShiAnswerListStructure>(this,false) {
                @Override
                public void onSuccess(CeShiAnswerListStructure ceShiAnswerListStructure) {
                    // Counts and scores exactly like the zuoye branch, using the rows returned for
                    // the trainId.
                    if (ceShiAnswerListStructure.getSuccess()) {
                        ceShiAnswerListList = ceShiAnswerListStructure.getRows();
                        for (int i = 0; i < ceShiAnswerListStructure.getRows().size(); i++) {
                            if (ceShiAnswerListStructure.getRows().get(i).getRightAnswer().equals(ceShiAnswerListStructure.getRows().get(i).getUserAnswer())) {
                                rightNum += 1;
                            }
                        }
                        falseNum = ceShiAnswerListStructure.getRows().size() - rightNum;
                        if (ceShiAnswerListList.size() != 0) {
                            score = (int)Math.round(Arith.div(rightNum,ceShiAnswerListList.size(),2)*100);
                        }
                        tvAnswerMessage.setText(Html.fromHtml("本次得分:<font color='#44BDFF'>"+score+"分</font>，正确<font color='#44BDFF'>"+rightNum+"道</font>，错误<font color='#eb4f38'>"+falseNum+"道</font>"));

                        loadData();
                    }
                }
            });

        }


    }

    /**
     * Copies each row's user answer into its selection field so the adapter shows the user's
     * choice, then builds a vertical list. This activity serves as both click listeners, and those
     * handlers do nothing.
     */
    private void loadData() {
        for (MyTestDateBean bean : ceShiAnswerListList) {
            bean.setSelect(bean.getUserAnswer());
        }
        testCommonAdapter = new RecycleFirstTestCommonAdapter(context, ceShiAnswerListList, 0, this, this, false);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycleMyTest.setLayoutManager(manager);
        recycleMyTest.setAdapter(testCommonAdapter);

    }

    private void setListener() {
        back.setOnClickListener(this);
        tvMyJump.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back icon reacts; tvMyJump is hidden and falls through to default.
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(Object o) {

    }

    @Override
    public void onItemDelete(Object o, int position) {

    }

    @Override
    public void onItemAClick(Object o, int position) {

    }

    @Override
    public void onItemBClick(Object o, int position) {

    }

    @Override
    public void onItemCClick(Object o, int position) {

    }

    @Override
    public void onItemDClick(Object o, int position) {

    }

    @Override
    public void onItemCancel(Object o, int position) {

    }
}
