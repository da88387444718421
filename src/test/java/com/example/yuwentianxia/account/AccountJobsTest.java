/*
 * Drives the account screens end to end against the local server, reset before each test by
 * AppTestBase. Each test opens activities with the Intents the app itself starts, types into
 * fields, presses views through the double-tap guards, and waits for toasts, finishing screens or
 * server state. Results are read from three places: the Intent a screen started next, the shared
 * preferences the app wrote, and the server's user table and log. Codes the server sends by SMS or
 * as a captcha are read back from its log.
 */
package com.example.yuwentianxia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.yuwentianxia.AppTestBase;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.ui.activity.EntranceActivity;
import com.example.yuwentianxia.ui.activity.FirstDownLoadActivity;
import com.example.yuwentianxia.ui.activity.MainActivity;
import com.example.yuwentianxia.ui.activity.WelcomActivity;
import com.example.yuwentianxia.ui.activity.login.ForgetPassWordActivity;
import com.example.yuwentianxia.ui.activity.login.LoginActivity;
import com.example.yuwentianxia.ui.activity.login.LoginTestAnswerActivity;
import com.example.yuwentianxia.ui.activity.login.LoginTestAnswerDetailActivity;
import com.example.yuwentianxia.ui.activity.login.LoginTestMainActivity;
import com.example.yuwentianxia.ui.activity.login.LoginTestSelectGradeActivity;
import com.example.yuwentianxia.ui.activity.login.RegisterActivity;
import com.example.yuwentianxia.ui.activity.self.IdentityAuthenticationActivity;
import com.example.yuwentianxia.ui.activity.self.RegisteredActivity;
import com.example.yuwentianxia.ui.fragment.ImageCodeDialogFragment;
import com.example.yuwentianxia.ui.fragment.self.AppLoginKillDialogFragment;
import com.example.yuwentianxia.ui.fragment.self.GradeSelectDialogFragment;
import com.example.yuwentianxia.ui.fragment.self.SelfDeleteDataManagerFragment;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

/** Account jobs: splash, first run, login, register, password, placement test, activation, profile. */
public class AccountJobsTest extends AppTestBase {

    /**
     * The class is supplied by open(), which builds the activity from this Intent, so only the
     * extra is set here.
     */
    private static Intent mainExtra() {
        return new Intent().putExtra("main", "main");
    }

    /**
     * setText fires the field's text watchers in one step, as pasting would; an id that is not an
     * EditText throws ClassCastException.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** A person's tap, after a pause: ButterKnife's and ButtonUtils' double-tap guards let it through. */
    private static void click(View root, int id) {
        // The view is looked up under the given root, so views inside a dialog or a list row can
        // be pressed, not only the activity's own.
        press(root.findViewById(id));
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String toast() {
        // This is the newest toast only, or null before any toast appears.
        return ShadowToast.getTextOfLatestToast();
    }

    private static void waitToast(String text) {
        // Only the latest toast is compared, so a later toast with other text hides a match. The
        // wait fails after waitFor's 1000 steps, that is 50 s of looper time.
        waitFor(() -> text.equals(toast()));
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F shown(FragmentActivity a, Class<F> type) {
        // Only the activity's own fragment manager is searched, not child fragments. A fragment
        // whose view is not created or already destroyed counts as not shown.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return (F) f;
            }
        }
        return null;
    }

