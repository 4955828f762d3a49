/*
 * Shows one TV channel's news as a paged, pull-to-refresh list under a header and opens a chosen
 * child entry in NewsDetailActivity. The channel id and the cover URL come from the fragment
 * arguments, and the cover is passed to TVNewsAdapter. As in the live list, loadNewData sets
 * pageIndex to 1 and replaces dataArray. loadMoreData raises pageIndex and appends, and it lowers
 * pageIndex again after a failed request or an empty page. A response is used only when msg.what
 * is 200 and msg.obj is a non-null JSONArray of items.
 */
package com.fenrino.zsqixingguan.main.tv.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseFragment;
import com.fenrino.zsqixingguan.main.newsdetail.NewsDetailActivity;
import com.fenrino.zsqixingguan.main.tv.fragment.adapater.TVNewsAdapter;
import com.fenrino.zsqixingguan.main.tv.fragment.model.TVNewsChildItem;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.QXGHttpRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TVNewsFragment extends BaseFragment implements TVNewsAdapter.TVNewsItemClickListener {
    private RecyclerView recyclerView;
    private TVNewsAdapter adapter;
    private long channelId;
    /**
     * Comes from the cover argument and is null when there are no arguments; the adapter receives
     * it for the header.
     */
    private String headerViewUrl;
    private ImageView headerView;
    private SmartRefreshLayout refreshLayout;
    private int pageNum = 10;
    /**
     * The 1-based number of the last page requested, shared by both load methods.
     */
    private int pageIndex;
    private List<TVNewsChildItem> dataArray = new ArrayList<>();

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelId = getArguments().getLong("channelId");
            headerViewUrl = getArguments().getString("cover");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tvnews, container, false);
        refreshLayout = view.findViewById(R.id.refresh);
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
        // Created after onCreate has read the arguments, so the adapter receives the cover URL;
        // this fragment is the click listener.
        adapter = new TVNewsAdapter(dataArray,headerViewUrl,getContext(),this);
        recyclerView = view.findViewById(R.id.tvNewsRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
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
        QXGHttpRequest.post(QXGAddress.TVNEWSDATA, paramsString, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // Unlike the live list, this response is a bare JSONArray and its status code is
                // checked; any other code, a null body or an empty page keeps the current list.
                if (msg.what == 200 && msg.obj != null) {
                    JSONArray array = (JSONArray) msg.obj;
                    if (array.size() > 0) {
                        dataArray.clear();
                        for (JSONObject jsonObject : (Iterable<JSONObject>) (Iterable) array) {
                            TVNewsChildItem item = new TVNewsChildItem(jsonObject);
                            dataArray.add(item);
                        }

                        adapter.notifyDataSetChanged();
                    }
                }
                // Ends the refresh animation whatever the response was.
                refreshLayout.finishRefresh();
                return false;
            }
        }));
    }

    private void loadMoreData() {
        // Example: after a refresh pageIndex is 1, so this requests page 2; a failed or empty
        // reply sets it back to 1.
        pageIndex += 1;
        Map<String,String> params = new HashMap<>();
        params.put("channelId", String.valueOf(channelId));
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageNums", String.valueOf(pageNum));
        String paramsString = JSON.toJSONString(params);
        QXGHttpRequest.post(QXGAddress.TVNEWSDATA, paramsString, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 200 && msg.obj != null) {
                    JSONArray array = (JSONArray) msg.obj;
                    if (array.size() > 0) {
                        for (JSONObject jsonObject : (Iterable<JSONObject>) (Iterable) array) {
                            TVNewsChildItem item = new TVNewsChildItem(jsonObject);
                            dataArray.add(item);
                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page lowers pageIndex, marks no more data and returns early, so
                        // finishLoadMore below is not reached on this path.
                        pageIndex -= 1;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return false;
                    }
                } else {
                    // A failed request lowers pageIndex so the next pull-up retries the same page.
                    pageIndex -= 1;
                }
                refreshLayout.finishLoadMore();
                return false;
            }
        }));
    }

    @Override
    public void onItemClick(int position, int index) {
        // position counts the header row, hence the offset of one
        TVNewsChildItem item = dataArray.get(position - 1);
        // Example: a tap at position 1 with index 0 opens the first child of dataArray[0]; that
        // child's docId and siteId are the extras NewsDetailActivity receives.
        TVNewsChildItem.TVNewsChildItemChild child = item.getChildrens().get(index);
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        intent.putExtra("docId",child.getDocId());
        intent.putExtra("siteId",child.getSiteId());
        this.startActivity(intent);
    }
}
