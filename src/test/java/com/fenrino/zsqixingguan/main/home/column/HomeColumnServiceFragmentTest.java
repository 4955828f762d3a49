/*
 * Checks the 服务 column of the home screen from start to finish. The test waits for the column's
 * list to show its two sections and inspects the tiles of the first section, then taps a tile and
 * checks that the link opens inside the app's own web view screen.
 */
package com.fenrino.zsqixingguan.main.home.column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.home.HomeFragmentTest;
import com.fenrino.zsqixingguan.main.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeColumnServiceFragmentTest {

    @Test
    public void serviceTileOpensItsLinkInTheWebView() {
        Fragment services = HomeFragmentTest.openColumn(HomeFragmentTest.openHome(), "服务");
        RecyclerView list = services.requireView().findViewById(R.id.recycerView);
        // The list fills only after the column's data arrives, so the test waits for exactly two
        // section rows before it reads them. A count of one or three fails here.
        assertTrue(TestSupport.idleUntil(() -> list.getChildCount() == 2));
        assertEquals("便民服务", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("政务服务", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        GridLayout tiles = list.getChildAt(0).findViewById(R.id.gridLayout);
        assertEquals(2, tiles.getChildCount());
        ViewGroup tile = (ViewGroup) tiles.getChildAt(0);
        // The label sits one level down: the tile's first child is a container, and that
        // container's first child holds the text.
        assertEquals("公交查询", ((TextView) ((ViewGroup) tile.getChildAt(0)).getChildAt(0)).getText().toString());

        tile.performClick();
        Intent open = shadowOf(services.requireActivity()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        // The link travels in the "url" extra. No "title" extra is set, so this tap gives the web
        // view screen no title.
        assertEquals("http://127.0.0.1:9004/page/bus.html", open.getStringExtra("url"));
        assertNull(open.getStringExtra("title"));
    }
}
