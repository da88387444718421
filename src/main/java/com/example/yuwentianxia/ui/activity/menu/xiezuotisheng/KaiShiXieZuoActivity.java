/*
 * Shows writing prompts for one grade, with a horizontal strip of twelve grade tabs above the
 * list. On creation it builds the grade list and asks StudyConfigUtils for the saved config of
 * model "143". The callback selects the grade whose id equals the saved v1 value, or the first
 * grade if none does. getMsg sets the shared grade field and builds the tab strip. loadData
 * requests prompts for that grade and hands them to the base list through onLoadSuccess. Tapping a
 * tab reloads the list and saves the new grade, and tapping a prompt opens the writing screen.
 */
package com.example.yuwentianxia.ui.activity.menu.xiezuotisheng;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseGridListActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommentHKeMuSelectAdapter;
import com.example.yuwentianxia.adapter.RecycleXZTSListAdapter;
import com.example.yuwentianxia.apis.XieZuoService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.xiezuo.DaggerKaiShiXieZuoComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.KeMuBean;
import com.example.yuwentianxia.data.course.write.KaiShiXieZuoBean;
import com.example.yuwentianxia.data.user.StudyConfig;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc：开始习作：List套用List
 */
public class KaiShiXieZuoActivity extends BaseGridListActivity {


    /**
     * Holds the grade tabs; its adapter and layout manager are set only in getMsg, once the saved
     * config has answered.
     */
    @BindView(R.id.rcl_ksxz_tab)
    RecyclerView rclKsxzTab;
    /**
     * Grade id sent by loadData as the request parameter; it stays "1" until getMsg or a tab click
     * replaces it.
     */
    private String grade = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set, views are bound and the adapter is created before super.onCreate, so
        // the base onCreate already finds them in place.
        this.setContentView(R.layout.activity_kai_shi_xie_zuo);
        ButterKnife.bind(this);
        //设置Adapter
        setAdapter();
        //禁用首次加载和加载更多
        firstLoad = false;
        // Both flags are assigned before super.onCreate is called, so they already hold false
        // while the base onCreate runs.
        loadMore = false;
        super.onCreate(savedInstanceState);
        initView();

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerKaiShiXieZuoComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void initView() {
        // Ids are 1-based positions as strings: "一年级" at index 0 gets "1", and "高三" at index 11
        // gets "12".
        String[] kemus={"一年级","二年级","三年级","四年级","五年级","六年级","七年级","八年级","九年级","高一","高二","高三"};
        final List<KeMuBean> kemuList=new ArrayList<>();
        for(int i=0;i<kemus.length;i++){
            KeMuBean km=new KeMuBean();
            // 1+i is added as ints before the string join, so i=2 yields "3" and not "12".
            km.setId(1+i+"");
            km.setName(kemus[i]);
            kemuList.add(km);
        }

        // The shared map is emptied so that modelId "143" is the only entry when the config is
        // requested.
        studyConfig.clear();

        studyConfig.put("modelId", "143");
        StudyConfigUtils s=new StudyConfigUtils(this);
        // Picks the starting tab. A successful result whose v1 matches an id selects that index,
        // so v1 "7" selects index 6. A null v1, no match or a failed result selects index 0.
        s.setStudyConfigCallBack(new studyConfigCallBack() {
            @Override
            public void resultCallBack(BaseBean<StudyConfig> result) {
                if(result.getSuccess()){
                    if(result.getRows().getV1()!=null){
                        for (int i=0;i<kemuList.size();i++){
                            if(kemuList.get(i).getId().equals(result.getRows().getV1())){
                                getMsg(i,kemuList);
                                break;
                            }else if(i==kemuList.size()-1){
                                getMsg(0,kemuList);
                            }
                        }

                    }else{
                        getMsg(0,kemuList);
                    }
                }else{
                    getMsg(0,kemuList);
                }
            }
        });
        // The callback is registered before this call, so the result is always handled by it.
        s.getStudyConfigs();



    }

    /**
     * Stores the grade at index i, shows the refresh indicator and rebuilds the tab strip with a
     * new adapter and horizontal layout manager on each call. i is handed to the adapter and
     * scrolled to, so the chosen grade is in view.
     */
    private void getMsg(int i ,List<KeMuBean> kemuList){
        grade=kemuList.get(i).getId();
        swipeToLoadLayout.setRefreshing(true);
        CommentHKeMuSelectAdapter keMuAdapter=new CommentHKeMuSelectAdapter(this,kemuList,i);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rclKsxzTab.setLayoutManager(layoutManager);
        rclKsxzTab.setAdapter(keMuAdapter);
        rclKsxzTab.scrollToPosition(i);
        //设置点击事件
        keMuAdapter.setItemClickListener(new CommentHKeMuSelectAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object obj, int pos) {
                // grade is set before loadData because loadData reads the field. The same id is
                // then saved as v1 under model "143", which initView matches on the next visit.
                KeMuBean k=(KeMuBean) obj;
                grade=k.getId();
                loadData(true);
                studyConfig.clear();
                studyConfig.put("modelId", "143");
                studyConfig.put("v1", k.getId());
                StudyConfigUtils s=new StudyConfigUtils(KaiShiXieZuoActivity.this);
                s.saveStudyConfig();
            }
        });

    }


    /**
     * Runs the request on the io scheduler and delivers the result on the main thread. isRefresh
     * is captured by the subscriber and passed through unchanged.
     */
    @Override
    public void loadData(boolean isRefresh) {
        //请求数据
        Observable<BaseBean<List<KaiShiXieZuoBean>>> observable=retrofit.create(XieZuoService.class)
                .findKaiShiList(grade);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<KaiShiXieZuoBean>>>(this,false) {
                    @Override
                    public void onSuccess(BaseBean<List<KaiShiXieZuoBean>> baseBean) {
                        // getRows() must not be null, since its size is read here as the item
                        // count.
                        KaiShiXieZuoActivity.this.onLoadSuccess(baseBean.getRows(),isRefresh,baseBean.getRows().size());
                    }
                });

    }


    /**
     * Opens the writing screen for the tapped prompt, passing its id and name as extras.
     */
    @Override
    public void onChildItemClick(Object item) {
        KaiShiXieZuoBean k=(KaiShiXieZuoBean) item;
        Intent intent=new Intent(this,KaiShiXieZuoWritingActivity.class);
        intent.putExtra("id",k.getId());
        intent.putExtra("name",k.getName());
        startActivity(intent);
        setActivityInAnim();
    }


    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the screen and then plays the exit animation.
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_share:

                break;
        }
    }

    @Override
    public void setAdapter() {
        // The list starts empty and is filled only by loaded data.
        adapter=new RecycleXZTSListAdapter(this,new ArrayList(),0,this);
    }
}
