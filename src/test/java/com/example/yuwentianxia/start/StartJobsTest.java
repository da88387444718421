/*
 * Robolectric tests walk the start path: the welcome screen's agreement dialog, where the welcome
 * screen sends the user once it finishes, and then the main screen's home tab. Most tests write
 * the shared user preferences with commit() before building WelcomActivity, so the values are in
 * place when setup() runs create, start and resume. The outcome is read back from those
 * preferences and from the next started intent. Checks that follow a server reply wait for the
 * activity to finish rather than asserting at once.
 */
package com.example.yuwentianxia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.example.yuwentianxia.AppTestBase;
import com.example.yuwentianxia.R;
import com.example.yuwentianxia.ui.activity.EntranceActivity;
import com.example.yuwentianxia.ui.activity.FirstDownLoadActivity;
import com.example.yuwentianxia.ui.activity.MainActivity;
import com.example.yuwentianxia.ui.activity.WelcomActivity;
import com.example.yuwentianxia.ui.fragment.AgreementFragment;
import com.example.yuwentianxia.ui.fragment.main.MainFragment;
import com.example.yuwentianxia.ui.fragment.self.AppLoginKillDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The start: agreement, splash, first run, auto-login, login/register chooser, home tab. */
public class StartJobsTest extends AppTestBase {

    /**
     * Returns the first attached AgreementFragment, or null when none is attached, so a caller can
     * test for presence and visibility before using it.
     */
    private static AgreementFragment agreement(WelcomActivity welcome) {
        for (Fragment f : welcome.getSupportFragmentManager().getFragments()) {
            if (f instanceof AgreementFragment) {
                return (AgreementFragment) f;
            }
        }
        return null;
    }

    @Test
    public void A1_acceptingTheAgreementStoresItAndGoesOn() {
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        AgreementFragment dialog = agreement(welcome);
        assertTrue(dialog != null && dialog.isVisible());
        // The click goes through the fragment's own view so the real listener runs; reading with a
        // default of true means only a stored false passes.
        dialog.getView().findViewById(R.id.tv_agreement_agree).performClick();
        assertFalse(userPrefs().getBoolean("isAgreementShow", true));
        // First run: the splash request answers, then the first-run screen opens.
        waitFor(() -> welcome.isFinishing());
        assertEquals(FirstDownLoadActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void A1_refusingTheAgreementFinishes() {
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        // Refusing must leave the flag reading true, so the dialog is offered again on the next
        // start.
        agreement(welcome).getView().findViewById(R.id.tv_agreement_disagree).performClick();
        assertTrue(welcome.isFinishing());
        assertTrue(userPrefs().getBoolean("isAgreementShow", true));
    }

    @Test
    public void A5_noSavedLoginOpensTheEntrance() {
        // With both flags false the agreement and first-run screens are skipped, and with no
        // userId stored the entrance screen is the expected target.
        userPrefs().edit().putBoolean("isAgreementShow", false).putBoolean("isFirst", false).commit();
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        waitFor(() -> welcome.isFinishing());
        assertEquals(EntranceActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void A4_savedLoginLogsInSilentlyAndOpensTheMainScreen() {
        // Saved credentials let the welcome screen log in without input; the login, grade and
        // yanzheng values asserted below result from that request.
        userPrefs().edit().putBoolean("isAgreementShow", false).putBoolean("isFirst", false)
                .putString("userId", "13800000001").putString("autoPwd", "123456").commit();
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        waitFor(() -> welcome.isFinishing());
        Intent main = nextStarted(welcome);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1", userPrefs().getString("login", "0"));
        // grade "3" is stored as the grade flag; bind 0 leaves the access-number flag unset.
        assertEquals("1", userPrefs().getString("grade", "0"));
        assertEquals("0", userPrefs().getString("yanzheng", "0"));
        // The intent the welcome screen started is fed to MainActivity so it is built as the app
        // opens it; five children in the tab group is the expected tab count.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(5, ((RadioGroup) mainActivity.findViewById(R.id.rg_main_tab)).getChildCount());
    }

    @Test
    public void A4_wrongSavedPasswordShowsTheWarning() {
        userPrefs().edit().putBoolean("isAgreementShow", false).putBoolean("isFirst", false)
                .putString("userId", "13800000001").putString("autoPwd", "wrong").commit();
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        // The warning comes after the login reply, and a fragment can be attached before its view
        // exists, so the wait requires both.
        waitFor(() -> welcome.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AppLoginKillDialogFragment && f.getView() != null));
        View dialog = welcome.getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue(texts(dialog).containsAll(Arrays.asList("警告", "账号或密码错误")));
        // 403002: confirming the warning closes the start screen.
        dialog.findViewById(R.id.tv_kill_sure).performClick();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void B1_homeTabShowsBannersAndBrandCourses() {
        logIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("main", "main")).setup().get();
        // Both texts must be present before the fragment check, since the home content fills in
        // after setup.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("唐诗宋词")
                && texts(main.getWindow().getDecorView()).contains("李明"));
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof MainFragment);
    }

    @Test
    public void B1_homeRebuiltAfterRotationShowsOneTab() {
        logIn("13800000001", "123456");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("main", "main")).setup();
        // recreate() rebuilds the activity from saved state, which restores fragments; the
        // container must still hold exactly one visible fragment, not a restored copy plus a new
        // one.
        home.recreate();
        assertEquals(1, home.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fl_main_content && !f.isHidden()).count());
    }
}
