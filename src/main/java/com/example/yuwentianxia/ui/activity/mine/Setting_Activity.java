/*
 * Runs the settings screen. It binds its views, shows the app version and, when storage permission
 * is held, the cache size, then routes taps to other screens, to logout or to cache clearing.
 * Cache work goes through EasyPermissions with two request codes: 1 fills huancunName with the
 * size, and 2 opens the SelfDeleteDataManagerFragment dialog, whose callback
 * deletedatamanagercomplete wipes the cache. Logout fires a server call and, without waiting for
 * it, resets the stored user values in the inherited userSharedPreferences, opens EntranceActivity
 * and posts "close" on the EventBus.
 */
package com.example.yuwentianxia.ui.activity.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.data.NullModel;
import com.example.yuwentianxia.ui.activity.EntranceActivity;
import com.example.yuwentianxia.ui.activity.gift.GiftAddressActivity;
import com.example.yuwentianxia.ui.activity.mine.message.PersonalDataActivity;
import com.example.yuwentianxia.ui.activity.mine.message.SafetyChangePasswordActivity;
import com.example.yuwentianxia.ui.fragment.self.SelfDeleteDataManagerFragment;
import com.example.yuwentianxia.utils.DataCleanManagerUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;


/**
 * Serves as its own click listener, as the listener for the clear-cache dialog and as the receiver
 * of EasyPermissions results.
 */
