/*
 * Handles push callbacks from the igexin SDK and turns pass-through messages into system
 * notifications. onReceiveMessageData sends a feedback receipt, splits the payload into a title
 * and a JSON body, and hands both to showNotification. That method parses the body's message text
 * and posts a notification that opens WelcomActivity with the JSON attached. A counter kept in the
 * "PushId" preferences file numbers each notification and its PendingIntent. The remaining
 * callbacks are empty or only log.
 */
package com.example.yuwentianxia.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.message.PushMainBean;
import com.example.yuwentianxia.ui.activity.WelcomActivity;
import com.example.yuwentianxia.utils.FastJsonUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.List;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class IntentService extends GTIntentService {
    //管理创建的通知栏信息的id
    private SharedPreferences mSharedPreferences;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }


    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // These identifiers serve only the feedback call and the log line.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
        + pkg + "\ncid = " + cid);
        if (payload != null) {
            // Decodes with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            Log.d("GTIntentService", "receiver payload = " + data);
            // The payload is expected as "title#json". A payload with no '#' is ignored. Only the
            // first '#' separates the title, so the JSON may itself contain '#'.
            String[] list = data.split("\\#", 2);
            // For example, "Notice#{...}" gives the title "Notice" and the JSON "{...}", while
            // "Notice" alone yields one element and is dropped.
            if (1 < list.length) {
                PushMainBean bean = FastJsonUtils.toBean(list[1],PushMainBean.class);
                // The JSON goes first and the title second, matching showNotification's parameter
                // order.
                showNotification(context, list[1], list[0]);
            }
        }
    }
    //判断app是否在运行
    public static boolean isAppAlive(Context context, String packageName) {
        // Process names are matched exactly, so a process named packageName plus a ":suffix" does
        // not count. The loop returns on the first match and returns false when none match.
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos
                = activityManager.getRunningAppProcesses();
        for (int i = 0; i < processInfos.size(); i++) {
            if (processInfos.get(i).processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }


    //普通推送类消息
    private void showNotification(Context context, String string, String title) {
        //创建的通知栏信息的id加一
        mSharedPreferences = this.getSharedPreferences("PushId", Context.MODE_PRIVATE);
        // The counter starts at 0 when the file is new and is bumped after each post, so ids run
        // 0, 1, 2 and so on.
        int PushId = mSharedPreferences.getInt("PushId", 0);
        Log.d("GTIntentService", "PushId = " + PushId);

        PushMainBean bean = FastJsonUtils.toBean(string,PushMainBean.class);
        Intent intent = new Intent(context, WelcomActivity.class);
        // The raw JSON string, not the parsed bean, is passed to WelcomActivity under "data".
        intent.putExtra("data", string);
        // Using PushId as the request code keeps each PendingIntent distinct. With a shared code,
        // FLAG_UPDATE_CURRENT would overwrite the extras of older notifications, so every one
        // would open the latest data.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, PushId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //获取NotificationManager实例
        NotificationManager notifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        String channelId = "static";
        // Notification channels exist from Android 8.0 (API 26); creating the same "static"
        // channel again on later pushes has no effect once it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channelStatic = new NotificationChannel(channelId, "Primary Channel", NotificationManager.IMPORTANCE_HIGH);
            notifyManager.createNotificationChannel(channelStatic);
            builder = new NotificationCompat.Builder(this,channelId);
        } else {
            // Older versions take no channel, and the setChannelId call below is ignored there.
            builder = new NotificationCompat.Builder(this);
        }
        Notification notification;
        // setPriority matters only below Android 8.0; on newer versions the channel's high
        // importance decides. Auto-cancel removes the notification when it is tapped.
        notification = builder
                .setContentTitle(title)
                .setContentText(bean.getMessage())
                .setContentIntent(pendingIntent)
                .setTicker(title)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true)
                .setChannelId(channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();

        // The notification id equals the request code, so each push gets its own entry instead of
        // replacing the previous one.
        notifyManager.notify(PushId, notification);
        SharedPreferences.Editor eBogDestroy = mSharedPreferences.edit();
        eBogDestroy.putInt("PushId", PushId + 1);
        // apply() writes asynchronously. Past the int maximum the counter wraps to negative
        // values, which still work as ids.
        eBogDestroy.apply();
    }


}
