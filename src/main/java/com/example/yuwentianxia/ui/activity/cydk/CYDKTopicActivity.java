/*
 * Lets the user pick a grade for the activity named in the launching Intent, then opens that
 * grade's document in PDFViewDyActivity. onCreate binds the views and injects the Retrofit client,
 * and initView fetches the grade groups, which updateView lists as rows, each with a four-column
 * grid of grades. Tapping a grade that is still open calls loadTextDoc; if a file comes back, it
 * and the grade are kept in cydkAccessoryBean and cydkGrades. Storage-write permission is then
 * checked or requested, and load forwards both, with the activity id and name, before finishing.
 * Tapping a grade already done only shows a toast.
 */
package com.example.yuwentianxia.ui.activity.cydk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.CYDKTopicSelectAdapter;
import com.example.yuwentianxia.adapter.CommonAdapter;
import com.example.yuwentianxia.apis.CYDKApiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.cydk.CYDKTopicActivityComponent;
import com.example.yuwentianxia.component.cydk.DaggerCYDKTopicActivityComponent;
import com.example.yuwentianxia.data.cydk.CYDKAccessoryBean;
import com.example.yuwentianxia.data.cydk.CYDKGrades;
import com.example.yuwentianxia.data.cydk.CYDKTopicBean;
import com.example.yuwentianxia.data.cydk.CYDKTopicListStructure;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Retrofit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CYDKTopicActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Built in onCreate from the app component, since injectComponent below is left empty.
     */
    CYDKTopicActivityComponent topicComponent;

    @BindView(R.id.iv_cydk_topic_back)
    ImageView ivCydkTopicBack;
    @BindView(R.id.lv_topic)
    ListView lvTopic;
    @BindView(R.id.lv_test)
    ListView lvTest;

    private CommonAdapter<CYDKTopicBean> commonAdapter;

    private CYDKTopicSelectAdapter cydkTopicSelectAdapterXX, cydkTopicSelectAdapterCZ, cydkTopicSelectAdapterGZ;

    /**
     * Shared state between the request and the permission flow: both are set together before
     * getRequiresPermission runs, because load dereferences them and may run later from
     * onPermissionsGranted.
     */
    private CYDKAccessoryBean cydkAccessoryBean;
    private CYDKGrades cydkGrades;
    private CommonAdapter<CYDKAccessoryBean> accessoryBeanCommonAdapter;

    @Inject
    Retrofit retrofitClient;
    @Inject
    Context hostContext;

    /**
     * Taken from the "activityId" extra; sent with both grade requests and passed on to the
     * viewer.
     */
    public String mActionId;
    public String mActionName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cydktopic);
        ButterKnife.bind(this);

        // Injection must finish before initView, which calls retrofitClient.create.
        topicComponent = DaggerCYDKTopicActivityComponent.builder().appComponent(getAppComponent()).build();
        topicComponent.inject(this);

        initView();
        setListener();

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the Back key on ACTION_DOWN is handled, closing with the exit animation; returning
        // false leaves the event to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    setActivityOutAnim();
                    break;
            }
        }
        return false;
    }

    private void initView() {
        Intent intent = getIntent();
        mActionId = intent.getStringExtra("activityId");
        mActionName = intent.getStringExtra("activityName");

        CYDKApiService cydkApiService = retrofitClient.create(CYDKApiService.class);
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // updateView can touch the views.
        cydkApiService.idiomGetGrade(mActionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CYDKTopicListStructure>(this, false) {
                    @Override
                    public void onSuccess(@NonNull CYDKTopicListStructure t) {
                        // When getSuccess is false nothing is shown and the list keeps its
                        // previous state.
                        if (t.getSuccess()) {
                            updateView(t.getRows());
                        }
                    }
                });
    }

    private void updateView(List<CYDKTopicBean> beanList) {
        // A new adapter is built on every call, with one list_item_topic row per group, showing
        // the group name above its own grid.
        commonAdapter = new CommonAdapter<CYDKTopicBean>(CYDKTopicActivity.this, beanList, R.layout.list_item_topic) {
            @Override
            protected void convert(int position, BaseViewHolder holder, CYDKTopicBean item) {
                holder.setText(R.id.tv_grade, item.getName());

                // A fresh grid adapter and layout manager are made each time a row is bound, so
                // any state held in a row's grid adapter does not survive that row being rebound.
                CYDKTopicSelectAdapter selectAdapter = new CYDKTopicSelectAdapter(CYDKTopicActivity.this, item.getGrades());
                // Four columns, so a group of 6 grades lays out as a row of 4 and a row of 2.
                GridLayoutManager manager = new GridLayoutManager(CYDKTopicActivity.this, 4);
                RecyclerView recyclerView = holder.getView(R.id.rcy_test);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(selectAdapter);
                selectAdapter.setItemClickListener(new CYDKTopicSelectAdapter.OnSelectCommonClickListener() {
                    @Override
                    public void onTODOItemClick(Object object, int position) {
                        CYDKGrades classes = (CYDKGrades) object;
                        loadTextDoc(classes);
                        //清除其他已选
                        for (int i = 0; i < lvTest.getChildCount(); i++) {
                            View child = lvTest.getChildAt(i);
                            RecyclerView rv = child.findViewById(R.id.rcy_test);
                            CYDKTopicSelectAdapter adapter = (CYDKTopicSelectAdapter) rv.getAdapter();
                            adapter.setmSelectedItem(-1);
                        }

                        selectAdapter.setmSelectedItem(position);
                    }

                    @Override
                    public void onDONEItemClick(Object object, int position) {
                        CYDKGrades classes = (CYDKGrades) object;
                        Toast.makeText(CYDKTopicActivity.this, "您今日已打卡" + classes.getName() + "，请选择其他年级", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
        lvTest.setAdapter(commonAdapter);
    }

    private void loadTextDoc(CYDKGrades grades) {
        CYDKApiService cydkApiService = retrofitClient.create(CYDKApiService.class);
        cydkApiService.idiomQUestionList(grades.getId(), mActionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CYDKAccessoryBean>(this, false) {
                    @Override
                    public void onSuccess(@NonNull CYDKAccessoryBean t) {
                        // A successful reply with a file goes straight to the permission step; one
                        // without a file empties the accessory list, if it exists, and shows a
                        // toast instead.
                        if (t.getSuccess()) {
                            if (t.getFile() != null) {
                                cydkAccessoryBean = t;
                                cydkGrades = grades;
                                getRequiresPermission();
                            } else {
                                if (accessoryBeanCommonAdapter != null) {
                                    accessoryBeanCommonAdapter.clearList();
                                    accessoryBeanCommonAdapter.notifyDataSetChanged();
                                }
                                Toast.makeText(CYDKTopicActivity.this, "敬请期待", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Shows the single document in lvTopic; tapping it re-stores that entry with the grade
     * captured here and runs the permission step again.
     */
    private void initAccessory(CYDKAccessoryBean bean, CYDKGrades grades) {
        List<CYDKAccessoryBean> list = new ArrayList<>();
        list.add(bean);
        accessoryBeanCommonAdapter = new CommonAdapter<CYDKAccessoryBean>(this, list, R.layout.list_item_cydk_accessory) {
            @Override
            protected void convert(int position, BaseViewHolder holder, CYDKAccessoryBean item) {
                holder.setText(R.id.iv_cydk_accessory, item.getFilename());
            }
        };

        lvTopic.setAdapter(accessoryBeanCommonAdapter);

        lvTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cydkAccessoryBean = (CYDKAccessoryBean) accessoryBeanCommonAdapter.getItem(position);
                cydkGrades = grades;
                getRequiresPermission();
            }
        });
    }

    private void setListener() {
        ivCydkTopicBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cydk_topic_back:
                finish();
                setActivityOutAnim();
                break;
        }

    }

    /**
     * If the permission is already held, load runs at once; otherwise the request uses code 1 and
     * the answer arrives through onRequestPermissionsResult.
     */
    private void getRequiresPermission() {
        //检查是否获取该权限
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            load();
        } else {
            //第二个参数是被拒绝后再次申请该权限的解释
            //第三个参数是请求码
            //第四个参数是要申请的权限
            EasyPermissions.requestPermissions(this, "允许将访问您的SD卡（没有此权限无法查看文件）", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result is handed to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //设置对应的权限申请结果处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only code 1, the one used in getRequiresPermission, leads to load.
        switch (requestCode) {
            case 1:
                load();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On denial only a toast is shown; no document opens.
        Toast.makeText(hostContext, "权限获取失败~", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the two shared fields, so it must run only after loadTextDoc or the accessory click
     * has set them.
     */
    private void load() {
        Intent intent = new Intent(this, PDFViewDyActivity.class);
        intent.putExtra("path", cydkAccessoryBean.getFile());
        intent.putExtra("name", cydkAccessoryBean.getFilename());
        intent.putExtra("gradeId", cydkGrades.getId());
        intent.putExtra("gradeName", cydkGrades.getName());
        intent.putExtra("pass", "pass");
        intent.putExtra("activityId", mActionId);
        intent.putExtra("activityName", mActionName);
        startActivity(intent);
        setActivityInAnim();
        // Finishing removes this screen, so leaving the viewer does not come back here.
        finish();
    }
}
