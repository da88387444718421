/*
 * Runs the app's launch screen: an optional agreement dialog, then a splash-info request, an
 * optional locally stored splash image with a countdown, and finally routing to first-run setup,
 * the entrance screen or an automatic login. The steps share state through userSharedPreferences
 * (agreement flag, cached splash id, time, link, path and duration, first-run flag, saved
 * credentials) and through fields loaded from it in loadSplash. Control runs onCreate,
 * initPrivacyPolicy, loadSplash, showSplash, showCountDown, initNumDown, initView, then
 * getUserMessage. It drops out early to initView when the request fails, no image can be shown or
 * the user skips. The "data" extra is passed on to EntranceActivity or MainActivity.
 */
package com.example.yuwentianxia.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.BaseSubscriber;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.apis.LoginService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.DaggerWelcomeComponent;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.SplashBean;
import com.example.yuwentianxia.data.user.UserMessageBean;
import com.example.yuwentianxia.manager.ImgLoadManager;
import com.example.yuwentianxia.ui.activity.login.RegisterAgreementActivity;
import com.example.yuwentianxia.ui.fragment.AgreementFragment;
import com.example.yuwentianxia.ui.fragment.self.AppLoginKillDialogFragment;
import com.example.yuwentianxia.utils.ButtonUtils;
import com.example.yuwentianxia.utils.GlideUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelcomActivity extends BaseActivity {

    @BindView(R.id.iv_welcome)
    ImageView ivWelcome;
    @BindView(R.id.v_jump)
    TextView tvJump;

    /**
     * Holds the "data" extra from the launching intent, or null; it is forwarded as "data" to
     * EntranceActivity and MainActivity.
     */
    private String mSData;
    /**
     * Splash values cached in preferences, read once in loadSplash before the request; later
     * writes to preferences do not update these fields.
     */
    private String splashLink,splashId,splashTime,splashPath;
    private String mVersionNum, mVersionType;
    private boolean splashNeedDown;
    /**
     * Drives the once-per-second countdown; it is null whenever no countdown is pending, which the
     * skip button, the final tick and onDestroy rely on.
     */
    private Handler handler;
    /**
     * Counted in seconds; loadSplash overwrites it with the cached "splashDuration" and each
     * countdown tick decrements it.
     */
    private int splashDuration = 5;//闪屏时间


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSData = getIntent().getStringExtra("data");
        // When no "data" extra is present and the activity is not its task's root, it finishes
        // before any layout is set, so none of the later steps run.
        if (mSData != null) {

        } else {
            if (!isTaskRoot()) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_welcom);

        ButterKnife.bind(this);
        initPrivacyPolicy();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerWelcomeComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(this);
    }

    private void initPrivacyPolicy() {
        // The flag defaults to true, so the dialog appears until the user accepts once. Only the
        // callback value "true" clears the flag and continues; any other value finishes the
        // activity.
        if (userSharedPreferences.getBoolean("isAgreementShow", true)) {
            AgreementFragment agreementFragment = new AgreementFragment();
            agreementFragment.show(getSupportFragmentManager(), null);
            agreementFragment.setClick(new AgreementFragment.onClickCallBack() {
                @Override
                public void onClickCallBack(String s) {
                    if ("true".equals(s)) {
                        userSharedPreferences.edit().putBoolean("isAgreementShow", false).apply();
                        agreementFragment.dismiss();
                        loadSplash();
                    } else {
                        finish();
                    }
                }

                @Override
                public void onClickTextCallBack(int type) {
                    // Type 1 opens the user agreement page and any other type opens the privacy
                    // policy page. Both use RegisterAgreementActivity and do not dismiss the
                    // dialog.
                    if (1 == type) {
                        Intent intent = new Intent();
                        intent.setClass(WelcomActivity.this, RegisterAgreementActivity.class);
                        intent.putExtra("pass", "pass");
                        intent.putExtra("title", "用户注册协议");
                        intent.putExtra("path", "https://agreements.example/userAgreement/index.html");
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent();
                        intent.setClass(WelcomActivity.this, RegisterAgreementActivity.class);
                        intent.putExtra("pass", "pass");
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("path", "https://agreements.example/userAgreement/privacyPolicy.html");
                        startActivity(intent);

                    }
                }
            });
        } else {
            loadSplash();
        }
    }

    // 闪屏请求
    private void loadSplash() {
        // Cached values are read before the request so that showSplash and showCountDown can
        // compare against the previous launch's splash. The duration defaults to 5 seconds.
        splashDuration = userSharedPreferences.getInt("splashDuration",5);
        splashId = userSharedPreferences.getString("splashId",null);
        splashTime = userSharedPreferences.getString("splashTime",null);
        splashLink = userSharedPreferences.getString("splashLink",null);
        splashPath = userSharedPreferences.getString("splashPath",null);
        retrofit.create(LoginService.class)
                .getSplashInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<SplashBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<SplashBean> baseBean) {

                        // hasCache is true only when both ids are non-empty and equal; for
                        // example, cached "a" and server "a" give true. A null rows value or an
                        // empty path resets the cache through changeSplashData with duration 0 and
                        // an empty id, which also blanks splashPath, then routes after 2000 ms. A
                        // failed response or an error routes after 2000 ms and leaves the cache
                        // untouched.
                        if (baseBean.getSuccess()) {
                            if (baseBean.getRows() != null) {
                                //对比闪屏id
                                if (!TextUtils.isEmpty(baseBean.getRows().getPath())) {
                                    if (!TextUtils.isEmpty(baseBean.getRows().getId())&&!TextUtils.isEmpty(splashId)&&baseBean.getRows().getId().equals(splashId)){
                                        showSplash(baseBean.getRows(), true);
                                    }else {
                                        showSplash(baseBean.getRows(), false);
                                    }
                                } else {
                                    changeSplashData(0, "", "", "");
                                    initView(2000);
                                }
                            } else {
                                changeSplashData(0, "", "", "");
                                initView(2000);
                            }

                        } else {
                            initView(2000);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        initView(2000);
                    }
                });
    }

    /**
     * With a known id, a current timestamp is passed on so showCountDown only records splashTime.
     * The path is rewritten only when no splashTime was cached yet. With a new id, an empty time
     * makes showCountDown rewrite the id, duration and link. Trace for one id: on the first launch
     * it is new and splashTime is saved as "". On the second, hasCache is true but splashTime is
     * empty, so splashNeedDown stays true and a time is stored. On the third, splashNeedDown
     * becomes false.
     */
    private void showSplash(SplashBean splashBean, boolean hasCache) {
        if (hasCache) {
            long time = System.currentTimeMillis();
            if (!TextUtils.isEmpty(splashTime)) {
                userSharedPreferences.edit().putBoolean("splashNeedDown", false).apply();
                showCountDown(splashBean, String.valueOf(time));
            } else {
                userSharedPreferences.edit().putBoolean("splashNeedDown", true).apply();
                userSharedPreferences.edit().putString("splashPath", splashBean.getPath()).apply();
                showCountDown(splashBean, String.valueOf(time));
            }
        } else {
            userSharedPreferences.edit().putBoolean("splashNeedDown", true).apply();
            userSharedPreferences.edit().putString("splashPath", splashBean.getPath()).apply();
            showCountDown(splashBean, "");
        }

    }

    private void showCountDown(SplashBean splashBean1, String time) {
        // An empty time marks a new splash, so its duration, id and link replace the cached ones,
        // and splashTime is reset to "".
        if (TextUtils.isEmpty(time)) {
            changeSplashData(splashBean1.getDuration(), splashBean1.getId(), "", splashBean1.getLink());
        } else {
            userSharedPreferences.edit().putString("splashTime", time).apply();
        }


        // The image is shown only when both storage permissions are held and a file exists at
        // yuwentianxia/splash.jpg under external storage. A missing file sets splashNeedDown to
        // true, and either failure routes after 100 ms without a countdown.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (ImgLoadManager.fileIsExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/yuwentianxia/splash.jpg")) {
                GlideUtils.loadImageWithLocation(WelcomActivity.this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/yuwentianxia/splash.jpg", ivWelcome, R.drawable.app_start);
                initNumDown();
                //splashLink 是否是http开头
                if (TextUtils.isEmpty(splashLink)) {
                    //不做跳转
                } else {
                    if (splashLink.startsWith("http")) {
                        //链接跳转
                        ivWelcome.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ButtonUtils.isFastDoubleClick(100, 5000)) {

                                } else {
                                    Uri uri = Uri.parse(splashLink);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }
                            }
                        });
                    }

                }
            } else {
                userSharedPreferences.edit().putBoolean("splashNeedDown", true).apply();
                initView(100);
            }

        } else {
            initView(100);
        }

    }

    // 修改闪屏改变的数据
    private void changeSplashData(int duration, String id, String time, String link) {
        // Each key gets its own editor and apply. An empty id also clears splashPath, so the reset
        // calls with duration 0 leave no cached splash at all.
        userSharedPreferences.edit().putInt("splashDuration", duration).apply();
        userSharedPreferences.edit().putString("splashId", id).apply();
        userSharedPreferences.edit().putString("splashTime", time).apply();
        userSharedPreferences.edit().putString("splashLink", link).apply();
        if (TextUtils.isEmpty(id)) {
            userSharedPreferences.edit().putString("splashPath", "").apply();
        }
    }

    /**
     * The delay applies only on the path to EntranceActivity. The first-run path starts at once,
     * and auto-login uses its own 2000 ms delays.
     */
    private void initView(int time) {//延迟跳转
        String userId = userSharedPreferences.getString("userId", null);
        String userPwd = userSharedPreferences.getString("userPwd", null);
        String autoPwd = userSharedPreferences.getString("autoPwd", null);

        // isFirst defaults to true and is cleared before FirstDownLoadActivity starts, so that
        // branch runs only on the first launch. It skips login and the "data" extra.
        boolean isFirst = userSharedPreferences.getBoolean("isFirst", true);
        //判断是否是第一次运行
        if (isFirst) {
            Intent intent = new Intent(this, FirstDownLoadActivity.class);
            intent.putExtra("main", "main");
            userSharedPreferences.edit().putBoolean("isFirst", false).apply();
            startActivity(intent);
            finish();
            setActivityInAnim();
        } else {
            // Auto-login needs both userId and autoPwd to be non-empty; userPwd is read but does
            // not affect the choice.
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(autoPwd)) {//账号或密码是否为空
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(WelcomActivity.this, EntranceActivity.class);
                        intent.putExtra("data", mSData);
                        intent.putExtra("main", "main");
                        startActivity(intent);
                        finish();
                    }
                }, time);

            } else {
                //请求账号信息
                getUserMessage(userId, autoPwd);
            }
        }
    }

    /**
     * 使用保存的账号自动登录
     *
     * @param userName 用户账号
     * @param pwd 密码
     */
    private void getUserMessage(String userName, String pwd) {
        // Sends the saved credentials with a fixed "STUDENT" type, "APP" login type, the device
        // model and a UUID derived from the Android ID.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userName);
        map.put("type", "STUDENT");
        map.put("password", pwd);
        map.put("loginType", "APP");
        map.put("deviceModel", Build.MODEL);
        map.put("deviceId", getDeviceIdText());
        retrofit.create(LoginService.class)
                .doLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<UserMessageBean>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<UserMessageBean> userMessageBean) {

                    }

                    @Override
                    public void onNext(BaseBean<UserMessageBean> userMessageBean) {
                        // On success the credentials and login state are saved. Verification is
                        // saved only when bind equals 1, and the grade only when it is not "0".
                        // MainActivity then opens after 2000 ms.
                        if (userMessageBean.getSuccess()) {
                            saveUser(userName, pwd);
                            saveLogin();
                            if (userMessageBean.getRows().getBind() == 1) {
                                saveYanZheng();
                            }
                            if (!userMessageBean.getRows().getGrade().equals("0")) {
                                saveGrade();
                            }
                            getWindow().getDecorView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(WelcomActivity.this, MainActivity.class);
                                    intent.putExtra("data", mSData);
                                    intent.putExtra("main", "main");
                                    startActivity(intent);
                                    finish();
                                }
                            }, 2000);

                        } else {
                            // Error code 403002 shows a warning dialog with the server's error
                            // text, and any choice in it finishes the activity. Other failures go
                            // straight to EntranceActivity.
                            if (userMessageBean.getErrorCode() == 403002) {
                                AppLoginKillDialogFragment m = AppLoginKillDialogFragment.newInstance("警告", userMessageBean.getError());
                                m.setmClick(new AppLoginKillDialogFragment.onClickCallBack() {
                                    @Override
                                    public void onClickCallBack(String s) {
                                        finish();
                                    }
                                });
                                m.show(getSupportFragmentManager(), null);
                            } else {
                                Intent intent = new Intent(WelcomActivity.this, EntranceActivity.class);
                                intent.putExtra("data", mSData);
                                intent.putExtra("main", "main");
                                startActivity(intent);
                                finish();
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request falls back to EntranceActivity after the same 2000 ms
                        // delay used on success.
                        getWindow().getDecorView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(WelcomActivity.this, EntranceActivity.class);
                                intent.putExtra("data", mSData);
                                intent.putExtra("main", "main");
                                startActivity(intent);
                                finish();
                            }
                        }, 2000);

                    }
                });
    }

    /**
     * Both UUID halves come from the same 32-bit hashCode of ANDROID_ID: the high half is the hash
     * sign-extended and the low half is the hash shifted left by 32. For example, a hash of 1
     * gives 00000000-0000-0001-0000-000100000000. The result is stable per ANDROID_ID, and a null
     * ANDROID_ID would throw at hashCode().
     */
    private String getDeviceIdText() {
        String uniqueId;
        String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        UUID deviceUuid = new UUID(androidId.hashCode(),
                ((long) androidId.hashCode() << 32));
        uniqueId = deviceUuid.toString();
        return uniqueId;
    }


    @SuppressLint("HandlerLeak")
    private void initNumDown() {
        tvJump.setVisibility(View.VISIBLE);
        // The handler is cancelled before routing, so the countdown cannot also call initView
        // after a skip.
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
                if (ButtonUtils.isFastDoubleClick(100, 5000)) {

                } else {

                    initView(100);
                }
            }
        });
        // The no-argument Handler uses the looper of the thread that creates it, here the main
        // thread, so the label updates run on the UI thread.
        handler = new Handler() {
            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {//闪屏倒计时
                    // Trace with splashDuration 3: ticks at 1, 2 and 3 seconds show 3, 2 and 1.
                    // The tick at 4 seconds finds 0, shows 0, cancels the handler and routes. A
                    // starting value of 0 or less routes on the first tick.
                    if (splashDuration <= 0) {
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                            handler = null;
                        }


                        initView(100);
                        if (splashDuration == 0) {
                            tvJump.setText(splashDuration + "  关闭");
                        }

                    } else {
                        tvJump.setText(splashDuration + "  关闭");
                        handler.sendEmptyMessageDelayed(1, 1 * 1000);
                    }
                    splashDuration--;
                }

            }
        };

        // The first tick fires one second after the image appears, not immediately.
        handler.sendEmptyMessageDelayed(1, 1 * 1000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the countdown from routing after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }
}
