/*
 * Shows one channel's programmes as a paged list under a header row, and opens a programme's audio
 * in RadioDetailActivity when a row is tapped. onCreate reads the channel id, title and image URL
 * from the launching Intent, builds the adapter over dataArray and content, and fetches the first
 * page. Each pull-up on the refresh layout fetches the next page. The adapter holds the same
 * dataArray and content objects, so the request callback only changes them and then calls
 * notifyDataSetChanged.
 */
package com.fenrino.zsqixingguan.main.radio.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseActivity;
import com.fenrino.zsqixingguan.main.radio.list.adapater.RadioListAdapter;
import com.fenrino.zsqixingguan.main.radio.list.detail.RadioDetailActivity;
import com.fenrino.zsqixingguan.main.radio.list.model.RadioChildItem;
import com.fenrino.zsqixingguan.service.RecyclerViewItemClickListener;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.QXGHttpRequest;
import com.fenrino.zsqixingguan.utils.StatusBarUtils;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioListActivity extends BaseActivity implements RecyclerViewItemClickListener {

    private QXGNormalToolBar toolBar;
    /**
     * The adapter reads this same list, so every append is followed by notifyDataSetChanged.
     */
    private List<RadioChildItem> dataArray = new ArrayList<>();
    private RecyclerView recyclerView;
    private RadioListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private String channelId;
    /**
     * Last page requested. It starts at 0 and is incremented before each request, so the first
     * call asks for page 1, and it steps back by one whenever a request yields no rows.
     */
    private int pageIndex = 0;
    /**
     * Rows asked for per page, sent to the server under the key pageNums.
     */
    private int pageNum = 10;
    /**
     * A one-element array, so the adapter, which keeps this same array, sees the count text
     * written into slot 0 without needing a setter.
     */
    private String[] content = {"共0个节目,最新节目动态"};
    private String channelImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.enableTranslucentStatusBar(this);
        setContentView(R.layout.activity_radio_list);
        channelId = getIntent().getStringExtra("channelId");
        //标题
        toolBar = this.findViewById(R.id.toolbar);
        // The cast needs the toolbar's parent in activity_radio_list to be a LinearLayout. The top
        // margin of the status bar height moves the toolbar below the translucent status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)toolBar.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight(this);
        toolBar.setBackButtonClick(new QXGNormalToolBar.QXGNormalToolBarListener() {
            @Override
            public void backButtonClick() {
                finish();
            }
        });
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)){
            toolBar.setTitle(title);
        }
        //recyclerView
        String imageUrl = getIntent().getStringExtra("imageUrl");
        recyclerView = this.findViewById(R.id.recycerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // imageUrl and title are used only by the header row at adapter position 0.
        adapter = new RadioListAdapter(dataArray, imageUrl, content, title, this);
        adapter.setOnItemClick(this);
        recyclerView.setAdapter(adapter);
        //下拉刷新模块初始化
        refreshLayout = this.findViewById(R.id.refresh);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
        // Only pull-up loading is used and pull-down refresh is turned off, which is why onRefresh
        // is empty.
        refreshLayout.setEnableRefresh(false);

        // Loads page 1 so the list has rows when the screen opens.
        this.loadMoreData();
    }

    /**
     * Posts channelId, pageIndex and pageNums as a JSON body and appends the returned rows. The
     * reply arrives through a Handler on the looper of the calling thread. msg.what 200 is treated
     * as success, and msg.obj is the parsed body whose data array holds the programmes.
     */
    private void loadMoreData(){
        pageIndex += 1;
        //http请求
        String urlPath = QXGAddress.RADIOLISTDATA;
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("channelId",channelId);
        mapParams.put("pageIndex",String.valueOf(pageIndex));
        mapParams.put("pageNums",String.valueOf(pageNum));
        String postData = JSON.toJSONString(mapParams);
        QXGHttpRequest.post(urlPath, postData, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if(msg.what == 200){
                    if(msg.obj != null){
                        JSONObject jsonObject = (JSONObject)msg.obj;
                        JSONArray programmeArray = jsonObject.getJSONArray("data");
                        // An empty page means the list is complete. The index is rolled back so it
                        // again names the last page that had rows. The early return skips
                        // finishLoadMore because finishLoadMoreWithNoMoreData already ends this
                        // load.
                        if (programmeArray.size() <= 0){
                            pageIndex -= 1;
                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            return false;
                        }
                        // Counts every programme loaded so far, earlier pages included. With pages of
                        // 10 and then 4 rows, the header ends at "共14个节目".
                        content[0] = "共" + (dataArray.size() + programmeArray.size()) + "个节目,最新节目动态";
                        // Each element is cast to a JSON object, and RadioChildItem reads the
                        // title, publish time and audio URL from it.
                        for (Object dataObject:programmeArray){
                            RadioChildItem radioChildItem = new RadioChildItem((JSONObject) dataObject);
                            dataArray.add(radioChildItem);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                // Also reached on a non-200 code or a null body. pageIndex then steps back, so the
                // next pull asks for the same page again.
                if (msg.what != 200 || msg.obj == null) {
                    pageIndex -= 1;
                }
                // Ends the loading indicator after success and after failure, so the user can pull
                // again.
                refreshLayout.finishLoadMore();
                return false;
            }
        }));
    }

    @Override
    public void onItemClick(int position) {
        // position is already a dataArray index, because the adapter subtracts the header row
        // before it calls back.
        RadioChildItem radioChildItem = dataArray.get(position);
        Intent intent = new Intent(RadioListActivity.this, RadioDetailActivity.class);
        intent.putExtra("title",radioChildItem.getTitle());
        intent.putExtra("url",radioChildItem.getUrl());
        startActivity(intent);
    }
}
