/*
 * Lists the news items the user has read or liked, chosen by the title in the intent, fetched from
 * the server in pages of ten. A pull-to-refresh reloads page 1 and replaces the list, and a
 * load-more requests the next page and appends it. pageIndex is shared between the two loads:
 * refresh resets it to 1, and load-more advances it first. If the page comes back empty or the
 * request fails, load-more steps it back, so the next attempt asks for the same page again. The
 * screen starts with an automatic refresh.
 */
package com.fenrino.zsqixingguan.main.mine.historymark;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.api.FenrinoService;
import com.fenrino.zsqixingguan.api.FenrinoServiceFactory;
import com.fenrino.zsqixingguan.api.Page;
import com.fenrino.zsqixingguan.base.BaseActivity;
import com.fenrino.zsqixingguan.callback.SubscriberCallBack;
import com.fenrino.zsqixingguan.main.home.column.adapter.normal.HomeColumnAdapter;
import com.fenrino.zsqixingguan.model.News;
import com.fenrino.zsqixingguan.service.RecyclerViewItemClickListener;
import com.fenrino.zsqixingguan.utils.MineMenuEnum;
import com.fenrino.zsqixingguan.utils.RequestBodyUtils;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class HistoryMarkActivity extends BaseActivity implements RecyclerViewItemClickListener {

    private QXGNormalToolBar toolBar;
    private RecyclerView recyclerView;
    private HomeColumnAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    /**
     * style stays null for any title other than the two handled. The requests then use the like
     * list, because only HISTORY selects the history call.
     */
    private MineMenuEnum style = null;
    /**
     * Sent as pageNums in every request, and both loads use the same value of 10.
     */
    private int pageNum = 10;
    private int pageIndex;
    private List<News> dataArray = new ArrayList<News>();

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_mark);
        toolBar = findViewById(R.id.toolbar);
        ImmersionBar.with(HistoryMarkActivity.this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // getStringExtra returns null when the intent has no "title" extra, and equals would then
        // throw, so callers must pass a title.
        if (title.equals("历史")) {
            style = MineMenuEnum.HISTORY;
        } else if (title.equals("点赞")) {
            style = MineMenuEnum.MARK;
        }
        toolBar.setTitle(title);

        recyclerView = findViewById(R.id.recycerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given dataArray itself, so the loads change this list and then notify the
        // adapter rather than passing it a new list.
        adapter = new HomeColumnAdapter(dataArray);
        recyclerView.setAdapter(adapter);

        refreshLayout = findViewById(R.id.refresh);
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
        // autoRefresh triggers onRefresh, so the first page loads as soon as the screen opens.
        refreshLayout.autoRefresh();
    }

    private void loadNewData() {
        // pageIndex is reset on each refresh, so a pull after paging asks for page 1 again. For
        // example, after pages 1 to 3 have loaded, the next refresh sends pageIndex 1.
        pageIndex = 1;
        FenrinoService service = new FenrinoServiceFactory().getNewService();

        Map<String, String> infoDic = new HashMap<String, String>();
        infoDic.put("pageNums", String.valueOf(pageNum));
        infoDic.put("pageIndex", String.valueOf(pageIndex));
        RequestBody body = RequestBodyUtils.createJSONBody(infoDic);

        // The service call depends on style: HISTORY reads history, and anything else, MARK or
        // null, reads likes.
        addSubscription(style == MineMenuEnum.HISTORY ? service.getHistoryList(body) : service.getLikeList(body), new SubscriberCallBack<Page<News>>() {
            @Override
            protected void onSuccess(Page<News> data) {
                // An empty first page empties the list: nothing is liked or read any more.
                dataArray.clear();
                dataArray.addAll(data.getDataArray());
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onFailure(String message) {

            }

            @Override
            public void onComplete() {
                super.onComplete();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void loadMoreData() {
        // pageIndex is incremented before the request, so with page 2 shown the call asks for page
        // 3.
        pageIndex += 1;
        FenrinoService service = new FenrinoServiceFactory().getNewService();

        Map<String, String> infoDic = new HashMap<String, String>();
        infoDic.put("pageNums", String.valueOf(pageNum));
        infoDic.put("pageIndex", String.valueOf(pageIndex));
        RequestBody body = RequestBodyUtils.createJSONBody(infoDic);

        addSubscription(style == MineMenuEnum.HISTORY ? service.getHistoryList(body) : service.getLikeList(body), new SubscriberCallBack<Page<News>>() {
            @Override
            protected void onSuccess(Page<News> data) {
                if (!data.getDataArray().isEmpty()) {
                    dataArray.addAll(data.getDataArray());
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                    return;
                }
                // An empty page means there is nothing further. pageIndex goes back to the last
                // page that had items, for example 3 back to 2, and the footer switches to no more
                // data.
                pageIndex -= 1;
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            protected void onFailure(String message) {
                // A failed load also undoes the increment, so the next load-more retries the same
                // page.
                pageIndex -= 1;
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onItemClick(int position) {

    }
}
