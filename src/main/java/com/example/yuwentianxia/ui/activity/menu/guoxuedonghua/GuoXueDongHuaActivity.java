/*
 * Lists animation entries for the subjects returned by CourseService.findTongBu and opens a chosen
 * entry in VideoActivity. Start-up runs getCourse, whose subject list goes to loadKeMuList. That
 * method asks the saved study config which subject was last used and passes the matching index to
 * getMsg. getMsg puts the subject id into pageFiled, calls loadData and builds the horizontal
 * subject tabs. Tapping a tab resets paging, reloads and saves the new choice. pageFiled,
 * currentPage and studyConfig are inherited state that these steps overwrite in turn.
 */
package com.example.yuwentianxia.ui.activity.menu.guoxuedonghua;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseGridListActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommentHKeMuSelectAdapter;
import com.example.yuwentianxia.adapter.RecycleTBJCListAdapter;
import com.example.yuwentianxia.apis.CourseService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.course.DaggerGuoXueDongHuaComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.KeMuBean;
import com.example.yuwentianxia.data.TongBuJiaoCaiBean;
import com.example.yuwentianxia.data.user.StudyConfig;
import com.example.yuwentianxia.ui.activity.MySearchMainActivity;
import com.example.yuwentianxia.ui.activity.menu.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuoXueDongHuaActivity extends BaseGridListActivity {

    @BindView(R.id.v_anchor)
    View vAnchor;
    @BindView(R.id.rcl_gxdh_tab)
    RecyclerView rclGxdhTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout binding, setAdapter and firstLoad = false all happen before super.onCreate, so
        // the views, adapter and flag are in place when the base onCreate runs. The first list
        // request in this class is made by getMsg.
        setContentView(R.layout.activity_guo_xue_dong_hua);
        ButterKnife.bind(this);
        setAdapter();
        firstLoad = false;
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerGuoXueDongHuaComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void initView() {
        getCourse();
    }

    /**
     * Chooses the starting subject from the saved study config. If the saved value is missing, or
     * the request fails, index 0 is read when the list is not empty.
     */
    private void loadKeMuList(List<KeMuBean> list) {
        hideProgressDialog();
        // studyConfig is cleared and given only modelId before the read, so no v1 left over from
        // an earlier save goes with the query.
        studyConfig.clear();
        studyConfig.put("modelId", "12");
        BaseActivity.StudyConfigUtils studyConfigUtils = new BaseActivity.StudyConfigUtils(this);
        studyConfigUtils.setStudyConfigCallBack(new BaseActivity.studyConfigCallBack() {
            @Override
            public void resultCallBack(BaseBean<StudyConfig> studyConfigBaseBean) {
                if(studyConfigBaseBean.getSuccess()){
                    if(studyConfigBaseBean.getRows().getV1() != null){
                        // Example: a saved v1 equal to the id at index 2 of a 5-item list picks
                        // index 2. A v1 that matches nothing reaches i == 4 and falls back to
                        // index 0.
                        for (int i = 0; i < list.size(); i++) {
                            if(list.get(i).getId().equals(studyConfigBaseBean.getRows().getV1())){
                                getMsg(i,list);
                                break;
                            }else if(i == list.size()-1){
                                getMsg(0,list);
                            }
                        }
                    }else if(!list.isEmpty()){
                        getMsg(0,list);
                    }
                }else if(!list.isEmpty()){
                    getMsg(0,list);
                }
            }
        });
        studyConfigUtils.getStudyConfigs();
    }

    private void getMsg(int index, List<KeMuBean> list) {
        // The id must be in pageFiled before loadData, because loadData sends pageFiled as its
        // query.
        pageFiled.put("id", list.get(index).getId());
        loadData(true);
        // Each call builds a new adapter and layout manager, with index marking the selected tab.
        // scrollToPosition then brings that tab into view.
        CommentHKeMuSelectAdapter commentHKeMuSelectAdapter = new CommentHKeMuSelectAdapter(GuoXueDongHuaActivity.this, list, index);
        LinearLayoutManager tagLinearLayoutManager = new LinearLayoutManager(GuoXueDongHuaActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rclGxdhTab.setLayoutManager(tagLinearLayoutManager);
        rclGxdhTab.setAdapter(commentHKeMuSelectAdapter);
        rclGxdhTab.scrollToPosition(index);
        commentHKeMuSelectAdapter.setItemClickListener(new CommentHKeMuSelectAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                KeMuBean keMuBean = (KeMuBean) o;
                pageFiled.put("id", keMuBean.getId());
                // Switching subject restarts paging: currentPage goes to 0 and is written into
                // pageFiled as the string "0" before the reload.
                currentPage = 0;
                pageFiled.put("page", String.valueOf(currentPage));
                loadData(true);
                // The choice is saved as v1 under the same modelId that loadKeMuList reads back,
                // so the next start opens on this subject.
                studyConfig.clear();
                studyConfig.put("modelId", "12");
                studyConfig.put("v1", keMuBean.getId());
                GuoXueDongHuaActivity.this.new StudyConfigUtils(GuoXueDongHuaActivity.this).saveStudyConfig();
            }
        });
    }

    @Override
    public void loadData(boolean b) {
        // Sends the whole pageFiled map to findZiKeShi: the id, plus page once a tab has been
        // tapped. Results arrive on the main thread and go to onLoadSuccess with b and the row
        // count.
        retrofit.create(CourseService.class).findZiKeShi(pageFiled).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<BaseBean<List<TongBuJiaoCaiBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<TongBuJiaoCaiBean>> result) {
                        onLoadSuccess(result.getRows(), b, result.getRows().size());
                    }
                });
    }

    @Override
    public void onChildItemClick(Object result) {
        if(result instanceof TongBuJiaoCaiBean){
            Intent intent = new Intent();
            intent.setClass(this, VideoActivity.class);
            TongBuJiaoCaiBean tongBuJaioCaiBean = (TongBuJiaoCaiBean) result;
            intent.putExtra("id",tongBuJaioCaiBean.getId());
            intent.putExtra("isShare", true);
            intent.putExtra("module", "国学动画");
            intent.putExtra("name", tongBuJaioCaiBean.getName());
            String pic = tongBuJaioCaiBean.getPicture();
            // The picture URL is passed with a fixed media host prefix removed. A null or empty
            // picture becomes an empty string, and a URL on any other host is passed unchanged.
            if(!TextUtils.isEmpty(pic) && pic.contains("https://media.example/")){
                pic = pic.replace("https://media.example/", "");
            }else if(TextUtils.isEmpty(pic)){
                pic = "";
            }
            intent.putExtra("pic", pic);
            startActivity(intent);
        }
    }

    @Override
    public void setAdapter() {
        adapter = new RecycleTBJCListAdapter(this, new ArrayList<TongBuJiaoCaiBean>(), 0, this);
    }

    @OnClick({R.id.iv_back,R.id.iv_share,R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_share:
                break;
            case R.id.iv_search:
                Intent intent = new Intent();
                intent.setClass(this, MySearchMainActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /****************************数据请求*************************/
    private void getCourse() {
        // Fetches the subject list with the argument "1"; its rows reach loadKeMuList on the main
        // thread.
        retrofit.create(CourseService.class).findTongBu("1").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<BaseBean<List<KeMuBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<KeMuBean>> result) {
                        loadKeMuList(result.getRows());
                    }
                });
    }

}
