/*
 * Builds the TV tab screen: a tab strip over a ViewPager2 whose pages come from HomeColumn entries
 * fetched over the network. The field dataArray is read by the pager adapter and the tab strategy
 * and written by the fetch callback. The views are wired first and the fetch starts last, so a
 * non-empty result can call notifyDataSetChanged to rebuild the pages and, through the mediator,
 * the tabs. City and weather text come from an activity-scoped MainViewModel that is observed once
 * the activity exists.
 */
package com.fenrino.zsqixingguan.main.tv;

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
import com.fenrino.zsqixingguan.api.FenrinoServiceFactory;
import com.fenrino.zsqixingguan.base.BaseViewBindingFragment;
import com.fenrino.zsqixingguan.callback.SubscriberCallBack;
import com.fenrino.zsqixingguan.databinding.FragmentTvBinding;
import com.fenrino.zsqixingguan.main.home.HomeColumn;
import com.fenrino.zsqixingguan.main.mine.MineActivity;
import com.fenrino.zsqixingguan.utils.AppThemeManager;
import com.fenrino.zsqixingguan.view.SYTextView;
import com.fenrino.zsqixingguan.viewmodel.MainViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class TVFragment extends BaseViewBindingFragment<FragmentTvBinding> {
    private MainViewModel mainViewModel;
    private FragmentStateAdapter adapter;
    /**
     * Starts empty, so the pager and the tab strip show nothing until loadNetData refills this
     * list in place.
     */
    private List<HomeColumn> dataArray = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        viewBinding = FragmentTvBinding.inflate(getLayoutInflater());
        // The app bar, the tab indicator and the selected tab text all take AppThemeManager's app
        // colour, so the screen follows the current theme.
        viewBinding.appBarLayout.setBackgroundColor(AppThemeManager.getInstance().getAppColor());
        setSVGImageColorToAppColor(viewBinding.searchLogo);
        // The adapter uses the child fragment manager and this fragment's lifecycle, so page
        // fragments belong to this fragment; the page count is the current size of dataArray.
        adapter = new FragmentStateAdapter(getChildFragmentManager(),getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return dataArray.get(position).initFragment().getFragment();
            }

            @Override
            public int getItemCount() {
                return dataArray.size();
            }
        };

        viewBinding.mineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MineActivity.class);
                startActivity(intent);
            }
        });

        // The adapter must be set before attach(), because TabLayoutMediator refuses to attach to
        // a ViewPager2 that has no adapter.
        viewBinding.viewPager.setAdapter(adapter);
        // Passing true makes the mediator rebuild the tabs on adapter data changes, which is how
        // tabs appear after loadNetData notifies.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(viewBinding.tabLayout,viewBinding.viewPager,true,new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Each tab gets an SYTextView with the column name in the unselected style; the
                // selection listener below swaps that style.
                HomeColumn item = dataArray.get(position);
                SYTextView view = new SYTextView(tab.parent.getContext());
                view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                view.setText(item.getName());
                view.setFontFamily(R.font.sy_medium);
                view.setTextSize(14);
                view.setTextColor(Color.parseColor("#2B2D42"));
                tab.setCustomView(view);
            }
        });
        tabLayoutMediator.attach();

        viewBinding.tabLayout.setSelectedTabIndicatorColor(AppThemeManager.getInstance().getAppColor());
        // The instanceof checks skip any tab whose custom view is not an SYTextView.
        viewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view instanceof SYTextView) {
                    SYTextView tabView = (SYTextView)view;
                    tabView.setTextSize(16);
                    tabView.setFontFamily(R.font.sy_bold);
                    tabView.setTextColor(AppThemeManager.getInstance().getAppColor());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view instanceof SYTextView) {
                    SYTextView tabView = (SYTextView)view;
                    tabView.setTextSize(14);
                    tabView.setFontFamily(R.font.sy_medium);
                    tabView.setTextColor(Color.parseColor("#2B2D42"));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Started only after the adapter and the mediator are in place, so its callback has
        // something to notify.
        loadNetData();
        return viewBinding.getRoot();
    }

    /**
     * A non-empty result replaces dataArray and rebuilds the pages; an empty list or a failure
     * leaves the current pages as they are.
     */
    private void loadNetData() {
        addSubscription(new FenrinoServiceFactory().getNewService().getTVStation(), new SubscriberCallBack<List<HomeColumn>>() {
            @Override
            protected void onSuccess(List<HomeColumn> data) {
                if (!data.isEmpty()) {
                    dataArray.clear();
                    dataArray.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFailure(String message) {
                System.out.println(666);
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the provider is scoped to the activity, every fragment of that activity gets the
        // same MainViewModel, so city and weather values set elsewhere appear here.
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);

        // Observing with the view lifecycle owner ends updates when this fragment's view is
        // destroyed, so viewBinding is written only while the view exists.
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
    }

    @Override
    public void weatherReply() {
        super.weatherReply();
    }
}
