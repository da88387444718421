/*
 * Robolectric tests drive the character-learning module: the hub, pinyin lists, spelling and test
 * pages with playback and recording, character-origin tabs, categories and expert videos, the
 * dictionary, history pages, daily characters, the new-word bank, character cards and idioms.
 * @Before logs in an activated user, grants audio and storage permissions, gives every shadow
 * media player a 3000 ms duration, and cancels any recording left in the shared RecorderUtil
 * instance. Screens are opened from intents, the test waits for the texts they load, and results
 * are read back from the test server's users and shares tables. Players are read from private
 * fields by reflection so their data sources can be compared with server file URLs.
 */
package com.example.yuwentianxia.xyjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.yuwentianxia.AppTestBase;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.ui.activity.MainActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.ChengYuStudyActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.ChengYuStudyListActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.HanZiCommentDetailActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.HanZiHistoryActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.HanZiStudyActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.HanZiStudyDetailActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.HanZiStudyShengCiActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.HanZiStudyShengCiListActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.PingYinSpellActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.PingYinSpellTestActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.PingYinStudyActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.XunYuanJieZiActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.ZiYuanDetailActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.ZiYuanDictionaryActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.ZiYuanLeiBieDetailActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.ZiYuanMainActivity;
import com.example.yuwentianxia.ui.activity.course.xyjz.ZiYuanZhuanJiaActivity;
import com.example.yuwentianxia.ui.fragment.self.SelfDeleteDataManagerFragment;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.example.yuwentianxia.utils.RecorderUtil;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/** 寻源解字: pinyin, character origins, characters and idioms (E1-E13). */
public class XunYuanJieZiJobsTest extends AppTestBase {

    @Before
    public void behindTheGate() {
        logIn("13800000001", "123456");
        activatedFlags();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // MediaInfo(3000, 0) gives each data source a 3000 ms duration with no preparation delay,
        // so players can be prepared and started under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // RecorderUtil is one shared instance, so a recording left running by an earlier test is
        // cancelled first.
        RecorderUtil.getInstance().cancelRecording();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass points the intent at the screen, so both an intent taken from nextStarted and a
        // bare new Intent() work.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Waits until the screen shows all the texts (they may come from several requests). */
    private static <T extends Activity> T shows(T activity, String... text) {
        // Returns the activity so opening and waiting chain in one expression.
        waitFor(() -> texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList(text)));
        return activity;
    }

    /** A click as a person makes it: ButterKnife ignores a second click until the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Waits until a fragment of the type is attached, so the get() that follows finds one.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    /** Shares through the app's share sheet; returns what the server stored. */
    private static JSONObject share(FragmentActivity activity) {
        // Opens the share sheet, picks the 微信 entry, waits until the shares table has a row and
        // returns the first row.
        click(activity, R.id.iv_share);
        click(fragment(activity, StudyDetailShareDialogFragment.class).getView().findViewById(R.id.tv_weixin));
        waitFor(() -> !server.table("shares").isEmpty());
        return server.table("shares").getJSONObject(0);
    }

    private static MediaPlayer player(Activity activity) {
        // The screen's player is read from its private mPlayer field; a screen that names its
        // player otherwise is read directly in its test.
        return ReflectionHelpers.getField(activity, "mPlayer");
    }

    /** What the screen's player is playing. */
    private static DataSource playing(Activity activity) {
        MediaPlayer player = player(activity);
        // Asserting isPlaying first makes a player that never started fail here, not in the data
        // source comparison.
        assertTrue(player.isPlaying());
        return shadowOf(player).getDataSource();
    }

    /** The phone's screen goes off and on again while the page is open. */
    private static void screenOffAndOn(ActivityController<?> screen) {
        // The controller runs pause, stop, restart and resume without destroying the activity, so
        // fields and players survive across the cycle.
        screen.pause().stop().restart().resume();
    }

    private static String url(String path) {
        // The test server's file URL, the form that player and WebView sources are compared
        // against.
        return "http://127.0.0.1:" + server.port() + "/files/" + path;
    }

