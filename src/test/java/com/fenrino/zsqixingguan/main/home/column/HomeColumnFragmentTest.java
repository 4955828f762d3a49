/*
 * Robolectric tests of the 要闻 column page: its rows, opening an article, paging with pull-up and
 * pull-down, and the row layout chosen by news type. Each test first calls openNews, which reaches
 * the page through HomeFragmentTest's helpers, keeps the list and refresh layout in fields and
 * waits for the first ten rows. row scrolls a position into view so that its ViewHolder is bound
 * before a test reads or clicks it.
 */
package com.fenrino.zsqixingguan.main.home.column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.home.HomeFragmentTest;
import com.fenrino.zsqixingguan.main.home.column.adapter.normal.HomeColumnBigImageViewHolder;
import com.fenrino.zsqixingguan.main.home.column.adapter.normal.HomeColumnLeftImageViewHolder;
import com.fenrino.zsqixingguan.main.home.column.adapter.normal.HomeColumnMoreImageViewHolder;
import com.fenrino.zsqixingguan.main.home.column.adapter.normal.HomeColumnNoImageViewHolder;
import com.fenrino.zsqixingguan.main.newsdetail.NewsDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeColumnFragmentTest {

    /**
     * Set by openNews; every test calls it before using these fields.
     */
    private HomeColumnFragment column;
    private RecyclerView list;
    private RefreshLayout refresh;

    /** Opens the home tab 要闻 (channel 101: twelve articles, types 0-3 in turn) and waits for its first page. */
    private void openNews() {
        column = (HomeColumnFragment) HomeFragmentTest.openColumn(HomeFragmentTest.openHome(), "要闻");
        list = column.requireView().findViewById(R.id.recycerView);
        refresh = column.requireView().findViewById(R.id.refreshView);
        // The first page holds ten of the channel's twelve articles.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10));
    }

    private RecyclerView.ViewHolder row(int position) {
        // Off-screen positions have no ViewHolder until scrolled to. The wait's result is not
        // checked, so the method returns null if nothing binds.
        list.scrollToPosition(position);
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void newsRowOpensItsArticle() {
        openNews();
        RecyclerView.ViewHolder first = row(0);
        assertEquals("全市重点项目建设提速", ((TextView) first.itemView.findViewById(R.id.title)).getText().toString());
        assertEquals("奇星新闻", ((TextView) first.itemView.findViewById(R.id.source)).getText().toString());

        // The second row is article 1002 on site 1, passed to the detail screen as extras.
        row(1).itemView.performClick();
        Intent open = shadowOf(column.requireActivity()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1002L, open.getLongExtra("docId", 0));
        assertEquals(1L, open.getLongExtra("siteId", 0));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        // The detail screen loads the article's page, ending in /doc/1002.html, into its WebView.
        assertTrue(TestSupport.idleUntil(() -> String.valueOf(shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView))
                .getLastLoadedUrl()).endsWith("/doc/1002.html")));
    }

    @Test
    public void pullUpAddsPagesUntilAnEmptyOneAndPullDownStartsAgain() {
        openNews();
        // A pull-up that fails adds nothing, and the next one asks for page 2 again.
        TestSupport.failLoadMore(refresh);
        // autoLoadMore returns true when it starts a load.
        assertTrue(refresh.autoLoadMore());
        // Ten rows plus the two on page 2 make twelve.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 12));
        // Page 3 is empty: the rows stay and the footer loads no more.
        assertTrue(TestSupport.idleUntil(() -> refresh.getState() == RefreshState.None));
        // Each automatic load is started only after the previous one has settled back to None.
        assertTrue(refresh.autoLoadMore());
        assertTrue(TestSupport.idleUntil(() -> refresh.getState() == RefreshState.None));
        // After the empty page, the footer starts no further load.
        assertFalse(refresh.autoLoadMore());
        assertEquals(12, list.getAdapter().getItemCount());

        // A refresh replaces the rows with page 1 instead of adding to them.
        assertTrue(refresh.autoRefresh());
        // Back to the ten rows of page 1.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10));
        assertEquals("全市重点项目建设提速", ((TextView) row(0).itemView.findViewById(R.id.title)).getText().toString());
        // ...and pulling up after it asks for page 2 again.
        assertTrue(TestSupport.idleUntil(() -> refresh.getState() == RefreshState.None));
        assertTrue(refresh.autoLoadMore());
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 12));
    }

    @Test
    public void rowLayoutFollowsTheNewsType() {
        openNews();
        // Types run 0, 1, 2, 3, 0, ...: text only, big image, side image, three images.
        Class<?>[] byType = {HomeColumnNoImageViewHolder.class, HomeColumnBigImageViewHolder.class,
                HomeColumnLeftImageViewHolder.class, HomeColumnMoreImageViewHolder.class};
        // Eight rows cover the four types twice; i % 4 picks the expected holder class.
        for (int i = 0; i < 8; i++) {
            assertEquals(byType[i % 4], row(i).getClass());
        }
    }
}
