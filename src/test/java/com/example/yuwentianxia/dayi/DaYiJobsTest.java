/*
 * Drives the Q&A screens end to end under Robolectric against the local test server, asserting
 * both what each screen shows and what the server stored. Every test starts from the logged-in
 * state set by logInBehindTheGate. It then reaches screens either through the main tab (dayiTab)
 * or by building an activity directly, and alternates clicks with waitFor polling because the
 * server's answers arrive asynchronously. Stored data is read back through questionsOf and
 * server.find, so list indexes in the assertions depend on how many questions the test user
 * already owns. Media is faked by registering durations or frames with the shadow media classes
 * before the code under test opens those sources.
 */
package com.example.yuwentianxia.dayi;

import static com.example.yuwentianxia.writing.WritingJobsTest.fragment;
import static com.example.yuwentianxia.writing.WritingJobsTest.open;
import static com.example.yuwentianxia.writing.WritingJobsTest.pickPhoto;
import static com.example.yuwentianxia.writing.WritingJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.yuwentianxia.AppTestBase;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.ui.activity.MainActivity;
import com.example.yuwentianxia.ui.activity.dayi.DYContentActivity;
import com.example.yuwentianxia.ui.activity.dayi.DYVideoActivity;
import com.example.yuwentianxia.ui.activity.dayi.DyPutQuestionActivity;
import com.example.yuwentianxia.ui.activity.dayi.MyDYquestionActivity;
import com.example.yuwentianxia.ui.fragment.classmessage.CommentMoreFragment;
import com.example.yuwentianxia.ui.fragment.dayi.CYDKRecordDialogFragment;
import com.example.yuwentianxia.ui.fragment.dayi.CYDKSelectDialogFragment;
import com.example.yuwentianxia.ui.fragment.dayi.DYPublishSuccessDialogFragment;
import com.example.yuwentianxia.ui.fragment.main.DaYiFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import cn.jzvd.JzvdStd;

/** Q&A jobs G1-G5: feed, ask, my questions, question detail, video. A tall phone shows the whole feed. */
@Config(qualifiers = "w360dp-h1600dp")
public class DaYiJobsTest extends AppTestBase {

