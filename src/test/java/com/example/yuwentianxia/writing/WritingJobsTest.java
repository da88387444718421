/*
 * Robolectric tests drive the writing module as a logged-in, activated user: the menu, tips pages,
 * model essays opened as PDFs, passages, prompts by grade, essays submitted as text or photos, and
 * the user's marked writings. The @Before method logs in before each test, and submissions are
 * checked by reading rows back from the test server's write_mine table for that user id. Helpers
 * open the screen a started intent names, find a fragment by type, and answer the image picker
 * with a generated PNG. Screens fill from requests, so checks wait on shown text rather than
 * asserting straight after setup.
 */
package com.example.yuwentianxia.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.yuwentianxia.AppTestBase;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.ui.activity.cydk.PDFViewActivity;
import com.example.yuwentianxia.ui.activity.menu.xiezuotisheng.KaiShiXieZuoActivity;
import com.example.yuwentianxia.ui.activity.menu.xiezuotisheng.KaiShiXieZuoPhotoActivity;
import com.example.yuwentianxia.ui.activity.menu.xiezuotisheng.KaiShiXieZuoWritingActivity;
import com.example.yuwentianxia.ui.activity.menu.xiezuotisheng.WenZhangShangXiActivity;
import com.example.yuwentianxia.ui.activity.menu.xiezuotisheng.XieZuoJiQiaoActivity;
import com.example.yuwentianxia.ui.activity.menu.xiezuotisheng.XieZuoJiQiaoDetailActivity;
import com.example.yuwentianxia.ui.activity.menu.xiezuotisheng.XieZuoTiShengActivity;
import com.example.yuwentianxia.ui.activity.menu.xiezuotisheng.YouMeiWenDuanActivity;
import com.example.yuwentianxia.ui.activity.menu.xiezuotisheng.YouMeiWenDuanDetailActivity;
import com.example.yuwentianxia.ui.activity.mine.writing.MineWritingActivity;
import com.example.yuwentianxia.ui.activity.mine.writing.MineWritingContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Writing jobs D1-D8: menu, tips, model essays, passages, prompts, text and photo essays, my writings. */
public class WritingJobsTest extends AppTestBase {

    @Before
    public void logInBehindTheGate() {
        // Runs before every test so each screen sees a logged-in, activated user; the expired-code
        // test logs in again as another account.
        logIn("13800000001", "123456");
        activatedFlags();
    }

