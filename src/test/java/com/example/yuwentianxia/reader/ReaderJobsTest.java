/*
 * Walks the course readers (poems, classical texts, guoxue chapters, classic novels and
 * traditional culture) from grade lists down to pages, audio, notifications, recording and
 * sharing. Before and after every test, `resetProcessState` stops the shared StarrySky player,
 * cancels the recorder and closes the two EasyFloat windows, because these outlive any one
 * activity. Robolectric's WebView never renders pages, so `webText` reads what the screen last
 * loaded and `pageLoaded` fires the screen's own `onPageFinished`, which is what pushes the text
 * into the template. Audio URLs work only after `canPlay` registers them with ShadowMediaPlayer.
 * `forgetOtherScreens` unregisters earlier activities from EventBus, so a broadcast reaches only
 * the screens the test chooses.
 */
package com.example.yuwentianxia.reader;

import static com.example.yuwentianxia.writing.WritingJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.example.yuwentianxia.App;
import com.example.yuwentianxia.AppTestBase;
import com.example.yuwentianxia.BaseActivity;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.group.ShareStudyList;
import com.example.yuwentianxia.ui.activity.course.ctwh.ChuanTongWenHuaActivity;
import com.example.yuwentianxia.ui.activity.course.ctwh.ChuanTongWenHuaDetailActivity;
import com.example.yuwentianxia.ui.activity.course.ctwh.ChuanTongWenHuaListActivity;
import com.example.yuwentianxia.ui.activity.course.gxjc.GuoXueJingCuiActivity;
import com.example.yuwentianxia.ui.activity.course.gxjc.GuoXueJingCuiListActivity;
import com.example.yuwentianxia.ui.activity.course.jdmz.ChineseCMGeneralReadActivity;
import com.example.yuwentianxia.ui.activity.course.jdmz.ChineseCMOtherReadActivity;
import com.example.yuwentianxia.ui.activity.course.jdmz.JingDianMingZhuActivity;
import com.example.yuwentianxia.ui.activity.course.jdmz.SiDaMingZhuDetailActivity;
import com.example.yuwentianxia.ui.activity.course.jdmz.SiDaMingZhuListActivity;
import com.example.yuwentianxia.ui.activity.course.tssc.TangShiSongCiActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.HanZiStudyDetailActivity;
import com.example.yuwentianxia.ui.activity.luyin.Lesson_Share_Select_ClassActivity;
import com.example.yuwentianxia.ui.activity.luyin.Lesson_Share_YunXueActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.ClassFenXiangActivity;
import com.example.yuwentianxia.ui.fragment.course.BubblePopupWindow;
import com.example.yuwentianxia.ui.fragment.main.AwardShareDialogFragment;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.example.yuwentianxia.utils.RecorderUtil;
import com.alibaba.fastjson.JSONObject;
import com.google.common.io.ByteStreams;
import com.example.yuwentianxia.ui.activity.course.tssc.TangShiSongCiDetailActivity;
import com.example.yuwentianxia.ui.activity.course.tssc.TangShiSongCiListActivity;
import com.example.yuwentianxia.ui.activity.course.wyqs.WenYanQuanShiActivity;
import com.example.yuwentianxia.ui.activity.course.wyqs.WenYanQuanShiDetailActivity;
import androidx.fragment.app.Fragment;

import com.lzf.easyfloat.EasyFloat;
import com.lzx.starrysky.StarrySky;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.time.Duration;

/** Course readers: poems, classical texts, guoxue, classic novels, traditional culture (E14-E29). */
public class ReaderJobsTest extends AppTestBase {

    /**
     * Resets the process state before logging in, so nothing a previous test left playing reacts
     * to the new session. `activatedFlags` then runs after `logIn`.
     */
    @Before
    public void logInBehindTheGate() {
        resetProcessState();
        logIn("13800000001", "123456");
        activatedFlags();
    }

    /**
     * Repeats the reset after each test, so the next test and the next test class start with no
     * music playing and no float shown.
     */
    @After
    public void stopThePlayer() {
        resetProcessState();
    }

