/*
 * Drives the app from the splash to the screen the splash opens and records what it shows. It
 * starts the backend, launches LaunchActivity, waits for the next activity intent, builds that
 * activity from the intent, and waits for its tab layout to fill. show() then prints the visible
 * texts of the window and of any dialog that is showing, and renders the window to a PNG.
 * printTexts() walks the view tree recursively.
 */
package com.fenrino.zsqixingguan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.fenrino.zsqixingguan.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start command (see README), not a test: Robolectric is the host that runs the app against the
 * stand-in backend, then the screen it reached is printed and drawn to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before the activity so that its first requests get an answer.
        TestSupport.backend();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The wait's result is not checked here; a timeout is caught below by the null check. peek
        // leaves the intent in place for getNextStartedActivity.
        TestSupport.idleUntil(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent next = shadowOf(launch).getNextStartedActivity();
        if (next == null) {
            System.out.println("The splash did not open the main screen:");
            show(launch);
            return;
        }
        // The next screen's class is read from the intent rather than written out, and the same
        // intent is passed in so that its extras reach the activity.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Waits until R.id.tabLayout exists and holds at least one tab. If that never happens
        // within the wait's limit, the screen is shown anyway.
        TestSupport.idleUntil(() -> main.findViewById(R.id.tabLayout) != null
                && ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tabLayout)).getTabCount() > 0);
        show(main);
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root, false);
        // Only the latest dialog is printed, and only while it is showing. A dialog draws in its
        // own window, so it is absent from the PNG.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView(), false);
        }
        // The bitmap takes the decor view's laid-out size, which the qualifiers fix at 411x891 dp,
        // that is 1233x2673 px at density 3.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Overwrites any earlier picture. The target directory must already exist, or the
        // FileOutputStream constructor throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }

    /**
     * Only what is on the screen: not the pager's other pages, nor the pull header and footer;
     * a strip that scrolls sideways (the column tabs) counts whole.
     */
    private static void printTexts(View view, boolean inStrip) {
        // Views that are invisible or gone are skipped along with their subtrees.
        // getGlobalVisibleRect is false for views clipped off the screen, unless inStrip lets them
        // through.
        if (view.getVisibility() != View.VISIBLE || !(inStrip || view.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        // An empty TextView prints nothing, since it is not a ViewGroup either.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Once set, the strip flag passes to all descendants, so every text inside a
                // HorizontalScrollView is printed, whether or not it is scrolled into view.
                printTexts(group.getChildAt(i), inStrip || view instanceof HorizontalScrollView);
            }
        }
    }
}
