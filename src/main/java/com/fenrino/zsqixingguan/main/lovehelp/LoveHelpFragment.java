/*
 * Shows a paged list of news items in a pull-to-refresh layout and keeps the header's city and
 * weather text in sync with a view model shared by the host activity. Creating the view starts an
 * automatic refresh. That refresh reloads page one through loadNetData, and a pull-up appends the
 * next page through loadMoreData. Both loaders change the same dataArray list that backs the
 * adapter and then tell the adapter to redraw. The pageIndex field tracks the last page that was
 * loaded.
 */
package com.fenrino.zsqixingguan.main.lovehelp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.api.FenrinoService;
import com.fenrino.zsqixingguan.api.FenrinoServiceFactory;
import com.fenrino.zsqixingguan.api.Page;
import com.fenrino.zsqixingguan.base.BaseFragment;
import com.fenrino.zsqixingguan.callback.SubscriberCallBack;
import com.fenrino.zsqixingguan.main.home.column.adapter.normal.HomeColumnAdapter;
import com.fenrino.zsqixingguan.main.mine.MineActivity;
import com.fenrino.zsqixingguan.model.News;
import com.fenrino.zsqixingguan.service.RecyclerViewItemClickListener;
import com.fenrino.zsqixingguan.utils.AppThemeManager;
import com.fenrino.zsqixingguan.utils.RequestBodyUtils;
import com.fenrino.zsqixingguan.view.SYTextView;
import com.fenrino.zsqixingguan.viewmodel.MainViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoveHelpFragment extends BaseFragment implements RecyclerViewItemClickListener {

    private AppBarLayout appBarLayout;
    private AppCompatImageView searchLogo;
    private RecyclerView recyclerView;
    private AppCompatImageView mineButton;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page size sent to the service under the "pageNums" key; it is never changed.
     */
    private int pageNum = 10;
    /**
     * One-based index of the last page requested; loadNetData resets it to 1 and loadMoreData
     * moves it forward or rolls it back.
     */
    private int pageIndex;
    private MainViewModel mainViewModel;
    private SYTextView cityView;
    private SYTextView weatherView;
    private HomeColumnAdapter adapter;
    /**
     * Backing list handed to the adapter; the loaders change it in place and then call
     * notifyDataSetChanged.
     */
    private List<News> dataArray = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lovehelp, container, false);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        appBarLayout.setBackgroundColor(AppThemeManager.getInstance().getAppColor());
        searchLogo = view.findViewById(R.id.searchLogo);
        setSVGImageColorToAppColor(searchLogo);
        refreshLayout = view.findViewById(R.id.refresh);
        // Pull-down and pull-up share one listener: pulling down reloads from page one, and
        // pulling up asks for the page after pageIndex.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNetData();
            }
        });
        cityView = view.findViewById(R.id.cityView);
        weatherView = view.findViewById(R.id.weatherView);
        recyclerView = view.findViewById(R.id.loveHelpRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeColumnAdapter(dataArray);
        recyclerView.setAdapter(adapter);
        // Runs the refresh animation and fires onRefresh, which makes the first loadNetData call.
        refreshLayout.autoRefresh();
        mineButton = view.findViewById(R.id.mineButton);
        mineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MineActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }

    private void loadNetData() {
        // A refresh always starts again from page one, however many pages were appended before.
        pageIndex = 1;
        FenrinoService service = new FenrinoServiceFactory().getNewService();
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageNums", String.valueOf(pageNum));
        addSubscription(service.getHelpList(RequestBodyUtils.createJSONBody(params)), new SubscriberCallBack<Page<News>>() {
            @Override
            protected void onSuccess(Page<News> data) {
                // A non-empty first page replaces every row; an empty reply leaves the rows that
                // were already shown.
                if(!data.getDataArray().isEmpty()) {
                    dataArray.clear();
                    dataArray.addAll(data.getDataArray());
                }
            }

            @Override
            protected void onFailure(String msg) {

            }

            // The refresh spinner is stopped and the list redrawn here rather than in onSuccess.
            @Override
            public void onComplete() {
                refreshLayout.finishRefresh();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void loadMoreData() {
        // Moves forward before the request; for example, after a refresh pageIndex is 1, so this
        // asks for page 2.
        pageIndex++;
        FenrinoService service = new FenrinoServiceFactory().getNewService();
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageNums", String.valueOf(pageNum));
        addSubscription(service.getHelpList(RequestBodyUtils.createJSONBody(params)), new SubscriberCallBack<Page<News>>() {
            @Override
            protected void onSuccess(Page<News> data) {
                if(!data.getDataArray().isEmpty()) {
                    // A non-empty page is appended below the rows already shown.
                    dataArray.addAll(data.getDataArray());
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                } else {
                    // Undoes the step so the next pull-up asks for the same page again; with
                    // pageIndex 2 it drops back to 1, and the footer shows that there is no more
                    // data.
                    pageIndex--;
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            protected void onFailure(String msg) {
                // A failed request also rolls pageIndex back, so a later pull-up retries that
                // page.
                pageIndex--;
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to the activity, so the city and weather values are shared with
        // the activity's other fragments.
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        // Observers are tied to the view lifecycle, so they stop once this fragment's view is
        // destroyed.
        mainViewModel.getCity().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String city) {
                cityView.setText(city);
            }
        });
        mainViewModel.getWeather().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String weather) {
                weatherView.setText(weather);
            }
        });
    }

    @Override
    public void weatherReply() {
        super.weatherReply();
    }

    @Override
    public void onItemClick(int position) {

    }
}
