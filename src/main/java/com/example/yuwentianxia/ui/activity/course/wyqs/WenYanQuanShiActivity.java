/*
 * Shows a horizontal strip of grade tabs and, below it, a grid of classical Chinese courses for
 * the selected grade. On creation, the tab list is built from two parallel arrays. The saved study
 * config is then requested, and its callback selects the stored grade (field v1), or the first
 * grade when there is none. Selecting a tab, whether restored or tapped, stores its id in the
 * field id and calls getCourse, which fetches that grade's courses with Retrofit on an IO thread
 * and handles the result on the main thread. An empty result shows a message that retries with the
 * same id when tapped. Tapping a grid item opens WenYanQuanShiDetailActivity with the course's id,
 * gid and name.
 */
package com.example.yuwentianxia.ui.activity.course.wyqs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.adapter.RecycleOnlyTextAdapter;
import com.example.yuwentianxia.apis.WenYanQuanShiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.wyqs.DaggerWenYanQuanShiCompnent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.data.user.StudyConfig;
import com.example.yuwentianxia.ui.activity.MySearchMainActivity;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WenYanQuanShiActivity extends BaseActivity {

    /**
     * Adapter for the grade strip. It is built over the same courseBeans list that the click
     * handler and getMsg change, so their select flags decide which tab is drawn as selected.
     */
    private RecycleOnlyTextAdapter recycleOnlyTextAdapter;

    @BindView(R.id.guoxue_top)
    RecyclerView recyclerView;

    @BindView(R.id.guoxue_grid)
    GridView gridView;

    /**
     * One entry per grade, in the order of gradeIds, so a strip position is also an index into
     * gradeIds.
     */
    private List<CourseBean> courseBeans;

    @BindView(R.id.empty_content)
    TextView emptyContent;
    /**
     * Grade id of the tab selected last. It stays null until getMsg or a tab tap sets it, and the
     * empty-state retry reuses it.
     */
    private String id;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Fills the injected fields, including the retrofit instance that getCourse uses, so this
        // must run before any request is made.
        DaggerWenYanQuanShiCompnent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wen_yan_quan_shi);
        // Must follow setContentView, because the bound views are looked up in the layout that was
        // just set.
        ButterKnife.bind(this);
        // The empty message doubles as a retry button: it hides itself, shows the grid again and
        // refetches the current grade.
        emptyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyContent.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
                getCourse(id);
            }
        });
        courseBeans = new ArrayList<>();
        recycleOnlyTextAdapter = new RecycleOnlyTextAdapter(WenYanQuanShiActivity.this, courseBeans, 0, null);
        recyclerView.setAdapter(recycleOnlyTextAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(WenYanQuanShiActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recycleOnlyTextAdapter.setClick(new RecycleOnlyTextAdapter.Click() {
            @Override
            public void click(int position) {
                // Keeps exactly one tab selected: tapping position 3 sets index 3 to true and
                // every other index to false.
                for (int i = 0; i < courseBeans.size(); i++) {
                    if (i == position) {
                        courseBeans.get(i).setSelect(true);
                    } else {
                        courseBeans.get(i).setSelect(false);
                    }
                }
                // The id is stored before the save below, so v1 records the tapped grade and a
                // later retry uses it.
                id=courseBeans.get(position).getId();
                getCourse(courseBeans.get(position).getId());
                recycleOnlyTextAdapter.setList(courseBeans);
                // Resets the config so that only modelId and the new v1 are set when
                // saveStudyConfig runs.
                studyConfig.clear();
                studyConfig.put("modelId", "142");
                studyConfig.put("v1", id);
                new StudyConfigUtils(WenYanQuanShiActivity.this).saveStudyConfig();

            }
        });
        // Runs after the adapter exists, because the config callback reaches getMsg, which calls
        // methods on recycleOnlyTextAdapter.
        initView();
    }

    /**
     * Builds the grade tabs, then restores the last grade selected by asking for the saved study
     * config.
     */
    private void initView() {
        // name and gradeIds are parallel arrays: index i pairs a label with its id. Both must keep the
        // same order, and name must never be shorter, since the loop runs over gradeIds.length.
        String[] name = new String[]{"幼儿园", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级", "高一", "高二", "高三"};
        final String[] gradeIds = {"WENYAN_ZERO", "WENYAN_ONE", "WENYAN_TWO", "WENYAN_THREE", "WENYAN_FOUR", "WENYAN_FIVE", "WENYAN_SIX", "WENYAN_SEVEN", "WENYAN_EIGHT", "WENYAN_NINE", "WENYAN_TEN", "WENYAN_ELEVEN", "WENYAN_TWELVE"};
        for (int i = 0; i < gradeIds.length; i++) {
            CourseBean courseBean = new CourseBean();
            courseBean.setId(gradeIds[i]);
            courseBean.setName(name[i]);
            courseBeans.add(courseBean);
        }
        // Only modelId is set before getStudyConfigs is called; v1 comes back in the response
        // rather than being sent.
        studyConfig.clear();
        studyConfig.put("modelId", "142");
        StudyConfigUtils studyConfigUtils = new StudyConfigUtils(WenYanQuanShiActivity.this);
        studyConfigUtils.setStudyConfigCallBack(new studyConfigCallBack() {
            @Override
            public void resultCallBack(BaseBean<StudyConfig> body) {
                // Restore the last selected grade, falling back to the first one
                if (body.getSuccess()) {
                    // No grade has been saved yet, so the first grade, index 0, is selected.
                    if (body.getRows().getV1() != null) {
                        // If the stored id matches no entry in gradeIds, the last iteration falls back
                        // to index 0.
                        for (int i = 0; i < gradeIds.length; i++) {
                            // For example, a stored v1 of "WENYAN_THREE" matches at i = 3, so
                            // getMsg(3) selects the fourth tab and the loop stops.
                            if (gradeIds[i].equals(body.getRows().getV1())) {
                                getMsg(i, courseBeans);
                                break;
                            } else {
                                if (i == gradeIds.length - 1) {
                                    getMsg(0, courseBeans);
                                }
                            }
                        }
                    } else {
                        getMsg(0, courseBeans);
                    }
                } else {
                    // When the config request reports failure, the code falls back to the first
                    // grade.
                    getMsg(0, courseBeans);
                }
            }
        });
        // Nothing is selected and the grid stays empty until the callback above runs.
        studyConfigUtils.getStudyConfigs();
    }

    /**
     * Selects a restored grade: it sets that entry's flag, records its id, loads its courses and
     * scrolls the strip so the tab is in view. Unlike a tap, it does not save the config.
     */
    private void getMsg(int position, List<CourseBean> courseBeans) {
        courseBeans.get(position).setSelect(true);
        id = courseBeans.get(position).getId();
        getCourse(courseBeans.get(position).getId());
        recycleOnlyTextAdapter.setList(courseBeans);
        recyclerView.setAdapter(recycleOnlyTextAdapter);
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * The back button closes the screen with the exit animation, and the search button opens the
     * search screen with type 2. iv_share is bound here but matches neither case.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_search})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.iv_search:
                intent = new Intent();
                intent.setClass(WenYanQuanShiActivity.this, MySearchMainActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows a loading dialog, then fetches the course list for the given grade id. Subscribing on
     * Schedulers.io() keeps the network call off the UI thread, and observeOn(mainThread) lets
     * onSuccess change views.
     */
    private void getCourse(String id) {
        showProgressDialog("加载中");
        retrofit.create(WenYanQuanShiService.class).findWenYanList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<CourseBean>>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<List<CourseBean>> body) {
                        // A null or empty list both count as no courses; the grid is hidden and
                        // the tappable retry message is shown.
                        if (body.getRows() == null || body.getRows().size() == 0) {
                            emptyContent.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                        } else {
                            emptyContent.setVisibility(View.GONE);
                            gridView.setVisibility(View.VISIBLE);
                            setData(body.getRows());
                        }
                    }
                });
    }

    /**
     * Each load builds a new adapter and click listener, so grid positions always refer to the
     * rows of the latest response.
     */
    private void setData(List<CourseBean> rows) {
        CommonAdapter adapter = new CommonAdapter<CourseBean>(this, rows, R.layout.list_item_xzts_course) {
            @Override
            protected void convert(int position, BaseViewHolder holder, CourseBean item) {
                holder.setText(R.id.tv_course_name, item.getName());
                ImageView imageView = (ImageView) holder.getView(R.id.iv_course_img);
                GlideUtils.loadImagePlaceholder(WenYanQuanShiActivity.this, item.getPicture(), imageView, R.mipmap.picture_null);
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The callback's id parameter (the row id) hides the field id. The value sent
                // comes from the course item at that position.
                intent.putExtra("id", ((CourseBean) adapter.getItem(position)).getId());
                intent.putExtra("gid",((CourseBean) adapter.getItem(position)).getgId());
                intent.putExtra("name", ((CourseBean) adapter.getItem(position)).getName());
                intent.setClass(WenYanQuanShiActivity.this, WenYanQuanShiDetailActivity.class);
                startActivity(intent);
            }
        });
    }
}
