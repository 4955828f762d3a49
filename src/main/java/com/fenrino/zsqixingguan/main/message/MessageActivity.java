/*
 * Lists the user's messages with pull-to-refresh and load-more, and leaves the fetching to
 * MessageViewModel. Each gesture sends a begin state (HEADER_BEGIN or FOOTER_BEGIN) to getData.
 * The activity then observes two LiveData streams: the message list, and a done state that stops
 * the matching spinner. Tapping a row opens MessageDetailActivity with that message as the "data"
 * extra.
 */
package com.fenrino.zsqixingguan.main.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseActivity;
import com.fenrino.zsqixingguan.enmu.RefreshState;
import com.fenrino.zsqixingguan.service.RecyclerViewItemClickListener;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements RecyclerViewItemClickListener {

    @BindView(R.id.toolbar)
    QXGNormalToolBar toolBar;
    @BindView(R.id.recycerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;
    private MessageViewModel viewModel;
    /**
     * Backing list passed to MessageAdapter; it is refilled in place from the view model's
     * emissions.
     */
    private List<Message> messages = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        toolBar.setTitle("我的消息");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        adapter = new MessageAdapter(messages);
        // Row taps come back to onItemClick below.
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.getData(RefreshState.FOOTER_BEGIN);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.getData(RefreshState.HEADER_BEGIN);
            }
        });

        viewModel.getMessages().observe(this, new Observer<List<Message>>() {
            @Override
            public void onChanged(List<Message> data) {
                // Each non-empty emission replaces the whole list, so the view model's list is
                // taken as complete; an empty list leaves the current rows unchanged.
                if(data.size() > 0) {
                    messages.clear();
                    messages.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.getRefreshState().observe(this, new Observer<RefreshState>() {
            @Override
            public void onChanged(RefreshState refreshStatus) {
                // Only the three done states are handled; any other state leaves the refresh
                // layout as it is.
                switch (refreshStatus) {
                    case FOOTER_DONE:
                        refreshView.finishLoadMore();
                        break;
                    case HEADER_DONE:
                        refreshView.finishRefresh();
                        break;
                    case FOOTER_DONE_NO_MORE:
                        refreshView.finishLoadMoreWithNoMoreData();
                        break;
                }
            }
        });

        // The first load runs as a header refresh, but without the pull-down animation.
        viewModel.getData(RefreshState.HEADER_BEGIN);
    }

    @OnClick({R.id.backButton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the same list the adapter shows.
        Message message = messages.get(position);
        Intent intent = new Intent(this, MessageDetailActivity.class);
        // The detail screen reads this back with getSerializableExtra("data").
        intent.putExtra("data", message);
        startActivity(intent);
    }
}