    /** The recorder writes its file while the user speaks. */
    private static void speak() throws IOException {
        // Writes four bytes under the recorder's current file name so a non-empty recording exists
        // when playback is requested.
        try (FileOutputStream out = new FileOutputStream(new File(RecorderUtil.getInstance().getFileName()))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80});
        }
    }

    private static JSONObject pinyinRead() {
        // The pinyinRead object on the test user's row, null until a read is recorded.
        return server.find("users", "userId", "13800000001").getJSONObject("pinyinRead");
    }

    private static JSONObject marks() {
        // The hanziMarks object maps character ids to marks; tapping not-known writes 2 and known
        // writes 1.
        return server.find("users", "userId", "13800000001").getJSONObject("hanziMarks");
    }

    @Test
    public void E1_hubListsTheSubModulesAndOpensThem() {
        // The hub entry must be shown before it is tapped, and the hub must list all six
        // sub-modules.
        MainActivity main = shows(open(MainActivity.class, new Intent().putExtra("main", "main")), "寻源解字");
        tap(main, "寻源解字");
        XunYuanJieZiActivity hub = shows(open(XunYuanJieZiActivity.class, nextStarted(main)), "拼音学习",
                "字源认知", "汉字历史", "汉字天梯", "成语学习", "字源字典");
        tap(hub, "成语学习");
        assertEquals(ChengYuStudyListActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
        tap(hub, "拼音学习");
        assertEquals(PingYinStudyActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
    }

    @Test
    public void E2_pinyinListSwitchesTabsAndOpensAnItem() {
        PingYinStudyActivity list = shows(open(PingYinStudyActivity.class, new Intent()), "a", "o");
        // Switching tabs lists the consonants; b must appear before p is tapped.
        click(list, R.id.tv_title_shengmu);
        shows(list, "b");
        tap(list, "p");
        Intent item = nextStarted(list);
        assertEquals(PingYinSpellActivity.class.getName(), item.getComponent().getClassName());
        // p, second in the consonant list, is sent with id py-p, position 1 and type 1.
        assertEquals("py-p", item.getStringExtra("id"));
        assertEquals(1, item.getIntExtra("position", 0));
        assertEquals("1", item.getStringExtra("type"));
    }

    @Test
    public void E3_pinyinItemPlaysRecordsAndSteps() throws IOException {
        PingYinStudyActivity list = shows(open(PingYinStudyActivity.class, new Intent()), "a");
        click(list, R.id.tv_title_shengmu);
        shows(list, "b");
        tap(list, "b");
        PingYinSpellActivity spell = shows(open(PingYinSpellActivity.class, nextStarted(list)), "双唇紧闭，阻碍气流，然后双唇突然放开，让气流冲出，读音轻短。");
        // The read is recorded by a request of its own.
        waitFor(() -> pinyinRead() != null && pinyinRead().size() == 1);
        // The play button plays the item's own file; pausing before the next tap leaves only the
        // new source playing.
        click(spell, R.id.rl_chinese_spell_play);
        assertEquals(DataSource.toDataSource(url("py-b.mp3")), playing(spell));
        player(spell).pause();
        // Tapping the example syllable switches the same player to that syllable's file.
        tap(spell, "bā");
        assertEquals(DataSource.toDataSource(url("ba.mp3")), playing(spell));
        player(spell).pause();

        // The record icon starts recording and the finish text stops it; speak() writes the file
        // in between, so listening back plays that file.
        click(spell, R.id.iv_chinese_spell_record_finish);
        assertTrue(RecorderUtil.getInstance().isRecording());
        speak();
        click(spell, R.id.tv_chinese_spell_record_finish);
        assertEquals("录音完成", ShadowToast.getTextOfLatestToast());
        click(spell, R.id.iv_chinese_spell_lintener);
        assertEquals(DataSource.toDataSource(RecorderUtil.getInstance().getFileName()), playing(spell));

        // Next moves from b to p; at p a second next reports the end, and before returns to b.
        click(spell, R.id.tv_chinese_spell_next);
        shows(spell, "p", "与b相同，但要送气。");
        // The share title names the module, the page and the current consonant.
        assertEquals("寻源解字模块-拼音学习-声母p", share(spell).getString("title"));
        click(spell, R.id.tv_chinese_spell_next);
        assertEquals("已到最后一个", ShadowToast.getTextOfLatestToast());
        click(spell, R.id.tv_chinese_spell_before);
        shows(spell, "b", "双唇紧闭，阻碍气流，然后双唇突然放开，让气流冲出，读音轻短。");
        click(spell, R.id.tv_chinese_spell_test);
        // The test button passes the current item's id, py-b after stepping back.
        assertEquals("py-b", nextStarted(spell).getStringExtra("id"));
    }

    @Test
    public void E4_pinyinTestReadsRecordsAndCompares() throws IOException {
        PingYinSpellTestActivity test = shows(open(PingYinSpellTestActivity.class, new Intent().putExtra("id", "py-b")), "爸爸", "爸爸去上班。");
        click(test, R.id.iv_chinese_spell_play_play);
        assertEquals(DataSource.toDataSource(url("baba.mp3")), playing(test));
        // The bottom player is refused while the top one has not completed; firing the completion
        // listener by hand releases it.
        click(test, R.id.iv_chinese_spell_play_play_bottom);
        assertEquals("请先完成对上方播放器的操作~~", ShadowToast.getTextOfLatestToast());
        shadowOf(player(test)).invokeCompletionListener();

        // Recording and listening on the bottom row plays the recorder's file, as on the spell
        // screen.
        click(test, R.id.iv_chinese_spell_record_finish_bottom);
        speak();
        click(test, R.id.tv_chinese_spell_record_finish_bottom);
        click(test, R.id.iv_chinese_spell_listener_bottom);
        assertEquals(DataSource.toDataSource(RecorderUtil.getInstance().getFileName()), playing(test));

        click(test, R.id.chinese_spell_test_next);
        shows(test, "菠萝");
        // The second question is the last, so next after it reports the end.
        click(test, R.id.chinese_spell_test_next);
        assertEquals("已到最后一题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void E5_characterOriginHomeHasThreeTabs() {
        // Each of the three tabs loads its list before its item is tapped: stroke counts,
        // categories and expert talks.
        ZiYuanMainActivity home = shows(open(ZiYuanMainActivity.class, new Intent()), "一画");
        shows(home, "一");
        tap(home, "二画");
        shows(home, "人");
        // Tapping 人 in the two-stroke list opens the detail with id zy-ren.
        tap(home, "人");
        Intent detail = nextStarted(home);
        assertEquals(ZiYuanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("zy-ren", detail.getStringExtra("id"));
        tap(home, "字源类别");
        shows(home, "人体类");
        tap(home, "人体类");
        assertEquals(ZiYuanLeiBieDetailActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        tap(home, "专家讲字源");
        shows(home, "象形字");
        tap(home, "象形字");
        assertEquals(ZiYuanZhuanJiaActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void E6_categoryOpensACharacterOriginPage() {
        ZiYuanLeiBieDetailActivity category = shows(open(ZiYuanLeiBieDetailActivity.class,
                new Intent().putExtra("id", "zy-lb1").putExtra("name", "人体类")), "目", "人体类");
        tap(category, "口");
        ZiYuanDetailActivity page = open(ZiYuanDetailActivity.class, nextStarted(category));
        WebView web = page.findViewById(R.id.tv_content_text);
        // The page is filled through loadDataWithBaseURL, so checks read the shadow's last data
        // rather than a URL.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("像张开的嘴"));
        // Tapping a picture in the page: the page's script calls the "imagelistener" bridge.
        page.openImage(url("zy-kou-jgw.png"));
        // The image viewer receives the URL list in the serializable pic extra, here a one-element
        // list.
        assertEquals(Arrays.asList(url("zy-kou-jgw.png")), nextStarted(page).getSerializableExtra("pic"));
        // The example button reloads the WebView with example words; tapping one loads its
        // explanation.
        click(page, R.id.rb_chinese_word_basic_lizi);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("能说会道"));
        tap(page, "异口同声");
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("大家说得都一样"));
        assertEquals("寻源解字模块-字源认知-口", share(page).getString("title"));
    }

    @Test
    public void E7_expertVideosPlayPerCharacter() {
        ZiYuanZhuanJiaActivity expert = shows(open(ZiYuanZhuanJiaActivity.class,
                new Intent().putExtra("id", "zy-zj1").putExtra("name", "象形字")), "月");
        cn.jzvd.JzvdStd player = expert.findViewById(R.id.videoplayer_video);
        // jzDataSource stays null until a video is set, so the wait checks it before reading the
        // URL; the first character's video loads at start.
        waitFor(() -> player.jzDataSource != null && url("zy-ri.mp4").equals(player.jzDataSource.getCurrentUrl()));
        tap(expert, "月");
        // Tapping 月 switches the same player to that character's video.
        waitFor(() -> url("zy-yue.mp4").equals(player.jzDataSource.getCurrentUrl()));
        assertEquals("源解字模块-字源认知-专家讲字源-象形字", share(expert).getString("title"));
    }

    @Test
    public void E8_dictionaryLooksACharacterUp() {
        ZiYuanDictionaryActivity dictionary = open(ZiYuanDictionaryActivity.class, new Intent());
        ((EditText) dictionary.findViewById(R.id.edt_hanzi)).setText("地");
        click(dictionary, R.id.tv_search);
        // Searching with one character starts the card screen with it as the text extra.
        Intent card = nextStarted(dictionary);
        assertEquals("地", card.getStringExtra("text"));
        HanZiStudyDetailActivity detail = shows(open(HanZiStudyDetailActivity.class, card), "大地的地", "地：地面。");
        // A looked-up character goes into the new-word bank.
        waitFor(() -> marks() != null && "2".equals(marks().getString("hz-di")));
    }

    @Test
    public void E9_historyPagesWithAudio() {
        HanZiHistoryActivity history = shows(open(HanZiHistoryActivity.class, new Intent()), "甲骨文");
        tap(history, "甲骨文");
        // The controller is kept so the page can be paused and resumed later.
        ActivityController<HanZiCommentDetailActivity> screen = Robolectric.buildActivity(HanZiCommentDetailActivity.class, nextStarted(history)).setup();
        HanZiCommentDetailActivity page = shows(screen.get(), "甲骨文的特点");
        // EMULATE makes calls in a wrong state behave as on a real player instead of being
        // silently ignored, so the resume path is tested as on a device.
        shadowOf(player(page)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        WebView web = page.findViewById(R.id.web_hzls_history);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("河南安阳殷墟"));
        click(page, R.id.yinpin);
        assertEquals(DataSource.toDataSource(url("ls-jgw-1.mp3")), playing(page));
        // After the screen goes off and on, the audio button must play the same file again.
        screenOffAndOn(screen);
        click(page, R.id.yinpin);
        assertEquals(DataSource.toDataSource(url("ls-jgw-1.mp3")), playing(page));
        tap(page, "甲骨文的特点");
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("笔画瘦硬"));
        // The second page hides the audio button.
        assertEquals(View.GONE, page.findViewById(R.id.yinpin).getVisibility());
        assertEquals("寻源解字模块-汉字历史-甲骨文", share(page).getString("title"));
    }

    @Test
    public void E10_dailyCharactersGroupsBankCountAndClear() {
        // Two marks of 2 and one of 1: the screen counts 2 in the bank, and the first group shows
        // 2 not known and 1 known.
        JSONObject bank = new JSONObject();
        bank.put("hz-tian", "2");
        bank.put("hz-di", "2");
        bank.put("hz-ren", "1");
        server.find("users", "userId", "13800000001").put("hanziMarks", bank);
        HanZiStudyActivity study = shows(open(HanZiStudyActivity.class, new Intent()), "生字库:2",
                "第一组", "不认识（2）个", "认识（1）个", "第二组");
        tap(study, "第一组");
        assertEquals("hz-g1", nextStarted(study).getStringExtra("id"));
        // The chengci button opens the new-word groups screen.
        click(study, R.id.chengci);
        assertEquals(HanZiStudyShengCiActivity.class.getName(), nextStarted(study).getComponent().getClassName());
        tap(study, "一年级下册");
        shows(study, "下册第一组");

        // Clearing goes through a confirm dialog; afterwards the count shows 0 and the user row
        // has no hanziMarks key at all.
        click(study, R.id.tv_shengci_join);
        click(fragment(study, SelfDeleteDataManagerFragment.class).getView().findViewById(R.id.tv_delete_sure));
        shows(study, "生字库:0");
        assertFalse(server.find("users", "userId", "13800000001").containsKey("hanziMarks"));
    }

    @Test
    public void E11_newWordBankGroupsAndCharacters() {
        // Three characters marked 2 make one group holding 地, 人 and 日.
        JSONObject bank = new JSONObject();
        bank.put("hz-di", "2");
        bank.put("hz-ren", "2");
        bank.put("hz-ri", "2");
        server.find("users", "userId", "13800000001").put("hanziMarks", bank);
        HanZiStudyShengCiActivity groups = shows(open(HanZiStudyShengCiActivity.class, new Intent()), "第1组");
        tap(groups, "第1组");
        HanZiStudyShengCiListActivity list = shows(open(HanZiStudyShengCiListActivity.class, nextStarted(groups)), "地", "人", "日", "第1组");
        tap(list, "人");
        Intent card = nextStarted(list);
        HanZiStudyDetailActivity ren = shows(open(HanZiStudyDetailActivity.class, card), "人");
        // 认识: the card moves on to the next character of the bank.
        click(ren, R.id.tv_chinese_everyday_true);
        shows(ren, "日");
        // Back on the list, the bank is loaded again without 人.
        shadowOf(list).receiveResult(card, 1, null);
        // The wait needs 人 gone before the other two are checked, so the reload has finished.
        waitFor(() -> !texts(list.getWindow().getDecorView()).contains("人"));
        shows(list, "地", "日");
        tap(list, "日");
        card = nextStarted(list);
        assertEquals("hz-ri", card.getStringExtra("resId"));
        // The card carries the tapped id, the list's ids and its position: 日 at index 1 of [hz-di,
        // hz-ri].
        assertEquals(Arrays.asList("hz-di", "hz-ri"), card.getStringArrayListExtra("ids"));
        assertEquals(1, card.getIntExtra("position", 0));
    }

    @Test
    public void E12_characterCardMarksKnownAndUnknown() {
        // Two bytes are kept on the server as the character's voice file, so the card has
        // something to download and play.
        server.find("xyjz_hanzi", "id", "hz-tian").put("voice", server.keepFile(new byte[]{(byte) 0xFF, (byte) 0xFB}, "hz-tian.mp3"));
        HanZiStudyDetailActivity card = shows(open(HanZiStudyDetailActivity.class, new Intent().putExtra("id", "hz-g1")), "天", "1/3");
        // The pronunciation is downloaded and played; the read button plays it again.
        waitFor(() -> player(card).isPlaying());
        player(card).pause();
        click(card, R.id.iv_chinese_everyday_read);
        // The read button plays the local copy whose path the card keeps in FileMp3.
        assertEquals(DataSource.toDataSource((String) ReflectionHelpers.getField(card, "FileMp3")), playing(card));
        // Not known shows the short meaning and marks hz-tian 2; the complete button then swaps in
        // the full meaning.
        click(card, R.id.tv_chinese_everyday_false);
        shows(card, "天：天空。");
        waitFor(() -> marks() != null && "2".equals(marks().getString("hz-tian")));
        click(card, R.id.radiobtn_wanzheng);
        shows(card, "天：①天空；②一昼夜；③自然。");
        click(card, R.id.tv_chinese_next);
        shows(card, "地");
        // Known on 地 advances to the third card and marks hz-di 1.
        click(card, R.id.tv_chinese_everyday_true);
        shows(card, "3/3");
        waitFor(() -> marks() != null && "1".equals(marks().getString("hz-di")));
        click(card, R.id.video_mp4);
        // The animation plays in a dialog, found as the showing dialog that holds the video view.
        VideoView animation = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.vv_hanzi_video) != null)
                .findFirst().get().findViewById(R.id.vv_hanzi_video);
        assertEquals(url("hz-ren.mp4"), shadowOf(animation).getVideoPath());
        assertEquals("寻源解字模块-汉字学习-人", share(card).getString("title"));
    }

    @Test
    public void E13_idiomListPageVideoAudioAndNext() {
        // Three bytes are served as cy-2's voice, so the downloaded file's length can be checked.
        String mp3 = server.keepFile(new byte[]{(byte) 0xFF, (byte) 0xFB, 0x50}, "cy-2.mp3");
        server.find("xyjz_chengyu", "id", "cy-2").put("voice", mp3);
        ChengYuStudyListActivity list = shows(open(ChengYuStudyListActivity.class, new Intent()), "一心一意");
        tap(list, "一心一意");
        Intent page = nextStarted(list);
        ActivityController<ChengYuStudyActivity> screen = Robolectric.buildActivity(ChengYuStudyActivity.class, page).setup();
        ChengYuStudyActivity idiom = shows(screen.get(), "yī xīn yī yì", "心思专一，没有别的念头。");
        cn.jzvd.JzvdStd video = idiom.findViewById(R.id.vp_chengyu_video);
        // The first idiom has a video; after next, the second idiom hides the video view.
        assertEquals(url("cy-1.mp4"), video.jzDataSource.getCurrentUrl());
        click(idiom, R.id.chengyu_next);
        shows(idiom, "三心二意");
        assertEquals(View.GONE, video.getVisibility());
        // This screen keeps its player in mediaPlayer, so the mPlayer helper is not used.
        MediaPlayer reader = ReflectionHelpers.getField(idiom, "mediaPlayer");
        shadowOf(reader).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        screenOffAndOn(screen);
        click(idiom, R.id.tv_reads);
        JSONObject user = server.find("users", "userId", "13800000001");
        // The wait needs playback and two entries under chengyuRead.
        waitFor(() -> reader.isPlaying() && user.getJSONObject("chengyuRead") != null && user.getJSONObject("chengyuRead").size() == 2);
        // The audio is downloaded from the server and played from the phone's storage.
        String local = ReflectionHelpers.getField(idiom, "FileMp3");
        assertEquals(3, new File(local).length());
        assertEquals(DataSource.toDataSource(local), shadowOf(reader).getDataSource());
        assertEquals(2, server.find("users", "userId", "13800000001").getJSONObject("chengyuRead").size());
        assertEquals("寻源解字模块-成语学习-三心二意", share(idiom).getString("title"));
    }

    @Test
    public void rulesAndErrors() {
        // Nothing recorded yet: playing back asks for a recording first.
        PingYinSpellActivity spell = shows(open(PingYinSpellActivity.class, new Intent().putExtra("id", "py-a").putExtra("type", "2").putExtra("name", "a")), "嘴巴张大，舌头放低。");
        click(spell, R.id.iv_chinese_spell_lintener);
        assertEquals("你没有录音哦，请先录音", ShadowToast.getTextOfLatestToast());

        // The dictionary takes one Chinese character (the field holds at most one).
        ZiYuanDictionaryActivity dictionary = open(ZiYuanDictionaryActivity.class, new Intent());
        EditText input = dictionary.findViewById(R.id.edt_hanzi);
        // Toasts are reset so the count below covers only the two refused searches.
        ShadowToast.reset();
        // An empty field and a Latin letter are both refused, and no screen is started.
        for (String wrong : new String[]{"", "a"}) {
            input.setText(wrong);
            click(dictionary, R.id.tv_search);
            assertEquals("请输入正确的汉字", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(null, nextStarted(dictionary));
        // A character the dictionary doesn't hold.
        open(HanZiStudyDetailActivity.class, new Intent().putExtra("text", "龙"));
        waitFor(() -> "暂无该字".equals(ShadowToast.getTextOfLatestToast()));

        // An expired access code: the screens show the expiry instead of content.
        logIn("13800000003", "111111");
        // With the code expired, the hub shows the expiry dialog and never lists its sub-modules.
        XunYuanJieZiActivity hub = open(XunYuanJieZiActivity.class, new Intent().putExtra("id", "c-xyjz"));
        waitFor(() -> shownDialog("您的兑换码已过期，请输入新的兑换码") != null);
        assertFalse(texts(hub.getWindow().getDecorView()).contains("拼音学习"));
    }
}