    public static boolean shows(Activity activity, String text) {
        // True when the window's collected texts include the string exactly; used as a wait
        // condition while content loads.
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    public static <T extends Activity> T open(Class<T> screen, Intent started) {
        // Checks the started intent names the expected screen before building it, so wrong
        // navigation fails at this assertion rather than as a screen of the wrong type.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The fragments of a screen's dialogs and tabs, of the given type. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the type, or null if none is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Hands a picture back from the system picker that TakePhoto opened. */
    public static void pickPhoto(Activity activity) throws Exception {
        // Takes the pending start-for-result request, which must be an ACTION_GET_CONTENT picker;
        // its intent is the key under which the result is delivered.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // An 8x8 ARGB bitmap is written as PNG into the cache directory so the returned file URI
        // points at a real, decodable image.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's intent comes back with RESULT_OK and the file URI as data, as the system
        // picker would return it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static List<JSONObject> myWritings() {
        // Rows of write_mine for the logged-in user; tests take the last element as the newest
        // submission.
        return server.where("write_mine", "userId", "13800000001");
    }

    @Test
    public void D1_writingMenu() {
        XieZuoTiShengActivity menu = Robolectric.buildActivity(XieZuoTiShengActivity.class).setup().get();
        // All five entries must be shown before tapping, since the menu items arrive after setup.
        waitFor(() -> texts(menu.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("老师点评", "微技巧", "文章赏析", "开始写作", "优美文段")));
        tap(menu, "开始写作");
        assertEquals(KaiShiXieZuoActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
        // The teacher-review entry leads to the photo submission screen.
        tap(menu, "老师点评");
        assertEquals(KaiShiXieZuoPhotoActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
    }

    @Test
    public void D2_writingTips() throws Exception {
        XieZuoTiShengActivity menu = Robolectric.buildActivity(XieZuoTiShengActivity.class).setup().get();
        waitFor(() -> shows(menu, "微技巧"));
        tap(menu, "微技巧");
        XieZuoJiQiaoActivity tips = open(XieZuoJiQiaoActivity.class, nextStarted(menu));
        waitFor(() -> shows(tips, "按顺序观察") && shows(tips, "用五感观察事物"));
        // Tapping another class hour replaces the list: the wait needs the new entry shown and the
        // first lesson's entry gone.
        tap(tips, "第二课时 描写");
        waitFor(() -> shows(tips, "动作描写") && !shows(tips, "按顺序观察"));
        tap(tips, "动作描写");
        XieZuoJiQiaoDetailActivity detail = open(XieZuoJiQiaoDetailActivity.class, nextStarted(tips));
        assertTrue(shows(detail, "动作描写"));
        // The WebView's shadow gives the last loaded URL, which must point at the test server's
        // tip file.
        String url = shadowOf((WebView) detail.findViewById(R.id.web_xzjq_content)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:" + server.port() + "/files/tip3.html", url);
        // The page that the WebView loads is there to read.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals("text/html;charset=UTF-8", page.header("Content-Type"));
            assertTrue(page.body().string().contains("动作描写"));
        }
    }

    @Test
    public void D3_modelEssaysAsPdf() throws Exception {
        WenZhangShangXiActivity essays = Robolectric.buildActivity(WenZhangShangXiActivity.class).setup().get();
        waitFor(() -> shows(essays, "我的小书包"));
        tap(essays, "我的小书包");
        // The PDF screen starts after an asynchronous step, so the test waits until a started
        // activity is queued.
        waitFor(() -> shadowOf(essays).peekNextStartedActivity() != null);
        PDFViewActivity first = open(PDFViewActivity.class, nextStarted(essays));
        waitFor(() -> shows(first, "文档打开失败"));
        // Switching grade must drop the earlier list before the next essay is tapped.
        tap(essays, "三年级");
        waitFor(() -> shows(essays, "秋天的校园") && !shows(essays, "我的小书包"));
        tap(essays, "秋天的校园");
        waitFor(() -> shadowOf(essays).peekNextStartedActivity() != null);
        Intent started = nextStarted(essays);
        // The path extra carries the server URL of the essay's own file.
        assertEquals("http://127.0.0.1:" + server.port() + "/files/shangxi2.pdf", started.getStringExtra("path"));
        PDFViewActivity pdf = open(PDFViewActivity.class, started);
        // Each essay's file is downloaded under its own name; the PDF library's native part can't
        // open it under Robolectric.
        waitFor(() -> shows(pdf, "文档打开失败"));
        // The downloaded copy lies under yuwentianxia on external storage; reading it as
        // ISO-8859-1 maps each byte to one char, so the marker text can be searched.
        File local = new File(Environment.getExternalStorageDirectory(), "yuwentianxia/shangxi2.pdf");
        assertTrue(new String(Files.readAllBytes(local.toPath()), "ISO-8859-1").contains("(shangxi2.pdf)"));
    }

    @Test
    public void D4_beautifulPassages() {
        YouMeiWenDuanActivity passages = Robolectric.buildActivity(YouMeiWenDuanActivity.class).setup().get();
        waitFor(() -> shows(passages, "雨后的小路") && shows(passages, "第一课时 写景") && shows(passages, "春天的公园"));
        // The class-hour picker opens on the first tap and shows the class hours side by side.
        press(passages.findViewById(R.id.rl_select));
        // The picker is the application's latest popup window; its RecyclerView must lay out both
        // rows before their texts are read.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView hours = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycle_view);
        waitFor(() -> hours.getChildCount() == 2);
        assertTrue(texts(hours).containsAll(java.util.Arrays.asList("第一课时 写景", "第二课时 写人")));
        // A second press on the selector comes before the list item is tapped.
        press(passages.findViewById(R.id.rl_select));
        tap(passages, "春天的公园");
        YouMeiWenDuanDetailActivity detail = open(YouMeiWenDuanDetailActivity.class, nextStarted(passages));
        waitFor(() -> shows(detail, "柳枝在风中轻轻摇摆。"));
        // Checking rb_haoduan switches the detail to the passage text.
        detail.findViewById(R.id.rb_haoduan).performClick();
        assertTrue(shows(detail, "公园里的花开了，红的像火，粉的像霞。"));
    }

    @Test
    public void D5_pickAPromptByGrade() {
        KaiShiXieZuoActivity prompts = Robolectric.buildActivity(KaiShiXieZuoActivity.class).setup().get();
        // The list shows each prompt's text (timu).
        waitFor(() -> shows(prompts, "写一种你喜欢的动物，说说它的样子和习性。"));
        // Picking a grade reloads the prompts; the wait needs the new prompt shown and the earlier
        // one gone.
        tap(prompts, "三年级");
        waitFor(() -> shows(prompts, "写一次难忘的旅行，按游览的顺序写。") && !shows(prompts, "写一种你喜欢的动物，说说它的样子和习性。"));
        tap(prompts, "写一次难忘的旅行，按游览的顺序写。");
        Intent started = nextStarted(prompts);
        assertEquals(KaiShiXieZuoWritingActivity.class.getName(), started.getComponent().getClassName());
        // The prompt's id, not its text, is passed on as the id extra.
        assertEquals("ks3", started.getStringExtra("id"));
    }

    @Test
    public void D6_writeAndSubmitAnEssay() {
        // The extras match what the prompt list sends: the prompt id and a name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KaiShiXieZuoWritingActivity.class)
                .putExtra("id", "ks3").putExtra("name", "一次难忘的旅行");
        KaiShiXieZuoWritingActivity writing = Robolectric.buildActivity(KaiShiXieZuoWritingActivity.class, intent).setup().get();
        waitFor(() -> shows(writing, "写一次难忘的旅行，按游览的顺序写。"));
        ((EditText) writing.findViewById(R.id.edt_article_self)).setText("暑假我和爸爸去了黄山。");
        writing.findViewById(R.id.tv_save_to_teacher).performClick();
        // The screen finishes after the server answers; only then are the toast and the stored row
        // checked.
        waitFor(writing::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = myWritings().get(myWritings().size() - 1);
        assertEquals("ks3", saved.getString("timu"));
        assertEquals("暑假我和爸爸去了黄山。", saved.getString("content"));
        // A new submission is stored with status 0, and its timu field holds the prompt id.
        assertEquals("0", saved.getString("status"));
    }

    @Test
    public void D7_submitAHandwrittenEssayAsPhotos() throws Exception {
        // Storage permissions are granted first so the photo flow does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KaiShiXieZuoWritingActivity.class).putExtra("id", "ks1");
        KaiShiXieZuoWritingActivity writing = Robolectric.buildActivity(KaiShiXieZuoWritingActivity.class, intent).setup().get();
        writing.findViewById(R.id.tv_take_file_to_teacher).performClick();
        KaiShiXieZuoPhotoActivity photo = open(KaiShiXieZuoPhotoActivity.class, nextStarted(writing));
        photo.findViewById(R.id.iv_add).performClick();
        // Idling the main looper lets the add-image dialog fragment commit before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        fragment(photo, com.example.yuwentianxia.custemview.SelectImgOrFileDialogFragment.class)
                .getView().findViewById(R.id.tv_tuku).performClick();
        pickPhoto(photo);
        waitFor(() -> photo.findViewById(R.id.img_fatie) != null);
        ((EditText) photo.findViewById(R.id.edt_context)).setText("我的好朋友（手写稿）");
        photo.findViewById(R.id.tv_send).performClick();
        waitFor(photo::isFinishing);
        JSONObject saved = myWritings().get(myWritings().size() - 1);
        assertEquals("ks1", saved.getString("timu"));
        assertEquals("我的好朋友（手写稿）", saved.getString("content"));
        // One picked photo gives a pictures array of size one on the stored row.
        assertEquals(1, saved.getJSONArray("pictures").size());
    }

    @Test
    public void D8_myWritingsAndTheTeachersMarking() {
        MineWritingActivity mine = Robolectric.buildActivity(MineWritingActivity.class).setup().get();
        tap(mine, "已批阅");
        waitFor(() -> shows(mine, "我的好朋友叫小红，她有一双大眼睛。"));
        tap(mine, "我的好朋友叫小红，她有一双大眼睛。");
        Intent started = nextStarted(mine);
        // An item from the marked tab is opened with piyue 2.
        assertEquals("2", started.getStringExtra("piyue"));
        MineWritingContentActivity content = open(MineWritingContentActivity.class, started);
        // The content screen must show the comment, the teacher's name and the essay text
        // together.
        waitFor(() -> shows(content, "观察细致，语句通顺。") && shows(content, "张老师") && shows(content, "我的好朋友叫小红，她有一双大眼睛。"));
    }

    @Test
    public void D_rules_emptyEssayRefusedAndExpiredAccessCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KaiShiXieZuoWritingActivity.class).putExtra("id", "ks1");
        KaiShiXieZuoWritingActivity writing = Robolectric.buildActivity(KaiShiXieZuoWritingActivity.class, intent).setup().get();
        ((EditText) writing.findViewById(R.id.edt_article_self)).setText("   ");
        writing.findViewById(R.id.tv_save_to_teacher).performClick();
        assertEquals("写点什么吧", ShadowToast.getTextOfLatestToast());
        KaiShiXieZuoPhotoActivity photo = Robolectric.buildActivity(KaiShiXieZuoPhotoActivity.class).setup().get();
        photo.findViewById(R.id.tv_send).performClick();
        assertEquals("请至少添加一张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(1, myWritings().size());

        // This account's access code has expired, so opening the writing menu brings up the expiry
        // dialog.
        logIn("13800000003", "111111");
        XieZuoTiShengActivity menu = Robolectric.buildActivity(XieZuoTiShengActivity.class).setup().get();
        waitFor(() -> shownDialog("您的兑换码已过期，请输入新的兑换码") != null);
        TextView notice = shownDialog("您的兑换码已过期，请输入新的兑换码").findViewById(R.id.tv_guoqi_content);
        assertEquals("您的兑换码已过期，请输入新的兑换码", notice.getText().toString());
    }
}
