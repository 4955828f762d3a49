/*
 * Shows the sub-columns of one parent channel as swipeable pages, with a tab strip above them. The
 * channel id comes from the "channelId" argument in onCreate. onCreateView wires a ViewPager2
 * adapter and a TabLayoutMediator that both read the shared dataArray. onActivityCreated starts
 * loadData only while that list is empty. A successful response replaces the list and notifies the
 * adapter, and the mediator then rebuilds the tabs. Tab text is drawn by custom SYTextView views,
 * which a selection listener restyles between the theme color with bold and a fixed color with
 * medium weight.
 */
package com.fenrino.zsqixingguan.main.home.column;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.api.FenrinoService;
import com.fenrino.zsqixingguan.api.FenrinoServiceFactory;
import com.fenrino.zsqixingguan.base.BaseViewBindingFragment;
import com.fenrino.zsqixingguan.callback.SubscriberCallBack;
import com.fenrino.zsqixingguan.databinding.FragmentHomeColumnExtensionBinding;
import com.fenrino.zsqixingguan.main.home.HomeColumn;
import com.fenrino.zsqixingguan.utils.AppThemeManager;
import com.fenrino.zsqixingguan.utils.RequestBodyUtils;
import com.fenrino.zsqixingguan.view.SYTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:首页栏目扩展Fragment
 */
public class HomeColumnExtensionFragment extends BaseViewBindingFragment<FragmentHomeColumnExtensionBinding> {

    /**
     * Backs both the page adapter and the tab labels, so position n in one always matches position
     * n in the other; only loadData fills it.
     */
    private List<HomeColumn> dataArray = new ArrayList<>();
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private long id;
    private FragmentStateAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            id = getArguments().getLong("channelId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentHomeColumnExtensionBinding.inflate(getLayoutInflater());


        // Pages are created lazily per position, and each call builds a fresh fragment from the
        // column model through initFragment.
        adapter = new FragmentStateAdapter(getChildFragmentManager(),getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                HomeColumn model = dataArray.get(position);
                return model.initFragment().getFragment();
            }

            @Override
            public int getItemCount() {
                return dataArray.size();
            }
        };
        viewBinding.viewPager.setAdapter(adapter);

        // Passing true for autoRefresh makes the mediator rebuild every tab when the adapter
        // reports a data change, so the tabs follow each successful load.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                viewBinding.tabLayout,
                viewBinding.viewPager,
                true,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        HomeColumn item = dataArray.get(position);
                        // Each tab starts in the medium font and the fixed color, the same style
                        // onTabUnselected restores.
                        SYTextView textView = new SYTextView(tab.parent.getContext());
                        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
                        textView.setText(item.getName());
                        textView.setFontFamily(R.font.sy_medium);
                        textView.setTextColor(Color.parseColor("#2B2D42"));
                        tab.setCustomView(textView);
                    }
                }
        );
        // Must come after setAdapter on the pager, because attach fails when the pager has no
        // adapter.
        tabLayoutMediator.attach();

        viewBinding.tabLayout.setSelectedTabIndicatorColor(AppThemeManager.getInstance().getAppColor());

        // Only tabs whose custom view is an SYTextView, which here means those made in
        // onConfigureTab, are restyled; the text size stays 14 in both states.
        viewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Object customView = tab.getCustomView();
                if (customView instanceof SYTextView){
                    ((SYTextView)customView).setTextSize(14);
                    ((SYTextView)customView).setTextColor(AppThemeManager.getInstance().getAppColor());
                    ((SYTextView)customView).setFontFamily(R.font.sy_bold);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Object customView = tab.getCustomView();
                if (customView instanceof SYTextView){
                    ((SYTextView)customView).setTextSize(14);
                    ((SYTextView)customView).setFontFamily(R.font.sy_medium);
                    ((SYTextView)customView).setTextColor(Color.parseColor("#2B2D42"));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return viewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skips the request when the list already holds columns from an earlier view of this
        // fragment instance.
        if (dataArray.isEmpty()){
            loadData();
        }
    }

    private void loadData(){
        FenrinoService newService = new FenrinoServiceFactory().getNewService();
        Map<String, Object> body = new HashMap<>();
        // The parent channel id is sent under "pid", and the response lists its child columns.
        body.put("pid",id);

        addSubscription(newService.getListChannel(RequestBodyUtils.createJSONBody(body)), new SubscriberCallBack<List<HomeColumn>>() {
            @Override
            protected void onSuccess(List<HomeColumn> data) {
                // Replaces rather than appends, so a repeated load cannot duplicate tabs.
                dataArray.clear();
                dataArray.addAll(data);
                adapter.notifyDataSetChanged();
            }

            // A failure leaves the list as it was, which is empty on a first load, and nothing
            // retries here.
            @Override
            protected void onFailure(String msg) {

            }
        });
    }
}
