/*
 * Serves as the common base for the app's screens. onCreate builds a Dagger component from the
 * application component and injects the shared Context, preferences, Retrofit and OkHttp
 * instances, then lets the subclass inject itself, so nothing injected may be used before that
 * call. Every startActivity and startActivityForResult passes through a gate that reads the
 * "yanzheng" and "grade" flags in the user preferences and redirects unverified users, unless the
 * intent carries a "main" or "pass" extra. Downloads start in downloadResource and finish in a
 * broadcast receiver registered in onResume and removed in onPause, and both hand the local path
 * to openDownFile. Track switching arrives from NotificationReceiver through EventBus and runs in
 * loadNeedMusic, which updates the shared Mp3PlayerControlUtils and writes each new track's ids
 * into the static studyConfig map that StudyConfigUtils posts to the server.
 */
package com.example.yuwentianxia;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.example.yuwentianxia.apis.ChuanTongWenHuaService;
import com.example.yuwentianxia.apis.GuoXueJingCuiService;
import com.example.yuwentianxia.apis.JingDianMingZhuService;
import com.example.yuwentianxia.apis.LoginService;
import com.example.yuwentianxia.apis.TangShiSongCiService;
import com.example.yuwentianxia.apis.UserService;
import com.example.yuwentianxia.apis.WenYanQuanShiService;
import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.BaseActivityComponent;
import com.example.yuwentianxia.component.DaggerBaseActivityComponent;
import com.example.yuwentianxia.custemview.LoadingDialog;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.ChineseCMWenXueChapters;
import com.example.yuwentianxia.data.EventBusCode;
import com.example.yuwentianxia.data.FileUploadBean;
import com.example.yuwentianxia.data.ModelsBean;
import com.example.yuwentianxia.data.ShareDataBean;
import com.example.yuwentianxia.data.course.CourseBean;
import com.example.yuwentianxia.data.course.guoxue.GuoXueContent;
import com.example.yuwentianxia.data.course.guoxue.GuoXueJingCuiStructure;
import com.example.yuwentianxia.data.course.jdmz.MingZhuContent;
import com.example.yuwentianxia.data.course.tangshi.TangShiSongCi;
import com.example.yuwentianxia.data.course.wenyan.WenYanBean;
import com.example.yuwentianxia.data.event.FinishEventMessage;
import com.example.yuwentianxia.data.user.StudyConfig;
import com.example.yuwentianxia.event.Mp3MusicChangeEventMessage;
import com.example.yuwentianxia.internet.PersistentCookieStore;
import com.example.yuwentianxia.scope.Type;
import com.example.yuwentianxia.ui.activity.EntranceActivity;
import com.example.yuwentianxia.ui.activity.MainActivity;
import com.example.yuwentianxia.ui.activity.course.ctwh.ChuanTongWenHuaActivity;
import com.example.yuwentianxia.ui.activity.course.gxjc.GuoXueJingCuiListActivity;
import com.example.yuwentianxia.ui.activity.course.jdmz.JingDianMingZhuActivity;
import com.example.yuwentianxia.ui.activity.course.tssc.TangShiSongCiListActivity;
import com.example.yuwentianxia.ui.activity.course.wyqs.WenYanQuanShiActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.HanZiStudyDetailActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.XunYuanJieZiActivity;
import com.example.yuwentianxia.ui.activity.luyin.Lesson_Share_YunXueActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.ClassPDFActivity;
import com.example.yuwentianxia.ui.activity.self.IdentityAuthenticationActivity;
import com.example.yuwentianxia.ui.activity.self.RegisteredActivity;
import com.example.yuwentianxia.ui.fragment.course.BubblePopupWindow;
import com.example.yuwentianxia.ui.fragment.main.AwardShareDialogFragment;
import com.example.yuwentianxia.ui.fragment.self.AppLoginKillDialogFragment;
import com.example.yuwentianxia.ui.fragment.self.GuoQiMessageFragment;
import com.example.yuwentianxia.ui.fragment.self.SelfDeleteDataManagerFragment;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.example.yuwentianxia.utils.ADownLoaderManager;
import com.example.yuwentianxia.utils.ButtonUtils;
import com.example.yuwentianxia.utils.DialogUtils;
import com.example.yuwentianxia.utils.Mp3PlayerControlUtils;
import com.example.yuwentianxia.utils.PermissionUtils;
import com.example.yuwentianxia.utils.ShareUtil;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzx.starrysky.StarrySky;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Subclasses supply injectComponent and inherit the navigation gate, the download pipeline, the
 * player switching and the overlay handling below. onCreate, onResume, onPause and onDestroy
 * register and unregister listeners, so any override of them must call super.
 */
public abstract class BaseActivity extends AppCompatActivity {
    BaseActivityComponent baseComponent;
    /**
     * Created in onCreate and recreated by showUserError if null; keeping one instance per
     * activity lets showUserError test isAdded and avoid stacking the same dialog.
     */
    private AppLoginKillDialogFragment appLoginKillDialogFragment;
    /**
     * Single bubble used for every annotation tap in webZhuShi; each tap dismisses it before new
     * text is set, so at most one bubble per activity is on screen.
     */
    private BubblePopupWindow zhuShiPopDialog;
    /**
     * Application-level Context used for toasts and as the FileProvider context in openDownFile;
     * it is null until the inject call in onCreate.
     */
    @Inject
    public Context context;
    /**
     * Holds the session flags read by the navigation gate: "login", "yanzheng" and "grade" are
     * stored as the strings "0" or "1", next to "userId", "userPwd", "autoPwd" and the boolean
     * "isRemember".
     */
    @Type("user")
    @Inject
    public SharedPreferences userSharedPreferences;
    public PersistentCookieStore persistentCookieStore;  //cookie的sp
    /**
     * Created lazily on the first showGuoQi call and reused afterwards; saveCode dismisses it
     * after a successful bind.
     */
    private GuoQiMessageFragment guoQiMessageFragment;

    /**
     * Every network call in this class creates its service interface from this instance at the
     * time of the call rather than keeping it.
     */
    @Inject
    public Retrofit retrofit;
    @Inject
    public OkHttpClient okHttpClient;

    /**
     * Reassigned by every showProgressDialog call; hideProgressDialog only reaches the dialog
     * stored last, so two overlapping show calls leave the first one without a reference here.
     */
    Dialog progressDialog;

    /**
     * resourceName, resourceDescription, resourcePath and delete are written together by
     * checkWritePermission and read by downloadResource and by the completion receiver; they
     * describe the most recent request only.
     */
    private String resourceName;
    private String resourceDescription;
    private String resourcePath;
    private boolean delete;
    private NotificationReceiver myReceiver;

