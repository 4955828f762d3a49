/*
 * Shows a pull-to-refresh list of media service pages for one channel. The channel id arrives as a
 * long argument in onCreate. onCreateView binds the layout and starts the first load, and each
 * pull calls the same loadNetData, which posts the id as pid. On success the new pages are swapped
 * into dataArray, and because the adapter was given that same list, clearing, refilling and
 * notifying it redraws the rows.
 */
package com.fenrino.zsqixingguan.main.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenrino.zsqixingguan.api.FenrinoService;
import com.fenrino.zsqixingguan.api.FenrinoServiceFactory;
import com.fenrino.zsqixingguan.api.ServicePage;
import com.fenrino.zsqixingguan.base.BaseViewBindingFragment;
import com.fenrino.zsqixingguan.callback.SubscriberCallBack;
import com.fenrino.zsqixingguan.databinding.FragmentHomemediaBinding;
import com.fenrino.zsqixingguan.main.home.column.model.HomeColumnService;
import com.fenrino.zsqixingguan.main.home.fragment.adapter.HomeMediaAdapter;
import com.fenrino.zsqixingguan.utils.RequestBodyUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMediaFragment extends BaseViewBindingFragment<FragmentHomemediaBinding> {

    private HomeMediaAdapter adapter;
    private List<ServicePage<HomeColumnService>> dataArray = new ArrayList<>();
    private long channelId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments channelId stays 0, and that 0 is then sent as the pid.
        if (this.getArguments() != null) {
            channelId = this.getArguments().getLong("channelId");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentHomemediaBinding.inflate(getLayoutInflater());
        adapter = new HomeMediaAdapter(dataArray);
        viewBinding.recycerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.recycerView.setAdapter(adapter);
        viewBinding.refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNetData();
            }
        });
        // dataArray belongs to the fragment, not to its view. If the view is rebuilt while the
        // fragment instance lives on, the pages already loaded are shown again instead of being
        // fetched anew.
        if (dataArray.isEmpty()){
            loadNetData();
        }
        return viewBinding.getRoot();
    }

    private void loadNetData(){
        FenrinoService fenrinoService = new FenrinoServiceFactory().getNewService();
        Map<String, Object> map = new HashMap<>();
        // The id goes out as a string, so a channelId of 42 is sent as "42" in the JSON body.
        map.put("pid", String.valueOf(channelId));
        addSubscription(fenrinoService.getMediaList(RequestBodyUtils.createJSONBody(map)), new SubscriberCallBack<List<ServicePage<HomeColumnService>>>() {
            @Override
            protected void onSuccess(List<ServicePage<HomeColumnService>> col) {
                // Clear followed by addAll keeps the very list object the adapter holds; assigning
                // a new list to the field would leave the adapter showing the old one.
                dataArray.clear();
                dataArray.addAll(col);
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onFailure(String message) {

            }
            @Override
            public void onComplete() {
                // Ends the pull-to-refresh spinner when the subscription completes.
                viewBinding.refreshView.finishRefresh();
            }
        });
    }
}
