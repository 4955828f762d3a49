package com.fenrino.zsqixingguan.main.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.MainActivity;
import com.fenrino.zsqixingguan.main.mine.MineActivity;
import com.fenrino.zsqixingguan.main.newsdetail.NewsDetailActivity;
import com.fenrino.zsqixingguan.main.tv.fragment.TVLiveFragment;
import com.fenrino.zsqixingguan.main.tv.fragment.TVNewsFragment;
import com.fenrino.zsqixingguan.main.webview.WebViewActivity;
import com.fenrino.zsqixingguan.utils.SPManager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TVFragmentTest {

    private MainActivity main;
    private TVFragment tv;
    private TabLayout tabs;

    @Before
    public void setUp() {
        TestSupport.backend();
        SPManager.agreeApp(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabbarTV).performClick();
        tv = (TVFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TVFragment).findFirst().get();
        tabs = tv.getView().findViewById(R.id.tabLayout);
    }

    @Test
    public void stationTabsAndMine() {
        assertTrue(TestSupport.idleUntil(() -> tabs.getTabCount() == 2));
        assertEquals("综合频道", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("频道直播", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());

        tv.getView().findViewById(R.id.mineButton).performClick();
        assertEquals(MineActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsShowsDateGroupsLoadsMoreAndOpensProgramme() {
        View page = page(0, TVNewsFragment.class);
        RecyclerView list = page.findViewById(R.id.tvNewsRecyclerView);
        // the cover row, then one row per day of page 1
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 5));
        View today = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2024-05-20", text(today, R.id.tvNewsChildTitle));
        RecyclerView programmes = today.findViewById(R.id.tvNewsChildRecyclerView);
        assertEquals(3, programmes.getAdapter().getItemCount());
        View first = programmes.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", text(first, R.id.tvNewsChildChildNumber));
        assertEquals("奇星新闻联播", text(first, R.id.tvNewsChildChildTitle));

        first.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2001, intent.getLongExtra("docId", 0));
        assertEquals(1, intent.getLongExtra("siteId", 0));

        // pull-up adds the next page's day below; the page after it is empty
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 6 && refresh.getState() == RefreshState.None));
        list.scrollToPosition(5);
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(5) != null);
        assertEquals("2024-05-16", text(list.findViewHolderForAdapterPosition(5).itemView, R.id.tvNewsChildTitle));
        refresh.autoLoadMore();
        assertTrue(TestSupport.idleUntil(() -> refresh.getState() == RefreshState.None));
        assertEquals(6, list.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void liveListsLiveItemsAndOpensTheirPage() {
        View page = page(1, TVLiveFragment.class);
        RecyclerView list = page.findViewById(R.id.tvLiveRecyclerView);
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("影视频道直播", text(row, R.id.titleView));

        row.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9004/doc/2102.html", intent.getStringExtra("url"));
    }

    @Test
    public void liveRefreshEndsWhenTheServerIsDown() {
        View page = page(1, TVLiveFragment.class);
        RecyclerView list = page.findViewById(R.id.tvLiveRecyclerView);
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh);
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2 && refresh.getState() == RefreshState.None));
        TestSupport.stopBackend();
        try {
            assertTrue(refresh.autoRefresh());
            assertTrue(TestSupport.idleUntil(() -> refresh.getState() == RefreshState.None));
            assertEquals(2, list.getAdapter().getItemCount());
        } finally {
            TestSupport.backend();
        }
    }

    /** Selects the station tab by its real tab view and returns the page's view. */
    private View page(int position, Class<? extends Fragment> type) {
        assertTrue(TestSupport.idleUntil(() -> tabs.getTabCount() == 2));
        tabs.getTabAt(position).view.performClick();
        assertTrue(TestSupport.idleUntil(() -> tv.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null)));
        return tv.getChildFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().getView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
