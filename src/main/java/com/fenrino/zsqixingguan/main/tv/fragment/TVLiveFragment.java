/*
 * Shows one TV channel's live items as a paged, pull-to-refresh list and opens a tapped item's
 * live URL in WebViewActivity. onCreate reads the channel id from the arguments, and onCreateView
 * wires the refresh layout and the adapter and then starts the first load. loadNewData and
 * loadMoreData share pageIndex and dataArray: a refresh goes back to page 1 and replaces the list,
 * while a load-more moves forward one page and appends. A load-more steps pageIndex back when the
 * page is null or empty. Only items with mediaType 8 are kept, so a page can add fewer than
 * pageNum rows.
 */
package com.fenrino.zsqixingguan.main.tv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseFragment;
import com.fenrino.zsqixingguan.main.tv.fragment.adapater.TVLiveAdapter;
import com.fenrino.zsqixingguan.main.tv.fragment.model.TVLiveItem;
import com.fenrino.zsqixingguan.main.webview.WebViewActivity;
import com.fenrino.zsqixingguan.service.RecyclerViewItemClickListener;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.QXGHttpRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TVLiveFragment extends BaseFragment implements RecyclerViewItemClickListener {
    private RecyclerView recyclerView;
    private TVLiveAdapter adapter;
    /**
     * Stays 0 when the fragment has no arguments, and is sent as the channelId request parameter.
     */
    private long channelId;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page size, sent as pageNums on every request.
     */
    private int pageNum = 10;
    /**
     * The 1-based number of the last page requested; loadMoreData raises it before the request and
     * lowers it again when nothing comes back, so the next pull-up asks for the same page.
     */
    private int pageIndex;
    /**
     * The list handed to TVLiveAdapter; both load methods change this same list and then notify
     * the adapter.
     */
    private List<TVLiveItem> dataArray = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelId = getArguments().getLong("channelId");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tvlive, container, false);
        refreshLayout = view.findViewById(R.id.refresh);
        // Pulling down calls loadNewData and pulling up calls loadMoreData; each callback ends its
        // matching animation.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNewData();
            }
        });

        recyclerView = view.findViewById(R.id.tvLiveRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TVLiveAdapter(dataArray,getContext());
        adapter.setOnItemClick(this);
        recyclerView.setAdapter(adapter);
        // Loaded at once: a pager may lay the page out and detach it again before it stays, and a
        // detached refresh layout drops an auto-refresh it has scheduled.
        loadNewData();
        return view;
    }

    private void loadNewData() {
        pageIndex = 1;
        Map<String,String> params = new HashMap<>();
        params.put("channelId", String.valueOf(channelId));
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageNums", String.valueOf(pageNum));
        String paramsString = JSON.toJSONString(params);
        // Handler(Callback) binds to the calling thread's looper, which here is the main thread,
        // so the callback can touch the list, the adapter and the refresh layout directly.
        QXGHttpRequest.post(QXGAddress.TVLIVEDATA, paramsString, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.obj != null) {
                    JSONObject data = (JSONObject) msg.obj;
                    if (data != null) {
                        JSONArray array = data.getJSONArray("data");
                        // An empty first page keeps the old list instead of clearing it.
                        if (array.size() > 0) {
                            dataArray.clear();
                            for (JSONObject jsonObject : (Iterable<JSONObject>) (Iterable) array) {
                                int mediaType = jsonObject.getIntValue("mediaType");
                                // only items of mediaType 8 are listed
                                if (mediaType == 8) {
                                    TVLiveItem item = new TVLiveItem(jsonObject);
                                    dataArray.add(item);
                                }
                            }

                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Reached on every path, including a null response, so the refresh animation
                // always ends.
                refreshLayout.finishRefresh();
                return false;
            }
        }));
    }

    private void loadMoreData() {
        // Example: after a refresh pageIndex is 1, so this requests page 2; if page 2 comes back
        // null or empty, pageIndex goes back to 1.
        pageIndex += 1;
        Map<String,String> params = new HashMap<>();
        params.put("channelId", String.valueOf(channelId));
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageNums", String.valueOf(pageNum));
        String paramsString = JSON.toJSONString(params);
        QXGHttpRequest.post(QXGAddress.TVLIVEDATA, paramsString, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.obj == null) {
                    pageIndex -= 1;
                    refreshLayout.finishLoadMore();
                    return false;
                }
                JSONObject data = (JSONObject) msg.obj;
                JSONArray array = data.getJSONArray("data");
                if (array.size() > 0) {
                    for (JSONObject jsonObject : (Iterable<JSONObject>) (Iterable) array) {
                        int mediaType = jsonObject.getIntValue("mediaType");
                        // A page with no items of this type still counts as loaded and adds no
                        // rows.
                        if (mediaType == 8) {
                            TVLiveItem item = new TVLiveItem(jsonObject);
                            dataArray.add(item);
                        }
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    pageIndex -= 1;
                    // An empty page marks the list as having no more data, which stops further
                    // pull-up loading.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.finishLoadMore();
                return false;
            }
        }));
    }

    @Override
    public void onItemClick(int position) {
        // Indexes dataArray directly, since this list has no header row; the live URL goes to
        // WebViewActivity as the url extra.
        TVLiveItem item = dataArray.get(position);
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url",item.getLiveUrl());
        this.startActivity(intent);
    }
}
