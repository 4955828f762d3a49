/*
 * Opens the home tab 专题 and checks that its two child columns become sub-tabs and that the second
 * sub-tab's page loads its own news list from the stub backend.
 */
package com.fenrino.zsqixingguan.main.home.column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.home.HomeFragmentTest;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeColumnExtensionFragmentTest {

    @Test
    public void childColumnsBecomeSubTabsEachWithItsOwnNews() {
        Fragment extension = HomeFragmentTest.openColumn(HomeFragmentTest.openHome(), "专题");
        TabLayout tabs = extension.requireView().findViewById(R.id.tabLayout);
        assertTrue(TestSupport.idleUntil(() -> tabs.getTabCount() == 2));
        assertEquals("政务", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("民生", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());

        // Selecting the second sub-tab makes the pager create page "f1", whose list is read next.
        tabs.getTabAt(1).view.performClick();
        ViewPager2 pager = extension.requireView().findViewById(R.id.viewPager);
        assertTrue(TestSupport.idleUntil(() -> extension.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()) != null));
        Fragment page = extension.getChildFragmentManager().findFragmentByTag("f1");
        RecyclerView list = page.requireView().findViewById(R.id.recycerView);
        // That child column holds a single article.
        assertTrue(TestSupport.idleUntil(() -> list.getChildCount() == 1));
        assertEquals("民生实事项目进展通报", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