    /** The player, its floats and the recorder outlive a test: each test begins and ends with none. */
    private static void resetProcessState() {
        StarrySky.with().stopMusic();
        RecorderUtil.getInstance().cancelRecording();
        EasyFloat.dismissAppFloat("MP3Float");
        EasyFloat.dismissAppFloat("MP3SmallFloat");
    }

    /** Screens of earlier tests were never destroyed: they stop listening to the app's events. */
    private static void forgetOtherScreens(Object screen) {
        // Reads EventBus's private `typesBySubscriber` map by reflection. The keys are copied into
        // a list first because `unregister` removes entries from that same map while the loop
        // runs. Subscribers that are not Activities, and the given screen, stay registered.
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        for (Object o : new ArrayList<>(subscribers.keySet())) {
            if (o != screen && o instanceof Activity) {
                EventBus.getDefault().unregister(o);
            }
        }
    }

    /**
     * Uses the most recently shown PopupWindow, so it must be called right after the tap that
     * opens the dropdown. An older popup would be searched otherwise.
     */
    private static void tapInPopup(String text) {
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    /**
     * Joins the last loaded URL and the last `loadDataWithBaseURL` data into one string. A missing
     * URL turns into the text "null" and missing data into "". One `contains` check therefore
     * matches text whether it came by `loadUrl`, including `javascript:` calls, or as loaded data.
     */
    private static String webText(WebView web) {
        String data = shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
        return shadowOf(web).getLastLoadedUrl() + " " + data;
    }

    @Test
    public void E14_poemsGradeListToPoemList() {
        // Grade list to poem list to poem page. The intent for "春晓" must carry id "ts2" and name
        // TangShiSongCiDetailActivity, which proves the poem list maps the row to its own id.
        TangShiSongCiListActivity grades = open(TangShiSongCiListActivity.class, extras("id", "c-tssc"));
        waitFor(() -> shows(grades, "三年级必背古诗"));
        tap(grades, "三年级必背古诗");
        Intent next = nextStarted(grades);
        assertEquals(TangShiSongCiActivity.class.getName(), next.getComponent().getClassName());
        TangShiSongCiActivity poems = open(TangShiSongCiActivity.class, next);
        waitFor(() -> shows(poems, "静夜思") && shows(poems, "春晓"));
        tap(poems, "春晓");
        Intent poem = nextStarted(poems);
        assertEquals("ts2", poem.getStringExtra("id"));
        assertEquals(TangShiSongCiDetailActivity.class.getName(), poem.getComponent().getClassName());
    }

    /**
     * Reads the varargs as key, value pairs. `extras("id", "ts1", "gid", "tsg3")` puts two string
     * extras. An odd count throws on `kv[i + 1]`.
     */
    private static Intent extras(String... kv) {
        Intent intent = new Intent();
        for (int i = 0; i < kv.length; i += 2) {
            intent.putExtra(kv[i], kv[i + 1]);
        }
        return intent;
    }

    /** The template page reports that it has loaded, as the WebView does on a device. */
    private static void pageLoaded(WebView web) {
        // Calls the screen's registered WebViewClient directly with the template asset URL. Tests
        // call it after `webText` shows template.html and before checking injected text such as
        // `javascript:as(`, because content pushed on page finish appears only after this call.
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/template.html");
    }

    /**
     * Registers each file's stub-server URL with ShadowMediaPlayer as a 60000 ms clip with a
     * preparation delay of 0. The player can then prepare and play those URLs. The port is read
     * from `server` at call time, so the URL must be built after the server is up.
     */
    private static void canPlay(String... files) {
        for (String f : files) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/files/" + f),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    /**
     * Opens poem ts1 in grade tsg3 and returns once the template URL has loaded. It is shared by
     * E15, E27, E28, E29 and `rulesAndErrors`.
     */
    private static TangShiSongCiDetailActivity poemPage() {
        TangShiSongCiDetailActivity page = open(TangShiSongCiDetailActivity.class, extras("id", "ts1", "gid", "tsg3", "name", "静夜思"));
        waitFor(() -> webText(page.findViewById(R.id.web)).contains("template.html"));
        return page;
    }

    @Test
    public void E15_poemPage() {
        canPlay("jingyesi.mp3");
        TangShiSongCiDetailActivity page = poemPage();
        WebView web = page.findViewById(R.id.web);
        pageLoaded(web);
        assertTrue(webText(web).contains("javascript:as('床前明月光"));
        assertTrue(shows(page, "静夜思"));
        tap(page, "拼音");
        assertTrue(webText(web).contains("chuáng qián"));
        tap(page, "译文");
        assertTrue(webText(web).contains("明亮的月光洒在窗户纸上"));
        tap(page, "赏析");
        assertTrue(webText(web).contains("寂静的月夜"));
        // extended reading: the dropdown lists the poem's readings
        tap(page, "扩展");
        tapInPopup("李白小传");
        waitFor(() -> webText(web).contains("字太白"));
        // recitation audio
        page.findViewById(R.id.iv_play).performClick();
        waitFor(() -> StarrySky.with().isPlaying());
        assertTrue(server.table("reader_reads").toString().contains("ts1"));
    }

    @Test
    public void E16_classicalGradeTabsAndGrid() {
        WenYanQuanShiActivity grid = open(WenYanQuanShiActivity.class, extras("id", "c-wyqs"));
        waitFor(() -> grid.findViewById(R.id.empty_content).getVisibility() == View.VISIBLE);
        tap(grid, "三年级");
        waitFor(() -> shows(grid, "司马光") && shows(grid, "守株待兔") && server.find("reader_configs", "v1", "WENYAN_THREE") != null);
        assertEquals("WENYAN_THREE", server.table("reader_configs").getJSONObject(0).getString("v1"));
        tap(grid, "守株待兔");
        Intent next = nextStarted(grid);
        assertEquals(WenYanQuanShiDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wy2", next.getStringExtra("id"));
    }

    @Test
    public void E17_classicalTextPage() {
        WenYanQuanShiDetailActivity page = open(WenYanQuanShiDetailActivity.class, extras("id", "wy1", "gid", "WENYAN_THREE", "name", "司马光"));
        WebView web = page.findViewById(R.id.webview);
        waitFor(() -> webText(web).contains("template.html"));
        pageLoaded(web);
        assertTrue(webText(web).contains("群儿戏于庭"));
        tap(page, "对应译文");
        assertTrue(webText(web).contains("一群小孩在庭院里玩耍"));
        tap(page, "全文注音");
        assertTrue(webText(web).contains("qún ér"));
        tap(page, "相关阅读");
        tapInPopup("司马光的故事");
        waitFor(() -> webText(web).contains("司马光是北宋人"));
        page.findViewById(R.id.tv_next_wyqs).performClick();
        waitFor(() -> shows(page, "守株待兔"));
    }

    @Test
    public void E18_guoxueGradeTabsAndGrid() {
        GuoXueJingCuiListActivity grid = open(GuoXueJingCuiListActivity.class, extras("id", "c-gxjc"));
        waitFor(() -> grid.findViewById(R.id.empty_content).getVisibility() == View.VISIBLE);
        tap(grid, "三年级");
        waitFor(() -> shows(grid, "三字经") && shows(grid, "弟子规") && server.find("reader_configs", "v1", "GUOXUE_THREE") != null);
        assertEquals("GUOXUE_THREE", server.table("reader_configs").getJSONObject(0).getString("v1"));
        tap(grid, "三字经");
        Intent next = nextStarted(grid);
        assertEquals(GuoXueJingCuiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("gx1", next.getStringExtra("id"));
    }

    @Test
    public void E19_guoxueChapter() {
        canPlay("goubujiao.mp3");
        GuoXueJingCuiActivity page = open(GuoXueJingCuiActivity.class, extras("id", "gx1", "gid", "GUOXUE_THREE", "gradeId", "GUOXUE_THREE", "name", "三字经"));
        WebView web = page.findViewById(R.id.web);
        waitFor(() -> webText(web).contains("template.html"));
        pageLoaded(web);
        assertTrue(webText(web).contains("人之初"));
        tap(page, "对应译文");
        assertTrue(webText(web).contains("本性都是善良的"));
        // chapter choice: the chapter plays, and only its own readings are listed
        tap(page, "篇章选择");
        tapInPopup("苟不教");
        waitFor(() -> webText(web).contains("template.html"));
        pageLoaded(web);
        assertTrue(webText(web).contains("苟不教，性乃迁"));
        waitFor(() -> StarrySky.with().isPlaying());
        tap(page, "相关阅读");
        PopupWindow readings = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(readings.isShowing());
        assertFalse(texts(readings.getContentView()).contains("孟母三迁"));
    }

    @Test
    public void E19_chapterReachedByThePlayerIsTheOneShared() {
        canPlay("renzhichu.mp3", "goubujiao.mp3");
        GuoXueJingCuiActivity page = open(GuoXueJingCuiActivity.class, extras("id", "gx1", "gid", "GUOXUE_THREE", "gradeId", "GUOXUE_THREE", "name", "三字经"));
        WebView web = page.findViewById(R.id.web);
        waitFor(() -> webText(web).contains("template.html"));
        page.findViewById(R.id.iv_next).performClick();
        answersLanded();
        pageLoaded(web);
        assertTrue(webText(web).contains("苟不教，性乃迁"));
        shareDialog(page).findViewById(R.id.tv_weixin).performClick();
        waitFor(() -> !server.table("shares").isEmpty());
        assertEquals("gx1c2", server.table("shares").getJSONObject(0).getString("contentId"));
    }

    @Test
    public void E20_classicNovelsCoursesBooksBookPage() {
        JingDianMingZhuActivity courses = open(JingDianMingZhuActivity.class, extras("id", "c-jdmz"));
        waitFor(() -> shows(courses, "四大名著"));
        tap(courses, "四大名著");
        SiDaMingZhuListActivity books = open(SiDaMingZhuListActivity.class, nextStarted(courses));
        waitFor(() -> shows(books, "西游记"));
        tap(books, "西游记");
        SiDaMingZhuDetailActivity book = open(SiDaMingZhuDetailActivity.class, nextStarted(books));
        waitFor(() -> shows(book, "西游记"));
        book.findViewById(R.id.tv_begin_reading).performClick();
        Intent read = nextStarted(book);
        assertEquals(ChineseCMGeneralReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("bk1", read.getStringExtra("id"));
    }

    @Test
    public void E21_fourGreatClassicsByChapter() {
        ChineseCMGeneralReadActivity page = open(ChineseCMGeneralReadActivity.class, extras("model", "CM_SDMZ", "id", "bk1", "name", "西游记"));
        WebView web = page.findViewById(R.id.web_chinese_cmgeneral);
        waitFor(() -> webText(web).contains("template.html"));
        pageLoaded(web);
        assertTrue(webText(web).contains("傲来国"));
        page.findViewById(R.id.iv_play_mulu).performClick();
        tap(page, "第二回 悟彻菩提真妙理");
        waitFor(() -> webText(web).contains("template.html"));
        pageLoaded(web);
        assertTrue(webText(web).contains("美猴王拜师学艺"));
    }

    @Test
    public void E22_otherClassicsByChapter() {
        ChineseCMOtherReadActivity page = open(ChineseCMOtherReadActivity.class, extras("model", "CM_JINGDIAN", "id", "bk2", "name", "鲁滨逊漂流记"));
        WebView web = page.findViewById(R.id.web_chinese_cmgeneral);
        waitFor(() -> webText(web).contains("template.html"));
        pageLoaded(web);
        assertTrue(webText(web).contains("约克城"));
    }

    @Test
    public void E23_traditionalCultureCategoriesAndCourses() {
        ChuanTongWenHuaActivity categories = open(ChuanTongWenHuaActivity.class, extras("id", "c-ctwh"));
        waitFor(() -> shows(categories, "传统节日"));
        tap(categories, "传统节日");
        ChuanTongWenHuaListActivity courses = open(ChuanTongWenHuaListActivity.class, nextStarted(categories));
        waitFor(() -> shows(courses, "春节"));
        tap(courses, "春节");
        Intent next = nextStarted(courses);
        assertEquals(ChuanTongWenHuaDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ctc1", next.getStringExtra("id"));
    }

    @Test
    public void E24_traditionalCulturePage() {
        canPlay("chunjie1.mp3", "chunjie2.mp3");
        ChuanTongWenHuaDetailActivity page = open(ChuanTongWenHuaDetailActivity.class, extras("id", "ctc1", "name", "春节"));
        WebView web = page.findViewById(R.id.web_content);
        waitFor(() -> webText(web).contains("template.html"));
        pageLoaded(web);
        assertTrue(webText(web).contains("农历新年"));
        page.findViewById(R.id.iv_play).performClick();
        waitFor(() -> StarrySky.with().isPlaying());
        page.findViewById(R.id.iv_next).performClick();
        waitFor(() -> webText(web).contains("template.html"));
        pageLoaded(web);
        assertTrue(webText(web).contains("贴春联"));
    }

    @Test
    public void E25_backgroundListeningFloatAndNotification() {
        canPlay("jingyesi.mp3", "chunxiao.mp3");
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<TangShiSongCiDetailActivity> controller = Robolectric.buildActivity(TangShiSongCiDetailActivity.class,
                extras("id", "ts1", "gid", "tsg3", "name", "静夜思")).setup();
        TangShiSongCiDetailActivity page = controller.get();
        waitFor(() -> shows(page, "静夜思"));
        page.findViewById(R.id.iv_play).performClick();
        waitFor(() -> StarrySky.with().isPlaying());
        // the notification's "next" button re-fetches the next poem and plays it
        forgetOtherScreens(page);
        new BaseActivity.NotificationReceiver().onReceive(page, new Intent(App.ACTION_NEXT));
        waitFor(() -> shows(page, "春晓") && StarrySky.with().isPlaying());
        // leaving the reader keeps playing in the floating player
        controller.pause().stop().destroy();
        View floatView = EasyFloat.getAppFloatView("MP3Float");
        assertTrue(floatView != null);
        floatView.findViewById(R.id.iv_play).performClick();
        assertTrue(!StarrySky.with().isPlaying());
    }

    @Test
    public void E25_notificationNextWithTheGridStillOpenSwitchesOnce() {
        canPlay("simaguang.mp3", "shouzhu.mp3");
        WenYanQuanShiActivity grid = open(WenYanQuanShiActivity.class, extras("id", "c-wyqs"));
        forgetOtherScreens(grid);
        WenYanQuanShiDetailActivity page = open(WenYanQuanShiDetailActivity.class, extras("id", "wy1", "gid", "WENYAN_THREE", "name", "司马光"));
        waitFor(() -> webText(page.findViewById(R.id.webview)).contains("template.html"));
        page.findViewById(R.id.iv_play).performClick();
        waitFor(() -> StarrySky.with().isPlaying());
        new BaseActivity.NotificationReceiver().onReceive(page, new Intent(App.ACTION_NEXT));
        waitFor(() -> shows(page, "守株待兔"));
        answersLanded();
        assertTrue(StarrySky.with().isPlaying());
    }

    @Test
    public void E26_resumeWhereILeftOff() {
        WenYanQuanShiActivity first = open(WenYanQuanShiActivity.class, extras("id", "c-wyqs"));
        waitFor(() -> first.findViewById(R.id.empty_content).getVisibility() == View.VISIBLE);
        tap(first, "三年级");
        waitFor(() -> shows(first, "司马光") && server.find("reader_configs", "v1", "WENYAN_THREE") != null);
        // next visit opens on the grade chosen last time
        WenYanQuanShiActivity again = open(WenYanQuanShiActivity.class, extras("id", "c-wyqs"));
        waitFor(() -> shows(again, "司马光"));
        // a reader saves the chapter when playback is paused and reopens on it
        canPlay("goubujiao.mp3");
        GuoXueJingCuiActivity chapter = open(GuoXueJingCuiActivity.class, extras("id", "gx1", "gid", "GUOXUE_THREE", "name", "三字经"));
        waitFor(() -> webText(chapter.findViewById(R.id.web)).contains("template.html"));
        tap(chapter, "篇章选择");
        tapInPopup("苟不教");
        waitFor(() -> StarrySky.with().isPlaying());
        chapter.findViewById(R.id.iv_play).performClick();
        waitFor(() -> server.find("reader_configs", "v1", "gx1") != null && server.find("reader_configs", "v1", "gx1").containsKey("v2"));
        assertEquals("gx1c2", server.find("reader_configs", "v1", "gx1").getString("v2"));
        GuoXueJingCuiActivity reopened = open(GuoXueJingCuiActivity.class, extras("id", "gx1", "gid", "GUOXUE_THREE", "name", "三字经"));
        WebView web = reopened.findViewById(R.id.web);
        waitFor(() -> webText(web).contains("template.html"));
        pageLoaded(web);
        assertTrue(webText(web).contains("苟不教，性乃迁"));
    }

    /** Records a recitation on the poem page: the recorder's file is what the microphone wrote. */
    private static void record(TangShiSongCiDetailActivity page) throws Exception {
        // Grants both microphone and storage permissions before the record tab is used. The tab's
        // label is matched with its exact padding spaces.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(page, "    录音   ");
        page.findViewById(R.id.iv_record_type).performClick();
        // Writes three bytes to ywtx.mp3 in external storage, the file name that E27's
        // resourcePath pattern expects after the upload.
        java.nio.file.Files.write(new File(Environment.getExternalStorageDirectory(), "ywtx.mp3").toPath(), new byte[]{1, 2, 3});
        // Advances the main looper clock by three seconds, so timed callbacks posted during
        // recording run before `tv_complete` ends the recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        page.findViewById(R.id.tv_complete).performClick();
    }

    /**
     * Idles the main looper first, so posts still pending from earlier steps run before the share
     * button is clicked. It returns the share dialog's root view once the dialog has one.
     */
    private static View shareDialog(BaseActivity page) {
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.iv_share).performClick();
        waitFor(() -> dialog(page, StudyDetailShareDialogFragment.class) != null);
        return dialog(page, StudyDetailShareDialogFragment.class).getView();
    }

    /**
     * Searches only top-level fragments, and a fragment whose view is still null is skipped. A
     * dialog is therefore returned only after its view has been created. The result is typed as
     * Fragment, so callers cast if needed.
     */
    private static Fragment dialog(androidx.fragment.app.FragmentActivity screen, Class<?> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void E27_shareALessonWithMyRecording() throws Exception {
        TangShiSongCiDetailActivity page = poemPage();
        record(page);
        shareDialog(page).findViewById(R.id.tv_weixin).performClick();
        waitFor(() -> !server.table("shares").isEmpty());
        JSONObject share = server.table("shares").getJSONObject(0);
        assertEquals("ts1", share.getString("contentId"));
        assertEquals("0", share.getString("sharePlatform"));
        assertTrue(share.getString("resourcePath").matches("http://127.0.0.1:\\d+/files/\\d+-ywtx.mp3"));
    }

    @Test
    public void E28_postMyRecordingToMyClass() throws Exception {
        TangShiSongCiDetailActivity page = poemPage();
        record(page);
        shareDialog(page).findViewById(R.id.tv_yuwentianxia).performClick();
        Intent started = nextStarted(page);
        assertEquals(Lesson_Share_YunXueActivity.class.getName(), started.getComponent().getClassName());
        Lesson_Share_YunXueActivity post = open(Lesson_Share_YunXueActivity.class, started);
        post.findViewById(R.id.rl_share).performClick();
        Intent pick = nextStarted(post);
        Lesson_Share_Select_ClassActivity classes = open(Lesson_Share_Select_ClassActivity.class, pick);
        waitFor(() -> shows(classes, "三年级阅读提升班"));
        tap(classes, "三年级阅读提升班");
        shadowOf(post).receiveResult(pick, shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
        assertTrue(shows(post, "三年级阅读提升班"));
        post.findViewById(R.id.publish).performClick();
        waitFor(() -> dialog(post, AwardShareDialogFragment.class) != null);
        JSONObject share = server.table("shares").getJSONObject(0);
        assertEquals("bj1", share.getString("classId"));
        assertEquals("4", share.getString("sharePlatform"));
        assertEquals(started.getStringExtra("FilePath"), share.getString("resourcePath"));
        // the class's 学习分享 lists it under my name, with my recording
        ClassFenXiangActivity shares = open(ClassFenXiangActivity.class, new Intent(post, ClassFenXiangActivity.class).putExtra("classId", "bj1"));
        waitFor(() -> shows(shares, "李明"));
        tap(shares, "李明");
        ShareStudyList mine = (ShareStudyList) nextStarted(shares).getSerializableExtra("bean");
        assertEquals(started.getStringExtra("FilePath"), mine.getVoicePath());
    }

    @Test
    public void E29_tapACharacterOrANoteMarker() throws Exception {
        String template = new String(ByteStreams.toByteArray(RuntimeEnvironment.getApplication().getAssets().open("template.html")), "UTF-8");
        assertTrue(template.contains("function as(") && template.contains("alert("));
        TangShiSongCiDetailActivity page = poemPage();
        WebView web = page.findViewById(R.id.web);
        // the template reports a tapped character through alert()
        shadowOf(web).getWebChromeClient().onJsAlert(web, "file:///android_asset/template.html", "明", new JsResult(null) { });
        Intent card = nextStarted(page);
        assertEquals(HanZiStudyDetailActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("明", card.getStringExtra("text"));
        // a note marker in the notes tab opens the note's bubble
        tap(page, "注释");
        assertTrue(webText(web).contains("comment//1"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "comment//1");
        PopupWindow bubble = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(bubble instanceof BubblePopupWindow && bubble.isShowing());
        assertTrue(texts(bubble.getContentView()).contains("明亮的月光。"));
    }

    @Test
    public void rulesAndErrors() throws Exception {
        TangShiSongCiDetailActivity page = poemPage();
        WebView web = page.findViewById(R.id.web);
        // punctuation tapped in the text opens no card
        shadowOf(web).getWebChromeClient().onJsAlert(web, "file:///android_asset/template.html", "，", new JsResult(null) { });
        assertEquals(null, nextStarted(page));
        // posting to a class needs a recording
        shareDialog(page).findViewById(R.id.tv_yuwentianxia).performClick();
        assertEquals("你没有录音哦，请先录音", ShadowToast.getTextOfLatestToast());
        // and a chosen class
        Lesson_Share_YunXueActivity post = open(Lesson_Share_YunXueActivity.class, extras("FilePath", "/sdcard/ywtx.mp3", "CourseName", "唐诗宋词"));
        post.findViewById(R.id.publish).performClick();
        assertEquals("请选择要分享到的班级", ShadowToast.getTextOfLatestToast());
        assertTrue(server.table("shares").isEmpty());
        // an expired access code (error 1005) brings up the code dialog instead of the list
        logIn("13800000003", "111111");
        TangShiSongCiListActivity grades = open(TangShiSongCiListActivity.class, extras("id", "c-tssc"));
        waitFor(() -> shownDialog("您的兑换码已过期，请输入新的兑换码") != null);
        assertTrue(!shows(grades, "三年级必背古诗"));
    }
}
