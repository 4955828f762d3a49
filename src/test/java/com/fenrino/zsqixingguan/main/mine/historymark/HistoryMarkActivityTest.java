/*
 * Tests the 历史 and 点赞 lists, which share one screen and differ only in their "title" extra. A
 * helper opens articles directly by docId; the tests use it to build reading history and a like
 * for a freshly logged-in user. The lists then show those articles newest first and reopen an
 * article when its row is tapped. A second test reads eleven articles to check paging as ten plus
 * one.
 */
package com.fenrino.zsqixingguan.main.mine.historymark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.mine.MineActivity;
import com.fenrino.zsqixingguan.main.mine.MineActivityTest;
import com.fenrino.zsqixingguan.main.newsdetail.NewsDetailActivity;
import com.fenrino.zsqixingguan.utils.UserManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class HistoryMarkActivityTest {

    @After
    public void logOut() {
        UserManager.getInstance().exit();
    }

    /** Opens an article as a tap on it in a news list does, and waits for its page. */
    private static NewsDetailActivity read(long docId) {
        // siteId is fixed at 1 and docId chooses the article; both extras are put as longs.
        Intent intent = new Intent().putExtra("docId", docId).putExtra("siteId", 1L);
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // The article page counts as opened once its web view has been given a URL.
        assertTrue(TestSupport.idleUntil(() -> shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl() != null));
        return article;
    }

    private static HistoryMarkActivity open(MineActivity mine, int row) {
        Intent intent = MineActivityTest.click(mine, row, HistoryMarkActivity.class);
        return Robolectric.buildActivity(HistoryMarkActivity.class, intent).setup().get();
    }

    private static String title(RecyclerView list, int position) {
        // There is no scrolling here: callers read only rows 0 and 1, which are on screen.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void readAndLikedArticlesShowUnderHistoryAndLikes() throws IOException {
        // A fresh user starts with empty history and likes, so the counts below are exact.
        MineActivityTest.logIn();
        read(1003);
        NewsDetailActivity liked = read(1005);
        // Only article 1005 is liked; 1003 is only read.
        liked.findViewById(R.id.likeButton).performClick();
        MineActivity mine = MineActivityTest.openMine();

        HistoryMarkActivity history = open(mine, R.id.mineHistoryView);
        assertEquals("历史", ((TextView) history.findViewById(R.id.title)).getText().toString());
        RecyclerView list = history.findViewById(R.id.recycerView);
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        // 1005 was read last, so it is row 0 and 1003 is row 1, which shows the list is ordered
        // newest first.
        assertEquals("中考招生政策发布", title(list, 0));
        assertEquals("夏季防汛工作全面部署", title(list, 1));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping row 1 reopens article 1003. A missing docId would read as the default 0 and fail
        // here.
        assertEquals(1003, shadowOf(history).getNextStartedActivity().getLongExtra("docId", 0));

        HistoryMarkActivity likes = open(mine, R.id.mineMarkView);
        assertEquals("点赞", ((TextView) likes.findViewById(R.id.title)).getText().toString());
        RecyclerView likeList = likes.findViewById(R.id.recycerView);
        assertTrue(TestSupport.idleUntil(() -> likeList.getAdapter().getItemCount() == 1));
        assertEquals("中考招生政策发布", title(likeList, 0));
    }

    @Test
    public void moreLoadsTheNextPageUntilThereIsNoMore() throws IOException {
        MineActivityTest.logIn();
        // Reads 1001 through 1011 inclusive, eleven articles: one page of 10, then a page of 1.
        for (long id = 1001; id <= 1011; id++) {
            read(id);
        }
        HistoryMarkActivity history = open(MineActivityTest.openMine(), R.id.mineHistoryView);
        RecyclerView list = history.findViewById(R.id.recycerView);
        SmartRefreshLayout refresh = history.findViewById(R.id.refresh);
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None));

        assertTrue(refresh.autoLoadMore());
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None));
        assertTrue(refresh.autoLoadMore());
        assertTrue(TestSupport.idleUntil(() -> refresh.getState() == RefreshState.None));
        // The third request came back empty, so the layout asks for no more pages and the count
        // stays at 11.
        assertFalse(refresh.autoLoadMore());
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
