/*
 * Shows a paged list of course items for one subject, with a horizontal strip of subject tabs
 * above it. Startup fetches the subject list through findTongBu, then reads the saved study config
 * for modelId 11 to choose the starting tab, falling back to the first one. The chosen subject id
 * goes into pageFiled, and loadData queries findZiKeShi with it, passing the rows to the inherited
 * onLoadSuccess. Tapping a tab reloads from page 0 and saves that subject as v1; tapping an item
 * opens VideoActivity.
 */
package com.example.yuwentianxia.ui.activity.menu.tongbujiaocai;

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
import com.example.yuwentianxia.component.mine.course.DaggerTongBuJiaoCaiComponent;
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

public class TongBuJiaoCaiActivity extends BaseGridListActivity {
    @BindView(R.id.v_anchor)
    View vAnchor;

    @BindView(R.id.rcl_gxdh_tab)
    RecyclerView rclTbjcTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout, bindings, the adapter and firstLoad = false are all in place before
        // super.onCreate runs, so anything the base onCreate does with them sees these values.
        setContentView(R.layout.activity_tong_bu_jiao_cai);
        ButterKnife.bind(this);
        setAdapter();
        firstLoad = false;
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerTongBuJiaoCaiComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    private void initView() {
        // loadKeMuList hides this dialog once the subject list has arrived.
        showProgressDialog("加载中");
        getCourse();
    }

    /**
     * Chooses the starting subject. studyConfig is reset to hold only modelId 11 before the saved
     * config is requested.
     */
    private void loadKeMuList(final List<KeMuBean> keMuBens) {
        hideProgressDialog();
        studyConfig.clear();
        studyConfig.put("modelId", "11");
        StudyConfigUtils utils = new StudyConfigUtils(this);
        utils.setStudyConfigCallBack(new studyConfigCallBack() {
            @Override
            public void resultCallBack(BaseBean<StudyConfig> bean) {
                if (bean.getSuccess()) {
                    // Example: if the saved v1 equals the id at index 2, getMsg(2) runs and the
                    // loop returns. If no id matches, the last pass (i == size - 1) falls back to
                    // index 0. With an empty list and a saved v1 the loop never runs, so nothing
                    // is loaded.
                    if (bean.getRows().getV1() != null) {
                        for (int i = 0; i < keMuBens.size(); i++) {
                            if (keMuBens.get(i).getId().equals(bean.getRows().getV1())) {
                                getMsg(i, keMuBens);
                                return;
                            } else if (i == keMuBens.size() - 1) {
                                getMsg(0, keMuBens);
                            }
                        }
                    } else if (!keMuBens.isEmpty()) {
                        getMsg(0, keMuBens);
                    }
                } else if (!keMuBens.isEmpty()) {
                    getMsg(0, keMuBens);
                }
            }
        });
        utils.getStudyConfigs();
    }

    /**
     * The subject filter is set and the first load started before the tab strip is built. The
     * adapter receives selectPosition to mark that tab, and scrollToPosition brings it into view.
     */
    private void getMsg(int selectPosition, List<KeMuBean> keMuBeanList) {
        pageFiled.put("id", keMuBeanList.get(selectPosition).getId());
        loadData(true);
        CommentHKeMuSelectAdapter adapter = new CommentHKeMuSelectAdapter<>(TongBuJiaoCaiActivity.this, keMuBeanList, selectPosition);
        LinearLayoutManager layoutManager = new LinearLayoutManager(TongBuJiaoCaiActivity.this, RecyclerView.HORIZONTAL, false);
        rclTbjcTab.setLayoutManager(layoutManager);
        rclTbjcTab.setAdapter(adapter);
        rclTbjcTab.scrollToPosition(selectPosition);
        adapter.setItemClickListener(new CommentHKeMuSelectAdapter.PublishCourseClickListener() {
            // Resets currentPage to 0 and writes it into pageFiled so the query starts at the
            // first page, then reloads as a refresh. It then rewrites studyConfig as modelId 11
            // with v1 set to this subject and saves it, which is the value loadKeMuList looks for
            // next time.
            @Override
            public void onItemClick(Object bean, int position) {
                KeMuBean keMuBean = (KeMuBean) bean;
                pageFiled.put("id", keMuBean.getId());
                currentPage = 0;
                pageFiled.put("page", String.valueOf(currentPage));
                loadData(true);
                studyConfig.clear();
                studyConfig.put("modelId", "11");
                studyConfig.put("v1", keMuBean.getId());
                new StudyConfigUtils(TongBuJiaoCaiActivity.this).saveStudyConfig();
            }
        });
    }

    @Override
    public void loadData(final boolean isRefresh) {
        retrofit.create(CourseService.class)
                .findZiKeShi(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<TongBuJiaoCaiBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<TongBuJiaoCaiBean>> bean) {
                        onLoadSuccess(bean.getRows(), isRefresh, bean.getRows().size());
                    }
                });
    }

    @Override
    public void onChildItemClick(Object obj) {
        if (obj instanceof TongBuJiaoCaiBean) {
            Intent intent = new Intent();
            intent.setClass(this, VideoActivity.class);
            TongBuJiaoCaiBean bean = (TongBuJiaoCaiBean) obj;
            intent.putExtra("id", bean.getId());
            intent.putExtra("isShare", true);
            intent.putExtra("module", "同步教材");
            intent.putExtra("name", bean.getName());
            // A picture containing the site prefix has it removed, leaving the relative path, so
            // prefix + "img/a.png" becomes "img/a.png". Null or empty becomes "". Any other value
            // is passed as is.
            String mPicture = bean.getPicture();
            if (!TextUtils.isEmpty(mPicture) && mPicture.contains("https://school.example/")) {
                mPicture = mPicture.replace("https://school.example/", "");
            } else if (TextUtils.isEmpty(mPicture)) {
                mPicture = "";
            }
            intent.putExtra("pic", mPicture);
            startActivity(intent);
        }
    }

    @Override
    public void setAdapter() {
        // Starts with an empty list that loadData results fill.
        adapter = new RecycleTBJCListAdapter(TongBuJiaoCaiActivity.this, new ArrayList(), 0, TongBuJiaoCaiActivity.this);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_search:
                Intent intent2 = new Intent();
                intent2.setClass(this, MySearchMainActivity.class);
                startActivity(intent2);
                break;
        }
    }

    /**
     * 课程选择菜单
     */
    private void getCourse() {
        // Its rows go straight to loadKeMuList, which also dismisses the progress dialog shown in
        // initView.
        retrofit.create(CourseService.class).findTongBu("0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<KeMuBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<KeMuBean>> bean) {
                        loadKeMuList(bean.getRows());
                    }
                });
    }

}
