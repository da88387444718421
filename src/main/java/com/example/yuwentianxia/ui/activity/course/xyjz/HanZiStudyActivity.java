/*
 * Lets the user pick one of eighteen grade-and-term tabs, then shows that tab's word groups with
 * known and unknown counts, plus an action that clears all records. initView builds the tab list
 * and asks StudyConfigUtils for the saved selection. Its callback calls getMsg for the saved tab,
 * or for posistion when none matches. getMsg sets up the tab strip and calls getList, whose
 * response fills the grid through setList. Tab taps update posistion and save the choice. Clearing
 * records, and any result returned by the detail or word-list screens, re-run initView so that
 * tabs and counts are rebuilt.
 */
package com.example.yuwentianxia.ui.activity.course.xyjz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommentHKeMuSelectAdapter;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.XunYuanJieZiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.xyjz.DaggerHanZiStudyComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.ziyuan.HanZiStudyShengCiBean;
import com.example.yuwentianxia.data.test.GradeBean;
import com.example.yuwentianxia.data.user.StudyConfig;
import com.example.yuwentianxia.ui.fragment.self.SelfDeleteDataManagerFragment;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HanZiStudyActivity extends BaseActivity {
    @BindView(R.id.rcl_hzxx_tab)
    RecyclerView rclHzxxTab;
    @BindView(R.id.gv_hzxx_word_group)
    GridView gvHzxxWordGroup;
    @BindView(R.id.tv_shengci_num)
    TextView num;
    @BindView(R.id.chengci)
    RelativeLayout chengci;

    /**
     * Replaced on every setList call; the grid's click handler reads its items from this field.
     */
    private CommonAdapter<HanZiStudyShengCiBean> ciBeanCommonAdapter;

    /**
     * Builds the Dagger component and injects this activity, so retrofit is set before getList and
     * clear use it.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerHanZiStudyComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_han_zi_study);
        ButterKnife.bind(this);
        // initView only starts the config request, so the tabs and grid appear after that request
        // and the list request both complete.
        initView();


        chengci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(HanZiStudyActivity.this,HanZiStudyShengCiActivity.class);
                // Request code 2. onActivityResult ignores request codes and reloads the screen
                // for every result.
                startActivityForResult(intent,2);
            }
        });
    }
    private void initView() {
        final List<GradeBean> grades = new ArrayList<>();
        // params and name are parallel arrays: index i pairs the request key params[i] with the
        // label name[i]. For example, index 3 pairs "HANZI_DAY_TWO_2" with "二年级下册". Both arrays
        // must keep the same length and order, because the loop below reads name using the params
        // index.
        String[] params ={"HANZI_DAY_ONE_1",
                "HANZI_DAY_ONE_2",
                "HANZI_DAY_TWO_1",
                "HANZI_DAY_TWO_2",
                "HANZI_DAY_THREE_1",
                "HANZI_DAY_THREE_2",
                "HANZI_DAY_FOUR_1",
                "HANZI_DAY_FOUR_2",
                "HANZI_DAY_FIVE_1",
                "HANZI_DAY_FIVE_2",
                "HANZI_DAY_SIX_1",
                "HANZI_DAY_SIX_2",
                "HANZI_DAY_SEVEN_1",
                "HANZI_DAY_SEVEN_2",
                "HANZI_DAY_EIGHT_1",
                "HANZI_DAY_EIGHT_2",
                "HANZI_DAY_NINE_1",
                "HANZI_DAY_NINE_2"};
        String[] name = { "一年级上册",
                "一年级下册",
                "二年级上册",
                "二年级下册",
                "三年级上册",
                "三年级下册",
                "四年级上册",
                "四年级下册",
                "五年级上册",
                "五年级下册",
                "六年级上册",
                "六年级下册",
                "七年级上册",
                "七年级下册",
                "八年级上册",
                "八年级下册",
                "九年级上册",
                "九年级下册"};
        for (int i = 0; i < params.length; i++) {
            grades.add(new GradeBean(params[i], name[i]));
        }

        // The map is emptied first, so no key left from an earlier save remains beside modelId.
        studyConfig.clear();
        studyConfig.put("modelId","154");

        StudyConfigUtils utils = new StudyConfigUtils(this);
        utils.setStudyConfigCallBack(new studyConfigCallBack() {
            @Override
            public void resultCallBack(BaseBean<StudyConfig> bean) {
                // Chooses the starting tab: the index whose key equals the saved v1. If the
                // request failed, v1 is null or no key matches, it falls back to posistion, which
                // is 0 until a tab is tapped.
                if(bean.getSuccess()){
                    if(bean.getRows().getV1()!=null){
                        // The else-if fires only at the last index, and only when nothing matched
                        // earlier. A v1 of "HANZI_DAY_NINE_2" matches at i=17 and takes the first
                        // branch. An unknown v1 reaches i=17 and uses posistion. In every case
                        // getMsg runs exactly once.
                        for (int i = 0; i < params.length; i++) {
                            if(params[i].equals(bean.getRows().getV1())){
                                getMsg(i,grades);
                                break;
                            }else if(i==params.length-1){
                                getMsg(posistion,grades);
                            }
                        }
                    }else {
                        getMsg(posistion,grades);
                    }
                }else {
                    getMsg(posistion,grades);
                }
            }
        });
        // The callback is attached before the request starts; the result arrives later through
        // resultCallBack.
        utils.getStudyConfigs();

    }

    /**
     * Index of the last tapped tab. It survives initView calls, so a reload after clearing or
     * after returning from another screen can fall back to it.
     */
    private int posistion= 0;
    /**
     * Loads the word groups for grades.get(p), installs a new horizontal tab adapter with p as its
     * selected index, and scrolls to p. p must lie within 0 to 17.
     */
    private void getMsg(int p, List<GradeBean> grades) {
        getList(grades.get(p).getId());
        CommentHKeMuSelectAdapter adapter = new CommentHKeMuSelectAdapter(this, grades, p);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rclHzxxTab.setLayoutManager(linearLayoutManager);
        rclHzxxTab.setAdapter(adapter);
        rclHzxxTab.scrollToPosition(p);

        adapter.setItemClickListener(new CommentHKeMuSelectAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                // A tap reloads the grid at once and saves the chosen key as v1 alongside modelId
                // "154", so the next initView can start on this tab.
                posistion=position;
                getList(((GradeBean) data).getId());
                studyConfig.clear();
                studyConfig.put("modelId","154");
                studyConfig.put("v1",((GradeBean) data).getId());
                new StudyConfigUtils(HanZiStudyActivity.this).saveStudyConfig();
            }
        });
    }

    /**
     * Installs a new grid adapter on each response. The click handler takes the item from the
     * adapter, so the id sent always belongs to the tapped cell.
     */
    private void setList(final List<HanZiStudyShengCiBean> list) {
        ciBeanCommonAdapter = new CommonAdapter<HanZiStudyShengCiBean>(this, list, R.layout.list_item_shengci) {
            @Override
            protected void convert(int position, BaseViewHolder holder, HanZiStudyShengCiBean item) {
                holder.setText(R.id.tv_shengci_number, item.getName());
                holder.setText(R.id.tv_shengci_incognizant, "不认识（" + item.getUnKnow()+"）个");
                holder.setText(R.id.tv_shengci_know, "认识（" + item.getKnow()+"）个");
            }
        };
        gvHzxxWordGroup.setAdapter(ciBeanCommonAdapter);
        gvHzxxWordGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HanZiStudyActivity.this, HanZiStudyDetailActivity.class);
                intent.putExtra("id", ((HanZiStudyShengCiBean) ciBeanCommonAdapter.getItem(position)).getId());
                // Request code 1. Returning from the detail screen triggers onActivityResult,
                // which reloads the tabs and counts.
                startActivityForResult(intent,1);
                setActivityInAnim();
            }
        });

    }


    @OnClick({R.id.back, R.id.tv_shengci_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_shengci_join:
                // Records are cleared only after the user confirms in the dialog; the code passed
                // back is not used.
                SelfDeleteDataManagerFragment fragment= SelfDeleteDataManagerFragment.newInstance("确定清除记录吗");
                fragment.setListener(new SelfDeleteDataManagerFragment.DeleteDataManagerListener() {
                    @Override
                    public void deletedatamanagercomplete(String code) {
                        showProgressDialog("清除中");
                        clear();
                    }
                });
                fragment.show(getSupportFragmentManager(),null);
                break;
        }
    }


    /**
     * Each call shows the loading dialog and fetches the word groups for one grade key. The
     * response sets the count label from getShengciCount and the grid from getRows.
     */
    private void getList(String id) {
        showProgressDialog("加载中");
        retrofit.create(XunYuanJieZiService.class).findHanZiStudyList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<HanZiStudyShengCiBean>>>(this,false) {
                    @Override
                    public void onSuccess(BaseBean<List<HanZiStudyShengCiBean>> t) {
                        num.setText("生字库:"+t.getShengciCount());
                        setList(t.getRows());
                    }
                });
    }

    private void clear() {
        retrofit.create(XunYuanJieZiService.class).clear()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this,false) {
                    @Override
                    public void onSuccess(BaseBean t) {
                        // After a successful clear, the count label is set to 0 at once, and
                        // initView then reloads the config, tabs and lists.
                        hideProgressDialog();
                       showSuccess("清除成功");
                        num.setText("生字库:0");
                        initView();

                    }
                });
    }

    /**
     * Runs for every request code and result, including a cancel, and rebuilds the screen through
     * initView; data is never read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        initView();
    }
}
