/*
 * Loads this course's list of entries from the server and shows them in a RecyclerView; tapping an
 * entry opens TangShiSongCiActivity for that entry's id and name. onCreate sets the layout, binds
 * views, then calls getData, which uses the injected retrofit, fetches off the main thread and
 * builds the list on the main thread. Back closes the screen with an exit animation, and search
 * opens MySearchMainActivity with type 3.
 */
package com.example.yuwentianxia.ui.activity.course.tssc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.RecycleChengYuStudyAdapter;
import com.example.yuwentianxia.apis.TangShiSongCiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.course.tssc.DaggerTangShiSongCiListComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.ui.activity.MySearchMainActivity;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TangShiSongCiListActivity extends BaseActivity {

    @BindView(R.id.rcy_chinese_tssc)
    RecyclerView rcyChineseTssc;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tang_shi_song_ci_list);

        // Binding must come before getData, because initView uses rcyChineseTssc when the response
        // arrives.
        ButterKnife.bind(this);
        getData();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Injection fills the retrofit field that getData uses, along with the other inherited
        // dependencies.
        DaggerTangShiSongCiListComponent.builder().appComponent(getAppComponent()).build().inject(this);
    }

    /**
     * Called once per successful load; each call makes a new adapter and layout manager and
     * replaces any earlier ones.
     */
    private void initView(List<CourseBean> rows) {
        RecycleChengYuStudyAdapter mAdapter = new RecycleChengYuStudyAdapter(this, rows, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcyChineseTssc.setLayoutManager(layoutManager);
        rcyChineseTssc.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new RecycleChengYuStudyAdapter.OnSelectCommonClickListener() {

            @Override
            public void onChineseEmigratedItemClick(Object data, int position) {
                Intent intent = new Intent();
                intent.setClass(TangShiSongCiListActivity.this, TangShiSongCiActivity.class);
                // The adapter hands back the clicked row as an Object, so this cast relies on the
                // list holding only CourseBean items.
                CourseBean gradeBean = (CourseBean) data;
                // Extras go by plain string keys, so any rename must also be made where the next
                // screen reads them.
                intent.putExtra("id", gradeBean.getId());
                intent.putExtra("name", gradeBean.getName());
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                // The exit animation is set right after finish so it applies to this screen's
                // closing transition.
                setActivityOutAnim();
                break;
            case R.id.iv_search:
                Intent intent = new Intent();
                intent.setClass(this, MySearchMainActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
        }
    }

    private void getData() {
        showProgressDialog("加载中");
        TangShiSongCiService client = retrofit.create(TangShiSongCiService.class);
        // The request is tied to one fixed category string, so this screen always lists the same
        // course's entries.
        Observable<BaseBean<List<CourseBean>>> observable = client.findGrade("TANGSHISONGCI");
        // The request runs on the io scheduler and the result is handled on the Android main
        // thread, which initView needs because it changes views.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean<List<CourseBean>>>(this, false) {
            @Override
            public void onSuccess(BaseBean<List<CourseBean>> listBaseBean) {
                // getRows supplies the list the adapter shows; an empty list gives an empty
                // RecyclerView.
                initView(listBaseBean.getRows());
            }
        });
    }
}