    /**
     * Runs before each test so every screen sees a logged-in, activated user; external storage is
     * set to mounted because the recording and camera steps write files under the external storage
     * directory.
     */
    @Before
    public void logInBehindTheGate() {
        logIn("13800000001", "123456");
        activatedFlags();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Builds the address of a file served by the local test server from its current port, so
     * expected URLs match the ones the app was handed.
     */
    private String url(String file) {
        return "http://127.0.0.1:" + server.port() + "/files/" + file;
    }

    /**
     * Returns the stored questions whose creator is the given user, in table order; the data
     * already holds two for the test user, so the first question a test publishes is at index 2
     * (G_rules expects the size to reach 3).
     */
    private static List<JSONObject> questionsOf(String userId) {
        return server.where("dayi_questions", "creator", userId);
    }

    /**
     * Opens the main screen with the "main" extra, switches to the Q&A tab and blocks until the
     * first seeded question is rendered, so callers can look up rows at once.
     */
    private MainActivity dayiTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("main", "main")).setup().get();
        main.findViewById(R.id.rb_main_dayi).performClick();
        waitFor(() -> shows(main, "“的地得”怎么区分？"));
        return main;
    }

    @Test
    public void G1_browseLikeAndPlayTheFeed() {
        MainActivity main = dayiTab();
        waitFor(() -> shows(main, "这首诗怎么读？") && shows(main, "看图写话怎么开头？"));
        // The like count for this question starts at 1; tapping tv_dy_goods_image must raise it to
        // 2, show the success toast and add the user to the question's goodBy list on the server.
        TextView likes = row(main, "“的地得”怎么区分？").findViewById(R.id.tv_dy_goods);
        assertEquals("1", likes.getText().toString());
        row(main, "“的地得”怎么区分？").findViewById(R.id.tv_dy_goods_image).performClick();
        waitFor(() -> "2".contentEquals(((TextView) row(main, "“的地得”怎么区分？").findViewById(R.id.tv_dy_goods)).getText()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.find("dayi_questions", "id", "q1").getJSONArray("goodBy").contains("13800000001"));

        // The media info (6000 ms) is registered before the tap because the row hands this URL to
        // the player when rl_record is clicked; the record icon turning into an AnimationDrawable
        // is how the test sees playback start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url("q2.mp3")), new ShadowMediaPlayer.MediaInfo(6000, 0));
        row(main, "这首诗怎么读？").findViewById(R.id.rl_record).performClick();
        waitFor(() -> ((ImageView) row(main, "这首诗怎么读？").findViewById(R.id.iv_record)).getDrawable() instanceof AnimationDrawable);

        // A video row does not play inline: tapping rl_play must start DYVideoActivity with the
        // clip URL in the "mVideo" extra.
        row(main, "看图写话怎么开头？").findViewById(R.id.rl_play).performClick();
        Intent video = nextStarted(main);
        assertEquals(DYVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(url("q3.mp4"), video.getStringExtra("mVideo"));
    }

    @Test
    public void G2_askWithVoicePhotosOrVideo() throws Exception {
        // These three permissions are granted up front so no prompt interrupts the record flow;
        // CAMERA is granted later, just before the video case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = dayiTab();
        fragment(main, DaYiFragment.class).getView().findViewById(R.id.iv_put_question).performClick();
        DyPutQuestionActivity ask = open(DyPutQuestionActivity.class, nextStarted(main));
        // iv_add shows CYDKSelectDialogFragment, and idling the main looper commits it before it
        // is looked up; tv_yuyin then opens the recorder dialog, which needs 200 ms of looper time
        // before it can be found.
        ask.findViewById(R.id.iv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment(ask, CYDKSelectDialogFragment.class).getView().findViewById(R.id.tv_yuyin).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        CYDKRecordDialogFragment recorder = fragment(ask, CYDKRecordDialogFragment.class);
        // The first tap on iv_cydk_record_play starts recording and the second, after five seconds
        // of looper time, stops it.
        recorder.getView().findViewById(R.id.iv_cydk_record_play).performClick();
        // What the microphone recorded: the file MediaRecorder was writing, 5 s long.
        File recorded = new File(Environment.getExternalStorageDirectory(), "cydk.mp3");
        Files.write(recorded.toPath(), new byte[]{1, 2, 3});
        // The asserted voiceTime of 5 matches the 5000 ms registered here for the recorded path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recorded.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Thread.sleep(2100); // the screen refuses recordings under 2 s of wall-clock time
        recorder.getView().findViewById(R.id.iv_cydk_record_play).performClick();
        // tv_cydk_record_true accepts the recording; a description is still typed because
        // publishing refuses an empty one, as G_rules shows.
        recorder.getView().findViewById(R.id.tv_cydk_record_true).performClick();
        ((EditText) ask.findViewById(R.id.edt_context)).setText("请听我读");
        ask.findViewById(R.id.tv_comment).performClick();
        // The success dialog marks the upload as done; the voice question is then the user's third
        // stored question, at index 2.
        waitFor(() -> fragment(ask, DYPublishSuccessDialogFragment.class) != null);
        JSONObject voice = questionsOf("13800000001").get(2);
        assertEquals("请听我读", voice.getString("name"));
        assertEquals("voice", voice.getString("filetype"));
        assertEquals(5, voice.getIntValue("voiceTime"));

        // Each following case builds a fresh DyPutQuestionActivity directly, so no attachment
        // carries over; the picture and video questions land at indexes 3 and 4.
        DyPutQuestionActivity photos = Robolectric.buildActivity(DyPutQuestionActivity.class).setup().get();
        photos.findViewById(R.id.iv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment(photos, CYDKSelectDialogFragment.class).getView().findViewById(R.id.tv_tuku).performClick();
        pickPhoto(photos);
        // img_fatie exists only after the picked photo has been added to the form, so publishing
        // earlier would post the question without its picture.
        waitFor(() -> photos.findViewById(R.id.img_fatie) != null);
        photos.findViewById(R.id.tv_comment).performClick();
        waitFor(() -> fragment(photos, DYPublishSuccessDialogFragment.class) != null);
        JSONObject picture = questionsOf("13800000001").get(3);
        assertEquals("picture", picture.getString("filetype"));
        assertEquals(1, picture.getJSONArray("pictures").size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // As on a phone, DCIM lies inside external storage (which the FileProvider shares).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        DyPutQuestionActivity video = Robolectric.buildActivity(DyPutQuestionActivity.class).setup().get();
        video.findViewById(R.id.iv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment(video, CYDKSelectDialogFragment.class).getView().findViewById(R.id.tv_shipin).performClick();
        // The video option launches a capture for a result; the test acts as the camera app,
        // reading the output Uri it was given.
        Intent camera = shadowOf(video).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // What the camera app recorded into the file it was given, and that file's first frame.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The clip is written to DCIM/云学社 under the Uri's last path segment, and a frame at time 1
        // is registered for that path so the published question can carry a .jpg cover besides the
        // .mp4.
        File clip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "云学社/" + out.getLastPathSegment());
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24});
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip.getPath()), 1,
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Delivering RESULT_OK with no data intent tells the screen the capture finished into the
        // file it supplied.
        shadowOf(video).receiveResult(camera, Activity.RESULT_OK, null);
        video.findViewById(R.id.tv_comment).performClick();
        waitFor(() -> fragment(video, DYPublishSuccessDialogFragment.class) != null);
        JSONObject clipQuestion = questionsOf("13800000001").get(4);
        assertEquals("video", clipQuestion.getString("filetype"));
        assertTrue(clipQuestion.getString("videoPath").endsWith(".mp4") && clipQuestion.getString("videoCoverPath").endsWith(".jpg"));
    }

    @Test
    public void G3_myQuestionsAnsweredAndUnanswered() {
        MainActivity main = dayiTab();
        fragment(main, DaYiFragment.class).getView().findViewById(R.id.iv_my_question).performClick();
        MyDYquestionActivity mine = open(MyDYquestionActivity.class, nextStarted(main));
        // The first load may land before the screen's posted refresh starts a second: wait for both.
        waitFor(() -> shows(mine, "比喻句和拟人句有什么不同？") && !mine.<SwipeToLoadLayout>findViewById(R.id.swipeToLoadLayout).isRefreshing());
        // The default view lists only the answered question, so two other seeded questions must be
        // absent; rb_weihuifu then swaps in one of them and drops the answered one.
        assertTrue(!shows(mine, "“一丝不苟”是什么意思？") && !shows(mine, "“的地得”怎么区分？"));
        mine.findViewById(R.id.rb_weihuifu).performClick();
        waitFor(() -> shows(mine, "“一丝不苟”是什么意思？") && !shows(mine, "比喻句和拟人句有什么不同？"));
    }

    @Test
    public void G4_questionDetailCommentAndLike() {
        MainActivity main = dayiTab();
        // The started intent is kept so the same detail can be reopened at the end to show the new
        // comment.
        tap(main, "“的地得”怎么区分？");
        Intent started = nextStarted(main);
        DYContentActivity detail = open(DYContentActivity.class, started);
        waitFor(() -> shows(detail, "“的”接名词，“地”接动词，“得”接补语。") && shows(detail, "张老师"));
        // After CommentMoreFragment's back button the fragment must be gone while the detail
        // activity stays open, so back closes only that overlay.
        press(row(detail, "张老师").findViewById(R.id.tv_comment_more));
        waitFor(() -> fragment(detail, CommentMoreFragment.class) != null);
        press(fragment(detail, CommentMoreFragment.class).getView().findViewById(R.id.iv_back));
        waitFor(() -> fragment(detail, CommentMoreFragment.class) == null);
        assertFalse(detail.isFinishing());
        detail.findViewById(R.id.tv_dy_goods).performClick();
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.find("dayi_questions", "id", "q1").getJSONArray("goodBy").contains("13800000001"));
        ((EditText) detail.findViewById(R.id.tv_content)).setText("谢谢老师！");
        // Sending a comment finishes the detail screen; the newest dayi_evals row for q1 must
        // carry the text, and reopening with the same intent must show it.
        detail.findViewById(R.id.tv_send).performClick();
        waitFor(detail::isFinishing);
        List<JSONObject> evals = server.where("dayi_evals", "questionId", "q1");
        assertEquals("谢谢老师！", evals.get(evals.size() - 1).getString("content"));
        DYContentActivity again = open(DYContentActivity.class, started);
        waitFor(() -> shows(again, "谢谢老师！"));
    }

    @Test
    public void G5_watchAVideoFullScreen() {
        // The player's current URL must equal the mVideo extra handed to the activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DYVideoActivity.class)
                .putExtra("mVideo", url("q3.mp4")).putExtra("pass", "pass");
        DYVideoActivity video = Robolectric.buildActivity(DYVideoActivity.class, intent).setup().get();
        JzvdStd player = video.findViewById(R.id.videoplayer_cydk_video);
        assertEquals(url("q3.mp4"), player.jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void G_rules_emptyQuestionCommentAndVideoRefused() {
        // Publishing with no description is refused with a toast; the looper is idled before the
        // text is set, and afterwards exactly one question is added, taking the count from 2 to 3.
        DyPutQuestionActivity ask = Robolectric.buildActivity(DyPutQuestionActivity.class).setup().get();
        ask.findViewById(R.id.tv_comment).performClick();
        assertEquals("请输入问题描述。", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ask.findViewById(R.id.edt_context)).setText("成语接龙怎么玩？");
        ask.findViewById(R.id.tv_comment).performClick();
        waitFor(() -> questionsOf("13800000001").size() == 3);
        assertEquals("成语接龙怎么玩？", questionsOf("13800000001").get(2).getString("name"));

        // Sending an empty comment on the detail screen is refused with a toast.
        DYContentActivity detail = Robolectric.buildActivity(DYContentActivity.class,
                new Intent().putExtra("id", "q1").putExtra("type", "main")).setup().get();
        detail.findViewById(R.id.tv_send).performClick();
        assertEquals("请说点什么吧", ShadowToast.getTextOfLatestToast());

        // Built without the mVideo extra, the video screen toasts and finishes at once.
        DYVideoActivity video = Robolectric.buildActivity(DYVideoActivity.class).setup().get();
        assertEquals("资源走丢了", ShadowToast.getTextOfLatestToast());
        assertTrue(video.isFinishing());
    }
}
