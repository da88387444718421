/*
 * Drives the Mine tab and the screens it opens in Robolectric, then checks both what each screen
 * shows and the rows the stub `server` holds afterwards. Most tests log in first, build a screen
 * with `open` or `mineTab`, fill fields with `type`, click views, and use `waitFor` until UI text,
 * a toast or a server row changes. Dialogs are reached through `shown`, which polls `find` over
 * the activity's fragments and their children. The users row looked up by `USER` and the latest
 * ShadowToast text are the shared points of observation, so each test's assertions depend on the
 * order of its clicks.
 */
package com.example.yuwentianxia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.yuwentianxia.AppTestBase;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.ui.activity.AboutMeActivity;
import com.example.yuwentianxia.ui.activity.EntranceActivity;
import com.example.yuwentianxia.ui.activity.MainActivity;
import com.example.yuwentianxia.ui.activity.mine.LearningReportActivity;
import com.example.yuwentianxia.ui.activity.mine.LearningReportDetailActivity;
import com.example.yuwentianxia.ui.activity.mine.OpinionActivity;
import com.example.yuwentianxia.ui.activity.mine.Setting_Activity;
import com.example.yuwentianxia.ui.activity.mine.gold.DetailActivity;
import com.example.yuwentianxia.ui.activity.mine.gold.GoldActivity;
import com.example.yuwentianxia.ui.activity.mine.gold.Gold_RechargeActivity;
import com.example.yuwentianxia.ui.activity.mine.message.PersonalDataActivity;
import com.example.yuwentianxia.ui.activity.mine.message.SafetyChangePasswordActivity;
import com.example.yuwentianxia.ui.fragment.self.SelfDeleteDataManagerFragment;
import com.example.yuwentianxia.ui.fragment.self.StudyDetailShareDialogFragment;
import com.example.yuwentianxia.ui.fragment.self.VersionNewDialogFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab and the screens it opens (K1-K10). */
public class MineJobsTest extends AppTestBase {
    /**
     * User id passed to `logIn` and used as the `userId` key in every `server.find` on the users
     * table, so the login and the lookups must name the same row.
     */
    private static final String USER = "13800000001";

    /**
     * `setup()` takes the activity through create, start and resume before it is returned. The
     * extra string is both key and value, so `open(X, "main")` puts the extra "main" = "main";
     * which key matters is up to the screen.
     */
    private static <T extends Activity> T open(Class<T> screen, String extra) {
        return Robolectric.buildActivity(screen, new Intent().putExtra(extra, extra)).setup().get();
    }

