/*
 * Lists a class's shared documents page by page and downloads the one the user taps. loadData
 * fetches file rows for the class id from the launching intent and hands them to the base list
 * handling. A child click stores the file's name and path in two fields. getRequiresPermission
 * reads them back at once, or onPermissionsGranted reads them after the system permission prompt,
 * and either one starts the download through checkWritePermission. The download callback set in
 * onCreate redraws the list when a download completes, and the back icon closes the screen.
 */
package com.example.yuwentianxia.ui.activity.menu.myclass;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseListActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.adapter.ClassFileListAdapter;
import com.example.yuwentianxia.apis.ClassService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.mine.banji.DaggerClassWenDangGuanLiComponent;
import com.example.yuwentianxia.data.group.ClassFileListBean;
import com.example.yuwentianxia.data.group.ClassFileListStructure;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 班级——文档管理
 */
public class ClassWenDangGuanLiActivity extends BaseListActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Name and path of the last tapped file. They are kept in fields because the download may only
     * start later, in onPermissionsGranted, after the permission prompt returns.
     */
    private String mFileName;
    private String mFileUrl;

    /**
     * The layout, view binding, adapter and download callback are all set up before super.onCreate
     * runs, so they already exist while the base class creates itself.
     */
    @Override
    protected void onCreate(Bundle state) {
        setContentView(R.layout.activity_class_wen_dang_guan_li);
        ButterKnife.bind(this);
        setAdapter();
        // When a download reports completion the whole list is redrawn; a false flag leaves the
        // list as it is.
        setOnDownTypeCallBack(new BaseActivity.onDownTypeCallBack() {
            @Override
            public void onDownTypeCallBack(boolean complete) {
                if (complete){
                    adapter.notifyDataSetChanged();
                }
            }
        }); //设置下载回调监听
        super.onCreate(state);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the injector from getAppComponent() rather than from the appComponent argument,
        // and fills this activity's injected fields such as retrofit.
        DaggerClassWenDangGuanLiComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Each call puts the class id from the launching intent into the shared paging parameters in
     * pageFiled. It then requests the file list off the main thread and handles the reply on it.
     */
    @Override
    public void loadData(boolean refresh) {
        //获取数据
        pageFiled.put("classId", getIntent().getStringExtra("classId"));
        retrofit.create(ClassService.class)
                .getClassFileList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ClassFileListStructure>(this, false) {
                    @Override
                    public void onSuccess(ClassFileListStructure classFileListStructure) {
                        // Rows reach onLoadSuccess only when the reply's success flag is true; a
                        // false flag leaves the list and counters untouched. Both total and
                        // records take the reply's total.
                        if (classFileListStructure.getSuccess()) {
                            total = classFileListStructure.getTotal();
                            records = classFileListStructure.getTotal();
                            onLoadSuccess(classFileListStructure.getRows(), refresh, records);
                        }
                    }
                });
    }

    @Override
    public void setAdapter() {
        // Starts with an empty list that onLoadSuccess fills. This activity is passed as the
        // listener, so row taps come back to onChildItemClick.
        adapter = new ClassFileListAdapter(this, new ArrayList<>(), 0, this);
    }

    @Override
    public void onChildItemClick(Object data) {
        ClassFileListBean classFileListBean = (ClassFileListBean) data;
        this.mFileName = classFileListBean.getFileName();
        this.mFileUrl = classFileListBean.getFilePath();
        // The download needs both the name and the path; if either is null the user is told the
        // file is missing and no permission is requested.
        if (this.mFileName != null && this.mFileUrl != null) {
            getRequiresPermission();
        } else {
            Toast.makeText(ClassWenDangGuanLiActivity.this, "文件资源已丢失~", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取必要的写SD卡的权限
     */
    private void getRequiresPermission() {
        // Only write access to external storage is checked. Even with it granted, the download
        // also needs mounted media; otherwise a centred long toast asks for an SD card.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // If the permission is already held, the download starts at once. Otherwise the prompt is
        // shown with request code 1, and the answer comes back through onPermissionsGranted or
        // onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // 拥有此权限
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast toast = Toast.makeText(this, "需要SD卡。", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                // The download uses the stored name and path. The list is redrawn right away here,
                // and again when the download callback reports completion.
                checkWritePermission(mFileName, "", mFileUrl,false);
                Log.e("XLL","ClassWenDangGuanLiActivity++ mFileName:" + mFileName + "mFileUrl" + mFileUrl);
                adapter.notifyDataSetChanged();
            }
        } else {
            // 如果没有写SD卡权限，请求提供此权限
            EasyPermissions.requestPermissions(this, "获取文件读取的权限",
                    1, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result must be forwarded to EasyPermissions, which turns it into a call to
        // onPermissionsGranted or onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 1, the one used in getRequiresPermission, resumes the download. It
        // repeats the same mounted-media check and uses the fields saved before the prompt.
        if (requestCode == 1) {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast toast = Toast.makeText(this, "需要SD卡。", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                checkWritePermission(mFileName, "", mFileUrl,false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "权限获取失败~", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_wdgg_back)
    public void onViewClicked() {
        finish();
        // The exit animation is set right after finish() so that it applies to this close.
        setActivityOutAnim();
    }
}
