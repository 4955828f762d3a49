package com.fenrino.zsqixingguan.main.home.column;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenrino.zsqixingguan.api.FenrinoServiceFactory;
import com.fenrino.zsqixingguan.api.ServicePage;
import com.fenrino.zsqixingguan.base.BaseViewBindingFragment;
import com.fenrino.zsqixingguan.callback.SubscriberCallBack;
import com.fenrino.zsqixingguan.databinding.FragmentHomeColumnServiceBinding;
import com.fenrino.zsqixingguan.main.home.column.adapter.service.HomeColumnServiceListAdapter;
import com.fenrino.zsqixingguan.main.home.column.model.HomeColumnService;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the home service list once and shows each returned group as a row in a vertical
 * RecyclerView. The adapter holds the same dataArray, so filling it and calling
 * notifyDataSetChanged is enough to redraw. The request starts from onActivityCreated and only
 * while the list is empty.
 */
public class HomeColumnServiceFragment extends BaseViewBindingFragment<FragmentHomeColumnServiceBinding> {

    private long id;
    /**
     * Each element is one group of services, and the adapter reads this same list object.
     */
    private List<ServicePage<HomeColumnService>> dataArray = new ArrayList<>();
    private HomeColumnServiceListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            id = getArguments().getLong("channelId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentHomeColumnServiceBinding.inflate(getLayoutInflater());

        adapter = new HomeColumnServiceListAdapter(dataArray);
        viewBinding.recycerView.setAdapter(adapter);
        viewBinding.recycerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return viewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Avoids refetching when the view is recreated over a list that is already loaded.
        if (dataArray.isEmpty()){
            loadData();
        }
    }

    private void loadData(){
        // The request takes no body or channel id.
        addSubscription(new FenrinoServiceFactory().getNewService().getHomeServiceList(),new SubscriberCallBack<List<ServicePage<HomeColumnService>>>(){
            @Override
            protected void onSuccess(List<ServicePage<HomeColumnService>> data) {
                // The list is cleared before the copy, so it holds only the latest response.
                dataArray.clear();
                for (ServicePage<HomeColumnService> service:data) {
                    dataArray.add(service);
                }
                adapter.notifyDataSetChanged();
            }

            // On failure the list keeps its previous contents, and nothing retries here.
            @Override
            protected void onFailure(String msg) {

            }
        });
    }
}
