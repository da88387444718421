package com.example.yuwentianxia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import androidx.core.content.FileProvider;

import com.example.yuwentianxia.apis.LoginService;
import com.example.yuwentianxia.data.BaseBean;
import com.example.yuwentianxia.data.user.UserMessageBean;
import com.example.yuwentianxia.utils.ButtonUtils;
import com.example.yuwentianxia.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import okhttp3.OkHttpClient;
import stubserver.StandInServer;

/**
 * Runs the app against the stand-in server (stubs/server), started once on 127.0.0.1 and reset to
 * its seed before each test. The app reads the server's address from "yuwentianxia.baseUrl".
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start();
            System.setProperty("yuwentianxia.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    @Before
    public void resetServer() throws Exception {
        server.reset();
        // A phone always has an Android id; the login screens send one derived from it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5d1e2f3a4b6c7d8e");
        // Static click guards outlive a test (their re-enabling runnable may never have run).
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", 0L);
        // FileProvider keeps the storage roots of the first test; each test gets new folders.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Activities of earlier tests are never destroyed: a fresh bus keeps them out of this one.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /**
     * An answer still on its way when a test ends would reach the main looper during the next
     * test's setup, before there is an application: let it land in its own test.
     */
    @After
    public void letAnswersLand() {
        answersLanded();
    }

    /** Waits until the app has no request on its way, then lets the answers reach the screens. */
    protected static void answersLanded() {
        OkHttpClient client = (OkHttpClient) ((App) RuntimeEnvironment.getApplication()).getAppComponent().getRetrofit().callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        waitFor(new BooleanSupplier() {
            int steps;

            @Override
            public boolean getAsBoolean() {
                return ++steps > 5;
            }
        });
    }

    protected static SharedPreferences userPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constant.USER_PREFS, 0);
    }

    /** What a successful access-number activation and profile would have stored: set by tests only. */
    protected static void activatedFlags() {
        userPrefs().edit().putString("yanzheng", "1").putString("grade", "1").commit();
    }

    /**
     * WeChat's answer to a payment, as WeChat hands it to the app: WXPayEntryActivity opened with a
     * PayResp. WeChat is not installed here; only test code makes such an answer.
     */
    protected static void weChatPayResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://pay";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        open(WXPayEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Starts a screen with the Intent the app itself uses, as far as a phone shows it. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A person's tap, after a pause: ButterKnife's and ButtonUtils' double-tap guards let it through. */
    protected static void press(View view) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ButtonUtils.class, "lastClickTime", 0L);
        view.performClick();
    }

    /**
     * Logs in through the app's own Retrofit, as LoginActivity does, so the session cookie is in
     * the app's cookie store; stores the account as a successful login would.
     */
    protected static UserMessageBean logIn(String userId, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", "STUDENT");
        map.put("password", password);
        map.put("loginType", "APP");
        BaseBean<UserMessageBean> answer = ((App) RuntimeEnvironment.getApplication()).getAppComponent().getRetrofit()
                .create(LoginService.class).doLogin(map).toBlocking().first();
        if (!answer.getSuccess()) {
            fail(answer.getError());
        }
        userPrefs().edit().putString("userId", userId).putString("autoPwd", password).putString("login", "1").commit();
        return answer.getRows();
    }

    /**
     * Runs the main looper, 50 ms of its clock a step, until the condition holds; at most 1000
     * steps, each also giving the io() threads 10 ms of real time. A server table that the
     * server's thread is changing meanwhile reads as "not yet".
     */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (ConcurrentModificationException e) {
                // read again on the next step
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached");
    }

    /** The showing dialog whose texts include the given one (a loading dialog may be the latest), or null. */
    protected static Dialog shownDialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps the text as a person would, after a look: the nearest clickable view, or the list row holding it. */
    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected static void tap(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View v = find(root, text);
        if (v == null) {
            fail("no view shows " + text + " in " + texts(root));
        }
        while (!v.isClickable()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            v = (View) v.getParent();
        }
        press(v);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first visible view that shows the text, or null. */
    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The list row (child of the RecyclerView) that shows the text. */
    protected static View row(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The activity that the given one started last. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Every visible text on the screen, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