    private static String started(Activity a) {
        // getNextStartedActivity takes the Intent off the queue, so a second call returns the one
        // started after it, or null.
        Intent next = nextStarted(a);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The last code the server sent, read from its log ("SMS code for P: C" / "captcha C"). */
    private static String lastLogged(String prefix) {
        // The search runs backwards so the newest line wins. With the prefix "SMS code for P: "
        // and a line "SMS code for P: 4821", it returns "4821".
        for (int i = server.log.size() - 1; i >= 0; i--) {
            if (server.log.get(i).startsWith(prefix)) {
                return server.log.get(i).substring(prefix.length());
            }
        }
        return null;
    }

    private static JSONObject user(String id) {
        // The result is null when the server has no such user, which registerRulesAndErrors relies
        // on.
        return server.find("users", "userId", id);
    }

    private static void skipStart() {
        // Clearing both flags makes WelcomActivity skip the agreement and the first-run screen; A3
        // clears only the first and lands on the first-run screen.
        userPrefs().edit().putBoolean("isAgreementShow", false).putBoolean("isFirst", false).commit();
    }

    @Test
    public void A2_splash() throws Exception {
        skipStart();
        // A stored account lets the splash log in by itself, without the login screen.
        userPrefs().edit().putString("userId", "13800000001").putString("autoPwd", "123456").commit();
        // Storage permissions let the home screen write the splash picture to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File splash = new File(Environment.getExternalStorageDirectory(), "yuwentianxia/splash.jpg");
        // No picture yet: the start logs in and goes on to the home screen, which fetches it.
        WelcomActivity first = open(WelcomActivity.class, new Intent());
        waitFor(first::isFinishing);
        Intent main = nextStarted(first);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        open(MainActivity.class, main);
        // A missing splashNeedDown key reads as true, so the wait also needs the app to have
        // written false after the download.
        waitFor(() -> splash.isFile() && !userPrefs().getBoolean("splashNeedDown", true));
        // Next start: the splash counts down; tapping it opens its link, 跳过 goes on at once.
        WelcomActivity second = open(WelcomActivity.class, new Intent());
        // Seeing "3" shows the countdown has started and the picture is on screen.
        waitFor(() -> texts(root(second)).contains("3  关闭"));
        click(root(second), R.id.iv_welcome);
        // Taking the browser Intent off the queue here leaves only the next screen for
        // started(second) after 跳过.
        Intent browser = nextStarted(second);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.app-site.example/", browser.getDataString());
        click(root(second), R.id.v_jump);
        waitFor(second::isFinishing);
        assertEquals(MainActivity.class.getName(), started(second));
    }

    @Test
    public void A3_firstRun() {
        // isFirst is left unset, so it reads as true and the start goes to the first-run screen.
        userPrefs().edit().putBoolean("isAgreementShow", false).commit();
        WelcomActivity welcome = open(WelcomActivity.class, new Intent());
        waitFor(welcome::isFinishing);
        Intent first = nextStarted(welcome);
        // The welcome screen clears isFirst itself, so the next start skips this screen.
        assertFalse(userPrefs().getBoolean("isFirst", true));
        FirstDownLoadActivity screen = open(FirstDownLoadActivity.class, first);
        click(root(screen), R.id.tv_first_start);
        assertEquals(EntranceActivity.class.getName(), started(screen));
    }

    /** Types the account into the login screen, ticks the privacy box, logs in; returns the next screen's Intent. */
    private static Intent signIn(Intent intent, String phone, String password) {
        LoginActivity login = open(LoginActivity.class, intent);
        type(root(login), R.id.edt_phone, phone);
        type(root(login), R.id.edt_password, password);
        // A freshly opened login screen has the box unticked (see loginRulesAndErrors), so one
        // press ticks it.
        click(root(login), R.id.iv_agreement);
        click(root(login), R.id.login_in);
        // The login answer arrives asynchronously; the screen finishes only once it lands.
        waitFor(login::isFinishing);
        return nextStarted(login);
    }

    @Test
    public void A6_login() {
        EntranceActivity entrance = open(EntranceActivity.class, mainExtra());
        click(root(entrance), R.id.tv_entrance_login);
        // The entrance button starts LoginActivity; its Intent is used as is, with no component
        // swap.
        Intent next = signIn(nextStarted(entrance), "13800000001", "123456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The app stores userPwd itself; the logIn helper writes autoPwd instead, so this proves
        // the screen did the storing.
        assertEquals("123456", userPrefs().getString("userPwd", null));
        assertEquals("1", userPrefs().getString("login", "0"));
        // The remembered account fills the form next time.
        LoginActivity again = open(LoginActivity.class, mainExtra());
        assertTrue(texts(root(again)).containsAll(Arrays.asList("13800000001", "123456")));
    }

    @Test
    public void A7_register() {
        RegisterActivity reg = open(RegisterActivity.class, mainExtra());
        type(root(reg), R.id.edt_reg_phone, "13900000009");
        click(root(reg), R.id.tv_get_invitation_code);
        // The code is sent only after this toast, so reading the log earlier could miss it.
        waitToast("发送成功，请注意查收短信");
        type(root(reg), R.id.edt_reg_invitation_code, lastLogged("SMS code for 13900000009: "));
        type(root(reg), R.id.edt_reg_password, "abc12345");
        type(root(reg), R.id.edt_reg_password_again, "abc12345");
        click(root(reg), R.id.iv_agreement);
        click(root(reg), R.id.btn_submit);
        waitFor(reg::isFinishing);
        // The toast is read after finishing because the screen shows it on the way out.
        assertEquals("注册成功", toast());
        Intent login = nextStarted(reg);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The server stored the password exactly as typed.
        assertEquals("abc12345", user("13900000009").getString("password"));
        assertTrue(texts(root(open(LoginActivity.class, login))).contains("13900000009"));
    }

    @Test
    public void A8_forgottenPassword() {
        ForgetPassWordActivity forget = open(ForgetPassWordActivity.class, mainExtra());
        type(root(forget), R.id.forget_phone, "13800000001");
        // The first press asks for the SMS code and reveals the second part of the form
        // (R.id.next).
        click(root(forget), R.id.btn_next);
        waitToast("短信验证码发送成功");
        assertEquals(View.VISIBLE, forget.findViewById(R.id.next).getVisibility());
        type(root(forget), R.id.edt_forget_invitation_code, lastLogged("SMS code for 13800000001: "));
        type(root(forget), R.id.edt_forget_password, "new12345");
        type(root(forget), R.id.edt_forget_password_again, "new12345");
        click(root(forget), R.id.btn_submit);
        waitToast("修改成功");
        assertEquals(LoginActivity.class.getName(), started(forget));
        // The new password is checked on the server's copy of the user, not in the app.
        assertEquals("new12345", user("13800000001").getString("password"));
    }

    @Test
    public void A9_chooseTestGrade() {
        // Not tested yet: the login goes on to the placement test.
        Intent next = signIn(mainExtra(), "13800000002", "654321");
        LoginTestSelectGradeActivity select = open(LoginTestSelectGradeActivity.class, next);
        AdapterView<?> grid = select.findViewById(R.id.gr_grade);
        // Six grades are offered; the grid is filled only after the server answers.
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 6);
        assertTrue(texts(grid).contains("三年级"));
        // Position 2 is the third cell, 三年级, and the Intent carries id "3", the position plus one.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent test = nextStarted(select);
        assertEquals(LoginTestMainActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("3", test.getStringExtra("id"));
        // Every grade offered has questions to answer.
        for (int i = 0; i < 6; i++) {
            // Each click starts a new test screen; nextStarted takes exactly that Intent, so the
            // loop opens each grade once.
            grid.performItemClick(grid.getChildAt(i), i, i);
            RecyclerView questions = open(LoginTestMainActivity.class, nextStarted(select)).findViewById(R.id.recycle_my_test);
            waitFor(() -> questions.getChildCount() > 0);
        }
    }

    /** Opens the grade-3 test, answers A, A (one right, one wrong), submits; returns the result screen's Intent. */
    private static Intent takeTest() {
        // Logging in through the helper puts the session cookie in the app without going through
        // the login screen.
        logIn("13800000002", "654321");
        LoginTestMainActivity test = open(LoginTestMainActivity.class,
                mainExtra().putExtra("id", "3").putExtra("name", "三年级"));
        RecyclerView list = test.findViewById(R.id.recycle_my_test);
        // There are three questions, and 100 / 3 rounded down gives the 33 points each shown in
        // the header.
        waitFor(() -> list.getChildCount() >= 2 && texts(root(test)).contains("满分100分（一道题33分）"));
        // The question text is HTML loaded into a WebView, so it is read from the shadow's last
        // loaded data, not from a TextView.
        assertTrue(shadowOf((WebView) list.getChildAt(0).findViewById(R.id.web_test_question))
                .getLastLoadDataWithBaseURL().data.contains("春眠不觉晓"));
        // The first two questions are answered A and the third is left blank.
        click(list.getChildAt(0), R.id.iv_test_selectA);
        click(list.getChildAt(1), R.id.iv_test_selectA);
        click(root(test), R.id.iv_submit);
        waitFor(test::isFinishing);
        return nextStarted(test);
    }

    @Test
    public void A10_takeTheTest() {
        Intent result = takeTest();
        assertEquals(LoginTestAnswerActivity.class.getName(), result.getComponent().getClassName());
        JSONObject u = user("13800000002");
        assertEquals(1, u.getIntValue("tested"));
        // The unanswered third question is stored as an empty string, not as a missing value.
        assertEquals("A", u.getJSONArray("myTest").getJSONObject(1).getString("userAnswer"));
        assertEquals("", u.getJSONArray("myTest").getJSONObject(2).getString("userAnswer"));
    }

    @Test
    public void A11_seeTheScore() {
        LoginTestAnswerActivity score = open(LoginTestAnswerActivity.class, takeTest());
        // One right answer out of three gives 33 of 100 points.
        waitFor(() -> texts(root(score)).containsAll(Arrays.asList("唐诗宋词", "得分33,答对1", "满分100,共3")));
        click(root(score), R.id.tv_my_jump);
        assertEquals(MainActivity.class.getName(), started(score));
    }

    @Test
    public void A12_reviewAnswers() {
        LoginTestAnswerActivity score = open(LoginTestAnswerActivity.class, takeTest());
        click(root(score), R.id.tv_deta_more_message);
        LoginTestAnswerDetailActivity detail = open(LoginTestAnswerDetailActivity.class, nextStarted(score));
        RecyclerView list = detail.findViewById(R.id.rcy_test_answer_detail);
        waitFor(() -> list.getChildCount() >= 2);
        // Row 1 is the second question; its explanation is HTML in a WebView.
        WebView explain = list.getChildAt(1).findViewById(R.id.web_jiexi);
        assertTrue(shadowOf(explain).getLastLoadDataWithBaseURL().data.contains("解析：日：竖、横折"));
    }

    @Test
    public void A13_activationIsRefused() {
        logIn("13800000001", "123456");
        MainActivity main = open(MainActivity.class, mainExtra());
        // The student's name appearing means the home screen has its profile.
        waitFor(() -> texts(root(main)).contains("李明"));
        // With no activation stored, this button leads to the activation screen instead of search.
        click(root(main), R.id.iv_search);
        Intent gate = nextStarted(main);
        assertEquals(IdentityAuthenticationActivity.class.getName(), gate.getComponent().getClassName());
        IdentityAuthenticationActivity bind = open(IdentityAuthenticationActivity.class, gate);
        click(root(bind), R.id.tv_submit);
        // An empty field is refused locally, so the toast is there at once, without waiting.
        assertEquals("请填写号码", toast());
        type(root(bind), R.id.edt_identity, "YWTX-2026-0001");
        click(root(bind), R.id.tv_submit);
        waitToast("兑换码无效");
        // A refused code leaves the screen open and both the app flag and the server's bind field
        // unchanged.
        assertFalse(bind.isFinishing());
        assertEquals("0", userPrefs().getString("yanzheng", "0"));
        assertEquals(0, user("13800000001").getIntValue("bind"));
    }

    @Test
    public void A14_expiredCodeAsksForANewOne() {
        // This account is set up with an expired code, so the home screen asks for a new one by
        // itself.
        logIn("13800000003", "111111");
        open(MainActivity.class, mainExtra());
        waitFor(() -> shownDialog("您的兑换码已过期，请输入新的兑换码") != null);
        Dialog guoQi = shownDialog("您的兑换码已过期，请输入新的兑换码");
        View dialog = guoQi.getWindow().getDecorView();
        assertTrue(texts(dialog).contains("您的兑换码已过期，请输入新的兑换码"));
        // An empty code is refused locally, as on the activation screen.
        click(dialog, R.id.tv_guoqi_sure);
        assertEquals("请填写号码", toast());
        type(dialog, R.id.edt_guoqi_code, "YWTX-2026-0002");
        click(dialog, R.id.tv_guoqi_sure);
        waitToast("兑换码无效");
        // After a refused code the dialog stays open for another try.
        assertTrue(guoQi.isShowing());
        assertEquals("0", userPrefs().getString("yanzheng", "0"));
    }

    @Test
    public void A15_completeProfile() {
        logIn("13800000002", "654321");
        // Activation is stored but no grade, so the button leads to the profile form.
        userPrefs().edit().putString("yanzheng", "1").commit();
        MainActivity main = open(MainActivity.class, mainExtra());
        click(root(main), R.id.iv_search);
        RegisteredActivity profile = open(RegisteredActivity.class, nextStarted(main));
        click(root(profile), R.id.rl_grade);
        waitFor(() -> shown(profile, GradeSelectDialogFragment.class) != null);
        ListView grades = shown(profile, GradeSelectDialogFragment.class).getView().findViewById(R.id.lv_grade_select);
        // Position 3, counting from 0, is 四年级, the grade checked on the server below.
        grades.performItemClick(grades.getChildAt(3), 3, 3);
        click(root(profile), R.id.rl_address);
        waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("CityPicker") != null);
        DialogFragment picker = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("CityPicker");
        // The picker: title bar, search box, located city, then the list (row 0 北京市, row 1 北京).
        ((ListView) ((ViewGroup) picker.getView()).getChildAt(3)).performItemClick(null, 1, 1);
        type(root(profile), R.id.edt_real_name, "张小红");
        click(root(profile), R.id.tv_submit);
        waitFor(profile::isFinishing);
        JSONObject u = user("13800000002");
        assertEquals("四年级", u.getString("gradeName"));
        assertEquals("北京", u.getString("region"));
        assertEquals("张小红", u.getString("name"));
        // The grade flag is set only after the server accepts the profile.
        assertEquals("1", userPrefs().getString("grade", "0"));
        assertEquals("mine", nextStarted(profile).getStringExtra("mine"));
    }

    @Test
    public void A16_signedInElsewhere() throws Exception {
        logIn("13800000001", "123456");
        activatedFlags();
        // The same account logs in on another phone.
        URL login = new URL("http://127.0.0.1:" + server.port() + "/app-web/pc/dologin");
        HttpURLConnection other = (HttpURLConnection) login.openConnection();
        other.setDoOutput(true);
        try (OutputStream out = other.getOutputStream()) {
            out.write("userId=13800000001&password=123456&type=STUDENT".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, other.getResponseCode());
        MainActivity main = open(MainActivity.class, mainExtra());
        // The home screen's first request after that is refused, and it shows the dialog.
        waitFor(() -> shown(main, AppLoginKillDialogFragment.class) != null);
        View dialog = shown(main, AppLoginKillDialogFragment.class).getView();
        assertTrue(texts(dialog).contains("您的账号已在其他设备登录，请重新登录"));
        click(dialog, R.id.tv_kill_sure);
        assertEquals(EntranceActivity.class.getName(), started(main));
        // The defaults are "1", so a key that was removed instead of set to "0" would fail these
        // checks.
        assertEquals("0", userPrefs().getString("login", "1"));
        assertEquals("0", userPrefs().getString("yanzheng", "1"));
        // the screen that logged out asks for no overlay permission a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shown(main, SelfDeleteDataManagerFragment.class));
    }

    @Test
    public void loginRulesAndErrors() {
        LoginActivity login = open(LoginActivity.class, mainExtra());
        // The checks run in a fixed order (phone, password, privacy box), each a local toast with
        // no request.
        click(root(login), R.id.login_in);
        assertEquals("请填写手机号", toast());
        type(root(login), R.id.edt_phone, "13800000001");
        click(root(login), R.id.login_in);
        assertEquals("请填写密码", toast());
        type(root(login), R.id.edt_password, "bad");
        click(root(login), R.id.login_in);
        assertEquals("请阅读并同意隐私政策", toast());
        // A refused login (403002) shows the warning dialog; confirming it closes the screen.
        click(root(login), R.id.iv_agreement);
        // The server refuses the password "bad", and the app answers with the warning dialog.
        click(root(login), R.id.login_in);
        waitFor(() -> shown(login, AppLoginKillDialogFragment.class) != null);
        View dialog = shown(login, AppLoginKillDialogFragment.class).getView();
        assertTrue(texts(dialog).containsAll(Arrays.asList("警告", "账号或密码错误")));
        click(dialog, R.id.tv_kill_sure);
        assertTrue(login.isFinishing());
        // Nothing is stored after a refused login.
        assertNull(userPrefs().getString("userPwd", null));
    }

    @Test
    public void registerRulesAndErrors() {
        RegisterActivity reg = open(RegisterActivity.class, mainExtra());
        // A 7-digit number is refused before any code is asked for.
        type(root(reg), R.id.edt_reg_phone, "1390000");
        click(root(reg), R.id.tv_get_invitation_code);
        assertEquals("请输入正确手机号", toast());
        type(root(reg), R.id.edt_reg_phone, "13900000009");
        type(root(reg), R.id.edt_reg_invitation_code, "000000");
        type(root(reg), R.id.edt_reg_password, "12345678");
        type(root(reg), R.id.edt_reg_password_again, "12345679");
        // Password mismatch is checked before the letters-and-digits rule, and both before the
        // agreement box.
        click(root(reg), R.id.btn_submit);
        assertEquals("两次输入的密码不一致", toast());
        type(root(reg), R.id.edt_reg_password_again, "12345678");
        click(root(reg), R.id.btn_submit);
        // An all-digit password is refused, even though both fields match.
        assertEquals("密码需为数字和字母组合", toast());
        type(root(reg), R.id.edt_reg_password, "abc12345");
        type(root(reg), R.id.edt_reg_password_again, "abc12345");
        click(root(reg), R.id.btn_submit);
        assertEquals("请阅读并同意隐私政策及注册协议", toast());
        // A code the server never sent is refused; no account is made.
        click(root(reg), R.id.iv_agreement);
        // "000000" was never sent by the server, so it is refused and no user is created.
        click(root(reg), R.id.btn_submit);
        waitToast("验证码错误");
        assertNull(user("13900000009"));
    }

    @Test
    public void secondCodeNeedsTheImageCaptcha_1301() {
        ForgetPassWordActivity first = open(ForgetPassWordActivity.class, mainExtra());
        type(root(first), R.id.forget_phone, "13800000001");
        click(root(first), R.id.btn_next);
        waitToast("短信验证码发送成功");
        // Another code for the same phone: the server asks for the image captcha first.
        ForgetPassWordActivity again = open(ForgetPassWordActivity.class, mainExtra());
        type(root(again), R.id.forget_phone, "13800000001");
        click(root(again), R.id.btn_next);
        waitFor(() -> shown(again, ImageCodeDialogFragment.class) != null);
        ImageCodeDialogFragment captcha = shown(again, ImageCodeDialogFragment.class);
        // The captcha picture was loaded into the dialog.
        assertNotNull(((ImageView) captcha.getView().findViewById(R.id.iv_image_code)).getDrawable());
        // "0000" is not the captcha the server logged, so it is refused.
        type(captcha.getView(), R.id.edt_image_code, "0000");
        click(captcha.getView(), R.id.tv_image_code_sure);
        // Wrong captcha: 1301, the error is shown and a fresh captcha is asked for.
        waitToast("请输入正确的图形验证码");
        // After the error a new captcha dialog appears; the old reference is not reused.
        waitFor(() -> shown(again, ImageCodeDialogFragment.class) != null);
        ImageCodeDialogFragment retry = shown(again, ImageCodeDialogFragment.class);
        // The right captcha is the newest one in the server's log, since the refused try asked for
        // a new one.
        type(retry.getView(), R.id.edt_image_code, lastLogged("captcha "));
        click(retry.getView(), R.id.tv_image_code_sure);
        waitToast("短信验证码发送成功");
        assertEquals(View.VISIBLE, again.findViewById(R.id.next).getVisibility());
    }
}