    /**
     * Passes both the "main" and "mine" extras and returns only once the decor view's text
     * contains "120金币". Callers therefore get the Mine tab after the gold balance has loaded, not
     * an empty layout.
     */
    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("main", "main").putExtra("mine", "mine")).setup().get();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("120金币"));
        return main;
    }

    /**
     * Polls until `find` sees a fragment of the type, then looks it up again to return it. A
     * dialog committed after a click is found this way rather than by reading the fragment manager
     * at once.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        waitFor(() -> find(activity, type) != null);
        return find(activity, type);
    }

    /**
     * Checks top-level fragments in order and, for each one that does not match, its direct
     * children. The first match wins, grandchildren are never searched, and null comes back when
     * nothing matches yet.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    /**
     * `setText` fires the field's text watchers, and K4's live price update relies on that. It
     * does not simulate focus or key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void K1_profileTabShowsNameGoldAndSignIn() {
        logIn(USER, "123456");
        MainActivity main = mineTab();
        TextView signIn = main.findViewById(R.id.tv_sign_in_num);
        waitFor(() -> "未签到".equals(signIn.getText().toString()) && texts(main.getWindow().getDecorView()).contains("李明\n3"));
        main.findViewById(R.id.rl_sign_in).performClick();
        waitFor(() -> server.find("users", "userId", USER).getIntValue("sign") == 1
                && "125".equals(server.find("users", "userId", USER).getString("goldCount")));
    }

    @Test
    public void K2_editPersonalData() {
        logIn(USER, "123456");
        PersonalDataActivity screen = open(PersonalDataActivity.class, "main");
        waitFor(() -> "李明".equals(((EditText) screen.findViewById(R.id.edt_personal_name)).getText().toString()));
        type(screen, R.id.edt_personal_name, "李小明");
        screen.findViewById(R.id.rl_personal_grade).performClick();
        DialogFragment grades = shown(screen, DialogFragment.class);
        ListView list = grades.getView().findViewById(R.id.lv_grade_select);
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        screen.findViewById(R.id.tv_personal_save).performClick();
        waitFor(screen::isFinishing);
        JSONObject user = server.find("users", "userId", USER);
        assertEquals("李小明", user.getString("name"));
        assertEquals("四年级", user.getString("gradeName"));
    }

    @Test
    public void K3_goldBalanceAndHistory() {
        logIn(USER, "123456");
        GoldActivity gold = open(GoldActivity.class, "pass");
        waitFor(() -> texts(gold.getWindow().getDecorView()).contains("金币总数  120个"));
        gold.findViewById(R.id.tv_detail).performClick();
        Intent next = nextStarted(gold);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("任务奖励", "+20")));
    }

    @Test
    public void K4_rechargeIsPricedAndStaysUnpaid() {
        logIn(USER, "123456");
        Gold_RechargeActivity screen = open(Gold_RechargeActivity.class, "pass");
        type(screen, R.id.edittext_goldnum, "1234");
        waitFor(() -> "12.34".equals(((TextView) screen.findViewById(R.id.tv_goldnum)).getText().toString()));
        screen.findViewById(R.id.tv_pay).performClick();
        DialogFragment pay = shown(screen, DialogFragment.class);
        // The dialog asks for the sum to pay, not the gold count.
        assertTrue(texts(pay.getView()).contains("12.34"));
        pay.getView().findViewById(R.id.rl_gift_pay_wx).performClick();
        waitFor(() -> !server.table("mine_rechargeOrders").isEmpty());
        answersLanded();
        // WeChat's answers (made by test code alone): cancelled stays unpaid, paid runs the success flow.
        weChatPayResult(-2);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("unpaid", server.table("mine_rechargeOrders").getJSONObject(0).getString("status"));
        assertEquals("120", server.find("users", "userId", USER).getString("goldCount"));
        weChatPayResult(0);
        waitFor(screen::isFinishing);
    }

    @Test
    public void K5_learningReportForAPeriodAndModuleDetail() {
        logIn(USER, "123456");
        LearningReportActivity report = Robolectric.buildActivity(LearningReportActivity.class,
                new Intent().putExtra("name", "李明").putExtra("pass", "pass")).setup().get();
        ((TextView) report.findViewById(R.id.learning_report_start)).setText("2026-12-01");
        ((TextView) report.findViewById(R.id.learning_report_end)).setText("2026-12-31");
        report.findViewById(R.id.tv_get).performClick();
        waitFor(() -> texts(report.getWindow().getDecorView()).containsAll(Arrays.asList("超额完成", "未完成")));
        ListView modules = report.findViewById(R.id.lv_all_learning);
        modules.performItemClick(modules.getAdapter().getView(2, null, modules), 2, 2);
        LearningReportDetailActivity detail = Robolectric.buildActivity(LearningReportDetailActivity.class, nextStarted(report)).setup().get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).toString().contains("日"));
        // Each day lists its own records only.
        RecyclerView days = detail.findViewById(R.id.swipe_target);
        assertEquals(2, days.getChildCount());
        for (int i = 0; i < days.getChildCount(); i++) {
            assertEquals(1, ((ListView) days.getChildAt(i).findViewById(R.id.lv_content)).getAdapter().getCount());
        }
    }

    @Test
    public void K6_sendFeedback() {
        logIn(USER, "123456");
        OpinionActivity screen = Robolectric.buildActivity(OpinionActivity.class,
                new Intent().putExtra("title", "意见反馈").putExtra("pass", "pass")).setup().get();
        screen.findViewById(R.id.tv_submit).performClick();
        assertTrue(server.table("mine_opinions").isEmpty());
        assertEquals("请填写您的宝贵意见及联系方式", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edittext_opinion, "希望增加更多古诗");
        type(screen, R.id.edittext_phone, "13900000000");
        screen.findViewById(R.id.tv_submit).performClick();
        waitFor(screen::isFinishing);
        assertEquals("意见：希望增加更多古诗联系方式：13900000000", server.table("mine_opinions").getJSONObject(0).getString("suggestion"));
    }

    @Test
    public void K7_settingsClearCacheAndLogOut() {
        logIn(USER, "123456");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Setting_Activity settings = open(Setting_Activity.class, "main");
        settings.findViewById(R.id.rl_qingchuhuancun).performClick();
        shown(settings, SelfDeleteDataManagerFragment.class).getView().findViewById(R.id.tv_delete_sure).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.tv_exit).performClick();
        assertEquals(EntranceActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertEquals("0", userPrefs().getString("login", ""));
        waitFor(() -> server.sessions.isEmpty());
    }

    @Test
    public void K8_changePasswordBySms() {
        SafetyChangePasswordActivity screen = open(SafetyChangePasswordActivity.class, "main");
        type(screen, R.id.edt_change_phone, USER);
        screen.findViewById(R.id.tv_get_invitation_code).performClick();
        waitFor(() -> stubserver.AccountApi.smsCodes.containsKey(USER));
        type(screen, R.id.edt_change_invitation_code, stubserver.AccountApi.smsCodes.get(USER));
        type(screen, R.id.edt_change_new_password, "abcd1234");
        type(screen, R.id.edt_change_new_password_again, "abcd1234");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(screen::isFinishing);
        assertEquals("abcd1234", server.find("users", "userId", USER).getString("password"));
    }

    @Test
    public void K9_aboutUsOffersTheNewVersion() {
        AboutMeActivity about = open(AboutMeActivity.class, "pass");
        assertTrue(texts(about.getWindow().getDecorView()).contains("版本号：1.0.0"));
        about.findViewById(R.id.tv_about_check).performClick();
        VersionNewDialogFragment dialog = shown(about, VersionNewDialogFragment.class);
        assertTrue(texts(dialog.getView()).toString().contains("新版本 1.1.0"));
        dialog.getView().findViewById(R.id.update).performClick();
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void K10_shareTheAppOffersThePlatforms() {
        logIn(USER, "123456");
        MainActivity main = mineTab();
        main.findViewById(R.id.rl_share_app).performClick();
        StudyDetailShareDialogFragment dialog = shown(main, StudyDetailShareDialogFragment.class);
        assertTrue(dialog.getView().findViewById(R.id.tv_weixin).getVisibility() == View.VISIBLE);
    }

    @Test
    public void mineRules_passwordChecksAndAnExpiredCode() {
        SafetyChangePasswordActivity screen = open(SafetyChangePasswordActivity.class, "main");
        type(screen, R.id.edt_change_phone, "1380000");
        screen.findViewById(R.id.tv_get_invitation_code).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edt_change_phone, USER);
        type(screen, R.id.edt_change_invitation_code, "000000");
        type(screen, R.id.edt_change_new_password, "abc");
        type(screen, R.id.edt_change_new_password_again, "abc");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("密码应该是8-16位数字、字母组合", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edt_change_new_password, "abcd1234");
        type(screen, R.id.edt_change_new_password_again, "abcd1234");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", server.find("users", "userId", USER).getString("password"));
    }
}
