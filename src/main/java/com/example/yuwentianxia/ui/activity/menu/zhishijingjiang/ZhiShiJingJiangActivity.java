/*
 * Shows a horizontal row of subject tabs above a paged list of lessons, and opens a video screen
 * when a lesson is tapped. getCourse fetches the subjects, loadKeMuList asks StudyConfigUtils for
 * the saved choice under modelId 13, and getMsg builds the tabs for the chosen index and starts
 * loadData. The request parameters live in the shared pageFiled map, where "id" holds the selected
 * subject and "page" the page. Each tab click rewrites both keys, reloads the list and saves the
 * subject as v1.
 */
package com.example.yuwentianxia.ui.activity.menu.zhishijingjiang;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.yuwentianxia.adapter.RecycleTBJCListAdapter;
import com.example.yuwentianxia.apis.CourseService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.course.DaggerZhiShiJingJiangComponent;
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

public class ZhiShiJingJiangActivity extends BaseGridListActivity {
    @BindView(R.id.v_anchor)
    View vAnchor;

    @BindView(R.id.rcl_zsjj_tab)
    RecyclerView rclZsjjTab;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set, the views are bound and setAdapter runs before super.onCreate, so the
        // views and the adapter field already exist while the base class's onCreate runs.
        // firstLoad is cleared at the same point.
        setContentView(R.layout.activity_zhi_shi_jing_jiang);
        ButterKnife.bind(this);

        setAdapter();
        firstLoad=false;
        super.onCreate(savedInstanceState);


        // initView, and with it the first request through the injected retrofit field, starts only
        // after super.onCreate has returned.
        initView();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerZhiShiJingJiangComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void initView() {

        getCourse();
    }
    private void loadKeMuList(List<KeMuBean> list) {
        hideProgressDialog();
        // Resets the shared studyConfig map so it holds only modelId before the saved settings are
        // requested.
        studyConfig.clear();
        studyConfig.put("modelId","13");

        StudyConfigUtils utils = new StudyConfigUtils(this);
        utils.setStudyConfigCallBack(new studyConfigCallBack() {
            @Override
            public void resultCallBack(BaseBean<StudyConfig> result) {
                // select the last remembered subject, or the first one
                if(result.getSuccess()){
                    if(result.getRows().getV1()!=null){
                        // Worked case with ids [a, b, c]: a saved v1 of b matches at j = 1, so
                        // index 1 is selected. A saved v1 of z matches nothing, j reaches 2 (the
                        // last index), and index 0 is selected. getCourse only passes non-empty
                        // lists here.
                        for (int j=0;j<list.size();j++){
                            if(list.get(j).getId().equals(result.getRows().getV1())){
                                getMsg(j,list);
                                break;
                            }else{
                                if(j==list.size()-1){
                                    getMsg(0,list);
                                    break;
                                }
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
        utils.getStudyConfigs();

    }

    private void getMsg(int cur, List<KeMuBean> list) {
        // The subject id must be in pageFiled before loadData, because loadData sends that map as
        // the request parameters.
        pageFiled.put("id",list.get(cur).getId());
        loadData(true);
        // Each call builds a new tab adapter and a horizontal layout manager, with cur marking the
        // selected tab, and scrolls the row so that tab is visible.
        CommentHKeMuSelectAdapter adapter=new CommentHKeMuSelectAdapter<>(ZhiShiJingJiangActivity.this,list,cur);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ZhiShiJingJiangActivity.this,LinearLayoutManager.HORIZONTAL,false);
        rclZsjjTab.setLayoutManager(layoutManager);
        rclZsjjTab.setAdapter(adapter);
        rclZsjjTab.scrollToPosition(cur);
        adapter.setItemClickListener(new CommentHKeMuSelectAdapter.PublishCourseClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                KeMuBean bean=(KeMuBean) object;
                //记住点的科目
                pageFiled.put("id",bean.getId());
                // Switching subject restarts paging at page 0, stored as a string in pageFiled,
                // before the refresh load.
                currentPage=0;
                pageFiled.put("page",String.valueOf(currentPage));
                loadData(true);

                // For the save, only modelId and the clicked id as v1 are kept; loadKeMuList later
                // matches that v1 against subject ids.
                studyConfig.clear();
                studyConfig.put("modelId","13");
                studyConfig.put("v1",bean.getId());
                new StudyConfigUtils(ZhiShiJingJiangActivity.this).saveStudyConfig();
            }
        });
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Fetches one page for the current pageFiled on an IO thread and delivers it on the main
        // thread. isRefresh is passed to onLoadSuccess unchanged, together with the page's rows
        // and their count.
        retrofit.create(CourseService.class).findZiKeShi(pageFiled).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<TongBuJiaoCaiBean>>>(ZhiShiJingJiangActivity.this,false) {
                    @Override
                    public void onSuccess(BaseBean<List<TongBuJiaoCaiBean>> response) {
                        onLoadSuccess(response.getRows(), isRefresh, response.getRows().size());
                    }
                });
    }

    @Override
    public void onChildItemClick(Object item) {
        // Only TongBuJiaoCaiBean items open the video screen; any other item is ignored.
        if (item instanceof TongBuJiaoCaiBean) {
            //跳转视频页面
            Intent intent = new Intent();
            intent.setClass(ZhiShiJingJiangActivity.this, VideoActivity.class);
            TongBuJiaoCaiBean bean=(TongBuJiaoCaiBean) item;
            intent.putExtra("id",bean.getId());
            intent.putExtra("isShare",true);
            intent.putExtra("module","知识精讲");
            intent.putExtra("name",bean.getName());
            String url=bean.getPicture();
            // The fixed host prefix is stripped wherever it appears, so prefix + "a/b.jpg" is sent
            // as "a/b.jpg". Other non-empty URLs pass through unchanged, and a null or empty URL
            // becomes "".
            if(!TextUtils.isEmpty(url)&&url.contains("https://media.example/")){
                url=url.replace("https://media.example/","");
            }else if(TextUtils.isEmpty(url)){
                url="";
            }
            intent.putExtra("pic",url);
            startActivity(intent);
        }
    }

    @Override
    public void setAdapter() {
        // The list adapter starts on an empty list, and this activity is passed as its last
        // argument.
        adapter = new RecycleTBJCListAdapter<TongBuJiaoCaiBean>(ZhiShiJingJiangActivity.this,new ArrayList(),0,ZhiShiJingJiangActivity.this);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_search})
    public void onViewClicked(View view) {
        Intent intent;
        // Back closes the screen and then applies the exit transition; search opens
        // MySearchMainActivity with no extras.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_share:

                break;
            case R.id.iv_search:

                intent= new Intent();
                intent.setClass(ZhiShiJingJiangActivity.this, MySearchMainActivity.class);
                startActivity(intent);
                break;
        }
    }
    private void getCourse(){

        retrofit.create(CourseService.class).findTongBu("2").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<KeMuBean>>>(this,false) {
                    @Override
                    public void onSuccess(BaseBean<List<KeMuBean>> response) {
                        // A null or empty subject list loads no tabs or lessons and swaps the
                        // swipe layout for the empty-content view. Otherwise loadKeMuList picks
                        // the starting subject.
                        if(response.getRows()!=null&&response.getRows().size()>0){
                            loadKeMuList(response.getRows());

                        }else{
                            emptyContent.setVisibility(View.VISIBLE);
                            swipeToLoadLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
