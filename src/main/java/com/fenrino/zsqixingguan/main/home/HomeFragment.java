/*
 * Builds the home screen: a themed app bar with city, weather, search, profile and live buttons,
 * above a tab strip tied to a ViewPager2 of column fragments. onCreateView wires the pager adapter
 * and the tabs over a list that starts empty. onActivityCreated then starts observing and asks
 * HomeViewModel to load, so the pager and tabs fill once the columns LiveData delivers. City and
 * weather text come from a MainViewModel shared with the activity. A selected tab's label is drawn
 * at 16 in bold and goes back to 14 medium when unselected.
 */
package com.fenrino.zsqixingguan.main.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseVBFragment;
import com.fenrino.zsqixingguan.databinding.FragmentHomeBinding;
import com.fenrino.zsqixingguan.main.mine.MineActivity;
import com.fenrino.zsqixingguan.main.search.SearchActivity;
import com.fenrino.zsqixingguan.main.webview.WebViewActivity;
import com.fenrino.zsqixingguan.utils.AppThemeManager;
import com.fenrino.zsqixingguan.view.SYTextView;
import com.fenrino.zsqixingguan.viewmodel.MainViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseVBFragment<HomeViewModel, FragmentHomeBinding> {
    private MainViewModel mainViewModel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without a container, and its root is returned at the end for the
        // fragment's view.
        viewBinding = FragmentHomeBinding.inflate(getLayoutInflater());

        // The status bar is made transparent, then tinted with the app's theme color;
        // fitsSystemWindows keeps the content below the bar.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(true).statusBarColor(AppThemeManager.getInstance().getAppColorString()).init();
        viewBinding.appBarLayout.setBackgroundColor(AppThemeManager.getInstance().getAppColor());
        setSVGImageColorToAppColor(viewBinding.searchLogo);

        // The adapter reads the dataArray field, which the observer refills in place, so it always
        // sees the current columns.
        adapter = new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // initFragment creates the column's fragment on first use and sets its channel
                // arguments before the pager takes it.
                return dataArray.get(position).initFragment().getFragment();
            }

            @Override
            public int getItemCount() {
                return dataArray.size();
            }
        };
        viewBinding.viewPager.setAdapter(adapter);
        // autoRefresh is true, so the mediator rebuilds the tabs whenever the adapter reports a
        // change, including the notifyDataSetChanged in the columns observer.
        new TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                HomeColumn column = dataArray.get(position);
                // A custom view is used for each tab so the selection listener below can restyle
                // it with the app's fonts.
                SYTextView customView = new SYTextView(tab.parent.getContext());
                customView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                customView.setText(column.getName());
                customView.setFontFamily(R.font.sy_medium);
                customView.setTextColor(Color.parseColor("#FFFFFF"));
                tab.setCustomView(customView);
            }
        }).attach();
        viewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof SYTextView) {
                    SYTextView syTextView = (SYTextView) customView;
                    // Selected tabs use size 16 in the bold font; onTabUnselected restores size 14
                    // in the medium font.
                    syTextView.setTextSize(16);
                    syTextView.setFontFamily(R.font.sy_bold);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof SYTextView) {
                    SYTextView syTextView = (SYTextView) customView;
                    syTextView.setTextSize(14);
                    syTextView.setFontFamily(R.font.sy_medium);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewBinding.mineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MineActivity.class));
            }
        });
        viewBinding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
        viewBinding.liveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live button opens WebViewActivity, passing a fixed page address under "url"
                // and the tab title under "title".
                Intent intent=new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title","直播");
                intent.putExtra("url","https://wx.vzan.com/plug-ins/?v=637617037249031724#/FixupIndex/1681337293?shareuid=0");
                startActivity(intent);
            }
        });
        return viewBinding.getRoot();
    }

    /**
     * Kept as one list instance that is cleared and refilled, because the pager adapter and tab
     * mediator read from it by position.
     */
    private List<HomeColumn> dataArray = new ArrayList<>();
    private FragmentStateAdapter adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to the activity, so city and weather values are shared with the
        // activity and its other fragments.
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        // Observing with the view lifecycle stops these updates once the fragment's view is
        // destroyed.
        mainViewModel.getCity().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                viewBinding.cityView.setText(s);
            }
        });
        mainViewModel.getWeather().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                viewBinding.weatherView.setText(s);
            }
        });
        viewModel.getColumns().observe(getViewLifecycleOwner(), new Observer<List<HomeColumn>>() {
            @Override
            public void onChanged(List<HomeColumn> homeColumns) {
                // The list is replaced in place and the adapter is notified, which also triggers
                // the mediator to rebuild the tab labels.
                dataArray.clear();
                dataArray.addAll(homeColumns);
                adapter.notifyDataSetChanged();
            }
        });
        // Called after the observers are registered; each time this runs, the columns are
        // requested again.
        viewModel.loadData();

    }
}
