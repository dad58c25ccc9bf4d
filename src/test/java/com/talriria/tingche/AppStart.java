/*
 * Starts the stub server, points the app's Retrofit global domain at it, and opens the manifest's
 * launcher activity under Robolectric. It then loops through at most 12 steps. Each step lets the
 * looper settle, then acts on the first that applies: a newly started activity is opened, a
 * showing dialog's 同意 is tapped, the guide's last page is tapped, or on MainActivity the final
 * screen is printed and the loop stops. Every opened screen goes through show, which prints its
 * visible texts and any showing dialog's texts and saves a PNG numbered by the shared shot
 * counter.
 */
package com.talriria.tingche;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import tcserver.TcServer;

/**
 * The start command (README): runs the app under Robolectric as Android starts it - the manifest's
 * Application and its launcher activity - against stubs/server, lets it run, and prints what is on
 * screen at each step. Where the app waits for the user (the first-open privacy dialog, the guide) it
 * does what a user does: agrees, and taps the guide's last page. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Pre-incremented in show, so the first picture is app-start-1.png and the next is
     * app-start-2.png.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        TcServer server = TcServer.start();
        // This must come before the first activity opens, so that the app's first requests already
        // go to the stub server.
        RetrofitUrlManager.getInstance().setGlobalDomain(server.baseUrl());
        System.out.println("stubs/server at " + server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = open(launch);
        // If MainActivity is not reached within 12 steps, the loop ends without a final picture,
        // and the server is still stopped.
        for (int step = 0; step < 12; step++) {
            settle();
            // getNextStartedActivity consumes the intent, so each started screen is opened once.
            // An intent without a component is used up and the step falls through to the dialog
            // check.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = open(next);
                continue;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog may already be dismissed, so isShowing keeps a closed dialog from
            // being searched again. A tap goes back to settle before anything else.
            if (dialog != null && dialog.isShowing() && click(dialog.getWindow().getDecorView(), "同意")) {
                continue;
            }
            ViewPager guide = find(current.getWindow().getDecorView(), ViewPager.class);
            if (current.getClass().getSimpleName().equals("GuidePageActivity") && guide != null) {
                // With a 4-page adapter this jumps to index 3.
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                settle();
                // The ViewPager keeps neighbouring pages attached as children, so every attached
                // child with a click listener is tapped, not only the current page.
                for (int i = 0; i < guide.getChildCount(); i++) {
                    if (guide.getChildAt(i).hasOnClickListeners()) {
                        System.out.println("-- taps the guide's last page");
                        guide.getChildAt(i).performClick();
                    }
                }
                continue;
            }
            if (current.getClass().getSimpleName().equals("MainActivity")) {
                // 3000 ms of looper time lets MainActivity's delayed work run before the last
                // picture is taken.
                advance(3000);
                show(current);
                break;
            }
        }
        server.stop();
    }

    private Activity open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the intent names a class that is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        show(a);
        return a;
    }

    private void show(Activity a) {
        System.out.println("== " + a.getClass().getName());
        System.out.println("   " + AppTestBase.texts(a.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog: " + AppTestBase.texts(dialog.getWindow().getDecorView()));
        }
        try {
            View root = a.getWindow().getDecorView();
            // A decor view that is not laid out has width or height 0, which createBitmap rejects.
            // A 1×1 bitmap keeps the call valid.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory. If target does not exist,
            // FileOutputStream throws, and the catch below prints the failure.
            String file = "target/app-start-" + (++shot) + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + file);
        } catch (Throwable e) {
            System.out.println("   (no picture: " + e + ")");
        }
    }

    /** Idles the main looper while the network threads answer, then moves the clock on. */
    private void settle() throws InterruptedException {
        // 40 rounds of 50 ms give about 2 s of real time for network threads to post their
        // answers, and each idle runs what has been posted.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        advance(1000);
    }

    private void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private boolean click(View v, String text) {
        // contentEquals needs the whole text to match, so 同意 does not match 不同意. A non-clickable
        // match is passed over.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isClickable()) {
            System.out.println("-- taps \"" + text + "\"");
            v.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private <T extends View> T find(View v, Class<T> type) {
        // The view itself is checked before its children, so the outermost ViewPager in
        // depth-first order wins.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
