/*
 * Hosts a tab strip tied to a view pager for one channel, whose id is a string. The one-argument
 * constructor puts the channel id into the arguments bundle, and onCreateView reads it back from
 * there. As a result, an instance rebuilt by the system through the empty constructor still has
 * its channel.
 */
package com.fenrino.zsqixingguan.main.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseFragment;
import com.fenrino.zsqixingguan.main.home.HomeColumn;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeTabChildFragment extends BaseFragment {

    private List<HomeColumn> dataArray = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String channelId;
    private FragmentPagerAdapter adapter;

    /**
     * Used when the system makes the fragment again; the channel comes back from the arguments.
     */
    public HomeTabChildFragment() {
    }

    /**
     * Stores the id both in the field and in the arguments; only the arguments come back when the
     * system makes the fragment again.
     */
    public HomeTabChildFragment(String channelId) {
        this.channelId = channelId;
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_tab_child, container, false);
        if (getArguments() != null) {
            channelId = getArguments().getString("channelId");
        }
        tabLayout = root.findViewById(R.id.homeTabChildLayout);
        viewPager = root.findViewById(R.id.homeTabChildViewPager);
        // Keeps four pages on each side of the current one alive, instead of the default of one.
        viewPager.setOffscreenPageLimit(4);
        // The tab strip takes its tabs and titles from the pager's adapter, and tab selection and
        // page swipes follow each other both ways.
        tabLayout.setupWithViewPager(viewPager);
        return root;
    }
}
