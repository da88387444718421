/*
 * Shows one class's home screen, driven by the class id from the launching intent. That id feeds
 * three requests: the class summary, the class task list and the notice list. Each is built from
 * the injected retrofit, subscribed on an IO thread and delivered on the main thread. getData runs
 * at start and on pull-to-refresh. The summary response fills the header and counters, then chains
 * into the notice request, which may pop a one-time notice dialog. The task response fills a
 * rolling pager with two tasks per page. Counter and task screens open for a result, and a result
 * code of 1 from them reloads the summary and tasks. Leaving the class posts a delete request and
 * hands result 1 back to the caller.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RollViewClassLoopAdapter;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.banji.DaggerClassMainComponent;
import com.example.yuwentianxia.custemview.GradationScrollView;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.group.FindClassTaskBean;
import com.example.yuwentianxia.data.group.FindClassTaskStructure;
import com.example.yuwentianxia.data.group.NoticeListStructure;
import com.example.yuwentianxia.data.group.WoDeBanJiData;
import com.example.yuwentianxia.ui.fragment.menu.ClassMessageDialogFragment;
import com.example.yuwentianxia.ui.fragment.menu.ClassWelcomeDialogFragment;
import com.example.yuwentianxia.ui.fragment.menu.DeleteClassDialogFragment;
import com.example.yuwentianxia.utils.ButtonUtils;
import com.example.yuwentianxia.utils.FastJsonUtils;
import com.example.yuwentianxia.utils.GlideUtils;
import com.jude.rollviewpager.RollPagerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassMainActivity extends BaseActivity {

    @BindView(R.id.iv_wdbj_back_1)
    ImageView backImage;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_my_class_banjigonggao)
    TextView tvMyClassBanjigonggao;
    @BindView(R.id.tv_my_class_zuoye)
    TextView tvMyClassZuoye;
    @BindView(R.id.tv_my_class_wendangguanli)
    TextView tvMyClassWendangguanli;
    @BindView(R.id.tv_my_class_zhiboke)
    TextView tvMyClassZhiboke;
    @BindView(R.id.swipetoloadlayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    GradationScrollView gradationScrollView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * Class id read from the "id" intent extra in initView; every request and every launched
     * screen uses it, so it must be set before getData runs.
     */
    private String mId;

    public Map<String, Object> pageFiled = new HashMap<>();
    /**
     * Query map for the notice request; loadMessage writes the same three keys on every call, so
     * repeated loads overwrite entries instead of adding new ones.
     */
    public Map<String, Object> messageFiled = new HashMap<>();

    @BindView(R.id.rollviewpager_course)
    RollPagerView rollviewpagerCourse;


    /**
     * Passed to the notice and results screens; it stays null until the first successful summary
     * arrives.
     */
    private String mClassName;
    /**
     * Copied from the summary's getFlagEva; 0 lets the evaluation screen open and any other value
     * shows a toast instead. It stays 0 until the first summary arrives.
     */
    private int flagEvaluate;
    private String mStudyNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_main);
        // Views must be bound before initView, which wires listeners on them and starts the first
        // load.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerClassMainComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void loadData(WoDeBanJiData rows) {
              tvClassName.setText(rows.getName());
              tvTeacherName.setText(rows.getTeacherName());
        GlideUtils.loadCircleImagePlaceholder(this, rows.getTeacherPicture(), ivIcon, R.mipmap.user_head);
              // Each counter is an HTML label whose number alone sits inside a blue font tag, so a
              // count of 3 renders as the label, plain parentheses and a blue 3.
              tvMyClassBanjigonggao.setText(Html.fromHtml("班级公告(<font color='#44BDFF'>" + rows.getNoticeCount() + "</font>)"));
              tvMyClassZuoye.setText(Html.fromHtml("作业(<font color='#44BDFF'>" + rows.getWorkCount() + "</font>)"));
              tvMyClassWendangguanli.setText(Html.fromHtml("文档管理(<font color='#44BDFF'>" + rows.getFileCount() + "</font>)"));
              tvMyClassZhiboke.setText(Html.fromHtml("直播课(<font color='#44BDFF'>" + rows.getLiveCount() + "</font>)"));
        flagEvaluate = rows.getFlagEva();
        mStudyNum = rows.getUsers();
        mClassName = rows.getName();
        // Every summary load, including refreshes and result reloads, queries the notices again;
        // showMessageDialog decides whether a dialog actually appears.
        loadMessage();
        // "class_show" reads as "0" when absent and is set to "1" after the first summary, so the
        // welcome dialog appears once per preference store, not once per class.
        if (userSharedPreferences.getString("class_show","0").equals("0")){
            userSharedPreferences.edit().putString("class_show","1").apply();
            new ClassWelcomeDialogFragment().show(getSupportFragmentManager(),null);
        }
    }

    /**
     * This callback, or an unsuccessful task-list response in getData, ends the pull-to-refresh
     * spinner. The class-data request does not touch it.
     */
    private void loadTask(List<FindClassTaskBean> rows) {
        // The spinner is stopped before the rows are checked, so an empty or null list also ends a
        // refresh.
        if (swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
          }
        // A null or empty list shows the empty image and hides the pager.
        if (rows != null && rows.size() > 0){

            ivEmpty.setVisibility(View.GONE);
            rollviewpagerCourse.setVisibility(View.VISIBLE);
            rollviewpagerCourse = (RollPagerView) findViewById(R.id.rollviewpager_course) ;
            // Tasks are split into pages of two by groupList; each page is one pager slide.
            RollViewClassLoopAdapter layJiangRollViewAdapter = new RollViewClassLoopAdapter(this,rollviewpagerCourse,groupList(rows));
            rollviewpagerCourse.setAnimationDurtion(4000);
            rollviewpagerCourse.setAdapter(layJiangRollViewAdapter);
            layJiangRollViewAdapter.setCallBack(new RollViewClassLoopAdapter.onClickCallBack() {
                @Override
                public void callBack(FindClassTaskBean addSelectPlant) {
                    Intent intent = new Intent(ClassMainActivity.this, BanjiChellageWebActivity.class);
                    intent.putExtra("taskId", addSelectPlant.getId());
                    // Started with request code 1 like the counter screens; onActivityResult
                    // ignores the request code and reacts only to result code 1.
                    startActivityForResult(intent,1);
                    setActivityInAnim();
                }
            });
        }else{
            ivEmpty.setVisibility(View.VISIBLE);
            rollviewpagerCourse.setVisibility(View.GONE);
        }
    }

    /**
     * The iv_wdbj_back_1 view gets its listener from initView, which runs after binding and
     * replaces the one set here, so taps on it never reach this method.
     */
    @OnClick({R.id.iv_wdbj_back, R.id.tv_my_class_banjigonggao, R.id.tv_my_class_zuoye,R.id.tv_my_class_wendangguanli,
            R.id.tv_my_class_zhiboke,R.id.rl_zhanguozhanshi,R.id.rl_xuexifenxiang,R.id.tv_class_delete,R.id.tv_class_content,
            R.id.iv_wdbj_back_1})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_wdbj_back:
                finish();
                setActivityOutAnim();
                break;
            // Notice and homework screens start for a result so a result code of 1 triggers the
            // reload in onActivityResult; document, results and sharing screens start without one.
            case R.id.tv_my_class_banjigonggao:  //班级公告
                intent  = new Intent(this, ClassNoticeActivity.class);
                intent.putExtra("mclName",mClassName);
                intent.putExtra("classId",mId);
                startActivityForResult(intent,1);
                setActivityInAnim();
                break;
            case R.id.tv_my_class_zuoye:   //作业
                intent  = new Intent(this, ClassOperationActivity.class);
                intent.putExtra("id",mId);
                startActivityForResult(intent,1);
                setActivityInAnim();
                break;
            case R.id.tv_my_class_wendangguanli:   //文档管理
                intent  = new Intent(this, ClassWenDangGuanLiActivity.class);
                intent.putExtra("classId",mId);
                startActivity(intent);
                setActivityInAnim();
                break;
            case R.id.rl_zhanguozhanshi:  //战果展示
                intent  = new Intent(this, ClassZhanGuoActivity.class);
                intent.putExtra("classId",mId);
                intent.putExtra("className",mClassName);
                startActivity(intent);
                setActivityInAnim();
                break;
            case R.id.rl_xuexifenxiang:  //学习分享
                intent  = new Intent(this, ClassFenXiangActivity.class);
                intent.putExtra("classId",mId);
                startActivity(intent);
                setActivityInAnim();
                break;
            case R.id.tv_class_delete:
                DeleteClassDialogFragment dialogFragment = new DeleteClassDialogFragment();
                dialogFragment.show(getSupportFragmentManager(),null);
                // The callback is set after show and acts only when the dialog reports exactly
                // "delete"; an empty or any other value leaves the class untouched.
                dialogFragment.setStudyPlantDeleteCallBack(new DeleteClassDialogFragment.ClassDeleteCallBack() {
                    @Override
                    public void classdeletecallback(String mClassDeleteCallBack) {
                        if (!TextUtils.isEmpty(mClassDeleteCallBack)){
                            if ("delete".equals(mClassDeleteCallBack)){

                                   deleteClass();

                            }
                        }
                    }
                });
                break;
            case R.id.tv_class_content:  //班级评价
                if (flagEvaluate == 0){
                    intent = new Intent(this, ClassPingJiaActivity.class);
                    intent.putExtra("id",mId);
                    intent.putExtra("type","BanJi");
                    startActivity(intent);
                    setActivityInAnim();
                }else{
                    showToast("您已评价过该班级");
                }

                break;
        }
    }

    /**
     * Posts the leave request with a progress dialog; on an unsuccessful response only the dialog
     * is hidden and the screen stays open.
     */
    private void deleteClass() {
        showProgressDialog("退出中");
        retrofit.create(ClassService.class).
                deleteClass(mId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<BaseBean>(this, true) {
                    @Override
                    public void onSuccess(BaseBean data) {
                        hideProgressDialog();
                        if (data.getSuccess()) {
                            showSuccess("退出成功");
                            // Result code 1 tells the launching screen the class was left before
                            // this screen closes.
                            setResult(1);
                            finish();
                            setActivityOutAnim();
                        }
                    }

                });
    }

    /**
     * Splits tasks into consecutive pages of at most two; each page is a subList view over the
     * input, so the input must not be structurally changed afterwards. Example: five tasks give i
     * = 0, 2, 4 with remainders 5, 3, 1, producing pages [0,2), [2,4) and [4,5). An empty list
     * gives no pages.
     */
    public static List<List<FindClassTaskBean>> groupList(List<FindClassTaskBean> list) {
        List<List<FindClassTaskBean>> targe=new ArrayList<>();
        int pageSize=2;//每页要显示的个数
        for (int i = 0; i < list.size(); i+=pageSize) {
            int remainder=list.size()-i; //余数 如果大于0则表示还有剩余的数据
            //如果余数小于pageSize则用余数,否则pageSize
            List<FindClassTaskBean> newList = list.subList(i, i + (remainder < pageSize ? remainder : pageSize));
            targe.add(newList);
        }
        return targe;
    }

    private void initView() {
        // Runs after ButterKnife.bind, so this listener replaces the one bound by @OnClick for the
        // same view; this back path closes without the exit animation.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // Read before the first getData, which needs it for both requests.
        mId = getIntent().getStringExtra("id");

        getData();
    }

    /**
     * The summary and task requests are independent and may finish in either order; only the task
     * side ends the refresh spinner.
     */
    private void getData() {
        retrofit.create(ClassService.class).
                getBanJiData(mId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new BaseSubscriber<BaseBean<WoDeBanJiData>>(this, false) {

                            @Override
                            public void onSuccess(BaseBean<WoDeBanJiData> bean) {
                                if (bean.getSuccess()) {
                                    loadData(bean.getRows());
                                }
                            }
                        });

        retrofit.create(ClassService.class).
                getClassTaskList(mId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<FindClassTaskStructure>(this, false) {
                        @Override
                        public void onSuccess(FindClassTaskStructure bean) {
                            if (bean.getSuccess()) {
                                loadTask(bean.getRows());
                            } else if (swipeToLoadLayout.isRefreshing()) {
                                swipeToLoadLayout.setRefreshing(false);
                            }
                        }
                    });

    }
    private void loadMessage(){
        // Page 0 with a limit of one, so at most the first notice returned is considered.
        messageFiled.put("page",0);
        messageFiled.put("limit",1);
        messageFiled.put("classId",mId);
        retrofit.create(ClassService.class).
                getNoticeList(messageFiled).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NoticeListStructure>(this, false) {
                    @Override
                    public void onSuccess(NoticeListStructure structure) {
                        final String id;
                        // Only a successful response with at least one row leads on; the first row
                        // supplies both the notice id and the text shown in the dialog.
                        if (structure.getSuccess() && structure.getRows().size() > 0) {
                            id = structure.getRows().get(0).getId();
                            showMessageDialog(id,structure.getRows().get(0).getName());
                        }
                    }
                });
    }

    /**
     * Ids of notices already shown as a dialog, persisted as a JSON array under "classIdList" so
     * each notice pops up at most once across launches.
     */
    private List<String> mIdList = new ArrayList<>();
    private void showMessageDialog(final String id, String name) {

        // When a stored list exists it replaces mIdList, and the dialog appears only for an id not
        // yet in it. When the stored list is absent or empty, the id is appended and the dialog
        // always appears. In both cases the id is saved before the dialog shows.
        String classIdList = userSharedPreferences.getString("classIdList", null);
        if (!TextUtils.isEmpty(classIdList)){
            mIdList = FastJsonUtils.toList(classIdList,String.class);
            if (!mIdList.contains(id)){
                mIdList.add(id);
                SharedPreferences.Editor edit = userSharedPreferences.edit();
                edit.putString("classIdList", JSON.toJSONString(mIdList));
                edit.apply();
                ClassMessageDialogFragment classMessageDialogFragment = new ClassMessageDialogFragment();
                classMessageDialogFragment.setContent(name);
                classMessageDialogFragment.show(getSupportFragmentManager(),null);
                classMessageDialogFragment.setClassMessageCallBack(new ClassMessageDialogFragment.ClassMessageCallBack() {
                    @Override
                    public void classMassageCallBack(String callBackId) {
                        if (!TextUtils.isEmpty(callBackId)){
                            // Any non-empty callback value counts as a tap; the fast double-click
                            // guard keeps a repeated tap from opening the detail screen twice.
                            if (!ButtonUtils.isFastDoubleClick()){
                                Intent intent = new Intent(ClassMainActivity.this, ClassNoticeDetailActivity.class);
                                intent.putExtra("id",id);
                                startActivity(intent);
                                setActivityInAnim();
                            }
                        }
                    }
                });
            }
        }else{
           mIdList.add(id);
            SharedPreferences.Editor edit = userSharedPreferences.edit();
            edit.putString("classIdList", JSON.toJSONString(mIdList));
            edit.apply();
            ClassMessageDialogFragment classMessageDialogFragment = new ClassMessageDialogFragment();
            classMessageDialogFragment.setContent(name);
            classMessageDialogFragment.show(getSupportFragmentManager(),null);
            classMessageDialogFragment.setClassMessageCallBack(new ClassMessageDialogFragment.ClassMessageCallBack() {
                @Override
                public void classMassageCallBack(String callBackId) {
                    if (!TextUtils.isEmpty(callBackId)){
                        if (!ButtonUtils.isFastDoubleClick()){
                            Intent intent = new Intent(ClassMainActivity.this, ClassNoticeDetailActivity.class);
                            intent.putExtra("id",id);
                            startActivity(intent);
                            setActivityInAnim();
                        }
                    }
                }
            });
        }
    }

    /**
     * Only result code 1 matters, whatever the request code; it repeats getData's two requests,
     * but here an unsuccessful task response leaves the refresh spinner untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
         if (resultCode == 1){
             retrofit.create(ClassService.class).
                     getBanJiData(mId).subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread()).
                             subscribe(new BaseSubscriber<BaseBean<WoDeBanJiData>>(this, false) {

                                 @Override
                                 public void onSuccess(BaseBean<WoDeBanJiData> bean) {
                                     if (bean.getSuccess()) {
                                         loadData(bean.getRows());
                                     }
                                 }

                             });

             retrofit.create(ClassService.class).
                     getClassTaskList(mId).subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<FindClassTaskStructure>(this, false) {

                         @Override
                         public void onSuccess(FindClassTaskStructure bean) {
                             if (bean.getSuccess()) {
                                 loadTask(bean.getRows());
                             }
                         }
                     });

         }
    }
}
