/*
 * Checks paging on the love-help tab of the main screen. The first page holds ten items; after a
 * failed load-more, page 2 adds one item below them; page 3 is empty, so the list stops offering
 * more. The title helper scrolls a position into view before reading it, because RecyclerView
 * binds only the rows on screen.
 */
package com.fenrino.zsqixingguan.main.lovehelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.MainActivity;
import com.fenrino.zsqixingguan.utils.SPManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoveHelpFragmentTest {

    @Test
    public void loadMoreAddsTheNextPageBelowUntilNoMoreAndRetriesAFailedPage() {
        TestSupport.backend();
        // The agreement flag is set before MainActivity is built, so the main screen starts in the
        // agreed state.
        SPManager.agreeApp(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabbarLoveHelp).performClick();
        // The test holds no reference to the tab's fragment, so it finds it by type among the
        // activity's fragments.
        View page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoveHelpFragment).findFirst().get().getView();
        RecyclerView list = page.findViewById(R.id.loveHelpRecyclerView);
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh);
        // RefreshState.None means the layout has finished its current operation. Waiting for it as
        // well as the count keeps the next load-more from starting while one is still running.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None));
        assertEquals("困难家庭助学帮扶", title(list, 0));

        // a load-more that fails adds nothing, and the next one asks for page 2 again
        TestSupport.failLoadMore(refresh);
        refresh.autoLoadMore();
        // Eleven items with row 0 unchanged show that page 2's single row was added below the
        // first ten and did not replace them.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None));
        assertEquals("困难家庭助学帮扶", title(list, 0));
        assertEquals("志愿者服务队招新", title(list, 10));

        // page 3 is empty: nothing changes and the list asks for no more
        refresh.autoLoadMore();
        assertTrue(TestSupport.idleUntil(() -> refresh.getState() == RefreshState.None));
        assertEquals(11, list.getAdapter().getItemCount());
        // autoLoadMore returns false once the layout has been told there is no more data.
        assertFalse(refresh.autoLoadMore());
    }

    private static String title(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Scrolling takes effect at the next layout, so the holder can be null until the looper
        // has run.
        assertTrue(TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }
}
