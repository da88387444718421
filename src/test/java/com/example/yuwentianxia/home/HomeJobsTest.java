/*
 * Robolectric tests that drive the home screen and the screens it leads to against the local test
 * server from AppTestBase. Most tests start from home(), click a view, catch the Intent that view
 * started, check its target class and extras, and then build that Intent's activity with open() to
 * take the next step. Robolectric only records started activities, so each hop has to follow the
 * order click, started, open. Server side effects such as history, gold, read messages and shares
 * are checked by reading the server tables again inside waitFor polls.
 */
package com.example.yuwentianxia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.yuwentianxia.AppTestBase;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.MyOrientationPlayer;
import com.example.yuwentianxia.service.IntentService;
import com.example.yuwentianxia.ui.activity.MainActivity;
import com.example.yuwentianxia.ui.activity.MySearchMainActivity;
import com.example.yuwentianxia.ui.activity.WelcomActivity;
import com.example.yuwentianxia.ui.activity.course.tssc.TangShiSongCiDetailActivity;
import com.example.yuwentianxia.ui.activity.course.tssc.TangShiSongCiListActivity;
import com.example.yuwentianxia.ui.activity.cydk.CYDKMainActivity;
import com.example.yuwentianxia.ui.activity.huodong.WebScrollActivity;
import com.example.yuwentianxia.ui.activity.menu.VideoActivity;
import com.example.yuwentianxia.ui.activity.menu.guoxuedonghua.GuoXueDongHuaActivity;
import com.example.yuwentianxia.ui.activity.menu.tongbujiaocai.TongBuJiaoCaiActivity;
import com.example.yuwentianxia.ui.activity.menu.zhishijingjiang.ZhiShiJingJiangActivity;
import com.example.yuwentianxia.ui.activity.message.MessageActivity;
import com.example.yuwentianxia.ui.activity.message.MyMessageContentActivity;
import com.example.yuwentianxia.ui.activity.mine.sign.MineSignActivity;
import com.example.yuwentianxia.ui.activity.self.LearningFootprintActivity;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Home tab, sign-in, footprint, search, messages, push (B2-B8) and the video lessons (C1-C4). */
public class HomeJobsTest extends AppTestBase {

