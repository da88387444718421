/*
 * Shows a horizontal row of grade tabs and, below it, a grid of courses for the selected grade. On
 * start, initView builds thirteen tab entries and asks the study-config helper for the saved
 * grade. Its callback selects that tab, or the first one, through getMsg, which loads courses with
 * getCourse; setData then fills the grid, and a grid click opens GuoXueJingCuiActivity. The fields
 * id and currentGradeId carry the selected grade between tab clicks, the empty-text retry and grid
 * clicks. Each tab click also saves the chosen grade back to the study config.
 */
package com.example.yuwentianxia.ui.activity.course.gxjc;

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
import com.example.yuwentianxia.apis.GuoXueJingCuiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.gxjc.DaggerGuoXueJingCuiListComponent;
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

public class GuoXueJingCuiListActivity extends BaseActivity
{
    @BindView(R.id.guoxue_top)
    RecyclerView recyclerView;
    @BindView(R.id.guoxue_grid)
    GridView gridView;
    @BindView(R.id.empty_content)
    TextView emptyText;
    private RecycleOnlyTextAdapter recycleOnlyTextAdapter;
    /**
     * Grade id that the empty-text retry reloads; getMsg sets it, and so does each tab click.
     */
    private String id;
    private String currentGradeId;
    /**
     * Tab entries, not grid courses; their select flags are changed in place and the tab adapter
     * shows them.
     */
    private List<CourseBean> courseBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guo_xue_jing_cui_list);
        ButterKnife.bind(this);
        // Must exist before initView adds the tab entries to it.
        courseBeans=new ArrayList<>();
        emptyText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tapping the empty message retries the current grade; getCourse hides the grid
                // again if the result is still empty.
                emptyText.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
                getCourse(id);
            }
        });
        initView();
    }
    private void initView()
    {
        CourseBean courseBean;
        // The two arrays are paired by index, so entry i gets label strings1[i] and id
        // strings2[i]; they must keep the same length and order.
        String[] strings1 = {"幼儿园", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级", "高一", "高二", "高三"};
        String[] strings2 = {"GUOXUE_ZERO","GUOXUE_ONE", "GUOXUE_TWO", "GUOXUE_THREE", "GUOXUE_FOUR", "GUOXUE_FIVE",
                "GUOXUE_SIX", "GUOXUE_SEVEN", "GUOXUE_EIGHT", "GUOXUE_NINE", "GUOXUE_TEN", "GUOXUE_ELEVEN", "GUOXUE_TWELVE"};
        for (int i = 0; i < strings1.length; i++)
        {
            courseBean=new CourseBean();
            courseBean.setId(strings2[i]);
            courseBean.setName(strings1[i]);
            courseBeans.add(courseBean);
        }
        // Resets the shared studyConfig map to hold only modelId before the lookup.
        studyConfig.clear();
        studyConfig.put("modelId","16");
        StudyConfigUtils studyConfigUtils=new StudyConfigUtils(this);
        studyConfigUtils.setStudyConfigCallBack(new studyConfigCallBack()
        {
            @Override
            public void resultCallBack(BaseBean<StudyConfig> response)
            {
                // Restore the saved grade, falling back to the first one
                if (response.getSuccess())
                {
                    if (response.getRows().getV1() != null)
                    {
                        // A match selects index i. If no id matches, reaching the last index falls
                        // back to 0. For example, a saved "GUOXUE_THREE" selects index 3, while an
                        // unknown value triggers getMsg(0) at i = 12.
                        for (int i = 0; i < strings2.length; i++)
                        {
                            if (strings2[i].equals(response.getRows().getV1()))
                            {
                                getMsg(i,courseBeans);
                                break;
                            } else
                            {
                                if (i==strings2.length-1)
                                {
                                    getMsg(0,courseBeans);
                                }
                            }
                        }
                    } else
                    {
                        getMsg(0,courseBeans);
                    }
                }else
                {
                    getMsg(0,courseBeans);
                }
            }
        });
        // No tab is selected and no courses load until the callback above runs.
        studyConfigUtils.getStudyConfigs();
    }

    /**
     * Marks one tab as selected, loads its courses and rebuilds the tab adapter. currentGradeId is
     * set here and again on each tab click.
     */
    private void getMsg(int currentPos,List<CourseBean> courseBeans)
    {
        id=courseBeans.get(currentPos).getId();
        currentGradeId=id;
        courseBeans.get(currentPos).setSelect(true);
        getCourse(courseBeans.get(currentPos).getId());
        // The adapter wraps the same courseBeans list, so the select flag set above shows as the
        // highlighted tab.
        recycleOnlyTextAdapter = new RecycleOnlyTextAdapter(this, courseBeans, 0, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(recycleOnlyTextAdapter);
        recycleOnlyTextAdapter.setClick(new RecycleOnlyTextAdapter.Click()
        {
            @Override
            public void click(int position)
            {
                // Clears every flag except the clicked one, so exactly one tab stays selected; id
                // ends as the clicked tab's id.
                for (int i = 0; i < courseBeans.size(); i++)
                {
                    id=courseBeans.get(position).getId();
                    if (i == position)
                    {
                        courseBeans.get(i).setSelect(true);
                    } else
                    {
                        courseBeans.get(i).setSelect(false);
                    }
                }
                currentGradeId=courseBeans.get(position).getId();
                getCourse(courseBeans.get(position).getId());
                // Redraws the tabs with the updated select flags.
                recycleOnlyTextAdapter.setList(courseBeans);
                // Stores the chosen grade id under v1, alongside modelId, so the next start-up
                // callback can match it against strings2.
                studyConfig.clear();
                studyConfig.put("modelId","16");
                studyConfig.put("v1",id);
                new StudyConfigUtils(GuoXueJingCuiListActivity.this).saveStudyConfig();
            }
        });
        // Brings the restored tab into view; for example, a saved index of 12 scrolls to the last
        // tab.
        recyclerView.smoothScrollToPosition(currentPos);
    }

    @Override
    protected void injectComponent(AppComponent appComponent)
    {
        DaggerGuoXueJingCuiListComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    /**
     * iv_share has no case of its own, so its click falls into default and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_search})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent();
                intent.setClass(this, MySearchMainActivity.class);
                intent.putExtra("type",4);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The parameter id shadows the field. The request runs on the io scheduler, and onSuccess
     * updates views on the main thread.
     */
    private void getCourse(String id)
    {
        showProgressDialog("加载中");
        GuoXueJingCuiService service = retrofit.create(GuoXueJingCuiService.class);
        (service.findGuoXue(id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<CourseBean>>>(this, false)
                {
                    @Override
                    public void onSuccess(BaseBean<List<CourseBean>> response)
                    {
                        // Null or empty rows show the empty message and hide the grid, which keeps
                        // its previous adapter while hidden.
                        if (response.getRows() != null && response.getRows().size() > 0)
                        {
                            emptyText.setVisibility(View.GONE);
                            gridView.setVisibility(View.VISIBLE);
                            setData(id,response.getRows());
                        } else
                        {
                            emptyText.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                        }
                    }
                });
    }
    private void setData(String id, List<CourseBean> courseBeans)
    {
        // Each successful load builds a new adapter, which replaces the grid's previous contents.
        CommonAdapter commonAdapter = new CommonAdapter<CourseBean>(this, courseBeans, R.layout.list_item_xzts_course)
        {
            @Override
            protected void convert(int position, BaseViewHolder viewHolder, CourseBean item)
            {
                viewHolder.setText(R.id.tv_course_name, item.getName());
                ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_course_img);
                GlideUtils.loadImagePlaceholder(GuoXueJingCuiListActivity.this, item.getPicture(), imageView, R.mipmap.picture_null);
            }
        };
        gridView.setAdapter(commonAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent();
                // The course id, gid and name come from the clicked item; the long id parameter of
                // onItemClick is not used.
                intent.putExtra("id", ((CourseBean) commonAdapter.getItem(position)).getId());
                intent.putExtra("gid",((CourseBean) commonAdapter.getItem(position)).getgId());
                // Holds the grade currently selected in the tab row.
                intent.putExtra("gradeId",currentGradeId);
                intent.putExtra("name",((CourseBean) commonAdapter.getItem(position)).getName());
                intent.setClass(GuoXueJingCuiListActivity.this, GuoXueJingCuiActivity.class);
                startActivity(intent);
            }
        });
    }

}
