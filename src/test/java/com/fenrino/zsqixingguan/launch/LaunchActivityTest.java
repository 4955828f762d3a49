package com.fenrino.zsqixingguan.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.MainActivity;
import com.fenrino.zsqixingguan.utils.SPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void splashStoresSiteIdAndOpensMain() {
        TestSupport.backend();
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        assertTrue(TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", SPManager.getSiteId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutServerTheSplashOffersRetry() {
        TestSupport.stopBackend();
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请重试", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("获取站点ID失败", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());

        // 重试 asks again: with the server back, the splash goes on to the main screen.
        TestSupport.backend();
        dialog.findViewById(R.id.btn_pos).performClick();
        assertTrue(TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals("1", SPManager.getSiteId());
    }
}
