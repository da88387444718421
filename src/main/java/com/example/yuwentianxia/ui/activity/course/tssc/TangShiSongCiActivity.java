/*
 * Lists the entries of one poetry course in a RecyclerView, shown in reverse order of the server
 * response. onCreate binds views and creates the adapter before the base onCreate, then requests
 * the list with loadData(true). loadData converts each CourseBean into a ChengYuStudyBean and
 * stores the response's order. onLoadSuccess reverses the list, gives it and order to the adapter,
 * and scrolls to the entry that order points at. Tapping an entry opens
 * TangShiSongCiDetailActivity for a result, and any return triggers a fresh load.
 */
package com.example.yuwentianxia.ui.activity.course.tssc;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseListActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecycleChengYuItem;
import com.example.yuwentianxia.apis.TangShiSongCiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.tssc.DaggerTangShiSongCiComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.data.course.chengyu.ChengYuStudyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 唐诗宋词
 */
public class TangShiSongCiActivity extends BaseListActivity {
    @BindView(R.id.tv_title)
    TextView title;
    private String page = "0";
    /**
     * Set from each response before onLoadSuccess runs, which uses it both for the adapter and for
     * the scroll position.
     */
    private int order=0;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The layout, view binding and adapter are all in place before super.onCreate, so they
        // already exist when the base class's onCreate runs.
        setContentView(R.layout.activity_tang_shi_song_ci);
        ButterKnife.bind(this);
        firstLoad = false;
        loadmore = false;
        setAdapter();
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("name");
        title.setText(name);
        // Removes the pull-to-refresh header from the swipe layout.
        swipeToLoadLayout.removeView(findViewById(R.id.swipe_refresh_header));
        loadData(true);
    }

    @Override
    public void loadData(final boolean isRefresh) {
        Map<String, String> m = new HashMap<String, String>();
        m.put("page", page);
        m.put("limit", "20");
        // The course id is read from the Intent again on every load, so reloads after returning
        // from a detail screen request the same course.
        String id = getIntent().getStringExtra("id");
        TangShiSongCiService tangShiSongCiService = retrofit.create(TangShiSongCiService.class);
        tangShiSongCiService.getList(id).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<CourseBean>>>(this, true) {
                    @Override
                    public void onSuccess(BaseBean<List<CourseBean>> response) {
                        List<ChengYuStudyBean> chengYuStudyBeanList=new ArrayList<>();
                        // Copies id, gId, name, order and read from each row; order and read are
                        // converted with String.valueOf.
                        for (int i = 0; i < response.getRows().size(); i++) {
                            ChengYuStudyBean studyBean=new ChengYuStudyBean();
                            studyBean.setId(response.getRows().get(i).getId());
                            studyBean.setgId(response.getRows().get(i).getgId());
                            studyBean.setName(response.getRows().get(i).getName());
                            studyBean.setOrder(String.valueOf( response.getRows().get(i).getOrder()));
                            studyBean.setRead(String.valueOf(response.getRows().get(i).getRead()));
                            chengYuStudyBeanList.add(studyBean);
                        }
                        // Integer.valueOf throws NumberFormatException if the response order is
                        // not a number.
                        order= Integer.valueOf(response.getOrder());
                        // loadCount is the converted list size, one entry per row.
                        onLoadSuccess(chengYuStudyBeanList, isRefresh, chengYuStudyBeanList.size());
                    }
                });
    }

    @Override
    public void setAdapter() {
        // The adapter starts with an empty list and is filled by onLoadSuccess.
        adapter = new RecycleChengYuItem(this, new ArrayList<>(), 0, this);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerTangShiSongCiComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
        setActivityOutAnim();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // A refresh only hides the indicator and does not request the list again.
        dismissLoadMoreOrRefresh();
    }



    @Override
    public void onLoadSuccess(List datas, boolean isRefresh, int loadCount) {
        dismissLoadMoreOrRefresh();
        // 倒序展示
        List chengYuStudyBeanList=new ArrayList<>();
        // A null or empty list leaves the copy empty, so setList clears the screen.
        if(datas!=null&&datas.size()>0) {
            for (int i = datas.size()-1; i >= 0; i--) {
                chengYuStudyBeanList.add(datas.get(i));
            }
        }
        adapter.setList(chengYuStudyBeanList);
        ((RecycleChengYuItem) adapter).setOrder(order);
        // The list is reversed, so original index order sits at size - 1 - order. For example,
        // with 20 entries and order 3, this scrolls to position 16, which holds original entry 3.
        recyclerView.scrollToPosition(adapter.getItemCount()-order - 1);
    }

    private void getData(final String text) {

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        // Any return reloads the list, whatever the request or result code and even on cancel, so
        // entries changed on the detail screen appear.
        loadData(true);
    }

    @Override
    public void onItemClick(final Object o) {
        Intent intent = new Intent();
        intent.setClass(TangShiSongCiActivity.this, TangShiSongCiDetailActivity.class);
        ChengYuStudyBean bean = (ChengYuStudyBean) o;
        intent.putExtra("id", bean.getId());
        intent.putExtra("gid", bean.getgId());
        intent.putExtra("name", bean.getName());
        // Started for a result so that onActivityResult can reload the list when the detail screen
        // closes.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onChildItemClick(final Object o) {

    }
}
