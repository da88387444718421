/*
 * Drives the class features of the app under Robolectric as one seeded pupil, from browsing and
 * joining classes through notices, homework, challenge answers, documents, rankings and study
 * sharing. Each test opens activities with intents it builds or takes from the previous screen,
 * presses views, and waits for asynchronous replies before asserting. It then checks what the
 * screen shows and the rows the shared test server stored in its named tables. The helpers read
 * on-screen texts and locate dialog fragments once they appear. They also look up the pupil's own
 * rows and play the download service's part for document tests. The static download map and global
 * toast state persist between steps, so tests clear or read them in a set order.
 */
package com.example.yuwentianxia.banji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.yuwentianxia.AppTestBase;
import com.example.yuwentianxia.Constant;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.TeacherMessageBean;
import com.example.yuwentianxia.ui.activity.MainActivity;
import com.example.yuwentianxia.ui.activity.classmessage.ClassCommentMoreActivity;
import com.example.yuwentianxia.ui.activity.classmessage.ClassDetailActivity;
import com.example.yuwentianxia.ui.activity.dayi.DyPutQuestionActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.BanjiChellageWebActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.CeShiAnswerDetailActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.CeShiMainActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.ClassFenXiangActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.ClassMainActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.ClassNoticeActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.ClassNoticeDetailActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.ClassOperationActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.ClassPDFActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.ClassPingJiaActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.ClassRankActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.ClassWenDangGuanLiActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.ClassZhanGuoActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.MyClassListActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.MyZhanGuoActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.ShareStudyActivity;
import com.example.yuwentianxia.ui.activity.menu.myclass.ZhanGuoMoreActivity;
import com.example.yuwentianxia.ui.activity.self.IdentityAuthenticationActivity;
import com.example.yuwentianxia.ui.fragment.dayi.CYDKRecordDialogFragment;
import com.example.yuwentianxia.ui.fragment.dayi.CYDKSelectDialogFragment;
import com.example.yuwentianxia.ui.fragment.dayi.DYPublishSuccessDialogFragment;
import com.example.yuwentianxia.ui.fragment.menu.ClassMessageDialogFragment;
import com.example.yuwentianxia.ui.fragment.menu.ClassRankShareDialogFragment;
import com.example.yuwentianxia.ui.fragment.menu.ClassWelcomeDialogFragment;
import com.example.yuwentianxia.ui.fragment.menu.DeleteClassDialogFragment;
import com.example.yuwentianxia.ui.fragment.menu.EnglishWordTestSubmitDialogFragment;
import com.example.yuwentianxia.ui.fragment.menu.FaTieDialogFragment;
import com.example.yuwentianxia.ui.fragment.self.GuoQiMessageFragment;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.example.yuwentianxia.utils.ADownLoaderManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;


import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Class jobs H1-H17: as the seeded pupil 李明, member of 三年级阅读提升班 (bj1). */
@Config(qualifiers = "h2000dp")
public class ClassJobsTest extends AppTestBase {

    /**
     * Runs before every test: logs in with the pupil's account and then calls activatedFlags, in
     * that order; a test that needs another account or changed preferences logs in again itself,
     * as rules_whatTheServerRefuses does.
     */
    @Before
    public void pupil() {
        logIn("13800000001", "123456");
        activatedFlags();
    }

    /**
     * Reads from the window's decor view, so every text in the activity's window counts; tests
     * that compare positions with indexOf rely on the order texts returns them in.
     */
    private static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Waits until the screen shows all the texts (they may come from several requests). */
    private static void showsSoon(Activity a, String... text) {
        try {
            // containsAll ignores order and repeats, so a single "3" on screen satisfies it; the
            // wait ends only when every listed string is present at the same moment, whichever
            // reply brought it.
            waitFor(() -> shown(a).containsAll(Arrays.asList(text)));
        } catch (AssertionError e) {
            // If waitFor gives up with an AssertionError, this replaces it with one listing the
            // expected strings and the screen's texts at that moment, so a failure shows what was
            // there instead; the original error is not chained.
            throw new AssertionError(Arrays.toString(text) + " not all in " + shown(a));
        }
    }

