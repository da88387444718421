/*
 * Shows and records what a first launch displays. The test builds WelcomActivity, lets the main
 * looper and network settle for one step, and draws the window into a bitmap. Each showing dialog
 * fragment is painted on top of a dimmed copy, centred. It prints every visible text and writes
 * the picture as a PNG.
 */
package com.example.yuwentianxia;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.example.yuwentianxia.ui.activity.WelcomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the stand-in server, then the launcher activity as a phone starts
 * it on first launch; prints what the screen shows and saves target/screenshots/start.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + server.baseUrl());
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        // The condition is already true at the first check, so waitFor runs exactly one 50 ms
        // looper step plus 10 ms of real time, then returns.
        waitFor(() -> true);
        View screen = welcome.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup() has laid it out; a view that had
        // not been measured would give 0 and make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        System.out.println("screen " + welcome.getClass().getSimpleName() + ": " + texts(screen));
        for (Fragment f : welcome.getSupportFragmentManager().getFragments()) {
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (dialog != null && dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                System.out.println("dialog " + f.getClass().getSimpleName() + ": " + texts(window));
                // An alpha of 120 out of 255, about 47% black, dims the screen beneath the dialog
                // the way a phone does.
                canvas.drawARGB(120, 0, 0, 0);
                canvas.save();
                // This centres the dialog. For example, a 1080-wide screen and an 800-wide dialog
                // give an x offset of (1080 - 800) / 2 = 140.
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        File out = new File("target/screenshots/start.png");
        // Making the folder first keeps FileOutputStream from failing when target/screenshots does
        // not exist yet.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
