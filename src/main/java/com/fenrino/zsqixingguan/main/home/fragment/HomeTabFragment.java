/*
 * Shows a paged news list for one channel with pull-to-refresh and load-more, and opens a detail
 * screen when a row is tapped. Both loads post the channel id, a page number and a page size of 10
 * as a JSON body. They read DocItem rows from the reply's data array in a Handler on the main
 * thread. pageIndex is the state they share: a refresh resets it to 1 and replaces dataArray,
 * while load-more moves it forward and appends. The adapter and the click handler read the same
 * dataArray, so list positions match rows on screen.
 */
package com.fenrino.zsqixingguan.main.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseFragment;
import com.fenrino.zsqixingguan.main.home.fragment.adapter.HomeNewsAdapter;
import com.fenrino.zsqixingguan.main.home.fragment.model.DocItem;
import com.fenrino.zsqixingguan.main.newsdetail.NewsDetailActivity;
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

public class HomeTabFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private List<DocItem> dataArray = new ArrayList<>();
    private HomeNewsAdapter adapter;
    /**
     * The last page asked for, counted from 1.
     */
    private int pageIndex = 1;
    private String channelId;
    private SmartRefreshLayout refreshLayout;

    /**
     * Used when the system makes the fragment again; the channel comes back from the arguments.
     */
    public HomeTabFragment() {
    }

    public HomeTabFragment(String channelId) {
        this.channelId = channelId;
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_hometab, container, false);
        // Read back here so that a fragment rebuilt through the empty constructor still knows its
        // channel.
        if (getArguments() != null) {
            channelId = getArguments().getString("channelId");
        }
        recyclerView = root.findViewById(R.id.homeRecyclerView);
        adapter = new HomeNewsAdapter(dataArray, getContext());
        adapter.setOnItemClick(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                // position indexes dataArray directly, which holds because the adapter was given
                // this same list.
                DocItem item = dataArray.get(position);
                intent.putExtra("docId", item.getDocId());
                intent.putExtra("siteId", item.getSiteId());
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        refreshLayout = root.findViewById(R.id.refresh);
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
        // Starts the first load through the refresh listener, so it runs loadNewData and shows the
        // refresh spinner.
        refreshLayout.autoRefresh();
        return root;
    }

    private void loadNewData(){
        // a refresh always starts again from the first page
        pageIndex = 1;
        String api = QXGAddress.HOMEDATA;
        Map<String, String> map = new HashMap<>();
        map.put("channelId", channelId);
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageNums", "10");
        // All values are strings, so the body looks like
        // {"channelId":"7","pageIndex":"1","pageNums":"10"}, with the key order left to the
        // HashMap.
        String s = JSON.toJSONString(map);
        QXGHttpRequest.post(api, s, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The spinner is stopped first so that it ends for every reply, whether it
                // succeeded or not.
                refreshLayout.finishRefresh();
                if (msg.what == 200 && msg.obj != null) {
                    JSONObject object = (JSONObject) msg.obj;
                    JSONArray array = object.getJSONArray("data");
                    if (array.size() > 0) {
                        // Clearing happens only after a non-empty reply, so a refresh that returns
                        // nothing or fails leaves the current rows in place.
                        dataArray.clear();
                        for (JSONObject item : (Iterable<JSONObject>) (Iterable) array) {
                            DocItem docItem = new DocItem(item);
                            dataArray.add(docItem);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                return false;
            }
        }));
    }

    private void loadMoreData(){
        // The page number moves forward before the request so that the body asks for the next
        // page, for example page 2 right after a refresh.
        pageIndex = pageIndex + 1;
        String api = QXGAddress.HOMEDATA;
        Map<String, String> map = new HashMap<>();
        map.put("channelId", channelId);
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageNums", "10");
        String s = JSON.toJSONString(map);
        QXGHttpRequest.post(api, s, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 200 && msg.obj != null) {
                    JSONObject object = (JSONObject) msg.obj;
                    JSONArray array = object.getJSONArray("data");
                    if (array.size() > 0) {
                        for (JSONObject item : (Iterable<JSONObject>) (Iterable) array) {
                            DocItem docItem = new DocItem(item);
                            dataArray.add(docItem);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page means the end of the list. Stepping back keeps pageIndex
                        // on the last page that had rows, so 4 falls back to 3, and the footer is
                        // switched to show there is no more data. Returning here skips the plain
                        // finishLoadMore below.
                        pageIndex = pageIndex - 1;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return false;
                    }
                } else {
                    // On a failed reply the index also steps back, so the next load-more asks for
                    // the same page again.
                    pageIndex = pageIndex - 1;
                }
                // Ends the load-more footer after a page was appended or the request failed.
                refreshLayout.finishLoadMore();
                return false;
            }
        }));
    }
}
