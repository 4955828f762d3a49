/*
 * Tests SearchActivity against the backend that TestSupport starts. A keyword search lists ten
 * articles per page, opens one in NewsDetailActivity, pages on pull-up and records the word in
 * search history. An empty field is refused, and a new query or the clear button replaces the
 * results. Searches go through the search helper, which types into the field and fires the
 * keyboard's search action. Each check on results waits on the main looper with
 * TestSupport.idleUntil.
 */
package com.fenrino.zsqixingguan.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.MainActivity;
import com.fenrino.zsqixingguan.main.newsdetail.NewsDetailActivity;
import com.fenrino.zsqixingguan.utils.SPManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        // Starts the backend once per run and stores the app agreement before any screen is built.
        TestSupport.backend();
        SPManager.agreeApp(true);
    }

    @Test
    public void keywordListsArticlesPagesOpensOneAndJoinsHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until MainActivity's search button has been inflated; idleUntil gives up after its
        // 300 steps.
        assertTrue(TestSupport.idleUntil(() -> main.findViewById(R.id.searchButton) != null));
        main.findViewById(R.id.searchButton).performClick();
        // The search screen is built from the intent the button started, the same intent the app
        // would open it with.
        Intent intent = shadowOf(main).getNextStartedActivity();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.search_recyclerView);
        SmartRefreshLayout refresh = activity.findViewById(R.id.search_refresh);

        search(activity, "新闻");
        // Page 1 of the 17 matches holds ten articles.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10));
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("新闻综合频道直播", ((TextView) first.itemView.findViewById(R.id.title)).getText().toString());
        first.itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The clicked row's docId; 0 is only the fallback used if the extra were absent.
        assertEquals(1501, detail.getLongExtra("docId", 0));
        // A pull-up that fails adds nothing, and the next one asks for page 2 again.
        TestSupport.failLoadMore(refresh);
        // 17 titles hold 新闻: the first pull-up adds page 2, the next one finds page 3 empty.
        assertTrue(refresh.autoLoadMore());
        assertTrue(TestSupport.idleUntil(() -> refresh.getState() == RefreshState.None));
        // 17 = 10 from page 1 + 7 from page 2.
        assertEquals(17, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        assertTrue(TestSupport.idleUntil(() -> refresh.getState() == RefreshState.None));
        // Once page 3 comes back empty, autoLoadMore refuses another pull-up.
        assertFalse(refresh.autoLoadMore());
        assertEquals(17, list.getAdapter().getItemCount());

        // The history is a JSON array string under key historyWords in the historyWords
        // preferences file, holding one word after one search.
        String history = activity.getSharedPreferences("historyWords", Context.MODE_PRIVATE).getString("historyWords", null);
        assertEquals("[\"新闻\"]", history);

        // A new query pages again from its first page.
        search(activity, "新闻");
        // Back to the ten articles of page 1, with the refresh idle before the next pull-up.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None));
        assertTrue(refresh.autoLoadMore());
        // Reaching 17 rather than staying at 10 shows the pull-up asked for page 2 again, since
        // page 3 would add nothing.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 17));
    }

    @Test
    public void emptyFieldIsRefusedAndANewQueryOrClearingReplacesTheResults() {
        // Built without an intent, because only the search field is exercised.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.search_recyclerView);

        search(activity, "");
        // The empty query only shows this toast.
        assertEquals("搜索栏不能为空！", ShadowToast.getTextOfLatestToast());

        search(activity, "防汛");
        // 防汛 matches two articles.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        // A query with no hits lists nothing, not the results of the one before.
        search(activity, "无此关键词");
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 0));
        search(activity, "防汛");
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        // Clearing empties both the field and the list, and hides the clear button itself.
        activity.findViewById(R.id.search_cleanButton).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.search_editText)).getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(activity.findViewById(R.id.search_cleanButton).isShown());
    }

    /** Types into the field and presses the keyboard's search key. */
    private static void search(SearchActivity activity, String words) {
        EditText field = activity.findViewById(R.id.search_editText);
        // Robolectric's activity reports focus only as the test sets it.
        shadowOf(activity).setCurrentFocus(field);
        field.setText(words);
        // onEditorAction runs the field's editor-action listener, as the keyboard's search key
        // would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