public class Setting_Activity extends BaseActivity implements View.OnClickListener, SelfDeleteDataManagerFragment.DeleteDataManagerListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.title_view)
    View titleView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rl_gerenziliao)
    RelativeLayout rlGerenziliao;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_shouhuodizhi)
    RelativeLayout rlShouhuodizhi;
    @BindView(R.id.rl_xiugaimima)
    RelativeLayout xiugaimima;
    @BindView(R.id.rl_qingchuhuancun)
    RelativeLayout qingchuhuancun;
    @BindView(R.id.rl_dangqianbanben)
    RelativeLayout dangqianbanben;
    @BindView(R.id.banben_name)
    TextView banbenName;
    @BindView(R.id.huancun_name)
    TextView huancunName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_setting);
        ButterKnife.bind(this);
        // titleView is hidden on devices below API 19 (KITKAT) and stays as laid out from KITKAT
        // up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            titleView.setVisibility(View.GONE);
        }
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This calls the private no-argument setup method, not the View.OnClickListener override;
        // it must follow ButterKnife.bind because it uses the bound views.
        onClick();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on ACTION_DOWN by finishing with the exit animation; every key, Back
        // included, reports false to the caller.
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

    private void onClick() {
        try {
            // If reading the cache size throws, the catch keeps the listener setup below running.
            getRequiresPermission();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        back.setOnClickListener(this);
        tvExit.setOnClickListener(this);
        rlGerenziliao.setOnClickListener(this);
        rlShouhuodizhi.setOnClickListener(this);
        xiugaimima.setOnClickListener(this);
        qingchuhuancun.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        try {
            // A failed package lookup leaves the version label with its layout text.
            banbenName.setText(getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void injectComponent(AppComponent mAppComponent) {

    }

    @Override
    public void onClick(View view) {
        // Each case matches a view registered in the private onClick(); screen openings pair
        // startActivity with the enter animation, and the cache row passes a permission check
        // before any dialog appears.
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_exit:
                logout();
                break;
            case R.id.rl_gerenziliao: //个人资料
                startActivity(new Intent(this, PersonalDataActivity.class));
                setActivityInAnim();
                break;
            case R.id.rl_shouhuodizhi://收货地址
                startActivity(new Intent(this, GiftAddressActivity.class));
                setActivityInAnim();
                break;
            case R.id.rl_xiugaimima://修改密码
                startActivity(new Intent(this, SafetyChangePasswordActivity.class));
                setActivityInAnim();
                break;
            case R.id.tv_cancel://注销
                showToast("注销帐号请联系客服！");
                break;
            case R.id.rl_qingchuhuancun://清除缓存
                getWritePermission();
                break;
        }
    }

    private void logout() {
        // The request runs on the IO scheduler and reports on the main thread, but both callbacks
        // are empty, so its result has no effect here.
        retrofit.create(UserService.class)
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NullModel>(this, false) {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSuccess(NullModel appModel) {

                    }

                });
        //删除已经缓存的用户信息
        SharedPreferences.Editor editor = userSharedPreferences.edit();
        //清除缓存值
        editor.putString("password", "");
        // Flags are overwritten with "false" or "0" rather than removed, so later readers get
        // those strings; the other keys become empty strings.
        editor.putString("isLoading", "false");
        editor.putString("firstDaYi", "");
        editor.putString("classIdList", "");
        editor.putString("name", "");
        editor.putString("picture", "");
        editor.putString("goldCount", "");
        editor.putString("needBind", "false");
        editor.putString("login", "0");
        editor.putString("yanzheng", "0");
        editor.putString("grade", "0");
        // A null value makes the editor remove the autoPwd key entirely.
        editor.putString("autoPwd", null);
        // apply() changes the in-memory values at once and writes them to disk in the background.
        editor.apply();
        Intent intent1 = new Intent(this, EntranceActivity.class);
        intent1.putExtra("main", "main");
        startActivity(intent1);
        // Subscribers to the "close" string event receive it before this screen finishes.
        EventBus.getDefault().post("close");
        finish();
        setActivityInAnim();
    }

    private void initData() {

    }

    /**
     * Request code 1 ties this check to the cache-size branches of onPermissionsGranted and
     * onPermissionsDenied; when the permission is already held the size is shown at once.
     */
    private void getRequiresPermission() throws Exception {
        String[] perms = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            huancunName.setText(DataCleanManagerUtils.getTotalCacheSize(Setting_Activity.this));
        } else {
            EasyPermissions.requestPermissions(this, "获取文件读取的权限（没有此权限将无法获取缓存资源信息）", 1, perms);
        }
    }

    /**
     * Request code 2: with permission the dialog opens now, otherwise onPermissionsGranted opens
     * it later with the same three steps.
     */
    private void getWritePermission() {
        String[] perms = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            SelfDeleteDataManagerFragment selfDeleteDataManagerFragment = new SelfDeleteDataManagerFragment();
            selfDeleteDataManagerFragment.show(getSupportFragmentManager(), null);
            selfDeleteDataManagerFragment.setListener(this);
        } else {
            EasyPermissions.requestPermissions(this, "获取文件写入与删除的权限（没有此权限将无法获取缓存资源信息）", 2, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The forward lets EasyPermissions sort the outcome into the granted or denied callback
        // below, carrying the request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //存储权限申请成功
        if (requestCode == 1) {
            try {
                huancunName.setText(DataCleanManagerUtils.getTotalCacheSize(Setting_Activity.this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2) {
            SelfDeleteDataManagerFragment selfDeleteDataManagerFragment = new SelfDeleteDataManagerFragment();
            selfDeleteDataManagerFragment.show(getSupportFragmentManager(), null);
            selfDeleteDataManagerFragment.setListener(this);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // This toast shows for every denial, so a code-2 denial shows two toasts in a row.
        Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();
        if (requestCode == 1) {//存储权限申请失败
            huancunName.setText("无法获取缓存信息");
        } else if (requestCode == 2) {//删除缓存权限申请失败
            Toast.makeText(this, "没有权限将无法清除缓存", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void deletedatamanagercomplete(String deletedatamanagercomplete) {
        // Only the exact string "deletedatamanagercomplete" triggers clearing; null or any other
        // value does nothing.
        if (deletedatamanagercomplete != null && deletedatamanagercomplete.equals("deletedatamanagercomplete")) {
            DataCleanManagerUtils.clearAllCache(Setting_Activity.this);
            SharedPreferences.Editor editor = userSharedPreferences.edit();
            // classIdList is emptied along with the cache, the same key that logout resets.
            editor.putString("classIdList", "");
            editor.apply();
            showSuccess("清除成功");
            try {
                // The size label is emptied rather than recomputed after clearing.
                huancunName.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Flag 0 asks for basic package data; an unknown package raises NameNotFoundException, which
     * reaches the caller.
     */
    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是当前应用的包名，0表示不附加任何标志
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String version = packInfo.versionName;
        return version;
    }

    /**
     * Maps a choice string to a share target: "shareweixin" and "sharepengyouquan" send the same
     * download text through ShareAction to WEIXIN and WEIXIN_CIRCLE, while any other value, null
     * included, shares nothing.
     */
    public void tabSettingShareAPPComplete(String str) {
        if (str != null && str.equals("shareweixin")) {
            new ShareAction(Setting_Activity.this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withText("示例课堂(iPad)版下载地址https://itunes.apple.com/app/idIPAD_APP_ID,示例课堂(iPhone)版下载地址https://itunes.apple.com/app/idIPHONE_APP_ID,示例课堂(Android)版下载地址https://www.app-download.example/app/download?id=1")
                    .share();
        } else if (str != null && str.equals("sharepengyouquan")) {
            new ShareAction(Setting_Activity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withText("示例课堂(iPad)版下载地址https://itunes.apple.com/app/idIPAD_APP_ID,示例课堂(iPhone)版下载地址https://itunes.apple.com/app/idIPHONE_APP_ID,示例课堂(Android)版下载地址https://www.app-download.example/app/download?id=1")
                    .share();
        } else if (str != null && str.equals("shareweibo")) {
        } else if (str != null && str.equals("sharekongjian")) {
        }

    }
}
