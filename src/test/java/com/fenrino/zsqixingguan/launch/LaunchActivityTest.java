/*
 * Checks the splash screen against the backend. It saves the site ID and opens MainActivity,
 * offers a retry dialog while the backend is down, downloads and applies a new theme only when the
 * md5 changes, and shows a launch image already on disk. Each test builds LaunchActivity with
 * Robolectric and then waits with TestSupport.idleUntil for a started intent, a dialog, a stored
 * value or a drawn pixel, since the answers arrive on the main looper. The theme test stops the
 * backend and resets the colour in finally, so its altered records and colour do not reach later
 * tests.
 */
package com.fenrino.zsqixingguan.launch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.MainActivity;
import com.fenrino.zsqixingguan.utils.AppThemeManager;
import com.fenrino.zsqixingguan.utils.SPManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void splashStoresSiteIdAndOpensMain() {
        TestSupport.backend();
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        // A false result would mean no activity was started within the 300 wait steps. peek keeps
        // the intent for the line below.
        assertTrue(TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The site ID is stored as the string "1", the same value MainActivityTest's setUp saves
        // by hand.
        assertEquals("1", SPManager.getSiteId());
        // The splash finishes itself after starting the main screen, so it is not left on the back
        // stack.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutServerTheSplashOffersRetry() {
        // With the backend stopped, every request fails, and that failure is what leads to the
        // dialog.
        TestSupport.stopBackend();
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        // The wait ends at the first dialog of any kind, so the title and message checks below
        // assert that this first dialog is the retry dialog.
        assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请重试", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("获取站点ID失败", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());

        // 重试 asks again: with the server back, the splash goes on to the main screen.
        TestSupport.backend();
        dialog.findViewById(R.id.btn_pos).performClick();
        assertTrue(TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // The retry ends in the same state as the first test: site ID "1" saved and the main
        // screen started.
        assertEquals("1", SPManager.getSiteId());
    }

    @Test
    public void newThemeIsAppliedAndDownloadedOnce() throws Exception {
        StubServer backend = TestSupport.backend();
        // A new md5 marks the theme as changed. themeColor is the colour expected below, with full
        // alpha, as 0xFF1E6EC8.
        backend.set("theme", "md5", "theme-blue");
        backend.set("theme", "themeColor", "#1E6EC8");
        try {
            LaunchActivity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            // The saved md5 reaching the served value is taken as the sign that the theme has been
            // handled.
            assertTrue(TestSupport.idleUntil(() -> "theme-blue".equals(SPManager.getMd5())));
            File launcher = new File(first.getExternalFilesDir(null), "launcher.jpg");
            File background = new File(first.getExternalFilesDir(null), "userbackground.jpg");
            // Compared byte for byte, so the served launcher.png and personal.png must be saved
            // unchanged as launcher.jpg and userbackground.jpg in the external files directory.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/launcher.png")), Files.readAllBytes(launcher.toPath()));
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/personal.png")), Files.readAllBytes(background.toPath()));

            // The colour applies at once: the main screen's tab bar and app bar.
            assertTrue(TestSupport.idleUntil(() -> shadowOf(first).peekNextStartedActivity() != null));
            // MainActivity is built from the intent the splash started, as a real launch would do.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
            BottomNavigationView tabbar = main.findViewById(R.id.mainTabbar);
            // The text colour for the checked state must be the new theme colour; 0 is the
            // fallback when no state matches.
            assertEquals(0xFF1E6EC8, tabbar.getItemTextColor().getColorForState(new int[]{android.R.attr.state_checked}, 0));
            assertEquals(0xFF1E6EC8, ((ColorDrawable) main.findViewById(R.id.appBarLayout).getBackground()).getColor());

            // The next launch finds the same md5 and downloads nothing.
            assertTrue(launcher.delete() && background.delete());
            // Deleting the files first means a second download would recreate them. This splash
            // must reach its next screen without doing so.
            LaunchActivity next = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            assertTrue(TestSupport.idleUntil(() -> shadowOf(next).peekNextStartedActivity() != null));
            assertFalse(launcher.exists() || background.exists());
        } finally {
            // Stopping the backend drops the records set above, and the shared theme colour
            // changed by this run is set back through AppThemeManager.
            TestSupport.stopBackend();
            AppThemeManager.getInstance().setAppColor("#D81E06");
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launchShowsTheDownloadedLaunchImage() throws Exception {
        // As an earlier launch leaves a downloaded theme (md5 as data.json's, so it stays): here a blue image.
        Files.copy(Paths.get("stubs/backend/personal.png"), new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "launcher.jpg").toPath());
        // Stored through the temp value and then saved, before the activity is built, so the
        // splash finds it on its first read.
        SPManager.setMd5ToTemp("238e5953498fe286c17d3cdc22a750cd");
        SPManager.saveMd5FromTemp();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ImageView image = launch.findViewById(R.id.luncherImageView);
        // centre() returns 0 until a drawable is set, so the wait also covers an image that loads
        // late.
        assertTrue(TestSupport.idleUntil(() -> centre(image) == 0xFF1E6EC8));
    }

    /**
     * Renders the drawable at its intrinsic size and returns the ARGB colour of its middle pixel,
     * or 0 when the view has no drawable yet.
     */
    private static int centre(ImageView image) {
        Drawable drawable = image.getDrawable();
        if (drawable == null) {
            return 0;
        }
        // createBitmap needs positive sizes, so this expects a drawable with intrinsic dimensions,
        // as a bitmap drawable has.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        // For a 100x60 image the pixel read is (50, 30); integer division rounds down for odd
        // sizes.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
