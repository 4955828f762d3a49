/*
 * Shows the news items of one channel as a paged vertical list with pull-to-refresh and load-more.
 * The channel id comes from the "channelId" argument, and the first page is requested when the
 * view is built on an empty list. loadData keeps pageIndex in step with the pages the list
 * actually holds. It resets the index to 1 on refresh, or advances it before a load-more and moves
 * it back when that page is empty or fails. Items are replaced on refresh and appended on
 * load-more, and the adapter is redrawn in onComplete.
 */
package com.fenrino.zsqixingguan.main.home.column;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenrino.zsqixingguan.api.FenrinoService;
import com.fenrino.zsqixingguan.api.FenrinoServiceFactory;
import com.fenrino.zsqixingguan.api.Page;
import com.fenrino.zsqixingguan.base.BaseViewBindingFragment;
import com.fenrino.zsqixingguan.callback.SubscriberCallBack;
import com.fenrino.zsqixingguan.databinding.FragmentHomeColumnBinding;
import com.fenrino.zsqixingguan.enmu.RefreshState;
import com.fenrino.zsqixingguan.main.home.column.adapter.normal.HomeColumnAdapter;
import com.fenrino.zsqixingguan.model.News;
import com.fenrino.zsqixingguan.utils.RequestBodyUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:首页栏目Fragment
 */
public class HomeColumnFragment extends BaseViewBindingFragment<FragmentHomeColumnBinding> {

    private List<News> dataArray = new ArrayList<>();
    private HomeColumnAdapter adapter;
    /**
     * Sent to the server under the "pageNums" key.
     */
    private static final int pageSize = 10;
    private long id;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            id = getArguments().getLong("channelId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = FragmentHomeColumnBinding.inflate(getLayoutInflater());
        //刷新
        viewBinding.refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(RefreshState.FOOTER_BEGIN,id);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(RefreshState.HEADER_BEGIN,id);
            }
        });

        adapter = new HomeColumnAdapter(dataArray);
        viewBinding.recycerView.setAdapter(adapter);
        viewBinding.recycerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A view recreated over a list that is already filled keeps its items without a new
        // request.
        if (dataArray.isEmpty()){
            loadData(RefreshState.HEADER_BEGIN,id);
        }
        return viewBinding.getRoot();
    }

    /**
     * Holds the last page requested; it is changed before the request is sent.
     */
    private int pageIndex = 1;

    /**
     * For example, after the first load pageIndex is 1, and a load-more asks for page 2. If that
     * page comes back empty, the index returns to 1 and the footer shows no more data. The id
     * parameter shadows the field, and callers pass the field.
     */
    public void loadData(RefreshState state, long id){
        if (state == RefreshState.HEADER_BEGIN){
            pageIndex = 1;
        } else{
            pageIndex+=1;
        }

        FenrinoService newService = new FenrinoServiceFactory().getNewService();
        Map<String, Object> body = new HashMap<>();
        body.put("channelId",id);
        body.put("pageIndex",pageIndex);
        body.put("pageNums",pageSize);

        addSubscription(newService.getChannelDoc(RequestBodyUtils.createJSONBody(body)),new SubscriberCallBack<Page<News>>(){
            @Override
            protected void onSuccess(Page<News> data) {
                if (state == RefreshState.HEADER_BEGIN){
                    // An empty first page leaves the current items in place instead of blanking
                    // the list.
                    if (!data.getDataArray().isEmpty()){
                        dataArray.clear();
                    }
                    dataArray.addAll(data.getDataArray());
                    viewBinding.refreshView.finishRefresh();
                }else{
                    dataArray.addAll(data.getDataArray());
                    // Stepping back means the next load-more asks for the same page again.
                    if (data.getDataArray().isEmpty()){
                        pageIndex -= 1;
                        viewBinding.refreshView.finishLoadMoreWithNoMoreData();
                    } else{
                        viewBinding.refreshView.finishLoadMore();
                    }

                }
            }

            @Override
            protected void onFailure(String msg) {
                if (state == RefreshState.HEADER_BEGIN){
                    viewBinding.refreshView.finishRefresh();
                }else{
                    // The page that failed is asked for again by the next load-more.
                    pageIndex -= 1;
                    viewBinding.refreshView.finishLoadMore();
                }
            }

            @Override
            public void onComplete() {
                // The adapter is refreshed only here, so list changes from onSuccess appear on
                // screen when this runs.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
