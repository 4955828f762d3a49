/*
 * Checks the 融媒 column: once its single section loads, tapping one of its three icons hands the
 * link to the system with an ACTION_VIEW intent instead of the app's web view screen.
 */
package com.fenrino.zsqixingguan.main.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.home.HomeFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMediaFragmentTest {

    @Test
    public void mediaIconOpensItsLinkOutsideTheApp() {
        Fragment media = HomeFragmentTest.openColumn(HomeFragmentTest.openHome(), "融媒");
        RecyclerView list = media.requireView().findViewById(R.id.recycerView);
        // Waits for the one section row, because its grid holds the icons.
        assertTrue(TestSupport.idleUntil(() -> list.getChildCount() == 1));
        assertEquals("融媒矩阵", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        GridLayout icons = list.getChildAt(0).findViewById(R.id.gridLayout);
        assertEquals(3, icons.getChildCount());
        assertEquals("视频号", ((TextView) icons.getChildAt(1).findViewById(R.id.title)).getText().toString());

        // The test taps index 1, the middle icon, to show that each icon carries its own link and
        // not the first icon's.
        icons.getChildAt(1).performClick();
        Intent open = shadowOf(media.requireActivity()).getNextStartedActivity();
        // Here the link is the intent's data, not an extra as in the 服务 column.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1:9004/page/video.html", open.getDataString());
    }
}
