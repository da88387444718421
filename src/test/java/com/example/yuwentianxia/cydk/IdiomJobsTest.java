/*
 * Robolectric tests that drive the idiom clock-in screens end to end against the base class's fake
 * server, one test per job. Each test starts an activity from an Intent built by a helper (home,
 * clockInScreen, detailIntent), taps views, and polls with waitFor until the screen or the server
 * tables reach the expected state. Activities started by a screen are never launched on their own:
 * nextStarted hands back the Intent, and the test builds the next activity from it. The tests rely
 * on seeded data: activities idiom-1 to idiom-4 and answers ia1 to ia4. The fragment helper finds
 * shown dialogs, and joinImage and signUpState read the home screen's state.
 */
package com.example.yuwentianxia.cydk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.yuwentianxia.AppTestBase;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.ui.activity.cydk.CYDKJoinInActivity;
import com.example.yuwentianxia.ui.activity.cydk.CYDKJoinInDetailActivity;
import com.example.yuwentianxia.ui.activity.cydk.CYDKListenerActivity;
import com.example.yuwentianxia.ui.activity.cydk.CYDKMainActivity;
import com.example.yuwentianxia.ui.activity.cydk.CYDKMyClockInActivity;
import com.example.yuwentianxia.ui.activity.cydk.CYDKRankActivity;
import com.example.yuwentianxia.ui.activity.cydk.CYDKTopicActivity;
import com.example.yuwentianxia.ui.activity.cydk.CYDKVideoActivity;
import com.example.yuwentianxia.ui.activity.cydk.PDFViewDyActivity;
import com.example.yuwentianxia.ui.activity.gift.LiPinDianActivity;
import com.example.yuwentianxia.ui.fragment.cydk.CYDKCommentsDialogFragment;
import com.example.yuwentianxia.ui.fragment.cydk.CYDKJoinSuccessDialogFragment;
import com.example.yuwentianxia.ui.fragment.cydk.CYDKRecordDialogFragment;
import com.example.yuwentianxia.ui.fragment.cydk.CYDKRulerDialogFragment;
import com.example.yuwentianxia.ui.fragment.cydk.PayMoneyToMyClockInFragment;
import com.example.yuwentianxia.ui.fragment.main.GiftStoreFragment;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;

import cn.jzvd.Jzvd;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/** Idiom clock-in (成语打卡), jobs F1-F10: reached from the home banner BANNER_IDIOM, behind the access-number gate. */
// A tall screen, so that every row of the short lists is laid out.
@Config(qualifiers = "w400dp-h2400dp")
public class IdiomJobsTest extends AppTestBase {