    // 下载完成的广播接收者, 监听下载完成的意图
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Runs for each download-complete broadcast while this activity is resumed, since onResume
        // registers the receiver and onPause removes it; completions that arrive while the screen
        // is paused are not seen by this instance.
        @Override
        public void onReceive(Context context, Intent intent) {
            //1.获取下载完成的文件的id
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            // A broadcast without EXTRA_DOWNLOAD_ID yields 0, which is used as the filter id as it
            // is.
            DownloadManager dm = (DownloadManager) context
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            // 根据下载文件的id设置查询条件
            DownloadManager.Query query = new DownloadManager.Query();
            // Filtering by the single id means the cursor holds at most that one download's row.
            query.setFilterById(id);
            //2.查询下载完成的文件
            Cursor cursor = dm.query(query);
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor
                        .getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Only the successful and failed states act; any other status falls through. In
                // both handled cases a stored file name ending in "apk" skips all handling here,
                // while an id with no stored name is treated as a document download.
                switch (status) {
                    // 判断下载状态, apk文件不在这里处理
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // 通过文件id拿到下载文件的Uri
                        if (ADownLoaderManager.idToFileName.get(id) == null || !ADownLoaderManager.idToFileName.get(id).endsWith("apk")) {
                            DialogUtils.showToast(getApplicationContext(), "下载完成");
                            ADownLoaderManager.idToFileName.remove(id);
                            String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
                            // download is called again for the finished URI with delete set to
                            // false to obtain the local save path; the name and description passed
                            // are those of the last checkWritePermission call, not of the finished
                            // download itself.
                            String savePath = ADownLoaderManager.download(dm, resourceName, resourceDescription, uri, false);
                            openDownFile(savePath);
                            // The listener hears true only after openDownFile has been attempted,
                            // so it can assume the file was already handed to a viewer.
                            if (onDownTypeCallBack != null) {
                                onDownTypeCallBack.onDownTypeCallBack(true);
                            }
                        }
                        break;
                    // A failed non-apk download clears its entry from idToFileName, shows the
                    // failure toast and reports false; nothing is retried.
                    case DownloadManager.STATUS_FAILED:
                        if (ADownLoaderManager.idToFileName.get(id) == null || !ADownLoaderManager.idToFileName.get(id).endsWith("apk")) {
                            DialogUtils.showToast(getApplicationContext(), "下载失败");
                            ADownLoaderManager.idToFileName.remove(id);
                            if (onDownTypeCallBack != null) {
                                onDownTypeCallBack.onDownTypeCallBack(false);
                            }
                        }
                        break;
                }

            }
            // Closed on every path, including an empty result, so no cursor is left open per
            // broadcast.
            cursor.close();
        }
    };

    /**
     * Single optional listener, replaced by each setOnDownTypeCallBack call; the receiver checks
     * it for null before each use.
     */
    private onDownTypeCallBack onDownTypeCallBack;

    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {

            }
        }
    };
    /**
     * Called from onCreate after the base injection, with the same AppComponent that
     * getAppComponent returns, so a subclass can rely on context, preferences and retrofit already
     * being set.
     */
    protected abstract void injectComponent(AppComponent appComponent);
    private static final int REQUEST_CODE = 1;
    /**
     * Static and shared by every activity and by StudyConfigUtils; keys written here ("playTime",
     * "modelId", "v1", "v2") stay until overwritten, so a later save also sends values left by an
     * earlier track. For example getCTWHContent writes only "modelId" and "v1", leaving any
     * earlier "v2" in place.
     */
    public static Map<String, String> studyConfig = new HashMap<>();  //记录学习行为
    /**
     * 当前接口版本；Build.VERSION.SDK_INT
     */
    public int mSDK_INT;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; every live BaseActivity is subscribed, which is
        // why a FINISH event or a track-change event reaches all open screens.
        EventBus.getDefault().register(this);
        baseComponent = DaggerBaseActivityComponent.builder()
                .appComponent(getAppComponent())
                .build();
        baseComponent.inject(this);
        // The subclass's own component is built from the same application component that the base
        // component used.
        injectComponent(((App) getApplication()).getAppComponent());
        // 获取当前接口版本
        mSDK_INT = Build.VERSION.SDK_INT;
        // The dialog fragment is created up front so showUserError can test isAdded on a stable
        // instance.
        appLoginKillDialogFragment = new AppLoginKillDialogFragment();
        zhuShiPopDialog = new BubblePopupWindow(this);
        // controlUtils comes from Mp3PlayerControlUtils.getInstance(); the switching code below
        // writes type, ids, paths and callbacks into it, and onResume replaces its save callback
        // each time a screen resumes.
        controlUtils = Mp3PlayerControlUtils.getInstance();
        Log.e("XLL", "new Mp3PlayerControlUtils");
    }

    /**
     * Back-key presses finish the screen and then apply the exit animation;
     * overridePendingTransition takes effect only when called right after finish, hence this
     * order. The method never calls super and returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            finish();
            setActivityOutAnim();
        }
        return false;
    }

    public AppComponent getAppComponent() {
        return ((App) getApplication()).getAppComponent();
    }

    /**
     * Uses the app's own anim resources; called after startActivity, as shareClass does, so the
     * transition applies to the screen just started.
     */
    public void setActivityInAnim() {
        overridePendingTransition(R.anim.activity_out_right_anim, R.anim.activity_out_left_anim);
    }

    /**
     * Plays the platform slide animations; onKeyDown calls it right after finish.
     */
    public void setActivityOutAnim() {
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Uses the injected context, so calling it before onCreate's inject step would fail on a null
     * context.
     */
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * This super chain is also what removes the screen from EventBus, so a subclass override must
     * keep calling super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both conditions are needed: the event code must be FINISH and the message must ask to
     * finish. Since every BaseActivity is registered, a single post closes all open screens at
     * once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(FinishEventMessage event) {
        if (event.getEventCode() == EventBusCode.FINISH) {
            if (event.isFinish()) {
                finish();
            }
        }
    }

    /**
     * The code 43 message that a screen has already taken. The player state is shared, so one
     * switch per message is enough.
     */
    private static Mp3MusicChangeEventMessage handledMusicChange;

    /**
     * Code 43 is posted by NotificationReceiver for its next and previous actions. Every
     * registered BaseActivity receives it; the first one schedules the switch, 500 ms later, on
     * the decor view's thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(Mp3MusicChangeEventMessage message) {
        // The check is by reference, not equals: the first screen to receive a given post stores
        // it in the static field, every other subscriber then sees the same object and skips,
        // while a fresh post with the same content is handled again.
        if (message.getEventCode() == EventBusCode.MP3_PLAY_MUSIC_CHANGE && message != handledMusicChange){
            handledMusicChange = message;
            // 切换到上一篇或下一篇
            this.getWindow().getDecorView().postDelayed(new Runnable() {
                // Mp3ControlNext and Mp3ControlLast both stop playback first and then ask
                // loadNeedMusic for the neighbouring track, using the controller held by this
                // activity.
                @Override
                public void run() {
                    if (message.isNext()){
                        Mp3ControlNext();
                    }else {
                        Mp3ControlLast();
                    }
                }
            }, 500);

        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        // Does nothing when no view has focus, the focused view has no window token, or the input
        // method is not active.
        View view = getCurrentFocus();
        if (view != null) {
            IBinder iBinder = view.getWindowToken();
            if (iBinder != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  //得到InputMethodManager的实例
                if (imm.isActive()) {  //如果开启
                    imm.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS); //关闭软键盘
                }
            }
        }
    }

    /**
     * 沉浸式全屏, 状态栏和导航栏透明
     */
    public void fullScreen(Activity activity) {
        // Changes the window of the activity passed in, which need not be this one. From API 21
        // the content is laid out behind the status and navigation bars and both are made
        // transparent; on API 19 and 20 only the translucent-status flag is added to the window
        // attributes; below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);
            } else {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.flags |= (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * Formats a count of seconds as "minutes:seconds" without zero padding; for inputs up to 3600,
     * 125 gives "2:5" and 3600 gives "60:0". Larger inputs take a separate branch that first
     * splits off whole hours and works from time % 3600.
     */
    public String changeSecond(int position) {
        int hours;  //小时
        int remainder;  //余数
        int minutes;    //分钟
        int second; //秒
        int time = position;
        remainder = time % 3600;
        if (time > 3600) {
            hours = time / 3600;
            if (remainder != 0) {
                if (remainder > 60) {
                    minutes = remainder / 60;
                    second = remainder % 60;
                    if (second == 0) {
                        second = 0;
                    }
                } else {
                    minutes = 0;
                    second = remainder;
                }
            } else {
                minutes = 0;
                second = 0;
            }
        } else {
            minutes = time / 60;
            second = time % 60;
            if (second == 0) {
                second = 0;
            }
        }
        String times = "" + minutes + ":" + second;
        return times;
    }

    /**
     * A new dialog is built for each call with the given message; callers pair it with
     * hideProgressDialog or showError, which both dismiss the latest one.
     */
    public void showProgressDialog(String message) {
        progressDialog = LoadingDialog.createLoadingDialog(this, message);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog was ever created or the last one is already dismissed.
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    /** 从HTML中提取图片链接, 没有匹配到时返回null */
    public static String[] returnImageUrlsFromHtml(String html) {
        List<String> imgSrcList = new ArrayList<>();
        // Group 1 is the optional opening quote and group 2 the src value up to a quote, line
        // break or '>'; the last alternative (\b) lets values without one of the listed extensions
        // match too. For <img class="x" src="pic/a.PNG"> the result holds "pic/a.PNG", since
        // matching ignores case.
        String IMGURL_REG = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>";
        Pattern p = Pattern.compile(IMGURL_REG, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(html);
        while (m.find()) {
            String quote = m.group(1);
            String src = (quote == null || quote.trim().length() == 0) ? m
                    .group(2).split("//s+")[0] : m.group(2);
            imgSrcList.add(src);

        }
        // Returns null instead of an empty array when no tag matches, so callers must check for
        // null.
        if (imgSrcList.size() == 0) {
            Log.e("XLL", "资讯中未匹配到图片链接");
            return null;
        }
        String[] imgSrcs = imgSrcList.toArray(new String[imgSrcList.size()]);
        return imgSrcs;


    }

    @Override
    public void startActivity(Intent intent) {
        Log.e("XLL", "intentName:" + (intent.getComponent() != null ? intent.getComponent().getClassName() : null));
        if (intent.getStringExtra("main") != null
                && intent.getStringExtra("main").equals("main")) {
            super.startActivity(intent);
        } else if (intent.getStringExtra("pass") != null
                && intent.getStringExtra("pass").equals("pass")) {
            super.startActivity(intent);
        } else if (intent.getComponent() != null && !TextUtils.isEmpty(intent.getComponent().getClassName()) && intent.getComponent().getClassName().contains("alipay")) {
            intent.putExtra("pass", "pass");
            super.startActivity(intent);
        } else {
            // Example: a verified user with no grade stored asks for a course screen; setClass
            // replaces only the component, so the redirect to RegisteredActivity still carries the
            // course's extras and flags.
            if (yanzheng()) {
                if (flagGrade()) {
                    super.startActivity(intent);
                } else {
                    intent.setClass(this, RegisteredActivity.class);
                    super.startActivity(intent);
                }
            } else {
                intent.setClass(this, IdentityAuthenticationActivity.class);
                super.startActivity(intent);
            }
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (intent.getStringExtra("main") != null && intent.getStringExtra("main").equals("main")) {
            super.startActivityForResult(intent, requestCode);
        } else if (intent.getStringExtra("pass") != null && intent.getStringExtra("pass").equals("pass")) {
            super.startActivityForResult(intent, requestCode);
        } else {
            if (yanzheng()) {
                if (flagGrade()) {
                    super.startActivityForResult(intent, requestCode);
                } else {
                    intent.setClass(this, RegisteredActivity.class);
                    super.startActivityForResult(intent, requestCode);
                }
            } else {
                intent.setClass(this, IdentityAuthenticationActivity.class);
                super.startActivityForResult(intent, requestCode);
            }
        }
    }
    /**
     * userId and, when non-empty, userPwd are written synchronously with commit, so a following
     * read sees them; autoPwd is always written, with apply, so an empty configPwd overwrites it,
     * and a null value removes the key as putString(null) does.
     */
    public void saveUser(String username, String configPwd) {
        userSharedPreferences.edit().putString("userId", username).commit();//保存用户信息
        if (!TextUtils.isEmpty(configPwd)) {
            userSharedPreferences.edit().putString("userPwd", configPwd).commit();
        }
        userSharedPreferences.edit().putString("autoPwd", configPwd).apply();

    }
    public void saveLogin() {
        userSharedPreferences.edit().putString("login", "1").commit();
    }

    public void saveYanZheng() {
        userSharedPreferences.edit().putString("yanzheng", "1").commit();
    }

    public void saveGrade() {
        userSharedPreferences.edit().putString("grade", "1").commit();
    }

    /**
     * Resets the three gate flags to "0", so afterwards startActivity redirects every intent that
     * lacks "main" or "pass". The stored password is removed only when "isRemember" was explicitly
     * stored as false; a missing key counts as remembered.
     */
    public void clearUser() {
        userSharedPreferences.edit().putString("login", "0").commit();
        userSharedPreferences.edit().putString("yanzheng", "0").commit();
        userSharedPreferences.edit().putString("grade", "0").commit();
        boolean isOpen = userSharedPreferences.getBoolean("isRemember", true);
        if (!isOpen) {
            userSharedPreferences.edit().putString("userPwd", null).commit();  //没有记住密码时清除密码
        }
    }

    // 验证登录
    public boolean flagLogin() {
        // getString falls back to "0" for a missing key, so only a stored "1" counts as logged in.
        if (userSharedPreferences.getString("login", "0") != null && userSharedPreferences.getString("login", "0").equals("1")) {
            return true;
        } else {
            return false;
        }
    }

    // 验证验证
    public boolean yanzheng() {
        // Read by both navigation gates; saveYanZheng sets it (saveCode does so after a successful
        // bind) and clearUser resets it. Any value other than "1", including a missing key, means
        // not verified.
        String flag = userSharedPreferences.getString("yanzheng", "0");
        if (flag != null) {
            if ("1".equals(flag)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    // 验证是否填写过年级
    public boolean flagGrade() {
        // Checked by the gates only after yanzheng passes; set by saveGrade and reset by
        // clearUser. Only a stored "1" counts.
        String flag = userSharedPreferences.getString("grade", "0");
        if (flag != null) {
            if ("1".equals(flag)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Dismisses the loading dialog before the toast so a failed request does not leave the spinner
     * up; showSuccess leaves any dialog alone.
     */
    public void showError(String message) {
        hideProgressDialog();
        showToast(message);
    }

    public void showSuccess(String message) {
        showToast(message);
    }

    /**
     * The same fragment instance is reused; while it is already added (several requests can
     * answer 1006 at once) it is not shown a second time. Only the answer "yes" logs the user
     * out, opens the login screen and removes the player floats.
     */
    public void showUserError() {
        if (appLoginKillDialogFragment == null) {
            appLoginKillDialogFragment = new AppLoginKillDialogFragment();
        }
        if (appLoginKillDialogFragment.isAdded()) {
            return;
        }
        // showNow commits the fragment transaction at once, so isAdded is already true for a
        // second call made right after this one. The click listener is attached after showing,
        // each time the dialog is shown.
        appLoginKillDialogFragment.showNow(getSupportFragmentManager(), null);
        appLoginKillDialogFragment.setmClick(new AppLoginKillDialogFragment.onClickCallBack() {
            @Override
            public void onClickCallBack(String content) {
                // Any answer other than "yes", including an empty one, leaves the session
                // untouched; "yes" clears the flags before toLogin, so the login screen is reached
                // with the session already reset.
                if (!TextUtils.isEmpty(content)) {
                    if ("yes".equals(content)) {
                        clearUser();
                        toLogin();
                        hideFloatWindow();
                    }
                }
            }
        });
    }

    /**
     * The "main" extra lets the login screen pass the gate even though clearUser may just have
     * reset every flag; the current screen finishes after the start request.
     */
    public void toLogin() {
        Intent intent = new Intent();
        intent.setClass(this, EntranceActivity.class);
        intent.putExtra("main", "main");
        startActivity(intent);
        this.finish();
    }

    /**
     * The "main" extra keeps the gate from replacing the target, whatever the stored flags are,
     * and the current screen then finishes.
     */
    public void toYanZheng() {
        Intent intent = new Intent();
        intent.setClass(this, IdentityAuthenticationActivity.class);
        intent.putExtra("main", "main");
        startActivity(intent);
        this.finish();
    }

    /**
     * Maps the course's model code to a list screen and passes the course id as "id". A model code
     * not in the switch leaves the intent without a target class. The started intent is also
     * returned to the caller.
     */
    public Intent toStudy(CourseBean course) {
        Intent intent = new Intent();
        switch (course.getModel()) {
            case "CM_XYJZ":
                intent.setClass(this, XunYuanJieZiActivity.class);
                break;
            case "CM_GXJC":
                intent.setClass(this, GuoXueJingCuiListActivity.class);
                break;
            case "CM_WYQS":
                intent.setClass(this, WenYanQuanShiActivity.class);
                break;
            case "CM_TSSC":
                intent.setClass(this, TangShiSongCiListActivity.class);
                break;
            case "CM_CTWH":
                intent.setClass(this, ChuanTongWenHuaActivity.class);
                break;
            case "CM_JDMZ":
                intent.setClass(this, JingDianMingZhuActivity.class);
                break;
        }
        intent.putExtra("id", course.getId());
        startActivity(intent);
        return intent;
    }

    /**
     * Wraps a body fragment in a page whose style scales images down to the view width while
     * keeping their aspect ratio; e.g. "<p>x</p>" ends up between the style header and the closing
     * body and html tags.
     */
    public String getHtmlData(String bodyHTML) {
        String head = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>";
        String html = head + bodyHTML + "</body></html>";
        return html;
    }

    //记录要下载的资源并开始下载
    public void checkWritePermission(String title, String detail, String path, boolean delete) {
        // Despite the method's name no permission is checked or requested here: the four arguments
        // are stored for downloadResource and for the completion receiver, then the download
        // starts at once.
        resourceName = title;
        resourceDescription = detail;
        resourcePath = path;
        this.delete = delete;
        downloadResource();
    }

    //获取打开麦克风权限授权
    public void getRecordAudio() {
        // Asks for microphone access through PermissionUtils with request code 0; the grant is
        // reported to mPermissionGrant.
        PermissionUtils.requestPermission(this, 0, mPermissionGrant, Manifest.permission.RECORD_AUDIO);
    }

    public void getWriteExternalStorage() {
        // Asks for storage write access with request code 8 and passes no grant listener.
        PermissionUtils.requestPermission(this, 8, null, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Interprets the value ADownLoaderManager.download returns. "downing" means the download is
     * already running. "doIt" means a new download was queued, and null that queueing it failed.
     * "noExit" leads to another attempt.
     * Any other value is taken as a local path and opened.
     */
    protected void downloadResource() {
        // 返回一个下载服务的管理对象
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The return value decides what happens next; the marker strings and null are tested
        // first, and only an unmatched value is used as a file path.
        String backvalue = ADownLoaderManager.download(downloadManager, resourceName, resourceDescription, resourcePath, delete);
        Log.e("XLL", "BaseAc++openDocument  backvalue:" + backvalue);
        if ("downing".equals(backvalue)) {
            Toast.makeText(BaseActivity.this, "拼命下载中~~", Toast.LENGTH_SHORT).show();
            return;
        } else if ("doIt".equals(backvalue)) {
            DialogUtils.showToast(BaseActivity.this, "开始下载");
            return;
        } else if (backvalue == null) {
            DialogUtils.showToast(BaseActivity.this, "下载失败");
            return;
        } else if ("noExit".equals(backvalue)) {
            // For a non-apk resource the whole request is repeated with the same stored fields; an
            // apk name ends here without a toast.
            if (!resourceName.endsWith("apk")) {
                downloadResource();
            }
        } else {
            openDownFile(backvalue);
        }
    }

    /**
     * Forwards the given ids to ADownLoaderManager.delete together with the system
     * DownloadManager.
     */
    protected void deleteDownloads(List<String> ids) {
        // 返回一个下载服务的管理对象
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        ADownLoaderManager.delete(downloadManager, ids);
    }

    /**
     * Resolves a saved path to a file under the external "Download/ywtx" folder and opens it: apk
     * paths are ignored, pdf paths open in ClassPDFActivity, and anything else goes to a system
     * chooser with the MIME type from ADownLoaderManager.
     */
    private void openDownFile(String path) {
        String filePath = null;
        try {
            // URL-decodes the path so escaped names match the file on disk, e.g. "a%20b.doc"
            // becomes "a b.doc"; only the last segment of the result is used below.
            filePath = URLDecoder.decode(path, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The MIME type is taken from the path as given, before decoding.
        String type = ADownLoaderManager.getMIMEType(path);
        Uri data;
        assert filePath != null;
        File file = new File(filePath);
        // Only the file name survives: the file is always looked for inside Download/ywtx on
        // external storage, whatever folder the decoded path named.
        File pathDir = new File(Environment.getExternalStorageDirectory(), "Download/ywtx");
        File file2 = new File(pathDir, file.getName());
        // 通过FileProvider获取文件的content uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // FileProvider turns the file into a content URI; the authority string must match a
            // provider the app declares and the file must lie in one of its configured paths,
            // otherwise getUriForFile throws IllegalArgumentException. Below API 21 the raw path
            // string is parsed as the URI.
            data = FileProvider.getUriForFile(
                    context,
                    "com.example.yuwentianxia.fileprovider", file2);
        } else {

            data = Uri.parse(path);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // apk文件在这里不做处理
        if (!path.endsWith(".apk")) {
            // The .apk test guards this whole block; a .pdf is handed to the in-app viewer with
            // the resolved absolute path instead of the content URI.
            if (path.endsWith(".pdf")) {
                Intent skipIntent = new Intent(this, ClassPDFActivity.class);
                skipIntent.putExtra("path", file2.getAbsolutePath());
                startActivity(skipIntent);
            } else {
                intent.setDataAndType(data, type);
                // The grant flags let the chosen app read and write through the content URI, which
                // it could not open without them.
                if (Build.VERSION.SDK_INT >= 21) {
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  //只读权限
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); //可写权限
                }

                Intent chooser = Intent.createChooser(intent, "选择打开方式");

                try {
                    // The plain intent, not the chooser, is resolved, so the error toast appears
                    // only when no installed app handles this type. The chooser then passes
                    // through this class's startActivity gate like any other intent, and any
                    // exception is only logged.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(chooser);
                    } else {
                        showError("请安装相应的软件");

                    }
                } catch (Exception error) {
                    Log.e("error", error.getMessage().toString());
                }
            }
        }
    }

    public void setOnDownTypeCallBack(BaseActivity.onDownTypeCallBack onDownTypeCallBack) {
        this.onDownTypeCallBack = onDownTypeCallBack;
    }

    /**
     * Reported by the download receiver: true after a finished file was handed to openDownFile,
     * false after a failed download; apk downloads never report.
     */
    public interface onDownTypeCallBack {
        void onDownTypeCallBack(boolean result);
    }

    /**
     * Renders text through the bundled asset template: the template loads first and, once it has
     * finished, the content is handed to its as() function through a javascript: URL. Alerts
     * raised by the page open the character screen through toHanZi instead of a dialog.
     */
    public void webData(final WebView webVlContent, String content) {
        // 设置弹窗回调
        WebChromeClient webChromeClient = new WebChromeClient() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // result.cancel() ends the alert without showing one, and returning true tells the
                // WebView the alert was handled.
                toHanZi(message);
                result.cancel();
                return true;
            }
        };
        webVlContent.setWebChromeClient(webChromeClient);

        //得到Web配置
        WebSettings webSettings = webVlContent.getSettings();
        //可用js脚本
        webSettings.setJavaScriptEnabled(true);
        // DOM storage stays off; JavaScript must stay on, because both the content call and the
        // alert bridge depend on scripts running.
        webSettings.setDomStorageEnabled(false);
        //关闭ZOOM
        webSettings.setSupportZoom(false);
        //内置控制器
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // 设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        webVlContent.loadUrl("file:///android_asset/template.html");
        final String call = "javascript:" + "as(" + "'" + escapeJsString(content) + "'" + ")";
        //加载
        webVlContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Loading the script only in onPageFinished means the template's as() is defined
                // by the time it runs.
                webVlContent.loadUrl(call);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("XLL", "webView ERROR:" + error.toString());
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,WebResourceRequest request) {
                // Returning true for every request cancels each navigation the page attempts, so
                // the template stays in place.
                return true;
            }
        });
    }

    /**
     * Escapes each character that could end or break the single-quoted JavaScript literal inside
     * the javascript: URL: backslash, both quotes, percent, control characters below 0x20 and the
     * two Unicode line separators. A null value throws at value.length().
     */
    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c < 0x20 || c == 0x2028 || c == 0x2029) {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int k = hex.length(); k < 4; k++) {
                    sb.append('0');
                }
                sb.append(hex);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 汉字入口
     *
     * @param text 汉字名称
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void toHanZi(String text) {
        // Null or empty text is ignored; only the first character is tested, so "，好" is dropped
        // while "好，" opens the detail screen with the full string as "text".
        if (text != null && !text.equals("")) {
            char character = text.charAt(0);
            boolean isTrue = isChinesePunctuation(character);
            if (isTrue) {
                return;
            }
            // The intent has no "main" or "pass" extra, so it is subject to the verification gate
            // in startActivity.
            Intent intent = new Intent(this, HanZiStudyDetailActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("text", text);
            startActivity(intent);
        }

    }

    /**
     * 标点符号判断
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean isChinesePunctuation(char c) {
        // Classification is by Unicode block alone: '。' (CJK Symbols and Punctuation) and '，'
        // (Halfwidth and Fullwidth Forms) return true, an ASCII ',' in Basic Latin returns false,
        // and full-width letters such as 'Ａ' also return true because they share the fullwidth
        // block.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || ub == Character.UnicodeBlock.VERTICAL_FORMS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 文章注释回调
     *
     * @param wvInfo    显示的Web
     * @param info      内容
     * @param type_text 注释列表
     */
    @SuppressLint("ClickableViewAccessibility")
    public void webZhuShi(final WebView wvInfo, String info, final List<Map<String, Object>> type_text, int flag) {
        //得到Web配置
        WebSettings settings = wvInfo.getSettings();
        //可用js脚本
        settings.setJavaScriptEnabled(true);
        //关闭ZOOM
        settings.setSupportZoom(false);
        //内置控制器
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // 设置默认编码
        settings.setDefaultTextEncodingName("utf-8");
        // Shows info as a local HTML page with no base URL and turns taps on annotation links into
        // a bubble: the text after "//" in a link containing "comment" is matched against each
        // map's "id", and that map's "text" is shown at the offsets set through setX and setY.
        wvInfo.loadDataWithBaseURL(null, getHtmlData(info), "text/html", "utf-8", null);
        wvInfo.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request.getUrl() != null && request.getUrl().toString().contains("comment")) {
                    String[] split = request.getUrl().toString().split("//");
                    if (split.length == 2) {
                        // 注释编号
                        String num = split[1];
                        // Any visible bubble closes before the lookup, so a tap on an id with no
                        // matching map leaves no bubble showing.
                        if (zhuShiPopDialog != null) {
                            if (zhuShiPopDialog.isShowing()) {
                                zhuShiPopDialog.dismiss();
                            }
                        } else {
                            zhuShiPopDialog = new BubblePopupWindow(BaseActivity.this);
                        }
                        // Ids are compared as String.valueOf of the stored value, so an Integer 12
                        // matches "12"; the first matching map wins and the loop stops there.
                        if (type_text != null) {
                            for (Map<String, Object> map : type_text) {
                                if (map.get("id") != null) {
                                    String id = String.valueOf(map.get("id"));
                                    if (id.equals(num)) {
                                        zhuShiPopDialog.setText(String.valueOf(map.get("text")));
                                        zhuShiPopDialog.show(wvInfo, Gravity.TOP, getX(), getY());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                return true;
            }

            // The framework calls one overload or the other depending on platform level, so the
            // String overload repeats the same logic; both return true, so no link in the text
            // ever navigates.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.contains("comment")) {
                    String[] split = url.split("//");
                    if (split.length == 2) {
                        // 注释编号
                        String num = split[1];
                        if (zhuShiPopDialog != null) {
                            if (zhuShiPopDialog.isShowing()) {
                                zhuShiPopDialog.dismiss();
                            }
                        } else {
                            zhuShiPopDialog = new BubblePopupWindow(BaseActivity.this);
                        }
                        if (type_text != null) {
                            for (Map<String, Object> map : type_text) {
                                if (map.get("id") != null) {
                                    String id = String.valueOf(map.get("id"));
                                    if (id.equals(num)) {
                                        zhuShiPopDialog.setText(String.valueOf(map.get("text")));
                                        zhuShiPopDialog.show(wvInfo, Gravity.TOP, getX(), getY());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                return true;
            }
        });
    }

    public int getPixelsFromDp(int size) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Multiplies before dividing to keep integer precision: 10 dp at densityDpi 480 gives
        // 10*480/160 = 30 px; fractional results are truncated, e.g. 1 dp at 240 dpi gives 1.
        return size * metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    /**
     * 分享功能
     *
     * @param url   分享链接
     * @param title 题目
     * @param image 封面
     * @param info  分享描述内容
     */
    public void share(final String url, final String title, final UMImage image, final String info) {
        // The share picker appears first; the link object is built only when the user picks a
        // target.
        StudyDetailShareDialogFragment studyDetailShareDialogFragment = new StudyDetailShareDialogFragment();
        studyDetailShareDialogFragment.show(getSupportFragmentManager(), null);
        studyDetailShareDialogFragment.setCallBack(new StudyDetailShareDialogFragment.StudyDetailShareListener() {
            @Override
            public void studydetailsharelistener(String result, String fenxiang) {
                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setThumb(image);
                web.setDescription(info);//描述
                // Five result strings map to SHARE_MEDIA targets; any other result, including
                // null, shares nothing. The share listeners are empty, so outcomes are not
                // reported back to the caller.
                if (result != null && result.equals("shareweixin")) {
                    new ShareAction(BaseActivity.this). setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA platform) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA platform) {

                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable t) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {

                                }
                            })
                            .share();

                } else if (result != null && result.equals("sharepengyouquan")) {
                    new ShareAction(BaseActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA platform) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA platform) {

                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable t) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {

                                }
                            })
                            .share();
                } else if (result != null && result.equals("shareQQ")) {
                    new ShareAction(BaseActivity.this).setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(web)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA platform) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA platform) {

                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable t) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {

                                }
                            })
                            .share();
                } else if (result != null && result.equals("shareweibo")) {
                    new ShareAction(BaseActivity.this).setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(web)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA platform) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA platform) {

                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable t) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {

                                }
                            })
                            .share();
                } else if (result != null && result.equals("sharekongjian")) {
                    new ShareAction(BaseActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(web)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA platform) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA platform) {

                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable t) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {

                                }
                            })
                            .share();
                }

            }
        });
    }

    /**
     * An empty path means nothing was recorded, so only a toast appears; otherwise the share
     * screen receives the file path, course name and content as extras, and the entrance animation
     * is applied right after the start call.
     */
    public void shareClass(String filePath, String courseName, String courseContent) {
        if (!TextUtils.isEmpty(filePath)) {
            Intent intent = new Intent(this, Lesson_Share_YunXueActivity.class);
            intent.putExtra("FilePath", filePath);
            intent.putExtra("CourseName", courseName);
            intent.putExtra("CourseContent", courseContent);
            startActivity(intent);
            setActivityInAnim();
        } else {
            Toast.makeText(context, "你没有录音呦，请先录音", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取分享的平台
     */
    public int getSharePlatform(String sharePlatform) {
        // Maps picker result strings to indices 0 to 4; an empty or unknown string returns 0, the
        // same as "shareweixin".
        if (!TextUtils.isEmpty(sharePlatform)) {
            switch (sharePlatform) {
                case "shareweixin":
                    return 0;
                case "sharepengyouquan":
                    return 1;
                case "shareQQ":
                    return 2;
                case "shareweibo":
                    return 3;
                case "shareyuwentianxia":
                    return 4;
            }
        }
        return 0;
    }

    /**
     * 上传录音文件
     *
     * @param filePath     录音文件的地址
     * @param uploadBack 回调的Callback 上传成功后返回上传成功后的路径
     */
    public void upLoadFile(String filePath, FileUpLoadCallBack uploadBack) {
        // Returns with a toast and no callback for an empty path; otherwise posts the file as the
        // multipart field "file" under its own name and shows the loading dialog until the call
        // ends.
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(context, "你没有录音呦，请先录音", Toast.LENGTH_SHORT).show();
        } else {
            showProgressDialog("文件上传中");
            File file = new File(filePath);
            RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
            LoginService service = retrofit.create(LoginService.class);
            service.FileUpload(part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<FileUploadBean>(this, false) {
                        @Override
                        public void onSuccess(FileUploadBean response) {
                            hideProgressDialog();
                            if (uploadBack != null) {
                                // A success response reports its server path; a response with
                                // success false reports an empty string. On a network error the
                                // callback is not called, only the dialog is hidden after the
                                // subscriber's own error handling.
                                if (response.getSuccess()) {
                                    uploadBack.callback(true, response.getFilePath());
                                } else {
                                    uploadBack.callback(false, "");
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideProgressDialog();
                        }
                    });
        }
    }

    public void showShareDialog(boolean isClass, FragmentManager manager, StudyDetailShareDialogFragment.StudyDetailShareListener shareListener) {
        // Unlike share, the caller chooses the FragmentManager and receives the raw picker result;
        // the listener is attached after show.
        StudyDetailShareDialogFragment shareDialogFragment = new StudyDetailShareDialogFragment();
        shareDialogFragment.setShareClass(isClass);
        shareDialogFragment.show(manager, null);
        shareDialogFragment.setCallBack(shareListener);
    }

    public interface FileUpLoadCallBack {
        /**
         * 上传后回调的值
         *
         * @param isSuccess 是否上传成功
         * @param backPath  后台返回的地址
         */
        void callback(boolean isSuccess, String backPath);
    }

    private boolean isCanShare = true;

    /**
     * 保存分享数据并分享到指定平台
     *
     * @param map           分享参数
     * @param sharePlatform 分享平台
     */
    public void getShareUrl(final Map<String, Object> map, final String sharePlatform) {
        // Saves the share record first and uses the server's reply: for "shareyuwentianxia" the
        // reward message is shown at once, for any other platform the returned share URL goes
        // through ShareUtil and the reward message appears only after the share succeeds. A reply
        // with success false ends silently.
        LoginService loginService = retrofit.create(LoginService.class);
        loginService.shareSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ShareDataBean>>(this, false) {
                    @Override
                    public void onSuccess(final BaseBean<ShareDataBean> commonBean) {
                        if (commonBean.getSuccess()) {
                            if (sharePlatform.equals("shareyuwentianxia")) {
                                if (!TextUtils.isEmpty(commonBean.getRows().getMessage())) {

                                    showAwardDialog(commonBean.getRows().getMessage(), null);
                                }
                            } else {
                                // The title comes from the same map that was posted, cast to
                                // String.
                                ShareUtil.shareWeb(BaseActivity.this, sharePlatform, commonBean.getRows().getShareUrl(), (String) map.get("title"), new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {

                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        if (!TextUtils.isEmpty(commonBean.getRows().getMessage())) {

                                            showAwardDialog(commonBean.getRows().getMessage(), null);
                                        }
                                        isCanShare = true;
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                        isCanShare = false;
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {
                                        isCanShare = false;
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * 保存分享数据并分享到指定平台, 奖励对话框关闭后回调
     *
     * @param map           分享参数
     * @param sharePlatform 分享平台
     * @param shareCallBack 分享回调
     */
    public void getShareUrl(final Map<String, Object> map, final String sharePlatform, final ShareCallBack shareCallBack) {
        // Same flow as the two-argument overload, but the caller's ShareCallBack is passed on to
        // showAwardDialog; when the reward message is empty, or the share is cancelled or fails,
        // shareBack is never called.
        LoginService loginService = retrofit.create(LoginService.class);
        loginService.shareSave(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ShareDataBean>>(this, false) {
                    @Override
                    public void onSuccess(final BaseBean<ShareDataBean> shareBean) {
                        if (shareBean.getSuccess()) {
                            if (sharePlatform.equals("shareyuwentianxia")) {
                                if (!TextUtils.isEmpty(shareBean.getRows().getMessage())) {

                                    showAwardDialog(shareBean.getRows().getMessage(), shareCallBack);
                                }
                            } else {
                                ShareUtil.shareWeb(BaseActivity.this, sharePlatform, shareBean.getRows().getShareUrl(), (String) map.get("title"), new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {

                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        if (!TextUtils.isEmpty(shareBean.getRows().getMessage())) {
                                            showAwardDialog(shareBean.getRows().getMessage(), shareCallBack);
                                        }
                                        isCanShare = true;
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                        isCanShare = false;
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {
                                        isCanShare = false;
                                    }
                                });
                            }
                        }

                    }
                });
    }


    /**
     * 显示分享奖励对话框并回调
     *
     * @param contentMessage 提示框显示的消息内容
     */
    protected void showAwardDialog(String contentMessage, final ShareCallBack shareCallBack) {
        // The award callback reports true for any result string the dialog returns; with a null
        // shareCallBack nothing is reported.
        AwardShareDialogFragment shareDialogFragment = new AwardShareDialogFragment();
        shareDialogFragment.setmContent(contentMessage);
        shareDialogFragment.show(getSupportFragmentManager(), null);
        shareDialogFragment.setAwardCallBack(new AwardShareDialogFragment.AwardCallBack() {
            @Override
            public void awardCallBack(String result) {
                if (shareCallBack != null) {
                    shareCallBack.shareBack(true);
                }
            }
        });
    }

    public interface ShareCallBack {
        /**
         * 分享回调
         */
        void shareBack(boolean result);
    }

    /**
     * 释放Web
     */
    public void release(WebView webView) {
        // Detaches the view from its parent before stopping and destroying it; destroy runs last
        // because a destroyed WebView must not be used again. A null view is ignored.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause unregisters the download receiver that the matching onResume registered;
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the two calls must stay paired.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume for ACTION_DOWNLOAD_COMPLETE, matching the unregister in
        // onPause.
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        if (controlUtils != null) {
            // Replaces the player's save callback each time a screen resumes, so saves are bound
            // to the screen that resumed last. It saves only when studyConfig holds a non-empty
            // "playTime".
            controlUtils.setSaveStudyCallBack(new Mp3PlayerControlUtils.SaveStudyCallBack() {
                @Override
                public void Mp3PlayerControlSaveStudy() {
                    if (!TextUtils.isEmpty(BaseActivity.studyConfig.get("playTime"))) {
                        new StudyConfigUtils(BaseActivity.this).saveStudyConfig();
                    }

                }
            });
        }
    }

    /**
     * 兑换码过期提示
     *
     * @param content 提示内容, 为null时使用默认提示
     */
    public void showGuoQi(String content) {
        // The fragment is built once with the first content given; later calls reuse it and its
        // text even if different content is passed. A null content on that first call uses the
        // default message.
        if (guoQiMessageFragment == null) {
            if (content == null) {
                content = "您的兑换码已过期，请输入新的兑换码";
            }
            guoQiMessageFragment = new GuoQiMessageFragment(this, content);
            guoQiMessageFragment.setOnClcik(new GuoQiMessageFragment.OnClcik() {
                @Override
                public void ok(String code) {
                    // A code that is blank after trimming shows an error and keeps the dialog
                    // open; any other code is sent by saveCode.
                    if (code != null && !code.trim().equals("")) {
                        saveCode(code);
                    } else {
                        showError("请填写号码");
                    }
                }

                @Override
                public void close() {
                    guoQiMessageFragment.dismiss();
                }
            });
        }
        // isShow keeps the dialog from being shown a second time while it is already up.
        if (!guoQiMessageFragment.isShow()) {
            guoQiMessageFragment.show();
        }
    }

    /**
     * Offsets handed to the annotation bubble in webZhuShi; both start at 0 until setX and setY
     * are called.
     */
    private int x, y;

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }


    /**
     * Set in onCreate; the null checks elsewhere cover calls made before that.
     */
    public Mp3PlayerControlUtils controlUtils;   //工具类
    /**
     * Handles notification actions by name. Play and pause go straight to StarrySky. Next and
     * previous become code 43 events, so the switching is done by the first registered
     * BaseActivity that receives one. An empty or null action is ignored.
     */
    public static class NotificationReceiver extends BroadcastReceiver {
        Context context;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("XLL", "intent.getAction():" + action);
            // The class is static, so it can be instantiated without an enclosing activity. An
            // action that matches none of the three names does nothing.
            if (TextUtils.isEmpty(action)) return;
            else {
                if ("ACTION_PLAY_OR_PAUSE".equals(action)) {
                    // 3: 正在播放
                    if (StarrySky.with().getState() == 3) {
                        StarrySky.with().pauseMusic();
                    } else {
                        StarrySky.with().restoreMusic();
                    }
                }

                if ("ACTION_NEXT".equals(action)) {
                    EventBus.getDefault().post(new Mp3MusicChangeEventMessage(EventBusCode.MP3_PLAY_MUSIC_CHANGE, true));
                }
                if ("ACTION_PRE".equals(action)) {
                    EventBus.getDefault().post(new Mp3MusicChangeEventMessage(EventBusCode.MP3_PLAY_MUSIC_CHANGE, false));
                }
            }
        }

    }

    /**
     * Resumes the current track through StarrySky without touching controlUtils.
     */
    public void Mp3ControlPlay() {
        Log.e("XLL","Mp3PlayerControlPlay");
        StarrySky.with().restoreMusic();
    }

    public void Mp3ControlPause() {
        Log.e("XLL","Mp3PlayerControlPause");
        StarrySky.with().pauseMusic();
        Log.e("XLL","time:"+studyConfig.get("playTime"));
        // After pausing, the whole studyConfig map is posted at once, carrying whatever "playTime"
        // and ids it holds.
        new StudyConfigUtils(this).saveStudyConfig();
    }

    /**
     * Playback is stopped before the neighbour is looked up, so the track stays silent until the
     * asynchronous load in loadNeedMusic finishes, or stays stopped when no neighbour exists.
     */
    public void Mp3ControlLast() {
        controlUtils.stopPlay();
        loadNeedMusic(false);
    }

    public void Mp3ControlNext() {
        controlUtils.stopPlay();
        loadNeedMusic(true);
    }

    /**
     * Switches on the type last stored in controlUtils; getType must be non-null, since a switch
     * on a null String throws NullPointerException, and a type outside the cases leaves playback
     * stopped. GXJC and CTWH walk their cached list and fetch a new page at either end, JDMZ and
     * SDMZ stop at the list ends, and WYQS and TSSC fetch the neighbour by the stored next or last
     * ids.
     */
    private void loadNeedMusic(boolean isNext) {//加载需要播放的Music
        Log.e("XLL","isNext:"+isNext);
        Log.e("XLL","Type:"+controlUtils.getType());
        switch (controlUtils.getType()) {
            case "GXJC":
                List<ModelsBean> gxjcML = controlUtils.getGxjcML();
                // Finds the current item: with an empty mp3 id the first index is taken, and an id
                // not in the list ends the loop without switching. Example: in a list of 3 whose
                // current id is the second item, next plays index 2 directly; with the third item
                // current, next loads the following page.
                for (int i = 0; i < controlUtils.getGxjcML().size(); i++) {
                    // 找到当前播放的位置, 没有当前id时从第一个开始
                    if (!TextUtils.isEmpty(controlUtils.getMp3Id()) && !controlUtils.getMp3Id().equals(gxjcML.get(i).getId())) {
                        continue;
                    }
                    if (isNext) {
                        if (i < controlUtils.getGxjcML().size() - 1) {//不是最后一个,直接播放下一个
                            getContent(controlUtils.getGxjcML().get(i + 1).getId(), controlUtils.getGxjcML().get(i + 1).getName());
                        } else {//是最后一个,就要加载下一页的数据
                            // At the last item the next page is requested with the stored next
                            // ids; on success the stored last and next ids and the list are
                            // replaced and the page's first row plays.
                            GuoXueJingCuiService service = retrofit.create(GuoXueJingCuiService.class);
                            Observable<GuoXueJingCuiStructure> findList = service.findList(controlUtils.getNextId(), controlUtils.getNextGId());
                            findList.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new BaseSubscriber<GuoXueJingCuiStructure>(this, false) {
                                        @Override
                                        public void onSuccess(GuoXueJingCuiStructure response) {
                                            String last = response.getLast();
                                            String lastGId = response.getLastGId();
                                            String next = response.getNext();
                                            String nextGId = response.getNextGId();
                                            List<ModelsBean> rows = response.getRows();
                                            controlUtils.setLastId(last);
                                            controlUtils.setLastGId(lastGId);
                                            controlUtils.setNextId(next);
                                            controlUtils.setNextGId(nextGId);
                                            controlUtils.setGxjcML(rows);
                                            getContent(response.getRows().get(0).getId(), response.getRows().get(0).getName());

                                        }
                                    });
                        }
                    } else {
                        // At the first item the previous page is loaded the same way, and again
                        // that page's first row, index 0, is the one played.
                        if (i == 0) {//是第一个,就要加载上一页的数据
                            GuoXueJingCuiService lastMService = retrofit.create(GuoXueJingCuiService.class);
                            Observable<GuoXueJingCuiStructure> lastMFindList = lastMService.findList(controlUtils.getLastId(), controlUtils.getLastGId());
                            lastMFindList.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new BaseSubscriber<GuoXueJingCuiStructure>(this, false) {
                                        @Override
                                        public void onSuccess(GuoXueJingCuiStructure response) {
                                            String last = response.getLast();
                                            String lastGId = response.getLastGId();
                                            String next = response.getNext();
                                            String nextGId = response.getNextGId();
                                            List<ModelsBean> rows = response.getRows();
                                            controlUtils.setLastId(last);
                                            controlUtils.setLastGId(lastGId);
                                            controlUtils.setNextId(next);
                                            controlUtils.setNextGId(nextGId);
                                            controlUtils.setGxjcML(rows);
                                            getContent(response.getRows().get(0).getId(), response.getRows().get(0).getName());

                                        }
                                    });
                        } else {
                            getContent(controlUtils.getGxjcML().get(i - 1).getId(), controlUtils.getGxjcML().get(i - 1).getName());
                        }
                    }
                    // Stops after the current item is handled, so at most one switch happens per
                    // call.
                    break;
                }
                break;
            case "WYQS":
                if (isNext) {
                    // Both next ids empty means there is no following text; a toast is shown and
                    // playback stays stopped.
                    if (TextUtils.isEmpty(controlUtils.getNextId()) && TextUtils.isEmpty(controlUtils.getNextGId())) {
                        showToast("已到最后一篇");
                    } else {
                        WenYanQuanShiService service = retrofit.create(WenYanQuanShiService.class);
                        Observable<BaseBean<WenYanBean>> observable = service.getContent(controlUtils.getNextId(), controlUtils.getNextGId());

                        observable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<BaseBean<WenYanBean>>(this, false) {
                                    @Override
                                    public void onSuccess(BaseBean<WenYanBean> response) {
                                        if (response.getRows() == null) {
                                            return;
                                        }
                                        String voice = response.getRows().getVoice();
                                        String last = response.getRows().getLast();
                                        String lastGId = response.getRows().getLastGId();
                                        String next = response.getRows().getNext();
                                        String nextGId = response.getRows().getNextGId();
                                        String biaoti = response.getRows().getBiaoti();
                                        Log.e("XLL","BaseActivity:wyqs  id:"+response.getRows().getId());
                                        Log.e("XLL","BaseActivity:wyqs  path:"+voice);
                                        controlUtils.setType("WYQS");
                                        // setMp3Id reads the stored next id before setNextId
                                        // overwrites it below, so the requested text becomes
                                        // current; swapping these lines would record the following
                                        // text's id instead.
                                        controlUtils.setMp3Id(controlUtils.getNextId());
                                        controlUtils.setName(biaoti);
                                        controlUtils.setPath(voice);
                                        controlUtils.setLastId(last);
                                        controlUtils.setLastGId(lastGId);
                                        controlUtils.setNextId(next);
                                        controlUtils.setNextGId(nextGId);
                                        controlUtils.stopPlay();
                                        controlUtils.changeUIView(response);
                                        // onSuccess already runs on the main thread, and
                                        // runOnUiThread executes the action at once when called
                                        // from it, so playOrPause runs after changeUIView in this
                                        // same pass.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                controlUtils.playOrPause();
                                            }
                                        });

                                    }
                                });
                    }
                } else {
                    // Same boundary check for the previous direction, using the stored last ids.
                    if (TextUtils.isEmpty(controlUtils.getLastId()) && TextUtils.isEmpty(controlUtils.getLastGId())) {
                        showToast("已到第一篇");
                    } else {
                        WenYanQuanShiService service = retrofit.create(WenYanQuanShiService.class);
                        Observable<BaseBean<WenYanBean>> observable = service.getContent(controlUtils.getLastId(), controlUtils.getLastGId());

                        observable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<BaseBean<WenYanBean>>(this, false) {
                                    @Override
                                    public void onSuccess(BaseBean<WenYanBean> response) {
                                        String voice = response.getRows().getVoice();
                                        String last = response.getRows().getLast();
                                        String lastGId = response.getRows().getLastGId();
                                        String next = response.getRows().getNext();
                                        String nextGId = response.getRows().getNextGId();
                                        String biaoti = response.getRows().getBiaoti();
                                        String id = response.getRows().getId();
                                        String lastId = controlUtils.getLastId();
                                        Log.e("XLL","BaseActivity.wyqs  id:"+id);
                                        Log.e("XLL","BaseActivity.wyqs  LastId:"+lastId);
                                        Log.e("XLL","BaseActivity.wyqs  path:"+voice);
                                        controlUtils.setType("WYQS");
                                        // As in the next branch, the requested id becomes current
                                        // before the stored last id is replaced.
                                        controlUtils.setMp3Id(controlUtils.getLastId());
                                        controlUtils.setName(biaoti);
                                        controlUtils.setPath(voice);
                                        controlUtils.setLastId(last);
                                        controlUtils.setLastGId(lastGId);
                                        controlUtils.setNextId(next);
                                        controlUtils.setNextGId(nextGId);
                                        controlUtils.stopPlay();
                                        controlUtils.changeUIView(response);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                controlUtils.playOrPause();
                                            }
                                        });
                                    }
                                });
                    }
                }
                break;
            case "JDMZ":
                for (int i = 0; i < controlUtils.getJdmzML().size(); i++) {
                    // With no current id only index 0 is considered: next plays index 1 and
                    // previous only logs. With an id, the matching index is found; at either end
                    // only a log is written, and an id not in the list switches nothing.
                    if (TextUtils.isEmpty(controlUtils.getMp3Id())) {
                        if (isNext) {
                            if (i < controlUtils.getJdmzML().size() - 1) {//如果不是最后一篇
                                Log.e("XLL", "i:  " + i);
                                getChapterContent(controlUtils.getJdmzML().get(i + 1).getId(), controlUtils.getJdmzML().get(i + 1).getName());
                            } else {
                                Log.e("XLL", "已是最后一篇");
                            }
                        } else {
                            if (i == 0) {//前面没有了
                                Log.e("XLL", "已是第一篇");
                            } else {
                                getChapterContent(controlUtils.getJdmzML().get(i - 1).getId(), controlUtils.getJdmzML().get(i - 1).getName());
                            }
                        }
                        break;
                    } else {
                        if (controlUtils.getMp3Id().equals(controlUtils.getJdmzML().get(i).getId())) {
                            if (isNext) {
                                if (i < controlUtils.getJdmzML().size() - 1) {//如果不是最后一篇
                                    Log.e("XLL", "i:  " + i);
                                    getChapterContent(controlUtils.getJdmzML().get(i + 1).getId(), controlUtils.getJdmzML().get(i + 1).getName());
                                } else {
                                    Log.e("XLL", "已是最后一篇");
                                }
                            } else {
                                if (i == 0) {//前面没有了
                                    Log.e("XLL", "已是第一篇");
                                } else {
                                    getChapterContent(controlUtils.getJdmzML().get(i - 1).getId(), controlUtils.getJdmzML().get(i - 1).getName());
                                }
                            }
                            break;

                        }
                    }
                }
                break;
            // Same walk as JDMZ over the SDMZ list, but chapters load through
            // getSDMZChapterContent, which records a different modelId.
            case "SDMZ":
                for (int i = 0; i < controlUtils.getSdmzML().size(); i++) {
                    if (TextUtils.isEmpty(controlUtils.getMp3Id())) {
                        if (isNext) {
                            if (i < controlUtils.getSdmzML().size() - 1) {//如果不是最后一篇
                                Log.e("XLL", "i:  " + i);
                                getSDMZChapterContent(controlUtils.getSdmzML().get(i + 1).getId(), controlUtils.getSdmzML().get(i + 1).getName());
                            } else {
                                Log.e("XLL", "已是最后一篇");
                            }
                        } else {
                            if (i == 0) {//前面没有了
                                Log.e("XLL", "已是第一篇");
                            } else {
                                getSDMZChapterContent(controlUtils.getSdmzML().get(i - 1).getId(), controlUtils.getSdmzML().get(i - 1).getName());
                            }
                        }
                        break;
                    } else {
                        if (controlUtils.getMp3Id().equals(controlUtils.getSdmzML().get(i).getId())) {
                            if (isNext) {
                                if (i < controlUtils.getSdmzML().size() - 1) {//如果不是最后一篇
                                    Log.e("XLL", "i:  " + i);
                                    getSDMZChapterContent(controlUtils.getSdmzML().get(i + 1).getId(), controlUtils.getSdmzML().get(i + 1).getName());
                                } else {
                                    Log.e("XLL", "已是最后一篇");
                                }
                            } else {
                                if (i == 0) {//前面没有了
                                    Log.e("XLL", "已是第一篇");
                                } else {
                                    getSDMZChapterContent(controlUtils.getSdmzML().get(i - 1).getId(), controlUtils.getSdmzML().get(i - 1).getName());
                                }
                            }
                            break;

                        }
                    }
                }
                break;
            case "TSSC":
                // No boundary check: the stored next or last ids are requested as they are, and
                // the response's own id becomes current.
                if (isNext) {
                    TangShiSongCiService service = retrofit.create(TangShiSongCiService.class);
                    Observable<BaseBean<TangShiSongCi>> observable = service.getContent(controlUtils.getNextId(), controlUtils.getNextGId());
                    observable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean<TangShiSongCi>>(this, false) {
                                @Override
                                public void onSuccess(BaseBean<TangShiSongCi> response) {
                                    // A response arriving while ButtonUtils.isFastDoubleClick
                                    // reports a repeat for these arguments is dropped, so rapid
                                    // next presses within its window do not start several tracks.
                                    if (ButtonUtils.isFastDoubleClick(1608, 2000)) {
                                        return;
                                    }
                                    String langdu = response.getRows().getLangdu();
                                    String last = response.getRows().getLast();
                                    String lastGId = response.getRows().getLastGId();
                                    String next = response.getRows().getNext();
                                    String nextGId = response.getRows().getNextGId();
                                    String name = response.getRows().getName();
                                    String id = response.getRows().getId();
                                    controlUtils.setType("TSSC");
                                    controlUtils.setMp3Id(id);
                                    controlUtils.setPath(langdu);
                                    controlUtils.setName(name);
                                    controlUtils.setLastId(last);
                                    controlUtils.setLastGId(lastGId);
                                    controlUtils.setNextId(next);
                                    controlUtils.setNextGId(nextGId);
                                    controlUtils.stopPlay();
                                    controlUtils.changeUIView(response);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            controlUtils.playOrPause();
                                        }
                                    });

                                }
                            });
                } else {
                    TangShiSongCiService lastMService = retrofit.create(TangShiSongCiService.class);
                    Observable<BaseBean<TangShiSongCi>> observable = lastMService.getContent(controlUtils.getLastId(), controlUtils.getLastGId());
                    observable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseBean<TangShiSongCi>>(this, false) {
                                @Override
                                public void onSuccess(BaseBean<TangShiSongCi> response) {
                                    String langdu = response.getRows().getLangdu();
                                    String last = response.getRows().getLast();
                                    String lastGId = response.getRows().getLastGId();
                                    String next = response.getRows().getNext();
                                    String nextGId = response.getRows().getNextGId();
                                    String name = response.getRows().getName();
                                    String id = response.getRows().getId();
                                    controlUtils.setType("TSSC");
                                    controlUtils.setMp3Id(id);
                                    controlUtils.setPath(langdu);
                                    controlUtils.setName(name);
                                    controlUtils.setLastId(last);
                                    controlUtils.setLastGId(lastGId);
                                    controlUtils.setNextId(next);
                                    controlUtils.setNextGId(nextGId);
                                    controlUtils.stopPlay();
                                    controlUtils.changeUIView(response);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            controlUtils.playOrPause();
                                        }
                                    });
                                }
                            });
                }
                break;
            case "CTWH":
                // A non-empty cached list is walked like GXJC; without one, the stored next or
                // last id is loaded directly under the default title.
                if (controlUtils.getCtwhML() != null && controlUtils.getCtwhML().size() > 0) {
                    for (int i = 0; i < controlUtils.getCtwhML().size(); i++) {
                        // 找到当前播放的位置, 没有当前id时从第一个开始
                        if (!TextUtils.isEmpty(controlUtils.getMp3Id()) && !controlUtils.getMp3Id().equals(controlUtils.getCtwhML().get(i).getId())) {
                            continue;
                        }
                        if (isNext) {
                            if (i < controlUtils.getCtwhML().size() - 1) {//不是最后一个,直接播放下一个
                                getCTWHContent(controlUtils.getCtwhML().get(i + 1).getId(), controlUtils.getCtwhML().get(i + 1).getName());
                            } else {//是最后一个,去请求下一目录
                                // Past the end, the next directory is fetched; if it has entries
                                // they replace the list and the first plays, otherwise the cached
                                // list is cleared and the next id is loaded as a single item.
                                ChuanTongWenHuaService service = retrofit.create(ChuanTongWenHuaService.class);
                                Observable<BaseBean<List<CourseBean>>> observable = service.findMenu(controlUtils.getNextId());
                                observable.subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new BaseSubscriber<BaseBean<List<CourseBean>>>(this, false) {
                                            @Override
                                            public void onSuccess(BaseBean<List<CourseBean>> response) {
                                                List<CourseBean> rows = response.getRows();
                                                if (rows != null && rows.size() > 0) {
                                                    controlUtils.setCtwhML(rows);
                                                    getCTWHContent(response.getRows().get(0).getId(), response.getRows().get(0).getName());
                                                } else {
                                                    controlUtils.getCtwhML().clear();
                                                    getCTWHContent(controlUtils.getNextId(), "传统文化");
                                                }
                                            }
                                        });
                            }
                        } else {
                            // Before the start, the previous directory is fetched by the stored
                            // last id and, when it has entries, they replace the list and its
                            // first entry plays.
                            if (i == 0) {//是第一个,就要加载上一目录的目录
                                ChuanTongWenHuaService service = retrofit.create(ChuanTongWenHuaService.class);
                                Observable<BaseBean<List<CourseBean>>> observable = service.findMenu(controlUtils.getLastId());
                                observable.subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new BaseSubscriber<BaseBean<List<CourseBean>>>(this, false) {
                                            @Override
                                            public void onSuccess(BaseBean<List<CourseBean>> response) {
                                                List<CourseBean> rows = response.getRows();
                                                if (rows != null && rows.size() > 0) {
                                                    controlUtils.setCtwhML(rows);
                                                    getCTWHContent(response.getRows().get(0).getId(), response.getRows().get(0).getName());
                                                } else {
                                                    controlUtils.getCtwhML().clear();
                                                    getCTWHContent(controlUtils.getNextId(), "传统文化");
                                                }
                                            }
                                        });
                            } else {
                                getCTWHContent(controlUtils.getCtwhML().get(i - 1).getId(), controlUtils.getCtwhML().get(i - 1).getName());
                            }
                        }
                        break;
                    }
                } else {
                    if (isNext) {
                        getCTWHContent(controlUtils.getNextId(), "传统文化");
                    } else {
                        getCTWHContent(controlUtils.getLastId(), "传统文化");
                    }
                }
                break;
        }
    }


    /**
     * Loads one GXJC item and makes it current: path, name, type and id go into controlUtils
     * before stopPlay and changeUIView, then "v2" is set to the id and studyConfig is posted
     * before playback starts. The page-level last and next ids are left as they were.
     */
    private void getContent(final String id, final String name) {
        Log.e("XLL", "id:  " + id);
        GuoXueJingCuiService service = retrofit.create(GuoXueJingCuiService.class);
        Observable<BaseBean<GuoXueContent>> observable = service.getContent(id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<GuoXueContent>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<GuoXueContent> response) {

                        String yuanwenVoice = response.getRows().getYuanwenVoice();

                        controlUtils.setPath(yuanwenVoice);
                        controlUtils.setName(name);
                        controlUtils.setType("GXJC");
                        controlUtils.setMp3Id(id);
                        controlUtils.stopPlay();
                        controlUtils.changeUIView(response);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                studyConfig.put("v2", id);
                                new StudyConfigUtils(BaseActivity.this).saveStudyConfig();
                                controlUtils.playOrPause();
                            }
                        });

                    }
                });
    }

    /**
     * Acts only on a successful response; records modelId "20" with the course id as v1 and the
     * chapter id as v2, then posts studyConfig and plays.
     */
    private void getChapterContent(final String id, final String name) {//获取章节的内容
        JingDianMingZhuService service = retrofit.create(JingDianMingZhuService.class);
        Observable<BaseBean<MingZhuContent>> observable = service.getContent(id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<MingZhuContent>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<MingZhuContent> response) {
                        if (response.getSuccess()) {
                            String video = response.getRows().getVideo();
                            Log.e("XLL", "utils:jdmz  id:" + id);
                            Log.e("XLL", "utils:jdmz  path:" + video);
                            controlUtils.setMp3Id(id);
                            controlUtils.setPath(video);
                            controlUtils.setName(name);
                            controlUtils.stopPlay();
                            controlUtils.changeUIView(response);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("XLL", "jdmz    setCate:" + controlUtils.getMp3Id());
                                    studyConfig.put("modelId", "20");
                                    studyConfig.put("v1", controlUtils.getCourseId());
                                    studyConfig.put("v2", controlUtils.getMp3Id());
                                    new StudyConfigUtils(BaseActivity.this).saveStudyConfig();
                                    controlUtils.playOrPause();
                                }
                            });
                        }

                    }
                });
    }


    /**
     * Same as getChapterContent apart from the modelId value it records.
     */
    private void getSDMZChapterContent(final String id, final String name) {//获取章节的内容
        JingDianMingZhuService service = retrofit.create(JingDianMingZhuService.class);
        Observable<BaseBean<MingZhuContent>> observable = service.getContent(id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<MingZhuContent>>(this, false) {
                    @Override
                    public void onSuccess(BaseBean<MingZhuContent> response) {
                        if (response.getSuccess()) {
                            String video = response.getRows().getVideo();
                            controlUtils.setMp3Id(id);
                            controlUtils.setPath(video);
                            controlUtils.setName(name);
                            controlUtils.stopPlay();
                            controlUtils.changeUIView(response);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    studyConfig.put("modelId", "201");
                                    studyConfig.put("v1", controlUtils.getCourseId());
                                    studyConfig.put("v2", controlUtils.getMp3Id());
                                    new StudyConfigUtils(BaseActivity.this).saveStudyConfig();
                                    controlUtils.playOrPause();
                                }
                            });
                        }

                    }
                });
    }

    /**
     * Unlike the other loaders, the current, next and last ids all come from the response, so the
     * neighbours used by the next switch are those the server returns; the id argument is used
     * only for the request. Records modelId "19" with the current id as v1.
     */
    private void getCTWHContent(final String id, final String name) {//获取章节的内容
        final ChuanTongWenHuaService service = retrofit.create(ChuanTongWenHuaService.class);
        final Observable<BaseBean<CourseBean>> observable = service.getContent(id);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<CourseBean>>(this, false) {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(BaseBean<CourseBean> response) {
                        String id = response.getRows().getId();
                        String title = response.getRows().getName();
                        String mpFile = response.getRows().getMpFile();
                        String next = response.getRows().getNext();
                        String last = response.getRows().getLast();
                        controlUtils.setMp3Id(id);
                        controlUtils.setPath(mpFile);
                        controlUtils.setName(title);
                        controlUtils.setNextId(next);
                        controlUtils.setLastId(last);
                        controlUtils.stopPlay();
                        controlUtils.changeUIView(response);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                studyConfig.put("modelId", "19");
                                studyConfig.put("v1", controlUtils.getMp3Id());
                                new StudyConfigUtils(BaseActivity.this).saveStudyConfig();
                                controlUtils.playOrPause();
                            }
                        });

                    }
                });
    }


    /**
     * On success the verification flag is stored before MainActivity starts, and the "main" extra
     * makes that start independent of the gate. On failure the server's error text is shown, or a
     * default one when it is null, and the dialog stays open for another attempt.
     */
    private void saveCode(String code) {
        showProgressDialog("绑定中");
        UserService service = retrofit.create(UserService.class);
        service.bindNumber(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        if (response.getSuccess()) {
                            saveYanZheng();
                            guoQiMessageFragment.dismiss();

                            Intent intent = new Intent(BaseActivity.this,MainActivity.class);
                            intent.putExtra("main", "main");
                            startActivity(intent);
                        } else {
                            if (response.getError() != null) {
                                showError(response.getError());
                            } else {
                                showError("绑定发生错误");
                            }

                        }
                    }
                });
    }

    //悬浮窗方法

    /**
     * 显示悬浮窗
     */
    public void showFloatWindow() {
        // Shows the float only when overlay permission is already granted; it never asks for it.
        Log.e("XLL", "showFloatWindow");
        getFloatWindowPermission();
    }

    /**
     * 隐藏悬浮窗
     */
    public void hideFloatWindow() {
        // Without overlay permission, the permission dialog is shown 1 s later, at most once per
        // activity instance and not on a screen that is finishing. Both floats are dismissed by
        // tag whether or not permission is granted.
        Log.e("XLL", "hideFloatWindow");
        if (commonROMPermissionCheck(this)) {
            Log.e("XLL", "getFloatWindowPermission：" + true);

        } else {
            Log.e("XLL", "getFloatWindowPermission：" + false);
            //显示申请权限的弹窗
            this.getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFirst && !isFinishing()) {
                        isFirst = false;
                        showPermissionDialog();
                    }
                }
            }, 1000);
        }
        // These tags must match the ones given at creation in showFloat and showSmallFloatWindow,
        // or the floats would stay up.
        EasyFloat.dismissAppFloat("MP3Float");
        EasyFloat.dismissAppFloat("MP3SmallFloat");
    }

    /**
     * 初始化悬浮窗
     *
     * @param view 悬浮窗内的布局
     */
    private void initMp3FloatWindow(View view) {
        // Wires the big float's controls to the player controller; the close button swaps the big
        // float for the small one rather than stopping playback.
        ImageView ivClose = view.findViewById(R.id.iv_close);
        final ImageView ivPlayer = view.findViewById(R.id.iv_play);
        ImageView ivPlayLast = view.findViewById(R.id.iv_last);
        ImageView ivPlayNext = view.findViewById(R.id.iv_next);
        final TextView thisTime = view.findViewById(R.id.current);
        final SeekBar bottomSeekProgress = view.findViewById(R.id.bottom_seek_progress);
        final TextView alwaysTime = view.findViewById(R.id.total);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyFloat.dismissAppFloat("MP3Float");
                showSmallFloatWindow();
            }
        });
        ivPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlUtils != null) {
                    controlUtils.playOrPauseByFloat(ivPlayer);
                }
            }
        });
        ivPlayLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlUtils != null) {
                    controlUtils.playLast();
                }
            }
        });
        ivPlayNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlUtils != null) {
                    controlUtils.playNext();
                }
            }
        });
        if (controlUtils != null) {
            // Installs a time callback on the controller, replacing any earlier one, so only the
            // most recently inflated float is updated.
            controlUtils.setTimeChangeCallBack(new Mp3PlayerControlUtils.TimeChangeCallBack() {
                @Override
                public void Mp3PlayerControlTimeChange(final Long position, final Long duration) {
                    thisTime.setText(Mp3PlayerControlUtils.stringForTime(position));
                    alwaysTime.setText(Mp3PlayerControlUtils.stringForTime(duration));
                    // The seek bar's maximum is reset only when the duration differs, and the play
                    // icon follows isPlaying on every tick.
                    if (bottomSeekProgress.getMax() != duration) {
                        bottomSeekProgress.setMax(duration.intValue());
                    }
                    bottomSeekProgress.setProgress(position.intValue());
                    if (controlUtils.isPlaying()) {
                        ivPlayer.setImageResource(R.mipmap.window_player_pause);
                    } else {
                        ivPlayer.setImageResource(R.mipmap.window_player_playing);
                    }
                }
            });
        }
    }

    /**
     * 悬浮窗最小化
     */
    public void showSmallFloatWindow() {
        // The small float is created once and looked up by its tag afterwards; it sits at the end
        // edge, centred vertically and shifted by 200 on the y axis, and cannot be dragged.
        // Tapping its icon hides it and creates or reshows the big float.
        if (EasyFloat.getAppFloatView("MP3SmallFloat") == null) {
            EasyFloat.with(this)
                    .setLayout(R.layout.mp3_float_window_small_view, new OnInvokeView() {
                        @Override
                        public void invoke(View view) {
                            ImageView iv_big = view.findViewById(R.id.iv_big);
                            iv_big.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EasyFloat.dismissAppFloat("MP3SmallFloat");
                                    if (EasyFloat.getAppFloatView("MP3Float") == null) {
                                        EasyFloat
                                                .with(BaseActivity.this)
                                                .setLayout(R.layout.mp3_float_window_view, view1 -> initMp3FloatWindow(view1))
                                                .setShowPattern(ShowPattern.FOREGROUND)
                                                .setSidePattern(SidePattern.RESULT_SIDE)
                                                .setTag("MP3Float")
                                                .setDragEnable(true)
                                                .show();
                                    } else {
                                        EasyFloat.showAppFloat("MP3Float");
                                    }
                                }
                            });
                        }
                    })
                    .setShowPattern(ShowPattern.FOREGROUND)
                    .setSidePattern(SidePattern.RESULT_SIDE)
                    .setGravity(Gravity.END | Gravity.CENTER_VERTICAL,0,200)
                    .setTag("MP3SmallFloat")
                    .setDragEnable(false)
                    .show();
        } else {
            EasyFloat.showAppFloat("MP3SmallFloat");
        }
    }


    /**
     * Per-instance flag that limits hideFloatWindow's permission prompt to one showing per
     * activity.
     */
    private boolean isFirst = true;

    /**
     * 获取悬浮窗权限, 有权限时显示悬浮窗
     */
    private void getFloatWindowPermission() {
        // Shows the float only when the check passes; without permission it only logs.
        if (commonROMPermissionCheck(this)) {
            Log.e("XLL", "getFloatWindowPermission：" + true);
            showFloat();
        } else {
            Log.e("XLL", "getFloatWindowPermission：" + false);
        }
    }

    /**
     * 显示申请权限的弹窗
     */
    private void showPermissionDialog() {
        SelfDeleteDataManagerFragment dataManagerFragment = new SelfDeleteDataManagerFragment();
        dataManagerFragment.setContent("需要您打开悬浮窗权限，以便于显示播放器浮窗显示");
        dataManagerFragment.show(getSupportFragmentManager(), null);
        dataManagerFragment.setListener(new SelfDeleteDataManagerFragment.DeleteDataManagerListener() {
            @Override
            public void deletedatamanagercomplete(String result) {
                // Any non-empty answer from the dialog opens the system overlay settings; an empty
                // one leaves things as they are.
                if (!TextUtils.isEmpty(result)) {
                    requestAlertWindowPermission();
                }
            }
        });
    }

    /**
     * 检查悬浮窗权限, 6.0以下默认有权限
     */
    private boolean commonROMPermissionCheck(Context context) {
        // Below API 23 the answer is always true. From 23 on, Settings.canDrawOverlays is called
        // by reflection; if that call throws, result stays true and the error is only logged.
        Boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class clazz = Settings.class;
                Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                result = (Boolean) canDrawOverlays.invoke(null, context);
            } catch (Exception e) {
                Log.e("XLL", Log.getStackTraceString(e));

            }
        }

        return result;
    }

    /**
     * 跳转权限设置界面
     */
    private void requestAlertWindowPermission() {
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        intent.setData(Uri.parse("package:" + getPackageName()));
        // The "pass" extra keeps startActivityForResult's gate from replacing the settings intent;
        // request code 1 is what onActivityResult looks for.
        intent.putExtra("pass", "pass");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every result, whatever the request code, so the share library can complete
        // its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // For request code 1 the result code is not used; overlay permission is queried again and
        // the big float appears only if it is now granted. Below API 23 nothing more happens.
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT < 23) return;
            if (Settings.canDrawOverlays(this)) {
                // 已获得悬浮窗权限
                showFloat();
            }
        }
    }

    /**
     * 显示大悬浮窗
     */
    public void showFloat() {
        // Nothing is shown unless the controller reports playback; the big float is created once
        // per tag and reshown later, and the controller's play view, when present, gets the pause
        // icon.
        if (controlUtils != null) {
            if (!controlUtils.isPlaying()) {
                return;
            }
            if (EasyFloat.getAppFloatView("MP3Float") == null) {
                EasyFloat
                        .with(BaseActivity.this)
                        .setLayout(R.layout.mp3_float_window_view, view -> initMp3FloatWindow(view))
                        .setShowPattern(ShowPattern.FOREGROUND)
                        .setSidePattern(SidePattern.RESULT_SIDE)
                        .setTag("MP3Float")
                        .setDragEnable(true)
                        .show();
            } else {
                EasyFloat.showAppFloat("MP3Float");
            }
            if (controlUtils.getPlay() != null) {
                controlUtils.getPlay().setImageResource(R.mipmap.mp3_pause);
            }
        }
    }

    /**
     * Inner, non-static class: it uses the enclosing activity's retrofit and the static
     * studyConfig map, and passes its own context to BaseSubscriber. The no-argument constructor
     * leaves that context null.
     */
    public class StudyConfigUtils {
        private Activity context;

        /**
         * Returns this so calls can be chained, e.g. new
         * StudyConfigUtils(this).setStudyConfigCallBack(cb).getStudyConfigs().
         */
        public StudyConfigUtils setStudyConfigCallBack(studyConfigCallBack studyConfigCallBack) {
            this.studyConfigCallBack = studyConfigCallBack;
            return this;
        }

        studyConfigCallBack studyConfigCallBack;

        public StudyConfigUtils() {

        }

        public StudyConfigUtils(Activity context) {
            this.context = context;
        }

        //保存用户的学习时长和数据
        public void saveStudyConfig() {
            // Posts the whole shared map, and nothing at all when it is empty; the map is not
            // cleared afterwards, so later saves resend the same keys.
            if (studyConfig.keySet().size() > 0) {
                UserService service = retrofit.create(UserService.class);
                Observable<BaseBean> observable = service.saveStudyConfig(studyConfig);
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean>(context, false) {
                            @Override
                            public void onSuccess(BaseBean response) {
                                if (response.getSuccess()) {
                                    Log.e("XLL","BaseActivity saveStudyConfig() Success!");
                                }
                            }
                        });
            } else {
                Log.e("XLL", "BaseActivity saveStudyConfig() studyConfig is Empty!");
            }

        }

        //获取用户的学习模块
        public void getStudyConfigs() {
            // Sends the same shared map as the query; an empty map means no request and no
            // callback. The callback gets the response, or on error a new bean with success set to
            // false.
            if (studyConfig.keySet().size() > 0) {
                UserService service = retrofit.create(UserService.class);
                Observable<BaseBean<StudyConfig>> observable = service.getStudyConfig(studyConfig);
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean<StudyConfig>>(context, false) {
                            @Override
                            public void onSuccess(BaseBean<StudyConfig> response) {
                                if (studyConfigCallBack != null) {
                                    studyConfigCallBack.resultCallBack(response);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (studyConfigCallBack != null) {
                                    BaseBean<StudyConfig> resultError = new BaseBean<>();
                                    resultError.setSuccess(false);
                                    studyConfigCallBack.resultCallBack(resultError);
                                }
                            }
                        });
            } else {
                Log.e("XLL", "BaseActivity getStudyConfig() studyConfig is Empty!");
            }

        }
    }

    public interface studyConfigCallBack {
        /**
         * 获取学习模块回调
         *
         * @param result 学习模块数据, 请求失败时success为false
         */
        void resultCallBack(BaseBean<StudyConfig> result);
    }
}
