/*
 * Runs a keyword news search screen: typing shows or hides a clear button, the keyboard's search
 * action records the word and fetches page 1, and pulling up fetches the next page for the same
 * word. Results live in dataArray, which the HomeColumnAdapter shares, so each request callback
 * ends by notifying the adapter. historyWords is read from SharedPreferences as a JSON array in
 * onCreate and written back at the start of every loadNewData, so a word added in onEditorAction
 * is saved once its search starts. pageIndex holds the last page fetched; a new search resets it
 * to 1, and a further page that fails or comes back empty rolls it back.
 */
package com.fenrino.zsqixingguan.main.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.api.FenrinoService;
import com.fenrino.zsqixingguan.api.FenrinoServiceFactory;
import com.fenrino.zsqixingguan.api.Page;
import com.fenrino.zsqixingguan.base.BaseActivity;
import com.fenrino.zsqixingguan.callback.SubscriberCallBack;
import com.fenrino.zsqixingguan.main.home.column.adapter.normal.HomeColumnAdapter;
import com.fenrino.zsqixingguan.model.News;
import com.fenrino.zsqixingguan.utils.RequestBodyUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SearchActivity extends BaseActivity implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {
    private AppCompatEditText searchText;
    private AppCompatTextView cancelButton;
    private AppCompatImageView cleanButton;
    private SmartRefreshLayout refresh;
    private RecyclerView recyclerView;
    private HomeColumnAdapter adapter;
    private SharedPreferences sharedPreferences;
    /**
     * Keyword of the current search; it stays null until the first search action, so loadMoreData
     * ends the load without sending a request until then.
     */
    private String searchKeyWords;
    /**
     * Same list object the adapter displays; it is changed only in place (clear/addAll), never
     * replaced, so the adapter keeps seeing it.
     */
    private List<News> dataArray = new ArrayList<>();
    /**
     * Every submitted keyword in submission order, duplicates included; persisted under the key
     * "historyWords".
     */
    private List<String> historyWords = new ArrayList<>();
    /**
     * Number of the last page loaded; starts at 1 because loadNewData always asks for page 1.
     */
    private int pageIndex = 1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        cancelButton = findViewById(R.id.search_cancelButton);
        cancelButton.setOnClickListener(this);
        cleanButton = findViewById(R.id.search_cleanButton);
        cleanButton.setOnClickListener(this);
        searchText = findViewById(R.id.search_editText);
        searchText.addTextChangedListener(this);
        searchText.setOnEditorActionListener(this);

        refresh = findViewById(R.id.search_refresh);
        // Pull-down refresh is switched off, while pulling up to load more stays enabled.
        refresh.setEnableRefresh(false);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadNewData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        // The preferences file and the key inside it are both named "historyWords"; a missing or
        // empty value leaves the history list empty, otherwise the stored JSON array of strings is
        // parsed into it.
        sharedPreferences = getSharedPreferences("historyWords", MODE_PRIVATE);
        String s = sharedPreferences.getString("historyWords",null);
        if (!TextUtils.isEmpty(s)){
            historyWords.addAll(JSON.parseArray(s,String.class));
        }
        recyclerView = findViewById(R.id.search_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given dataArray itself, so later changes to that list appear once
        // notifyDataSetChanged is called.
        adapter = new HomeColumnAdapter(dataArray);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Emptying the field drops the shown results at once; searchKeyWords is not reset here, so
        // pulling up afterwards still queries the previous keyword.
        if (s.toString().length() == 0) {
            dataArray.clear();
            adapter.notifyDataSetChanged();
            cleanButton.setVisibility(View.GONE);
        }else{
            cleanButton.setVisibility(View.VISIBLE);
        }
        if (dataArray.size() == 0){
            refresh.setEnableRefresh(false);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; returning false leaves the event to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyBoard();//收起键盘
            if (searchText.getText().toString().isEmpty()) {
                showToast("搜索栏不能为空！");
            } else {
                // The word is appended even if it is already in the history, e.g. searching "a"
                // twice stores ["a","a"].
                historyWords.add(searchText.getText().toString());
                setSearchKeyWords(searchText.getText().toString());
            }
        }
        return false;
    }

    @SuppressLint("NotifyDataSetChanged")
    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_cancelButton) {
            finish();
        } else if (v.getId() == R.id.search_cleanButton) {
            // setText("") also fires onTextChanged with empty text, which clears the results and
            // hides this button too.
            if (searchText.getText().toString().length() != 0) {
                searchText.setText("");
                cleanButton.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 开始检索
     *
     * @param keyWords 检索字
     */
    private void setSearchKeyWords(String keyWords) {
        // Stored first because loadNewData and loadMoreData both read the keyword from this field.
        this.searchKeyWords = keyWords;
        loadNewData();
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @SuppressLint("NotifyDataSetChanged")
    private void loadNewData() {
        // The history, including the word just added in onEditorAction, is written before the
        // request; apply() saves asynchronously.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("historyWords", JSON.toJSONString(historyWords));
        edit.apply();
        // Resetting the page and the no-more-data flag lets load-more work for the new keyword
        // even after the previous one reached its last page.
        pageIndex = 1;
        refresh.setNoMoreData(false);
        FenrinoService newService = new FenrinoServiceFactory().getNewService();
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("page", "1");
        requestBody.put("keywords", searchKeyWords);
        RequestBody body = RequestBodyUtils.createJSONBody(requestBody);
        addSubscription(newService.getSearchResult(body), new SubscriberCallBack<Page<News>>() {
            @Override
            protected void onSuccess(Page<News> data) {
                // The new query's first page replaces the results listed, also when it is empty.
                dataArray.clear();
                dataArray.addAll(data.getDataArray());
            }

            @Override
            protected void onFailure(String msg) {
                // On failure the previous results are dropped, so the list ends up empty.
                dataArray.clear();
            }

            @Override
            public void onComplete() {
                adapter.notifyDataSetChanged();
                refresh.finishRefresh();
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the window token of the view that currently has focus.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 加载更多
     */
    public void loadMoreData() {
        // Without a keyword no request is sent; the load-more animation is simply ended.
        if (!TextUtils.isEmpty(searchKeyWords)) {
            // Incremented before the request; e.g. after page 1 it asks for page 2, and if that
            // page is empty or fails it returns to 1, so the next pull asks for page 2 again.
            pageIndex += 1;
            Map<String, String> requestBody = new HashMap<>();
            requestBody.put("page", String.valueOf(pageIndex));
            requestBody.put("keywords", searchKeyWords);
            RequestBody body = RequestBodyUtils.createJSONBody(requestBody);
            addSubscription(new FenrinoServiceFactory().getNewService().getSearchResult(body),
                    new SubscriberCallBack<Page<News>>() {
                        @Override
                        protected void onSuccess(Page<News> data) {
                            // An empty page is taken as the end of the results: the index is
                            // rolled back and the footer is set to no more data, which stays until
                            // loadNewData clears it.
                            if (!data.getDataArray().isEmpty()) {
                                dataArray.addAll(data.getDataArray());
                                refresh.finishLoadMore();
                            } else {
                                pageIndex -= 1;
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        }

                        @Override
                        protected void onFailure(String msg) {
                            pageIndex -= 1;
                            refresh.finishLoadMore();
                        }

                        @Override
                        public void onComplete() {
                            // Only refreshes the list; ending the load-more indicator is done in
                            // onSuccess and onFailure.
                            adapter.notifyDataSetChanged();
                        }
                    });
        } else {
            refresh.finishLoadMore();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
