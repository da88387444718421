/*
 * Sets up process-wide services when the application starts. It builds the dependency component
 * that the rest of the app reads through getAppComponent, then uses that component's shared
 * preferences to start crash logging. Next it configures the media player's notification buttons
 * and initializes floating windows, push, analytics and social-sharing platforms. Each
 * notification button is a broadcast PendingIntent from getPendingIntent, carrying one of the
 * ACTION_* strings and aimed at BaseActivity.NotificationReceiver. The component has to be built
 * first in onCreate, because the crash handler's preferences come from it.
 */
package com.example.yuwentianxia;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.example.yuwentianxia.component.AppComponent;
import com.example.yuwentianxia.component.DaggerAppComponent;
import com.example.yuwentianxia.module.ApiModule;
import com.example.yuwentianxia.module.AppModule;
import com.example.yuwentianxia.service.IntentService;
import com.example.yuwentianxia.utils.CrashHandler;
import com.igexin.sdk.PushManager;
import com.lzf.easyfloat.EasyFloat;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.StarrySkyConfig;
import com.lzx.starrysky.common.IMediaConnection;
import com.lzx.starrysky.intercept.InterceptorCallback;
import com.lzx.starrysky.intercept.StarrySkyInterceptor;
import com.lzx.starrysky.notification.NotificationConfig;
import com.lzx.starrysky.provider.SongInfo;
import com.lzx.starrysky.utils.MainLooper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class App extends MultiDexApplication {
    /**
     * Built once in onCreate; until then it is null, so getAppComponent returns null if called
     * earlier.
     */
    AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        //需要依赖的module
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .apiModule(new ApiModule(this))
                .build();

        SharedPreferences sharedPreferences = appComponent.getSharedPreferences();

        // 初始化错误日志收集工具
        CrashHandler.getInstance().init(this, sharedPreferences);

        NotificationConfig.Builder builder = new NotificationConfig.Builder();
        //设置播放暂停的意图。
        builder.setPlayIntent(getPendingIntent(ACTION_PLAY_OR_PAUSE));

        // Stop reuses the play/pause action, so the receiver gets the same action string from both
        // buttons.
        builder.setStopIntent(getPendingIntent(ACTION_PLAY_OR_PAUSE));

        //下一曲
        builder.setNextIntent(getPendingIntent(ACTION_NEXT));
        //上一曲
        builder.setPreIntent(getPendingIntent(ACTION_PRE));

        // The notification config must be fully built before this call, since it is passed in
        // here; the connect listener only logs once the media connection is up.
        StarrySky.init(
                this,
                new StarrySkyConfig()
                        .newBuilder()
                        .isOpenNotification(true)//是否打开通知栏
                        .setNotificationConfig(
                                builder.build()//通知栏的配置
                        )
                        .build(),
                new IMediaConnection.OnConnectListener() {
                    @Override
                    public void onConnected() {
                        Log.e("XLL", "onConnected");
                    }
                });

        EasyFloat.init(this, true);

        PushManager.getInstance().registerPushIntentService(this, IntentService.class);

        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "umeng");

        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET");
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY");
        // 新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APPKEY", "YOUR_WEIBO_APPSECRET", "http://sns.whalecloud.com");
    }

    public AppComponent getAppComponent(){
        return appComponent;
    }


    /**
     * Every button uses request code 0 and flags 0. PendingIntent matching compares the intent
     * action, so each ACTION_* string still yields its own PendingIntent; the "action" extra is
     * not part of that match.
     */
    private PendingIntent getPendingIntent(String action) {
        Intent intent = new Intent(action);
        //插入参数
        intent.putExtra("action", action);
        intent.setClass(this, BaseActivity.NotificationReceiver.class);
        return PendingIntent.getBroadcast(this, 0, intent, 0);
    }

    /**
     * Each action string is sent both as the intent action and as the "action" extra read by the
     * notification receiver.
     */
    public static final String ACTION_PLAY_OR_PAUSE = "ACTION_PLAY_OR_PAUSE";

    public static final String ACTION_NEXT = "ACTION_NEXT";

    public static final String ACTION_PRE = "ACTION_PRE";

    // 创建拦截器
    class RequestSongInfoInterceptor implements StarrySkyInterceptor {
        @Override
        public void process(SongInfo songInfo, MainLooper looper, InterceptorCallback callback) {
            //判断下是否是外链
            songInfo.getSongName().startsWith("https");
        }
    }
}