    /**
     * Runs before every test. It sets the activation flags and logs in so the gated screens open,
     * and it grants both storage permissions up front so no runtime permission request stops a
     * flow.
     */
    @Before
    public void logInBehindTheGate() {
        activatedFlags();
        logIn("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The Intent the home banner (path BANNER_IDIOM, value = activity id, description = name) starts. */
    private static CYDKMainActivity home(String activityId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CYDKMainActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("activityName", name);
        // setup() drives the activity through create, start, resume and visible, so its views are
        // laid out and can be clicked at once.
        return Robolectric.buildActivity(CYDKMainActivity.class, intent).setup().get();
    }

    private static int joinImage(Activity a) {
        ImageView button = a.findViewById(R.id.iv_join_in);
        // Returns the resource id the join button's drawable was created from, or 0 when it has no
        // drawable yet. Tests compare it with cydk_main_daka or cydk_main_baomin to see which
        // action the button currently offers.
        return button.getDrawable() == null ? 0 : shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /** The sign-up button shows 报名 before the activity's state arrives too: -1 until then. */
    private static int signUpState(CYDKMainActivity a) {
        // Reads the private mSignup field. Tests wait for 0 together with the baomin image before
        // tapping, so a tap never lands while the value is still -1.
        return ReflectionHelpers.getField(a, "mSignup");
    }

    private static View root(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Idles the main looper for 200ms first, so pending fragment transactions and posted work
        // run. It returns the first fragment of the type, or null if there is none, which lets
        // waitFor poll until a dialog shows.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static List<JSONObject> answersOf(String userId) {
        // Rows of the fake server's idiom_answers table for one user, in the server's order; F5
        // reads index 1 as the answer it just added.
        return server.where("idiom_answers", "userId", userId);
    }

    private static Intent detailIntent(String answerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CYDKJoinInDetailActivity.class);
        // Extras the detail screen reads: the answer id, a share title, the author's id and grade,
        // and the activity. F7, F9 and F_rulesAndErrors open ia1, ia2 and ia4 this way.
        intent.putExtra("id", answerId);
        intent.putExtra("shareTitle", "守株待兔");
        intent.putExtra("userID", "13800000003");
        intent.putExtra("userGrade", "5");
        intent.putExtra("activityId", "idiom-1");
        intent.putExtra("activityName", "成语打卡");
        return intent;
    }

    @Test
    public void F1_activityHome() {
        CYDKMainActivity home = home("idiom-1", "成语打卡");
        // Clocked in before, not today: no rank yet.
        waitFor(() -> texts(root(home)).containsAll(Arrays.asList("李明", "暂无排名", "成语打卡"))
                && joinImage(home) == R.mipmap.cydk_main_daka);
        // The rules icon opens the rules dialog, whose text is checked as one joined string.
        home.findViewById(R.id.iv_ruler).performClick();
        CYDKRulerDialogFragment rules = fragment(home, CYDKRulerDialogFragment.class);
        assertTrue(String.join("", texts(rules.getView())).contains("每天选择一个年级完成当日成语题目并打卡"));
        // My share poster: picked for WeChat, it is drawn with my name and my clock-in days.
        waitFor(() -> ReflectionHelpers.getField(home, "shareView") != null);
        // The share tap happens only after shareView exists. Picking tv_weixin in the share dialog
        // lays that view out as the poster.
        home.findViewById(R.id.iv_cydk_share).performClick();
        fragment(home, StudyDetailShareDialogFragment.class).getView().findViewById(R.id.tv_weixin).performClick();
        View poster = ReflectionHelpers.getField(home, "shareView");
        // The poster is laid out 750px wide, independent of the 400dp test screen.
        assertEquals(750, poster.getWidth());
        assertTrue(texts(poster).containsAll(Arrays.asList("李明", "1")));
    }

    @Test
    public void F2_signUp() {
        CYDKMainActivity home = home("idiom-2", "成语接龙打卡");
        // idiom-2 has not been joined yet, so the test waits for state 0 with the sign-up image
        // before tapping.
        waitFor(() -> signUpState(home) == 0 && joinImage(home) == R.mipmap.cydk_main_baomin);
        home.findViewById(R.id.iv_join_in).performClick();
        waitFor(() -> fragment(home, CYDKJoinSuccessDialogFragment.class) != null);
        CYDKJoinSuccessDialogFragment done = fragment(home, CYDKJoinSuccessDialogFragment.class);
        assertTrue(texts(done.getView()).contains("报名成功"));
        // Signing up stores exactly one row for idiom-2 on the fake server.
        assertEquals(1, server.where("idiom_signups", "activityId", "idiom-2").size());
        // Confirming the success dialog switches the home button to the clock-in image without
        // reopening the screen.
        done.getView().findViewById(R.id.tv_join).performClick();
        waitFor(() -> joinImage(home) == R.mipmap.cydk_main_daka);
    }

    @Test
    public void F3_paidActivityStaysUnpaid() {
        CYDKMainActivity home = home("idiom-4", "成语精讲打卡");
        // idiom-4 is paid. The join tap opens the payment fragment instead of signing up directly.
        waitFor(() -> signUpState(home) == 0 && joinImage(home) == R.mipmap.cydk_main_baomin);
        home.findViewById(R.id.iv_join_in).performClick();
        waitFor(() -> fragment(home, PayMoneyToMyClockInFragment.class) != null);
        fragment(home, PayMoneyToMyClockInFragment.class).getView().findViewById(R.id.tv_pay_money_go).performClick();
        // The order is bought and handed to Alipay, which answers unpaid here.
        waitFor(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The order is recorded but stays unpaid, and no sign-up row is written, so the button
        // keeps offering sign-up.
        assertEquals(1, server.table("idiom_orders").size());
        assertFalse(((JSONObject) server.table("idiom_orders").get(0)).getBooleanValue("paid"));
        assertTrue(server.where("idiom_signups", "activityId", "idiom-4").isEmpty());
        assertEquals(R.mipmap.cydk_main_baomin, joinImage(home));
        // Trying again reaches the payment again.
        press(home.findViewById(R.id.iv_join_in));
        waitFor(() -> fragment(home, PayMoneyToMyClockInFragment.class) != null);
        press(fragment(home, PayMoneyToMyClockInFragment.class).getView().findViewById(R.id.tv_pay_money_go));
        // The retry creates a second order and a second toast, and still no sign-up. This shows
        // that a failed payment never leaves a partial sign-up behind.
        waitFor(() -> server.table("idiom_orders").size() == 2 && ShadowToast.shownToastCount() == 2);
        assertTrue(server.where("idiom_signups", "activityId", "idiom-4").isEmpty());
    }

    @Test
    public void F4_pickGradeAndOpenTodaysSheet() {
        CYDKMainActivity home = home("idiom-1", "成语打卡");
        waitFor(() -> joinImage(home) == R.mipmap.cydk_main_daka);
        home.findViewById(R.id.iv_join_in).performClick();
        // Because the user has already signed up to idiom-1, the join tap starts the topic picker
        // rather than a sign-up.
        Intent topicIntent = nextStarted(home);
        assertEquals(CYDKTopicActivity.class.getName(), topicIntent.getComponent().getClassName());
        CYDKTopicActivity topic = Robolectric.buildActivity(CYDKTopicActivity.class, topicIntent).setup().get();
        waitFor(() -> find(root(topic), "三年级") != null);
        find(root(topic), "三年级").performClick();
        // Choosing a grade finishes the picker after it starts the day's sheet.
        waitFor(() -> topic.isFinishing());
        Intent sheetIntent = nextStarted(topic);
        assertEquals(PDFViewDyActivity.class.getName(), sheetIntent.getComponent().getClassName());
        // The sheet Intent names today's PDF for grade 三年级.
        assertEquals("画龙点睛.pdf", sheetIntent.getStringExtra("name"));
        PDFViewDyActivity sheet = Robolectric.buildActivity(PDFViewDyActivity.class, sheetIntent).setup().get();
        TextView state = sheet.findViewById(R.id.tv_pdf_loading);
        // The test waits until the status text starts with 文档 and no longer ends with "...", so it
        // checks the final state rather than the loading message.
        waitFor(() -> state.getText().toString().startsWith("文档") && !state.getText().toString().endsWith("..."));
        // Downloaded; the PDF library's native part does not load under Robolectric.
        assertEquals("文档打开失败", state.getText().toString());
        assertTrue(texts(root(sheet)).contains("成语打卡（三年级）"));
        sheet.findViewById(R.id.tv_pdf_clock_in).performClick();
        Intent clockIn = nextStarted(sheet);
        assertEquals(CYDKMyClockInActivity.class.getName(), clockIn.getComponent().getClassName());
        // The chosen grade travels on as gradeId "3" to the clock-in form.
        assertEquals("3", clockIn.getStringExtra("gradeId"));
    }

    private static CYDKMyClockInActivity clockInScreen() {
        // Opens the clock-in form for idiom-1, grade 3. F5, F8 and F_rulesAndErrors each submit
        // through it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CYDKMyClockInActivity.class);
        intent.putExtra("activityId", "idiom-1");
        intent.putExtra("activityName", "成语打卡");
        intent.putExtra("gradeId", "3");
        intent.putExtra("gradeName", "三年级");
        return Robolectric.buildActivity(CYDKMyClockInActivity.class, intent).setup().get();
    }

    @Test
    public void F5_submitMyClockIn() throws Exception {
        CYDKMyClockInActivity screen = clockInScreen();
        ((EditText) screen.findViewById(R.id.edt_content)).setText("画龙点睛：比喻在关键处点明要旨。");
        ((EditText) screen.findViewById(R.id.tv_clock_in_address)).setText("北京市海淀区");
        RecyclerView images = screen.findViewById(R.id.image_list);
        // The first item of the image list is the add tile. Its chooser dialog offers tv_tuku,
        // which starts an ACTION_GET_CONTENT pick for a result.
        images.getChildAt(0).findViewById(R.id.iv_add).performClick();
        fragment(screen, DialogFragment.class).getView().findViewById(R.id.tv_tuku).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A small file in the cache stands in for the picked photo. It is delivered as the result
        // Uri below, and the list then grows from one item to two.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idiom.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        // Voice: record in the dialog; the recorder's file is handed over as Android would write it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The record dialog starts recording on the first play tap and stops on the second.
        screen.findViewById(R.id.iv_clock_in).performClick();
        View record = fragment(screen, CYDKRecordDialogFragment.class).getView();
        record.findViewById(R.id.iv_cydk_record_play).performClick();
        // The recording is written to cydk.mp3 in external storage between the start and stop
        // taps, so the stop finds a file.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "cydk.mp3"))) {
            out.write(new byte[]{'I', 'D', '3', 0});
        }
        // Idles 3 seconds, matching the 3000ms duration the media provider reports for the
        // recording.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        record.findViewById(R.id.iv_cydk_record_play).performClick();
        record.findViewById(R.id.tv_cydk_record_true).performClick();
        // The delete icon shows only once a recording is attached to the form.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_clock_in_delete).getVisibility());
        screen.findViewById(R.id.tv_cydk_join_in_submit).performClick();
        waitFor(() -> screen.isFinishing());
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        // Index 1 is the answer just submitted, after the user's earlier seeded answer. The stored
        // answer should carry two files, matching the one image and one recording attached above,
        // with fileType mp3.
        JSONObject mine = answersOf("13800000001").get(1);
        assertEquals("画龙点睛：比喻在关键处点明要旨。", mine.getString("userAnswer"));
        assertEquals("北京市海淀区", mine.getString("userAddress"));
        assertEquals("3", mine.getString("grade"));
        assertEquals(2, mine.getJSONArray("files").size());
        assertEquals("mp3", mine.getString("fileType"));
    }

    @Test
    public void F6_browseClockInsMineAndLike() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CYDKJoinInActivity.class);
        // Opens the list of clock-ins for idiom-1. The first screen shows the user's own reading
        // with its comment.
        intent.putExtra("pass", "pass");
        intent.putExtra("activityId", "idiom-1");
        intent.putExtra("activityName", "成语打卡");
        CYDKJoinInActivity list = Robolectric.buildActivity(CYDKJoinInActivity.class, intent).setup().get();
        waitFor(() -> texts(root(list)).containsAll(Arrays.asList("我的朗读", "画龙点睛：比喻在关键处用几句话点明实质。", "解释得很清楚！")));
        // By date: a tap on today in the calendar keeps today's clock-ins and tells that I clocked in.
        server.find("idiom_answers", "id", "ia3").put("addTime", LocalDate.now() + " 08:00:00");
        View calendar = list.findViewById(R.id.calendar_view);
        // The calendar is split into 7 columns, and getValue() % 7 maps Sunday to column 0. For a
        // Wednesday (value 3) on a 700px-wide view, x = 100 × 3.5 = 350. y lies 22dp above the
        // bottom edge, for example 44px at density 2.
        float x = calendar.getWidth() / 7f * (LocalDate.now().getDayOfWeek().getValue() % 7 + 0.5f);
        float y = calendar.getHeight() - calendar.getResources().getDisplayMetrics().density * 22;
        // A down and an up event at the same point make a tap on today's cell.
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // After filtering by date, the user's own entry is gone and the screen reports that the
        // user clocked in.
        waitFor(() -> !texts(root(list)).contains("我的朗读") && texts(root(list)).contains("已打卡"));
        assertTrue(texts(root(list)).contains("画龙点睛：比喻在关键处用几句话点明实质。"));
        // By grade: the picker lists the activity's grades.
        list.findViewById(R.id.rel_head).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "三年级") != null);
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "三年级").performClick();
        waitFor(() -> !texts(root(list)).contains("我的朗读") && texts(root(list)).contains("画龙点睛：比喻在关键处用几句话点明实质。"));
        assertEquals("三年级", ((TextView) list.findViewById(R.id.tv_cydk_join_in_title)).getText().toString());
        // tv_my_join_in switches to the user's own clock-ins. Another user's answer text must
        // disappear before the first row is used.
        list.findViewById(R.id.tv_my_join_in).performClick();
        waitFor(() -> texts(root(list)).contains("查看全部记录"));
        waitFor(() -> !texts(root(list)).contains("守株待兔：比喻死守经验，不知变通。"));
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        // Liking the first row adds the user's id to ia3's goods array on the server.
        rows.getChildAt(0).findViewById(R.id.iv_cydk_goods).performClick();
        waitFor(() -> server.find("idiom_answers", "id", "ia3").getJSONArray("goods").contains("13800000001"));
    }

    @Test
    public void F7_oneClockInLikeCommentShare() {
        CYDKJoinInDetailActivity detail = Robolectric.buildActivity(CYDKJoinInDetailActivity.class, detailIntent("ia2")).setup().get();
        waitFor(() -> texts(root(detail)).contains("我的朗读"));
        detail.findViewById(R.id.iv_cydk_goods).performClick();
        // After the like, the liker's name appears on the detail screen and the id appears in
        // ia2's goods.
        waitFor(() -> texts(root(detail)).contains("李明"));
        assertTrue(server.find("idiom_answers", "id", "ia2").getJSONArray("goods").contains("13800000001"));
        detail.findViewById(R.id.iv_cydk_comments).performClick();
        CYDKCommentsDialogFragment comment = fragment(detail, CYDKCommentsDialogFragment.class);
        ((EditText) comment.getView().findViewById(R.id.commit_dialog_et)).setText("读得真好");
        comment.getView().findViewById(R.id.commit_dialog_send).performClick();
        waitFor(() -> texts(root(detail)).contains("读得真好"));
        // The comment is stored under answer ia2 with the commenter's name, and it appears on
        // screen.
        assertEquals("李明", server.find("idiom_comments", "answerId", "ia2").getString("userName"));
        detail.findViewById(R.id.iv_cydk_share).performClick();
        // Called only to idle the looper so the share dialog is attached. The loop then taps
        // tv_weixin in whichever fragment view contains it.
        fragment(detail, DialogFragment.class);
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.tv_weixin) != null) {
                f.getView().findViewById(R.id.tv_weixin).performClick();
            }
        }
        waitFor(() -> server.find("shares", "contentId", "ia2") != null);
        // Sharing records a shares row for ia2 whose resourcePath points at the reading's mp3.
        assertTrue(server.find("shares", "contentId", "ia2").getString("resourcePath").endsWith("/files/idiom-reading.mp3"));
    }

    @Test
    public void F8_leaderboards() {
        // A fresh clock-in first, so that both ranked users have two days; the rank texts then
        // show today's and overall places.
        CYDKMyClockInActivity screen = clockInScreen();
        ((EditText) screen.findViewById(R.id.edt_content)).setText("画龙点睛");
        screen.findViewById(R.id.tv_cydk_join_in_submit).performClick();
        waitFor(() -> screen.isFinishing());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CYDKRankActivity.class);
        intent.putExtra("pass", "pass");
        intent.putExtra("activityId", "idiom-1");
        intent.putExtra("activityName", "成语打卡");
        CYDKRankActivity rank = Robolectric.buildActivity(CYDKRankActivity.class, intent).setup().get();
        // Two days each; 王芳 got there first.
        waitFor(() -> texts(root(rank)).containsAll(Arrays.asList("今日排名：第1名", "王芳", "总排行榜：第2名", "李明")));
    }

    @Test
    public void F9_playARecording() throws Exception {
        // Each media source reports 5000ms, which the player shows as 00:05 total.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        CYDKJoinInDetailActivity detail = Robolectric.buildActivity(CYDKJoinInDetailActivity.class, detailIntent("ia2")).setup().get();
        waitFor(() -> texts(root(detail)).contains("我的朗读"));
        detail.findViewById(R.id.iv_cydk_pic_bg).performClick();
        Intent play = nextStarted(detail);
        assertEquals(CYDKListenerActivity.class.getName(), play.getComponent().getClassName());
        CYDKListenerActivity player = Robolectric.buildActivity(CYDKListenerActivity.class, play).setup().get();
        waitFor(() -> texts(root(player)).contains("00:00/00:05"));
        player.findViewById(R.id.iv_play).performClick();
        // After the play tap, the button shows the pause image.
        assertEquals(R.mipmap.english_record_pause,
                shadowOf(((ImageView) player.findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId());
        // A video clock-in opens the video player on its file.
        CYDKJoinInDetailActivity video = Robolectric.buildActivity(CYDKJoinInDetailActivity.class, detailIntent("ia4")).setup().get();
        waitFor(() -> texts(root(video)).contains("我的讲解视频"));
        // For a video answer (ia4), the background tap starts the video screen instead of the
        // audio player.
        video.findViewById(R.id.iv_cydk_pic_bg).performClick();
        Intent watch = nextStarted(video);
        assertEquals(CYDKVideoActivity.class.getName(), watch.getComponent().getClassName());
        CYDKVideoActivity screen = Robolectric.buildActivity(CYDKVideoActivity.class, watch).setup().get();
        Jzvd jzvd = screen.findViewById(R.id.videoplayer_cydk_video);
        assertTrue(String.valueOf(jzvd.jzDataSource.getCurrentUrl()).endsWith("/files/idiom-video.mp4"));
        // The Jzvd player is bound to the mp4 URL and still preparing, because the shadow player
        // reads no file.
        assertEquals(Jzvd.STATE_PREPARING, jzvd.state);
        // The player fetches a video there (the shadow player reads no file).
        HttpURLConnection file = (HttpURLConnection) new URL(String.valueOf(jzvd.jzDataSource.getCurrentUrl())).openConnection();
        assertEquals(200, file.getResponseCode());
        byte[] head = new byte[8];
        new DataInputStream(file.getInputStream()).readFully(head);
        // The first 8 bytes are fetched over HTTP. Bytes 4–7 hold the MP4 box type, so a real MP4
        // file is being served.
        assertEquals("ftyp", new String(head, 4, 4, StandardCharsets.US_ASCII));
    }

    @Test
    public void F10_giftStoreFromTheActivity() {
        CYDKMainActivity home = home("idiom-1", "成语打卡");
        // The gift icon starts the gift store activity, which must host GiftStoreFragment.
        home.findViewById(R.id.iv_cydk_gift).performClick();
        Intent store = nextStarted(home);
        assertEquals(LiPinDianActivity.class.getName(), store.getComponent().getClassName());
        LiPinDianActivity gifts = Robolectric.buildActivity(LiPinDianActivity.class, store).setup().get();
        assertTrue(fragment(gifts, GiftStoreFragment.class) != null);
    }

    @Test
    public void F_rulesAndErrors() {
        // A closed activity: the app shows the server's message in the "can't sign up" dialog.
        CYDKMainActivity closed = home("idiom-3", "寒假成语打卡");
        // idiom-3 is closed. Its sign-up attempt reuses the success dialog to show the server's
        // refusal message.
        waitFor(() -> signUpState(closed) == 0 && joinImage(closed) == R.mipmap.cydk_main_baomin);
        closed.findViewById(R.id.iv_join_in).performClick();
        waitFor(() -> fragment(closed, CYDKJoinSuccessDialogFragment.class) != null);
        assertTrue(texts(fragment(closed, CYDKJoinSuccessDialogFragment.class).getView()).contains("活动报名时间已过，请关注下一期活动"));
        // A grade without a sheet today.
        Intent topicIntent = new Intent(RuntimeEnvironment.getApplication(), CYDKTopicActivity.class);
        topicIntent.putExtra("activityId", "idiom-1");
        CYDKTopicActivity topic = Robolectric.buildActivity(CYDKTopicActivity.class, topicIntent).setup().get();
        // 初一 is listed but has no sheet today, so choosing it only shows the 敬请期待 toast.
        waitFor(() -> find(root(topic), "初一") != null);
        find(root(topic), "初一").performClick();
        waitFor(() -> "敬请期待".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Nothing to submit; then one clock-in per grade a day.
        CYDKMyClockInActivity screen = clockInScreen();
        // With neither text nor an image, the form refuses to submit before sending anything.
        screen.findViewById(R.id.tv_cydk_join_in_submit).performClick();
        assertEquals("请填写打卡内容或添加图片", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edt_content)).setText("第一次");
        screen.findViewById(R.id.tv_cydk_join_in_submit).performClick();
        waitFor(() -> screen.isFinishing());
        CYDKMyClockInActivity again = clockInScreen();
        ((EditText) again.findViewById(R.id.edt_content)).setText("第二次");
        again.findViewById(R.id.tv_cydk_join_in_submit).performClick();
        // A second clock-in for the same grade on the same day is refused by toast. The screen
        // stays open, and the user's answer count stays at 2: the seeded answer plus the first one
        // here.
        waitFor(() -> "您今日已打卡三年级".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(again.isFinishing());
        assertEquals(2, answersOf("13800000001").size());
        // An empty comment is refused before sending.
        CYDKJoinInDetailActivity detail = Robolectric.buildActivity(CYDKJoinInDetailActivity.class, detailIntent("ia1")).setup().get();
        waitFor(() -> texts(root(detail)).contains("解释得很清楚！"));
        detail.findViewById(R.id.iv_cydk_comments).performClick();
        // An empty comment shows a toast, and ia1 keeps its single seeded comment, so nothing was
        // sent.
        fragment(detail, CYDKCommentsDialogFragment.class).getView().findViewById(R.id.commit_dialog_send).performClick();
        assertEquals("说点什么吧  ～(￣▽￣～) ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.where("idiom_comments", "answerId", "ia1").size());
        // An expired access code (error 1005): the screen asks for a new one.
        logIn("13800000003", "111111");
        home("idiom-1", "成语打卡");
        waitFor(() -> shownDialog("您的兑换码已过期，请输入新的兑换码") != null);
    }
}