    /**
     * Logs in with the fixed account and builds MainActivity with the "main" extra. It then waits
     * until the window shows both the course name and the user's name, so the course grid and the
     * user data from the server have loaded before any test clicks.
     */
    private static MainActivity home() {
        logIn("13800000001", "123456");
        activatedFlags();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("main", "main")).setup().get();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("唐诗宋词") && texts(main.getWindow().getDecorView()).contains("李明"));
        return main;
    }

    /**
     * The assert makes a test fail at the exact hop where an Intent targets the wrong screen, not
     * later with confusing view lookups.
     */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The launch often happens only after a server reply, so this polls until one is queued and
     * then consumes it; a second call returns the next launch.
     */
    private static Intent started(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return nextStarted(activity);
    }

    private static void waitText(Activity activity, String text) {
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    /**
     * getChildAt counts only laid-out children, so position must be among the visible rows. The
     * position is also passed as the item id.
     */
    private static void clickItem(Activity activity, int listId, int position) {
        AdapterView<?> list = activity.findViewById(listId);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /**
     * Reads the record from the server on every call, so waitFor lambdas see updates made by
     * requests the app sends later.
     */
    private static JSONObject user() {
        return server.find("users", "userId", "13800000001");
    }

    @Test
    public void B2_bannerOpensWebPageOrIdiomActivity() {
        MainActivity main = home();
        ViewPager pager = ((MZBannerView<?>) main.findViewById(R.id.rollvp_course)).getViewPager();
        // The banner is filled from the server asynchronously; clicking before all three pages
        // exist would miss banners.
        waitFor(() -> pager.getChildCount() == 3);
        // Three banners: a web page, the idiom activity, and one that doesn't react (click 0).
        Map<String, Intent> opened = new HashMap<>();
        // Uses nextStarted without waiting, because a click either launches at once or not at all;
        // the inert banner yields null and is skipped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent intent = nextStarted(main);
            if (intent != null) {
                opened.put(intent.getComponent().getClassName(), intent);
            }
        }
        // Keyed by class name, so exactly two launching banners give two entries.
        assertEquals(2, opened.size());
        assertEquals("idiom-1", opened.get(CYDKMainActivity.class.getName()).getStringExtra("activityId"));
        WebScrollActivity page = open(WebScrollActivity.class, opened.get(WebScrollActivity.class.getName()));
        // The page must load the URL carried by the banner's Intent into its WebView.
        assertEquals("https://www.app-site.example/news", shadowOf((WebView) page.findViewById(R.id.web_content)).getLastLoadedUrl());
    }

    @Test
    public void B3_brandCourseOpensAndIsLoggedInHistory() {
        MainActivity main = home();
        // Grid position 1 is the course with id c-tssc. Opening it also reports a history entry to
        // the server, which arrives later, hence the wait below.
        clickItem(main, R.id.gvn_course, 1);
        Intent course = started(main);
        assertEquals(TangShiSongCiListActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("c-tssc", course.getStringExtra("id"));
        waitFor(() -> user().getJSONArray("history") != null && !user().getJSONArray("history").isEmpty());
        assertEquals("唐诗宋词", user().getJSONArray("history").getJSONObject(0).getString("name"));
    }

    @Test
    public void B4_signInFromHomeThenSeeTheWeek() {
        MainActivity main = home();
        // Tapping the sign-in label both opens the sign page and signs in on the server.
        tap(main, "签到");
        Intent signPage = started(main);
        // Gold must reach 125 on the server, and the home screen must show the new gold count and
        // the signed label.
        waitFor(() -> "125".equals(user().getString("goldCount"))
                && texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("125金币", "已签到")));
        MineSignActivity sign = open(MineSignActivity.class, signPage);
        // The sign page reports a streak of 3 and a total of 3, and its week row has seven day
        // cells.
        waitFor(() -> texts(sign.getWindow().getDecorView()).containsAll(Arrays.asList("今日已签到", "已连续签到 3 天", "累计签到 3 天")));
        waitFor(() -> ((LinearLayout) sign.findViewById(R.id.ll_sign_week)).getChildCount() == 7);
    }

    @Test
    public void B5_footprintResumesACourse() {
        MainActivity main = home();
        // The Intent for position 3 is discarded; only the history entry it leaves on the server
        // matters here.
        clickItem(main, R.id.gvn_course, 3);
        nextStarted(main);
        waitFor(() -> user().getJSONArray("history") != null && !user().getJSONArray("history").isEmpty());
        main.findViewById(R.id.rl_footprint).performClick();
        LearningFootprintActivity footprint = open(LearningFootprintActivity.class, started(main));
        waitText(footprint, "国学精粹");
        // The footprint's first row resumes the course with id c-gxjc, and the footprint screen
        // closes itself after launching it.
        clickItem(footprint, R.id.lv_learning_footprint, 0);
        assertEquals("c-gxjc", started(footprint).getStringExtra("id"));
        assertTrue(footprint.isFinishing());
    }

    /** Types the word into the search screen, searches, and opens the result with this name. */
    private static Intent search(Intent intent, String word, String result) {
        MySearchMainActivity search = open(MySearchMainActivity.class, intent);
        ((EditText) search.findViewById(R.id.edt_search)).setText(word);
        search.findViewById(R.id.tv_search).performClick();
        // The result list comes from the server after the click, so the result text is awaited
        // before it is tapped.
        waitText(search, result);
        tap(search, result);
        return started(search);
    }

    @Test
    public void B6_searchGloballyAndInsideAModule() {
        MainActivity main = home();
        main.findViewById(R.id.iv_search).performClick();
        // Global search from the home icon: the lesson result carries its lesson id, l-2.
        assertEquals("l-2", search(started(main), "花的", "第2课 花的学校").getStringExtra("id"));

        // The module screen is built directly, and its own search icon opens a search whose lesson
        // results lead to VideoActivity.
        TongBuJiaoCaiActivity lessons = open(TongBuJiaoCaiActivity.class, new Intent(main, TongBuJiaoCaiActivity.class));
        lessons.findViewById(R.id.iv_search).performClick();
        assertEquals(VideoActivity.class.getName(), search(started(lessons), "观潮", "第1课 观潮").getComponent().getClassName());
        // With type 3 in the Intent, the result opens the poem detail screen with id ts1.
        Intent poem = search(new Intent(main, MySearchMainActivity.class).putExtra("type", 3), "静夜", "静夜思");
        assertEquals(TangShiSongCiDetailActivity.class.getName(), poem.getComponent().getClassName());
        assertEquals("ts1", poem.getStringExtra("id"));
    }

    @Test
    public void B7_messageCentreReadsAndMarksAMessage() {
        MainActivity main = home();
        main.findViewById(R.id.rl_message_content).performClick();
        MessageActivity messages = open(MessageActivity.class, started(main));
        waitText(messages, "开学通知");
        tap(messages, "开学通知");
        MyMessageContentActivity content = open(MyMessageContentActivity.class, started(messages));
        assertTrue(texts(content.getWindow().getDecorView()).contains("开学通知"));
        // Opening the message makes the app report m1 as read, and the server stores it in
        // readMessages.
        waitFor(() -> user().getJSONArray("readMessages") != null && user().getJSONArray("readMessages").contains("m1"));
        // The radio button switches the list to another category, which must then show its own
        // message.
        messages.findViewById(R.id.rb_system_information).performClick();
        waitText(messages, "系统维护");
    }

    @Test
    public void B8_pushNotificationOpensTheMessageCentre() {
        // Checks that the push manager has this app's IntentService set as its service class.
        assertEquals(IntentService.class, PushManager.getInstance().intentService);
        Context app = RuntimeEnvironment.getApplication();
        IntentService service = Robolectric.buildService(IntentService.class).create().get();
        // The payload is a title and a JSON body joined by '#'. The service splits it into the
        // notification's title and its "message" text.
        service.onReceiveMessageData(app, new GTTransmitMessage("app", "t1", "m9",
                "新课通知#{\"message\":\"新课程已上线\"}".getBytes(), app.getPackageName(), "cid"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("新课通知", shadowOf(notification).getContentTitle().toString());
        assertEquals("新课程已上线", shadowOf(notification).getContentText().toString());

        // These preferences skip the agreement and first-run screens and let WelcomActivity log in
        // with the stored account on its own.
        userPrefs().edit().putBoolean("isAgreementShow", false).putBoolean("isFirst", false)
                .putString("userId", "13800000001").putString("autoPwd", "123456").commit();
        activatedFlags();
        // The notification's PendingIntent leads to WelcomActivity, which forwards to
        // MainActivity, which forwards to MessageActivity.
        WelcomActivity welcome = open(WelcomActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
        MainActivity main = open(MainActivity.class, started(welcome));
        assertEquals(MessageActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /**
     * Shared by C2 and C3: the menu grid position opens the given list screen, and tapping its
     * first lesson must open VideoActivity named after that lesson.
     */
    private static void lessonList(Class<? extends FragmentActivity> type, int menu, String first) {
        MainActivity main = home();
        clickItem(main, R.id.gvn_menu, menu);
        FragmentActivity list = open(type, started(main));
        waitText(list, first);
        tap(list, first);
        Intent video = started(list);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(first, video.getStringExtra("name"));
    }

    @Test
    public void C1_syncedTextbookLessonsBySubject() {
        MainActivity main = home();
        clickItem(main, R.id.gvn_menu, 1);
        TongBuJiaoCaiActivity list = open(TongBuJiaoCaiActivity.class, started(main));
        // The list first shows the default book's lessons. Tapping the book label switches to the
        // other book, whose first lesson is l-3.
        waitText(list, "第2课 花的学校");
        tap(list, "四年级语文上册");
        waitText(list, "第1课 观潮");
        tap(list, "第1课 观潮");
        Intent video = started(list);
        assertEquals("l-3", video.getStringExtra("id"));
        assertEquals("同步教材", video.getStringExtra("module"));
    }

    @Test
    public void C2_guoxueAnimationVideos() {
        lessonList(GuoXueDongHuaActivity.class, 2, "人之初 性本善");
    }

    @Test
    public void C3_knowledgeLectureVideos() {
        lessonList(ZhiShiJingJiangActivity.class, 3, "比喻与拟人");
    }

    @Test
    public void C4_watchALessonAndShareIt() {
        logIn("13800000001", "123456");
        // Built directly with the share flag and module and name extras; a logged-in session is
        // still needed for the server calls.
        VideoActivity video = open(VideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("id", "l-1").putExtra("isShare", true).putExtra("module", "同步教材").putExtra("name", "第1课 大青树下的小学"));
        MyOrientationPlayer player = video.findViewById(R.id.videoplayer_cydk_video);
        waitFor(() -> player.jzDataSource != null);
        // The player's source is the server's file URL, built on the test server's port.
        assertEquals("http://127.0.0.1:" + server.port() + "/files/l1.mp4", player.jzDataSource.getCurrentUrl());
        video.findViewById(R.id.iv_share).performClick();
        // Running the main looper lets the share dialog fragment be committed, so getFragments()
        // has it at index 0.
        shadowOf(Looper.getMainLooper()).idle();
        ((StudyDetailShareDialogFragment) video.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.tv_weixin).performClick();
        // The share choice reports a share to the server. Its title joins the module, "模块-" and
        // the lesson name, and sharePlatform is "0" for the tv_weixin option.
        waitFor(() -> !server.table("shares").isEmpty());
        JSONObject share = server.table("shares").getJSONObject(0);
        assertEquals("同步教材模块-第1课 大青树下的小学", share.getString("title"));
        assertEquals("0", share.getString("sharePlatform"));
        // Watching the lesson also leaves a study record with the lesson's name.
        assertEquals("第1课 大青树下的小学", ((JSONObject) server.table("mine_studyRecords").get(0)).getString("productName"));
    }

    @Test
    public void rulesAndErrors() {
        // An empty keyword is refused before any request.
        logIn("13800000001", "123456");
        MySearchMainActivity search = open(MySearchMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MySearchMainActivity.class));
        search.findViewById(R.id.tv_search).performClick();
        // The refusal shows as a toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // A video without id or path can't play: the screen says so and closes.
        VideoActivity video = open(VideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class));
        assertTrue(video.isFinishing());
        // Signing in twice in a day is refused by the server; the page keeps the button disabled.
        user().put("sign", 1);
        MineSignActivity sign = open(MineSignActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineSignActivity.class));
        waitText(sign, "今日已签到");
        assertTrue(!sign.findViewById(R.id.tv_sign_now).isEnabled());
        // An expired access code (1005) on the message centre asks for a new code.
        logIn("13800000003", "111111");
        MessageActivity messages = open(MessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        waitFor(() -> shownDialog("您的兑换码已过期，请输入新的兑换码") != null);
        assertEquals("您的兑换码已过期，请输入新的兑换码", ((TextView) shownDialog("您的兑换码已过期，请输入新的兑换码").findViewById(R.id.tv_guoqi_content)).getText().toString());
    }
}
