/*
 * Shows the about page with the installed version name and a check-for-update action. onCreate
 * reads the version name into versionName. checkVersion later compares it with the server's
 * answer, which is fetched on an IO thread and delivered on the main thread. A differing version
 * opens VersionNewDialogFragment, whose download callback starts the APK download through
 * checkWritePermission.
 */
package com.example.yuwentianxia.ui.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.Constant;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.data.VersionDetailBean;
import com.example.yuwentianxia.ui.fragment.self.VersionNewDialogFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 关于我们：应用图标、名称、当前版本号和简介；检查新版本，有新版本时提示并下载安装包。
 */
public class AboutMeActivity extends BaseActivity {
    /**
     * Stays empty if the package lookup fails, so any version the server reports then counts as
     * new.
     */
    private String versionName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me_info);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                setActivityOutAnim();
            }
        });
        TextView tvVersion = findViewById(R.id.tv_about_version);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
            tvVersion.setText("版本号：" + info.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.tv_about_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkVersion();
            }
        });
    }

    private void checkVersion() {
        retrofit.create(UserService.class).getVersion("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<VersionDetailBean>(this, true) {
                    @Override
                    public void onSuccess(VersionDetailBean version) {
                        // Only an exact string match counts as current; any other version string
                        // opens the dialog. An unsuccessful reply or a missing version shows the
                        // up-to-date toast instead.
                        if (!version.getSuccess() || version.getVersion() == null || version.getVersion().equals(versionName)) {
                            showToast("已是最新版本");
                            return;
                        }
                        VersionNewDialogFragment dialog = new VersionNewDialogFragment();
                        dialog.setVersion(version.getType());
                        dialog.setmContent("新版本 " + version.getVersion() + "\n" + version.getContent());
                        dialog.setVersionDownBack(new VersionNewDialogFragment.VersionDownBack() {
                            @Override
                            public void versionDownBack(String back) {
                                // The back value is not used. The download goes through
                                // checkWritePermission with the file name built from
                                // Constant.APP_NAME, a title and Constant.DOWN_LOAD_PATH.
                                checkWritePermission(Constant.APP_NAME + ".apk", "语文天下新版本", Constant.DOWN_LOAD_PATH, false);
                            }
                        });
                        dialog.show(getSupportFragmentManager(), null);
                    }
                });
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }
}
