/*
 * Robolectric tests of the home screen: columns fetched from the stub backend become tabs whose
 * page class depends on the column, the header buttons start the mine, search and live screens,
 * and the TV columns load when tapped. openHome and openColumn are public and static so other
 * column tests can reuse them to reach a page. openHome sets up the backend and the agreement,
 * starts MainActivity, finds its HomeFragment and waits for tabs. openColumn clicks the tab with a
 * given label and returns the page ViewPager2 made for the current position.
 */
package com.fenrino.zsqixingguan.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.MainActivity;
import com.fenrino.zsqixingguan.main.home.column.HomeColumnExtensionFragment;
import com.fenrino.zsqixingguan.main.home.column.HomeColumnFragment;
import com.fenrino.zsqixingguan.main.home.column.HomeColumnServiceFragment;
import com.fenrino.zsqixingguan.main.home.fragment.HomeMediaFragment;
import com.fenrino.zsqixingguan.main.mine.MineActivity;
import com.fenrino.zsqixingguan.main.search.SearchActivity;
import com.fenrino.zsqixingguan.main.tv.fragment.TVLiveFragment;
import com.fenrino.zsqixingguan.main.tv.fragment.TVNewsFragment;
import com.fenrino.zsqixingguan.main.webview.WebViewActivity;
import com.fenrino.zsqixingguan.utils.SPManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** Starts the main screen (agreement already given) and waits for the home columns. */
    public static HomeFragment openHome() {
        TestSupport.backend();
        SPManager.agreeApp(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = null;
        // Keeps the last HomeFragment among the activity's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        TabLayout tabs = home.requireView().findViewById(R.id.tabLayout);
        // Tabs appear only after the columns arrive from the backend.
        assertTrue(TestSupport.idleUntil(() -> tabs.getTabCount() > 0));
        return home;
    }

    /** Clicks the home tab with this name and returns the page it shows. */
    public static Fragment openColumn(HomeFragment home, String name) {
        TabLayout tabs = home.requireView().findViewById(R.id.tabLayout);
        ViewPager2 pager = home.requireView().findViewById(R.id.viewPager);
        // Clicks every tab whose label equals name. With no match, nothing is clicked and the page
        // already showing is returned.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.equals(tabText(tabs, i).getText().toString())) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        // ViewPager2's FragmentStateAdapter tags each page "f" followed by its item id, taken here
        // to be the position; the wait ends once that page exists.
        assertTrue(TestSupport.idleUntil(() -> home.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()) != null));
        return home.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }

    private static TextView tabText(TabLayout tabs, int i) {
        // Tab labels are custom TextViews rather than the default tab text.
        return (TextView) tabs.getTabAt(i).getCustomView();
    }

    @Test
    public void columnsBecomeTabsEachWithThePageOfItsCategory() {
        HomeFragment home = openHome();
        TabLayout tabs = home.requireView().findViewById(R.id.tabLayout);
        // Expected labels and page classes, index by index, in tab order.
        String[] names = {"要闻", "本地", "专题", "服务", "融媒", "电视新闻", "电视直播"};
        Class<?>[] pages = {HomeColumnFragment.class, HomeColumnFragment.class, HomeColumnExtensionFragment.class,
                HomeColumnServiceFragment.class, HomeMediaFragment.class, TVNewsFragment.class, TVLiveFragment.class};
        assertEquals(names.length, tabs.getTabCount());
        // getTextSize is in pixels, so 16 sp and 14 sp are converted with the display metrics
        // before comparing.
        float selected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, home.getResources().getDisplayMetrics());
        float other = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, home.getResources().getDisplayMetrics());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], tabText(tabs, i).getText().toString());
            // Opening the tabs in order selects each one and deselects the one before it.
            assertEquals(pages[i], openColumn(home, names[i]).getClass());
            // The selected tab is bold and larger; the one before it is back to medium and 14.
            assertEquals(selected, tabText(tabs, i).getTextSize(), 0.01);
            assertSame(ResourcesCompat.getFont(home.requireContext(), R.font.sy_bold), tabText(tabs, i).getTypeface());
            // The first tab has no earlier tab to check.
            if (i > 0) {
                assertEquals(other, tabText(tabs, i - 1).getTextSize(), 0.01);
                assertSame(ResourcesCompat.getFont(home.requireContext(), R.font.sy_medium), tabText(tabs, i - 1).getTypeface());
            }
        }
    }

    @Test
    public void headerButtonsOpenMineSearchAndLive() {
        HomeFragment home = openHome();

        home.requireView().findViewById(R.id.mineButton).performClick();
        Intent mine = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(MineActivity.class.getName(), mine.getComponent().getClassName());
        // The mine screen is built from the same intent; with no one logged in, the name field
        // shows the login prompt.
        MineActivity mineScreen = Robolectric.buildActivity(MineActivity.class, mine).setup().get();
        assertEquals("点击登录", ((TextView) mineScreen.findViewById(R.id.nickName)).getText().toString());

        home.requireView().findViewById(R.id.searchButton).performClick();
        Intent search = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Only checks that the search screen starts from that intent.
        Robolectric.buildActivity(SearchActivity.class, search).setup();

        home.requireView().findViewById(R.id.liveButton).performClick();
        Intent live = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), live.getComponent().getClassName());
        // The live button opens the web screen with a fixed title and page address as extras.
        assertEquals("直播", live.getStringExtra("title"));
        assertEquals("https://wx.vzan.com/plug-ins/?v=637617037249031724#/FixupIndex/1681337293?shareuid=0", live.getStringExtra("url"));
    }

    @Test
    public void tvColumnsLoadWhenTappedStraightFromTheFirst() {
        // Tapped straight from the first tab, with no tab in between ever opened.
        RecyclerView live = openColumn(openHome(), "电视直播").requireView().findViewById(R.id.tvLiveRecyclerView);
        // The stub supplies two live channels.
        assertTrue(TestSupport.idleUntil(() -> live.getAdapter().getItemCount() == 2));
        assertEquals("新闻综合频道直播", ((TextView) live.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleView)).getText().toString());

        // a new start, so no earlier visit has made the news page
        RecyclerView days = openColumn(openHome(), "电视新闻").requireView().findViewById(R.id.tvNewsRecyclerView);
        // the cover row, then one row per day with its programmes
        assertTrue(TestSupport.idleUntil(() -> days.getAdapter().getItemCount() == 3));
        // Position 0 is the cover row, so position 1 is the first day.
        View today = days.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2024-05-20", ((TextView) today.findViewById(R.id.tvNewsChildTitle)).getText().toString());
        // That day's inner list holds its two programmes.
        assertEquals(2, ((RecyclerView) today.findViewById(R.id.tvNewsChildRecyclerView)).getAdapter().getItemCount());
    }
}
