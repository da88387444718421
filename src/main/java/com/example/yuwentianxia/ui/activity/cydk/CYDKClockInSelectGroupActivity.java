/*
 * Shows the idiom clock-in grades and lets the user pick one to return to the caller. onCreate
 * binds the views, starts a grade request and wires the back image. The response's topics are
 * flattened into one list of grades for the ListView. Tapping a grade with flagAdd 0 returns its
 * id and name as a RESULT_OK result and closes the screen; any other grade only shows a toast. The
 * back key and the back image both finish with the exit animation.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.CYDKApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.data.cydk.CYDKGrades;
import com.example.yuwentianxia.data.cydk.CYDKTopicBean;
import com.example.yuwentianxia.data.cydk.CYDKTopicListStructure;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 成语打卡选择年级界面
 */
public class CYDKClockInSelectGroupActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.list_view_cydk_groups)
    ListView listViewCydkGroups;
    @BindView(R.id.back)
    ImageView back;
    CommonAdapter<CYDKGrades> groupAdapter;

    /**
     * ButterKnife.bind has to run before setLinstener, because back stays null until it is bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cydkclock_in_select_group);
        ButterKnife.bind(this);
        initView();
        setLinstener();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only an ACTION_DOWN of the back key closes the screen; all other keys fall through.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                finish();
                setActivityOutAnim();
            }
        }
        // False is returned even after finishing, so the event is reported as not handled.
        return false;
    }

    private void initView() {
        // The retrofit field is filled by the members injector, so it must be set before onCreate
        // reaches this call. The request runs on the io scheduler, and results come back on the
        // main thread because the callback touches the ListView.
        retrofit.create(CYDKApiService.class).idiomGetGrade("").
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CYDKTopicListStructure>(this, false) {
                    @Override
                    public void onSuccess(CYDKTopicListStructure cydkTopicListStructure) {
                        // When getSuccess is false, no adapter is ever set and the list stays
                        // empty.
                        if (cydkTopicListStructure.getSuccess()) {
                            List<CYDKTopicBean> cydkTopicBeans = cydkTopicListStructure.getRows();
                            loadData(cydkTopicBeans);
                        }
                    }
                });
    }

    /**
     * Grades are appended in topic order and duplicates are kept, so topics with 2 and 3 grades
     * give a 5-row list whose position 3 is the second topic's second grade.
     */
    private void loadData(List<CYDKTopicBean> cydkTopicBeans) {
        List<CYDKGrades> mList = new ArrayList<>();
        for (int i = 0; i < cydkTopicBeans.size(); i++) {
            List<CYDKGrades> cydkGrades = cydkTopicBeans.get(i).getGrades();
            for (CYDKGrades cydkGradetitem : cydkGrades) {
                mList.add(cydkGradetitem);
            }
        }
        groupAdapter = new CommonAdapter<CYDKGrades>(this, mList, R.layout.list_item_study_select_group) {
            @Override
            protected void convert(int groupPosition, BaseViewHolder holder, CYDKGrades item) {
                holder.setText(R.id.tv_study_select_group_item, item.getName());
            }
        };
        listViewCydkGroups.setAdapter(groupAdapter);

        listViewCydkGroups.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into mList because the adapter was built from that
                // list.
                CYDKGrades item = groupAdapter.getItem(position);
                if (item.getFlagAdd() == 0) {// 0: 该年级尚未打卡
                    Intent intent = new Intent();
                    intent.putExtra("id", item.getId());
                    intent.putExtra("name", item.getName());
                    // setResult has to come before finish so the caller receives the id and name
                    // extras.
                    setResult(RESULT_OK, intent);
                    finish();
                    setActivityOutAnim();
                } else {
                    Toast.makeText(context, "您已打卡该年级，请选择其他年级~~~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setLinstener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back view is handled; other ids are ignored.
        switch (id) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
        }
    }
}