    private static <T extends Fragment> T dialog(FragmentActivity a, Class<T> type) {
        // Dialog fragments are often added only after a server reply, so this waits until one of
        // the requested type is in the activity's support fragment manager before looking it up.
        waitFor(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        // Returns the first match in getFragments order, so with two fragments of the same type
        // the earlier one is returned.
        return type.cast(a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * Narrows the task's stored answers to the pupil's own; returns null when there is none, so
     * callers read it only after something on screen shows the submit finished.
     */
    private static JSONObject myAnswer(String taskId) {
        return server.where("class_answers", "taskId", taskId).stream()
                .filter(a -> "13800000001".equals(a.getString("userId"))).findFirst().orElse(null);
    }

    /**
     * Returns the pupil's membership row for the class or null; tests assert null after leaving a
     * class or after a refused application.
     */
    private static JSONObject member(String classId) {
        return server.where("class_members", "classId", classId).stream()
                .filter(m -> "13800000001".equals(m.getString("userId"))).findFirst().orElse(null);
    }

    @Test
    public void H1_browseClasses() {
        MainActivity main = open(MainActivity.class, new Intent().putExtra("main", "main"));
        press(main.findViewById(R.id.rb_main_class));
        // One wait covers the joined class, an open one and a full one together, since their texts
        // may come from several requests.
        showsSoon(main, "古诗词启蒙班", "三年级阅读提升班", "已加入", "3", "招生中", "5人评价", "陈老师", "作文小灶班", "已满员");
        tap(main, "古诗词启蒙班");
        Intent next = nextStarted(main);
        assertEquals(ClassDetailActivity.class.getName(), next.getComponent().getClassName());
        // The class not yet joined opens the detail screen with its id in the "id" extra, while
        // the joined class below opens the class home instead.
        assertEquals("bj2", next.getStringExtra("id"));
        tap(main, "三年级阅读提升班");
        assertEquals(ClassMainActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void H2_classIntroCommentsTeacherAndApply() {
        ClassDetailActivity detail = open(ClassDetailActivity.class, new Intent().putExtra("id", "bj2"));
        showsSoon(detail, "古诗词启蒙班", "0人已加入", "5人评价", "申请加入");
        // The comments tab is pressed only after the comment list field, read by reflection, is
        // filled; pressing earlier could show the tab before its rows exist.
        waitFor(() -> !((List<?>) ReflectionHelpers.getField(detail, "pingLunList")).isEmpty());
        press(detail.findViewById(R.id.radiobtn_my_pingjia));
        showsSoon(detail, "吴桐：老师讲得很生动");
        tap(detail, "查看更多评价");
        assertEquals(ClassCommentMoreActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        // Waits in the same way for the teacher bean to carry a name before switching to the
        // teacher tab.
        waitFor(() -> ((TeacherMessageBean) ReflectionHelpers.getField(detail, "xueXiJiHuaLaoShiBean")).getTeacher_name() != null);
        press(detail.findViewById(R.id.radiobtn_my_laoshi));
        showsSoon(detail, "陈老师");
        press(detail.findViewById(R.id.tv_add_all));
        waitFor(() -> member("bj2") != null);
        // Applying stores a membership row for bj2 whose status must be 3.
        assertEquals(3, member("bj2").getIntValue("status"));
        // The list of classes is started only after the apply reply, so the test waits for a
        // pending start instead of taking it at once.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(MyClassListActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    @Test
    public void H3_allCommentsOfAClass() {
        ClassCommentMoreActivity more = open(ClassCommentMoreActivity.class, new Intent().putExtra("id", "bj2").putExtra("type", "zxbj"));
        showsSoon(more, "赵小雨：老师讲得很生动", "吴桐：老师讲得很生动", "孙悟", "周游", "钱多多");
    }

    @Test
    public void H4_myClasses() {
        MyClassListActivity mine = open(MyClassListActivity.class, new Intent());
        showsSoon(mine, "三年级阅读提升班", "张老师");
        // Classes the pupil has not joined must not appear in the pupil's own list.
        assertTrue(!shown(mine).contains("作文小灶班"));
        tap(mine, "三年级阅读提升班");
        Intent next = nextStarted(mine);
        assertEquals(ClassMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bj1", next.getStringExtra("id"));
    }

    @Test
    public void H5_classHome() {
        ClassMainActivity home = open(ClassMainActivity.class, new Intent().putExtra("id", "bj1"));
        showsSoon(home, "朗读《静夜思》", "三年级阅读提升班", "张老师", "班级公告(2)", "作业(2)", "文档管理(2)", "迎接挑战");
        // The welcome dialog must appear on this first visit; the fragment itself is not used
        // further.
        dialog(home, ClassWelcomeDialogFragment.class);  // the welcome comes on the first visit only
        ClassMessageDialogFragment popup = dialog(home, ClassMessageDialogFragment.class);
        assertTrue(texts(popup.getView()).contains("寒假阅读书单"));
        // The popup's look button opens the detail of the notice it showed, whose id arrives as
        // cn2.
        press(popup.getView().findViewById(R.id.tv_class_message_look));
        Intent next = nextStarted(home);
        assertEquals(ClassNoticeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cn2", next.getStringExtra("id"));
        // The popup comes once per notice.
        ClassMainActivity again = open(ClassMainActivity.class, new Intent().putExtra("id", "bj1"));
        showsSoon(again, "班级公告(2)");
        // The second visit to the same class must show neither popup, although the notice count
        // has loaded.
        assertTrue(again.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ClassMessageDialogFragment || f instanceof ClassWelcomeDialogFragment));
        press(again.findViewById(R.id.tv_class_delete));
        // Leaving the class takes two presses: the delete view, then the confirm button of the
        // dialog it opens.
        press(dialog(again, DeleteClassDialogFragment.class).getView().findViewById(R.id.tv_delete_class_sure));
        // The activity finishes only after the server reply, and then the membership row must be
        // gone and the result code set to 1.
        waitFor(again::isFinishing);
        assertNull(member("bj1"));
        assertEquals(1, shadowOf(again).getResultCode());
    }

    @Test
    public void H6_classNotices() {
        ClassNoticeActivity notices = open(ClassNoticeActivity.class, new Intent().putExtra("classId", "bj1").putExtra("mclName", "三年级阅读提升班"));
        showsSoon(notices, "期中阅读测评安排", "寒假阅读书单");
        List<String> shown = shown(notices);
        // Compares positions in the flattened screen texts, so the notice shown higher on the list
        // has the smaller index.
        assertTrue(shown.indexOf("寒假阅读书单") < shown.indexOf("期中阅读测评安排"));
        tap(notices, "期中阅读测评安排");
        Intent next = nextStarted(notices);
        // Opens the detail with the very intent the list started, so its extras are tested as the
        // list sends them.
        ClassNoticeDetailActivity detail = open(ClassNoticeDetailActivity.class, next);
        WebView web = detail.findViewById(R.id.web_class_notice);
        // Notice content reaches the WebView through loadDataWithBaseURL after a request, so the
        // test waits for that call before checking the HTML.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("下周三进行期中阅读测评"));
        // Opening the notice detail must also store a read row for notice cn1.
        assertTrue(server.find("class_notice_reads", "noticeId", "cn1") != null);
    }

    @Test
    public void H17_rateTheClass() {
        ClassMainActivity home = open(ClassMainActivity.class, new Intent().putExtra("id", "bj1"));
        showsSoon(home, "班级公告(2)");
        press(home.findViewById(R.id.tv_class_content));
        ClassPingJiaActivity rate = open(ClassPingJiaActivity.class, nextStarted(home));
        View stars = rate.findViewById(R.id.ratingBar_pingjia);
        // A down and up pair at 70 percent of the bar's width sets the rating by touch position;
        // the stored score asserted below must then be 4.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() * 0.7f, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 5, 0));
        ((EditText) rate.findViewById(R.id.edt_pingjia)).setText("老师很负责");
        // The commit needs both a rating and text; with no text it only shows a toast, as
        // rules_inputsTheScreensRefuse checks.
        press(rate.findViewById(R.id.iv_xuexijihua_commit));
        waitFor(rate::isFinishing);
        // The rating row is looked up by the pupil's id; the assertions that follow tie it to
        // class bj1, the chosen score and the typed text.
        JSONObject eva = server.where("class_evas", "userId", "13800000001").get(0);
        assertEquals("bj1", eva.getString("classId"));
        assertEquals(4, eva.getIntValue("score"));
        assertEquals("老师很负责", eva.getString("content"));
        // Rated once: the home screen now refuses a second rating.
        ClassMainActivity after = open(ClassMainActivity.class, new Intent().putExtra("id", "bj1"));
        showsSoon(after, "班级公告(2)");
        press(after.findViewById(R.id.tv_class_content));
        // After one rating the same button only shows a toast and starts no rating screen.
        assertEquals("您已评价过该班级", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void H8_homeworkLists() {
        ClassOperationActivity work = open(ClassOperationActivity.class, new Intent().putExtra("id", "bj1"));
        showsSoon(work, "第一单元练习");
        // The right tab switches the pager to page 1, where the graded homework list appears.
        press(work.findViewById(R.id.radioButton_right));
        showsSoon(work, "古诗填空");
        assertEquals(1, ((ViewPager) work.findViewById(R.id.vp_operation)).getCurrentItem());
        // Switches back to the left page first, so the tapped title belongs to the list that is
        // showing.
        press(work.findViewById(R.id.radioButton_left));
        tap(work, "第一单元练习");
        Intent next = nextStarted(work);
        assertEquals(CeShiMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cw1", next.getStringExtra("id"));
        // The quiz is told which work to load by "id" and that it is homework by "type".
        assertEquals("zuoye", next.getStringExtra("type"));
    }

    @Test
    public void H9_doAndSubmitHomework() {
        CeShiMainActivity quiz = open(CeShiMainActivity.class, new Intent().putExtra("type", "zuoye").putExtra("id", "cw1"));
        showsSoon(quiz, "满分100分（一道题50分）");
        RecyclerView questions = quiz.findViewById(R.id.recycle_my_test);
        // getChildAt counts laid-out rows, so child 0 and child 1 are the first two questions; A
        // is picked for the first and C for the second.
        press(questions.getChildAt(0).findViewById(R.id.iv_test_selectA));
        press(questions.getChildAt(1).findViewById(R.id.iv_test_selectC));
        press(quiz.findViewById(R.id.fab_submit));
        // Submitting asks for confirmation first; only the dialog's sure button sends the answers.
        press(dialog(quiz, EnglishWordTestSubmitDialogFragment.class).getView().findViewById(R.id.tvSure));
        Intent next = nextStarted(quiz);
        assertEquals(CeShiAnswerDetailActivity.class.getName(), next.getComponent().getClassName());
        CeShiAnswerDetailActivity result = open(CeShiAnswerDetailActivity.class, next);
        // The header says each question is worth 50, so one right and one wrong answer give 1 × 50
        // = 50 points.
        showsSoon(result, "本次得分:50分，正确1道，错误1道");
        // The stored answer row may land after the result screen opens, so the test waits for it;
        // its answers list keeps question order, A then C.
        waitFor(() -> server.find("class_work_answers", "workId", "cw1") != null);
        assertEquals(Arrays.asList("A", "C"), server.find("class_work_answers", "workId", "cw1").getJSONArray("answers"));
    }

    @Test
    public void H10_reviewGradedHomework() {
        ClassOperationActivity work = open(ClassOperationActivity.class, new Intent().putExtra("id", "bj1"));
        press(work.findViewById(R.id.radioButton_right));
        showsSoon(work, "古诗填空");
        tap(work, "古诗填空");
        CeShiAnswerDetailActivity review = open(CeShiAnswerDetailActivity.class, nextStarted(work));
        RecyclerView answers = review.findViewById(R.id.recycle_my_test);
        showsSoon(review, "本次得分:50分，正确1道，错误1道");
        // getChildAt(1) needs at least two rows laid out, so the test waits for the count before
        // reading the second question.
        waitFor(() -> answers.getChildCount() >= 2);
        WebView analysis = answers.getChildAt(1).findViewById(R.id.web_jiexi);
        // Each question's explanation is rendered into its own WebView with loadDataWithBaseURL,
        // so the last loaded data holds the text.
        assertTrue(shadowOf(analysis).getLastLoadDataWithBaseURL().data.contains("解析：出自《悯农》。"));
    }

    @Test
    public void H7_answerAClassChallengeWithTextAndPhoto() throws Exception {
        ClassMainActivity home = open(ClassMainActivity.class, new Intent().putExtra("id", "bj1"));
        showsSoon(home, "朗读《静夜思》");
        tap(home, "朗读《静夜思》");
        BanjiChellageWebActivity page = open(BanjiChellageWebActivity.class, nextStarted(home));
        WebView web = page.findViewById(R.id.web_activity_chellage_content);
        // The challenge page is the app's challenge address with the task id ct1 appended.
        assertEquals(Constant.APP_CHALLENGE + "ct1", shadowOf(web).getLastLoadedUrl());
        // External storage must be mounted before the challenge starts, because the answer screen
        // opened next stores files there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        page.beganToChallenge();  // the page's 开始挑战 button calls demo.beganToChallenge()
        DyPutQuestionActivity put = open(DyPutQuestionActivity.class, nextStarted(page));
        ((EditText) put.findViewById(R.id.edt_context)).setText("我读了三遍");
        // Granting camera and storage first lets the add button go straight to the picker instead
        // of asking for permissions.
        shadowOf(put.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first cell of the image list is the add cell that opens the picker.
        press(((RecyclerView) put.findViewById(R.id.image_list)).getChildAt(0).findViewById(R.id.iv_add));
        press(dialog(put, CYDKSelectDialogFragment.class).getView().findViewById(R.id.tv_paizhao));
        // The camera is started for a result, so the test takes the intent from the pending
        // for-result starts and later answers it.
        Intent camera = shadowOf(put).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes the picture where EXTRA_OUTPUT points (external-path "external").
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), photo.getPath().substring("/external/".length())))) {
            // An 8 by 8 PNG is enough for the screen to decode a real image from the file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning RESULT_OK with an empty intent lets the screen read the photo from the output
        // file it chose.
        shadowOf(put).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The wait ends when the image list holds two items after the photo is added.
        waitFor(() -> ((RecyclerView) put.findViewById(R.id.image_list)).getAdapter().getItemCount() == 2);
        press(put.findViewById(R.id.tv_comment));
        // The success dialog appears only after publishing, so the stored answer can be read
        // straight after it.
        dialog(put, DYPublishSuccessDialogFragment.class);
        JSONObject answer = myAnswer("ct1");
        assertEquals("我读了三遍", answer.getString("userContent"));
        // Exactly one uploaded file is attached to the answer, the photo.
        assertEquals(1, answer.getJSONArray("userFile").size());
        ClassMainActivity after = open(ClassMainActivity.class, new Intent().putExtra("id", "bj1"));
        // Reopening the class home must show the answer's pending-review state.
        showsSoon(after, "等待批阅");
    }

    /** Plays DownloadManager: writes the file where the request points and announces it done. */
    private static void downloadFinishes(Activity a, byte[] content) throws Exception {
        // Takes the first id in the static map; tests clear the map before each download so that
        // the only entry is the download just started.
        long id = ADownLoaderManager.idToFileName.keySet().iterator().next();
        // The shadow download service holds the request under that id, including the destination
        // the app chose.
        DownloadManager.Request request = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
        File target = new File(shadowOf(request).getDestination().getPath());
        // On a device that is external storage/Download/ywtx; Robolectric keeps its public
        // Download folder elsewhere, so the file goes to both.
        for (File f : new File[]{target, new File(Environment.getExternalStorageDirectory(), "Download/ywtx/" + target.getName())}) {
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), content);
        }
        // Marks the request successful so a status query made by the receiver reports success.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Sends the completion broadcast with the download id, as the real service does when a
        // file is done.
        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Idles the main looper so the app's receiver runs, and may start the next screen, before
        // this helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void H11_classDocuments() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The download map is static and outlives earlier tests, so it is emptied before the first
        // download here.
        ADownLoaderManager.idToFileName.clear();
        ClassWenDangGuanLiActivity docs = open(ClassWenDangGuanLiActivity.class, new Intent().putExtra("classId", "bj1"));
        showsSoon(docs, "朗读要求.docx");
        tap(docs, "寒假书单.pdf");
        // Tapping a document starts a download and shows a toast at once, before any file exists.
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        // The content begins with the PDF header bytes, so the file written looks like a PDF.
        downloadFinishes(docs, "%PDF-1.4".getBytes());
        Intent pdf = nextStarted(docs);
        assertEquals(ClassPDFActivity.class.getName(), pdf.getComponent().getClassName());
        // The reader gets the file path in the "path" extra, under Download/ywtx.
        assertTrue(pdf.getStringExtra("path").endsWith("Download/ywtx/寒假书单.pdf"));
        ClassPDFActivity reader = open(ClassPDFActivity.class, pdf);
        assertEquals("寒假书单.pdf", ((TextView) reader.findViewById(R.id.tv_pdf_title)).getText().toString());
        // Other files go to a chooser of the apps that open them.
        String word = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        ComponentName office = new ComponentName("com.example.office", "com.example.office.Viewer");
        // Registers a viewer activity for the Word MIME type, so an app able to open the document
        // exists for the chooser.
        shadowOf(docs.getPackageManager()).addActivityIfNotPresent(office);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType(word);
        shadowOf(docs.getPackageManager()).addIntentFilterForActivity(office, filter);
        // Cleared again so downloadFinishes picks the second download's id, not the first.
        ADownLoaderManager.idToFileName.clear();
        tap(docs, "朗读要求.docx");
        // "PK" is the header of a ZIP archive, the container a .docx file uses.
        downloadFinishes(docs, "PK".getBytes());
        Intent chooser = nextStarted(docs);
        // Non-PDF files open through a chooser whose wrapped view intent carries the MIME type and
        // the downloaded file.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(word, view.getType());
        assertTrue(view.getData().getPath().endsWith("朗读要求.docx"));
    }

    private static JSONObject share(String contentId) {
        // Returns the first share row stored for the content id, or null while none exists.
        return server.where("shares", "contentId", contentId).stream().findFirst().orElse(null);
    }

    @Test
    public void H12_challengeResultsWall() {
        // The voice file is served by the test server, so the URL is built on its port.
        String voice = "http://127.0.0.1:" + server.port() + "/files/zhao.mp3";
        // Tells ShadowMediaPlayer that this source lasts 12000 ms, so preparing and playing it
        // succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(12000, 0));
        // The stored name is what the new comment must show as its author further down.
        userPrefs().edit().putString("name", "李明").commit();  // as the 我的 tab stores it
        ClassZhanGuoActivity wall = open(ClassZhanGuoActivity.class, new Intent().putExtra("classId", "bj1").putExtra("className", "三年级阅读提升班"));
        showsSoon(wall, "今天我观察了蚂蚁搬家。", "我画了《春晓》。", "床前明月光");
        List<String> shown = shown(wall);
        // Compares positions in the flattened texts: the drawing answer must appear above the ant
        // answer.
        assertTrue(shown.indexOf("我画了《春晓》。") < shown.indexOf("今天我观察了蚂蚁搬家。"));
        press(row(wall, "今天我观察了蚂蚁搬家。").findViewById(R.id.rl_like));
        // The like count on that row rises to 1 once the server has stored the like.
        waitFor(() -> texts(row(wall, "今天我观察了蚂蚁搬家。")).contains("1"));
        // The like is stored as the pupil's id in the goods list of answer ca2.
        assertTrue(server.find("class_answers", "id", "ca2").getJSONArray("goods").contains("13800000001"));
        press(row(wall, "今天我观察了蚂蚁搬家。").findViewById(R.id.rl_content));
        FaTieDialogFragment write = dialog(wall, FaTieDialogFragment.class);
        // Idles 300 ms so the dialog's delayed keyboard step runs before the text is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));  // the keyboard comes up
        ((EditText) write.getView().findViewById(R.id.tv_study_detail_write)).setText("观察得很仔细");
        press(write.getView().findViewById(R.id.tv_study_detail_commit));
        waitFor(() -> server.find("class_comments", "userContent", "观察得很仔细") != null);
        // The comment is stored against the answer whose row was pressed, ca2.
        assertEquals("ca2", server.find("class_comments", "userContent", "观察得很仔细").getString("answer"));
        showsSoon(wall, "观察得很仔细");
        // The new comment row must show the name put in preferences above.
        assertTrue(texts(row(wall, "观察得很仔细")).contains("李明"));
        press(row(wall, "床前明月光").findViewById(R.id.rl_share));
        // Choosing a share target in the dialog stores a share row for the answer's content id.
        press(dialog(wall, StudyDetailShareDialogFragment.class).getView().findViewById(R.id.tv_weixin));
        waitFor(() -> share("ca1") != null);
        // The title is built from the class name and the author of the shared answer.
        assertEquals("我分享了三年级阅读提升班班级中赵小雨的挑战内容，我们都已经完成了挑战，快来和我们一起参与挑战吧！", share("ca1").getString("title"));
        // The share points at the answer's voice file, the same URL registered above.
        assertEquals(voice, share("ca1").getString("resourcePath"));
        press(row(wall, "床前明月光").findViewById(R.id.rl_record));
        // The wall's player field is read after the press, so it is the player that press used.
        MediaPlayer player = ReflectionHelpers.getField(wall, "mediaPlayer");
        waitFor(player::isPlaying);
        // The player must have been given the answer's voice URL as its data source.
        assertEquals(DataSource.toDataSource(voice), shadowOf(player).getDataSource());
    }

    /**
     * Works like dialog but searches the host fragment's child manager, for dialogs shown by a
     * fragment rather than by the activity.
     */
    private static <T extends Fragment> T childDialog(Fragment host, Class<T> type) {
        waitFor(() -> host.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(host.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void H13_myChallengeAnswers() {
        ClassZhanGuoActivity wall = open(ClassZhanGuoActivity.class, new Intent().putExtra("classId", "bj1").putExtra("className", "三年级阅读提升班"));
        // This view opens the screen with only the pupil's own answers.
        press(wall.findViewById(R.id.rl_zhanguo));
        MyZhanGuoActivity mine = open(MyZhanGuoActivity.class, nextStarted(wall));
        showsSoon(mine, "我画了《春晓》。", "挑战成功");
        // Answers by other pupils must not be listed here.
        assertTrue(!shown(mine).contains("床前明月光"));
        press(row(mine, "我画了《春晓》。").findViewById(R.id.rl_like));
        waitFor(() -> server.find("class_answers", "id", "ca3").getJSONArray("goods").contains("13800000001"));
        press(row(mine, "我画了《春晓》。").findViewById(R.id.rl_share));
        // The answer list lives in the fragment in fl_content, and its share dialog is a child of
        // that fragment, hence childDialog below.
        Fragment list = mine.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        press(childDialog(list, StudyDetailShareDialogFragment.class).getView().findViewById(R.id.tv_qq));
        waitFor(() -> share("ca3") != null);
        // The share title of the pupil's own answer differs from the title built for another
        // pupil's answer in H12.
        assertEquals("我参与了古诗配画", share("ca3").getString("title"));
    }

    @Test
    public void H14_oneAnswerWithItsComments() {
        ClassZhanGuoActivity wall = open(ClassZhanGuoActivity.class, new Intent().putExtra("classId", "bj1").putExtra("className", "三年级阅读提升班"));
        showsSoon(wall, "床前明月光");
        tap(wall, "床前明月光");
        ZhanGuoMoreActivity one = open(ZhanGuoMoreActivity.class, nextStarted(wall));
        showsSoon(one, "读得真好听！");
        // The screen loads the list twice on start: the later answer may otherwise land after the
        // reload that shows the new comment.
        answersLanded();
        Fragment list = one.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The comment dialog is a child of the list fragment, so it is found with childDialog.
        press(row(one, "床前明月光").findViewById(R.id.rl_content));
        FaTieDialogFragment write = childDialog(list, FaTieDialogFragment.class);
        // Idles 300 ms so the dialog's keyboard step runs before typing, as in H12.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ((EditText) write.getView().findViewById(R.id.tv_study_detail_write)).setText("我也要读");
        press(write.getView().findViewById(R.id.tv_study_detail_commit));
        showsSoon(one, "我也要读");
        press(row(one, "床前明月光").findViewById(R.id.rl_like));
        // Likes on this screen are stored in the same goods list as on the wall.
        waitFor(() -> server.find("class_answers", "id", "ca1").getJSONArray("goods").contains("13800000001"));
        press(row(one, "床前明月光").findViewById(R.id.rl_share));
        press(childDialog(list, StudyDetailShareDialogFragment.class).getView().findViewById(R.id.tv_weixin));
        waitFor(() -> share("ca1") != null);
    }

    @Test
    public void H15_classTaskRankingAndShareIt() {
        // two more members, without answers: fourth and fifth, below the podium
        for (String name : new String[]{"孙一一", "周二二"}) {
            // Each added member uses the name as both user id and display name, with status 4 and
            // no answers, so they rank fourth and fifth.
            server.table("class_members").add(JSONObject.parseObject("{\"classId\":\"bj1\",\"userId\":\"" + name + "\",\"userName\":\"" + name + "\",\"status\":4}"));
        }
        ClassZhanGuoActivity wall = open(ClassZhanGuoActivity.class, new Intent().putExtra("classId", "bj1").putExtra("className", "三年级阅读提升班"));
        press(wall.findViewById(R.id.rl_rank));
        // Built through a controller rather than open, so the lifecycle can be driven by hand at
        // the end.
        ActivityController<ClassRankActivity> screen = Robolectric.buildActivity(ClassRankActivity.class, nextStarted(wall)).setup();
        ClassRankActivity rank = screen.get();
        showsSoon(rank, "完成任务数：1");
        showsSoon(rank, "钱多多");
        // The screen's own rank number and gold count must read 2 and 15.
        assertEquals("2", ((TextView) rank.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("15", ((TextView) rank.findViewById(R.id.tv_gold_num)).getText().toString());
        // The podium order is asserted name by name: first, second and third places.
        assertEquals(Arrays.asList("钱多多", "李明", "赵小雨"), Arrays.asList(
                ((TextView) rank.findViewById(R.id.item_first_name)).getText().toString(),
                ((TextView) rank.findViewById(R.id.item_two_name)).getText().toString(),
                ((TextView) rank.findViewById(R.id.item_three_name)).getText().toString()));
        assertEquals("20", ((TextView) rank.findViewById(R.id.item_first_gold)).getText().toString());
        showsSoon(rank, "孙一一", "周二二");
        // Members without answers show their places, 4 and 5, in their rows.
        assertTrue(texts(row(rank, "孙一一")).contains("4") && texts(row(rank, "周二二")).contains("5"));
        // Shared to WeChat: back in the app, the share dialog shows.
        press(rank.findViewById(R.id.rl_share));
        press(dialog(rank, StudyDetailShareDialogFragment.class).getView().findViewById(R.id.tv_weixin));
        // Pausing through to resuming imitates leaving for the share target and coming back, which
        // must bring up the rank share dialog.
        screen.pause().stop().restart().start().resume();
        assertTrue(dialog(rank, ClassRankShareDialogFragment.class).getDialog().isShowing());
    }

    @Test
    public void H16_studySharingInTheClass() {
        // Every source reports 8000 ms, so the time label reads 00:00 of 00:08, since 8000 ms is 8
        // seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ClassMainActivity home = open(ClassMainActivity.class, new Intent().putExtra("id", "bj1"));
        press(home.findViewById(R.id.rl_xuexifenxiang));
        ClassFenXiangActivity shares = open(ClassFenXiangActivity.class, nextStarted(home));
        showsSoon(shares, "赵小雨", "我分享了一段录音，来试听吧！");
        tap(shares, "赵小雨");
        // Built through a controller so the screen can be destroyed later.
        ActivityController<ShareStudyActivity> screen = Robolectric.buildActivity(ShareStudyActivity.class, nextStarted(shares)).setup();
        ShareStudyActivity one = screen.get();
        showsSoon(one, "00:00/00:08");
        press(one.findViewById(R.id.iv_play));
        MediaPlayer player = ReflectionHelpers.getField(one, "mPlayer");
        // Playback must start at once on the press, without any wait.
        assertTrue(player.isPlaying());
        // a call that rings after the screen is closed reaches nothing of it
        screen.pause().stop().destroy();
        // No assertion follows: the test fails only if changing the call state makes something
        // throw.
        shadowOf(one.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
    }

    @Test
    public void rules_inputsTheScreensRefuse() {
        ClassPingJiaActivity rate = open(ClassPingJiaActivity.class, new Intent().putExtra("id", "bj1").putExtra("type", "BanJi"));
        // Submitting with neither rating nor text is refused with a toast.
        press(rate.findViewById(R.id.iv_xuexijihua_commit));
        assertEquals("说明什么吧", ShadowToast.getTextOfLatestToast());
        CeShiMainActivity quiz = open(CeShiMainActivity.class, new Intent().putExtra("type", "zuoye").putExtra("id", "cw1"));
        showsSoon(quiz, "满分100分（一道题50分）");
        // Only the first of the two questions is answered, so submitting is refused before any
        // dialog opens.
        press(((RecyclerView) quiz.findViewById(R.id.recycle_my_test)).getChildAt(0).findViewById(R.id.iv_test_selectB));
        press(quiz.findViewById(R.id.fab_submit));
        assertEquals("您还有未做完的题目", ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DyPutQuestionActivity put = open(DyPutQuestionActivity.class, new Intent().putExtra("source", "class").putExtra("taskId", "ct1"));
        // Publishing with an empty description is refused with a toast.
        press(put.findViewById(R.id.tv_comment));
        assertEquals("请输入问题描述。", ShadowToast.getTextOfLatestToast());
        ClassZhanGuoActivity wall = open(ClassZhanGuoActivity.class, new Intent().putExtra("classId", "bj1").putExtra("className", "三年级阅读提升班"));
        showsSoon(wall, "床前明月光");
        press(row(wall, "我画了《春晓》。").findViewById(R.id.rl_content));
        FaTieDialogFragment write = dialog(wall, FaTieDialogFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Committing an empty comment is refused with a toast.
        press(write.getView().findViewById(R.id.tv_study_detail_commit));
        assertEquals("说点什么吧~", ShadowToast.getTextOfLatestToast());
        // Checks table sizes after all refusals; a stored rating, work answer, challenge answer or
        // comment from any refused input would change one of these counts.
        assertTrue(server.table("class_evas").size() == 6 && server.table("class_work_answers").size() == 1
                && server.table("class_answers").size() == 3 && server.table("class_comments").size() == 1);
    }

    @Test
    public void rules_whatTheServerRefuses() {
        ClassDetailActivity full = open(ClassDetailActivity.class, new Intent().putExtra("id", "bj3"));
        showsSoon(full, "已满员");
        // Applying to a full class shows a toast.
        press(full.findViewById(R.id.tv_add_all));
        assertEquals("您申请的班级已经满员！", ShadowToast.getTextOfLatestToast());
        // Three classes joined already: the server answers error "1".
        for (String id : new String[]{"bj2", "bj3"}) {
            JSONObject m = new JSONObject();
            m.put("classId", id + "x");
            m.put("userId", "13800000001");
            m.put("status", 4);
            server.table("class_members").add(m);
        }
        ClassDetailActivity open = open(ClassDetailActivity.class, new Intent().putExtra("id", "bj2"));
        showsSoon(open, "申请加入");
        press(open.findViewById(R.id.tv_add_all));
        // The refusal comes from the server's reply, so the test waits for the toast rather than
        // reading it at once.
        waitFor(() -> "您已经加入了三个班级，不可重复加入".equals(ShadowToast.getTextOfLatestToast()));
        // A refused application must leave no membership row for bj2.
        assertNull(member("bj2"));
        // An expired access code: every class call answers 1005 and the renew dialog opens.
        logIn("13800000003", "111111");
        MyClassListActivity expired = open(MyClassListActivity.class, new Intent());
        // The renew fragment is created only after a reply, so the test waits for the field before
        // checking that it is showing.
        waitFor(() -> ReflectionHelpers.getField(expired, "guoQiMessageFragment") != null);
        assertTrue(((GuoQiMessageFragment) ReflectionHelpers.getField(expired, "guoQiMessageFragment")).isShow());
        // Without an activated access number the class tab leads to activation, not to a class.
        userPrefs().edit().putString("yanzheng", "0").commit();
        logIn("13800000001", "123456");
        MainActivity main = open(MainActivity.class, new Intent().putExtra("main", "main"));
        press(main.findViewById(R.id.rb_main_class));
        showsSoon(main, "古诗词启蒙班");
        tap(main, "古诗词启蒙班");
        assertEquals(IdentityAuthenticationActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void H7_answerAClassChallengeWithVoice() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every source reports 5000 ms, so the recorded file can be prepared and timed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Granting recording and storage lets the record button start without asking for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DyPutQuestionActivity put = open(DyPutQuestionActivity.class, new Intent().putExtra("source", "class").putExtra("taskId", "ct1"));
        press(((RecyclerView) put.findViewById(R.id.image_list)).getChildAt(0).findViewById(R.id.iv_add));
        // The voice option of the picker opens the record dialog.
        press(dialog(put, CYDKSelectDialogFragment.class).getView().findViewById(R.id.tv_yuyin));
        CYDKRecordDialogFragment recorder = dialog(put, CYDKRecordDialogFragment.class);
        // The same button starts and stops recording; idling 3 seconds between the presses lets
        // the recording timer advance.
        press(recorder.getView().findViewById(R.id.iv_cydk_record_play));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // What the microphone recorded, in the file the recorder was given.
        Files.write(new File(Environment.getExternalStorageDirectory(), "cydk.mp3").toPath(), new byte[4096]);
        press(recorder.getView().findViewById(R.id.iv_cydk_record_play));
        // The true button takes the recording into the answer before it is published.
        press(recorder.getView().findViewById(R.id.tv_cydk_record_true));
        press(put.findViewById(R.id.tv_comment));
        dialog(put, DYPublishSuccessDialogFragment.class);
        JSONObject answer = myAnswer("ct1");
        // The stored answer is marked as mp3, and its first file is the recorded cydk.mp3.
        assertEquals("mp3", answer.getString("userFileType"));
        assertTrue(answer.getJSONArray("userFile").getString(0).endsWith("cydk.mp3"));
    }
}
