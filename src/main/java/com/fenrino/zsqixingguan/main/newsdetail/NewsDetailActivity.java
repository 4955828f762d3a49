/*
 * Shows one news article: its page loads in a WebView, and its comments sit in a paged list below
 * it. The document and site ids come from the launching Intent and go to the view model, which
 * loads the article and drives the WebView URL and the like button through LiveData. Comments are
 * fetched page by page with QXGHttpRequest. Replies are posted from a dialog, and the new comment
 * is then fetched and put at the top of the list. HTML5 video can go fullscreen: the activity
 * moves the player view into a separate frame and switches to landscape, then restores portrait
 * when playback leaves fullscreen.
 */
package com.fenrino.zsqixingguan.main.newsdetail;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseVBActivity;
import com.fenrino.zsqixingguan.databinding.ActivityNewsDetailBinding;
import com.fenrino.zsqixingguan.main.login.LoginActivity;
import com.fenrino.zsqixingguan.main.newsdetail.activity.NewsReplyActivity;
import com.fenrino.zsqixingguan.main.newsdetail.adapter.NewsDetailAdapter;
import com.fenrino.zsqixingguan.main.newsdetail.model.Comments;
import com.fenrino.zsqixingguan.model.NewsDetail;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.QXGHttpRequest;
import com.fenrino.zsqixingguan.utils.UserManager;
import com.fenrino.zsqixingguan.view.AlertDialog;
import com.fenrino.zsqixingguan.viewmodel.NewsDetailViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailActivity extends BaseVBActivity<NewsDetailViewModel, ActivityNewsDetailBinding> implements NewsDetailAdapter.ArticleAdapterListener {

    /**
     * Index of the last comment page loaded. It starts at 0, so the first load-more asks for page
     * 1. Every failed or empty request rolls it back.
     */
    private int pageIndex = 0;

    /**
     * Page size sent as "pageNums" on each load-more request.
     */
    private int pageNum = 10;

    /**
     * Kept from the Intent so the comment requests and the reply screen can send it without asking
     * the view model.
     */
    private long docId;
    private long siteId;

    private NewsDetail info;

    private NewsDetailAdapter adapter;

    /**
     * Backing list owned by the adapter. It is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<Comments> dataArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding = ActivityNewsDetailBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarView(viewBinding.statusBar)
                .statusBarDarkFont(true)
                .init();

        // The view model needs the ids before loadNetData below. A missing extra falls back to 0.
        viewModel.setId(getIntent().getLongExtra("docId", 0),getIntent().getLongExtra("siteId", 0));

        docId = getIntent().getLongExtra("docId", 0);
        siteId = getIntent().getLongExtra("siteId", 0);

        // LiveData only delivers to active observers, so this runs after onCreate has finished. By
        // then the adapter used here has been created further down.
        viewModel.getNewsInfo().observe(this, new Observer<NewsDetail>(){
            @Override
            public void onChanged(NewsDetail newsDetail) {
                viewBinding.webView.loadUrl(newsDetail.getUrl());
                // Any non-zero like type counts as liked.
                viewBinding.likeButton.setSelected(newsDetail.getUserLikeType() != 0);

                adapter.notifyDataSetChanged();
            }
        });

        viewModel.loadNetData();

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        //喜欢Button
        viewBinding.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected state flips before the view model is told, so the button responds
                // without waiting for a reply.
                viewBinding.likeButton.setSelected(!viewBinding.likeButton.isSelected());
                viewModel.likeButtonClick();
            }

        });
        //评论Button
        viewBinding.BottomViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting a comment needs a logged-in user; otherwise the user is offered the
                // login screen.
                if (UserManager.getInstance().isLogin()) {
                    new AlertDialog(NewsDetailActivity.this).builder()
                            .setTitle("评论")
                            .setEditView("请输入内容", null)
                            .setPositiveButton("确定", new AlertDialog.DialogEditListener() {
                                @Override
                                public void onClick(View v, String extendMsg) {
                                    // Empty or null text is rejected locally and never sent.
                                    if (TextUtils.isEmpty(extendMsg)) {
                                        showToast("评论不能为空");
                                    } else {
                                        Map<String, String> params = new HashMap();
                                        params.put("docId", String.valueOf(docId));
                                        params.put("comment", extendMsg);

                                        // The Handler is created on the main thread inside a click
                                        // callback, so its callback also runs there and can touch
                                        // views and the list.
                                        QXGHttpRequest.post(QXGAddress.DOCCOMMENTS, JSON.toJSONString(params), new Handler(new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(@NonNull Message message) {
                                                // A message code of 200 means success; any other
                                                // code shows the failure toast.
                                                if (message.what == 200) {
                                                    showToast("评论成功");

                                                    // Fetching page 1 with a page size of 1 should
                                                    // return only the comment just posted. The paging
                                                    // state in pageIndex is left alone.
                                                    Map<String, String> params = new HashMap();
                                                    params.put("docId", String.valueOf(docId));
                                                    params.put("pageIndex", "1");
                                                    params.put("pageNums", "1");

                                                    QXGHttpRequest.post(QXGAddress.DOCCOMMENTSDATA, JSON.toJSONString(params), new Handler(new Handler.Callback() {
                                                        @Override
                                                        public boolean handleMessage(@NonNull Message message) {
                                                            if (message.what == 200) {
                                                                if (message.obj != null) {
                                                                    JSONArray dataArray = ((JSONObject)message.obj).getJSONArray("data");
                                                                    if (dataArray.size() > 0) {
                                                                        // Each element of the "data" array must be a
                                                                        // JSONObject, or this cast throws.
                                                                        for (JSONObject dataObj : (Iterable<JSONObject>) (Iterable) dataArray) {
                                                                            Comments comment = new Comments(dataObj);

                                                                            // Each item is inserted at index 0. With one result,
                                                                            // the new comment becomes the first row; with
                                                                            // several, they would end up in reverse order.
                                                                            NewsDetailActivity.this.dataArray.add(0, comment);
                                                                        }

                                                                        adapter.notifyDataSetChanged();
                                                                        // Scrolls to the top so the new comment is visible.
                                                                        viewBinding.recycerView.scrollToPosition(0);
                                                                    }
                                                                }
                                                            }

                                                            return false;
                                                        }
                                                    }));
                                                } else {
                                                    showToast("评论失败");
                                                }

                                                return false;
                                            }
                                        }));


                                    }
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            }).show();
                }else{
                    new AlertDialog(NewsDetailActivity.this).builder()
                            .setMsg("请登录")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(NewsDetailActivity.this, LoginActivity.class));
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            }).show();
                }

            }
        });

        viewBinding.recycerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed in several roles, one of them the reply listener handled in
        // replyButtonClick.
        adapter = new NewsDetailAdapter(dataArray, info,this, this, this);
        viewBinding.recycerView.setAdapter(adapter);

        // Pull-to-refresh is turned off, so the empty onRefresh never runs. Only load-more at the
        // bottom is active.
        viewBinding.refresh.setEnableRefresh(false);
        viewBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        //开启JS支持
        viewBinding.webView.getSettings().setJavaScriptEnabled(true);
        mLayout = findViewById(R.id.fl_video);
        //监听视频播放
        viewBinding.webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);

                // Only one fullscreen view is kept at a time. A second request is declined at once
                // through its own callback.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                mCustomView.setVisibility(View.VISIBLE);
                mCustomViewCallback = callback;
                // The player view is moved into the fl_video frame and brought in front of the
                // page, so it covers the screen.
                mLayout.addView(mCustomView);
                mLayout.setVisibility(View.VISIBLE);
                mLayout.bringToFront();//设置视频全屏播放
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // A hide with nothing showing is ignored. This keeps the callback from being
                // called twice.
                if (mCustomView == null) {
                    return;
                } else {
                    mCustomView.setVisibility(View.GONE);
                    mLayout.removeView(mCustomView);
                    mCustomView = null;
                    mLayout.setVisibility(View.GONE);
                    // Any exception from the callback is swallowed, so the view state below is
                    // still reset.
                    try {
                        mCustomViewCallback.onCustomViewHidden();
                    } catch (Exception e) {
                    }
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
    }

    private View mCustomView;
    private FrameLayout mLayout;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Fullscreen window flags follow the orientation. Landscape, set when video enters
        // fullscreen, hides the status bar; portrait brings it back.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                //监听横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }

}

    /**
     * Loads the next comment page. pageIndex moves forward first and is rolled back on failure or
     * an empty page. Example: at pageIndex 2 the request asks for page 3; if page 3 is empty,
     * pageIndex returns to 2 and load-more is marked finished with no more data.
     */
    private void loadMoreData() {
        pageIndex += 1;
        Map<String, String> params = new HashMap();
        params.put("docId", String.valueOf(docId));
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageNums", String.valueOf(pageNum));

        QXGHttpRequest.post(QXGAddress.DOCCOMMENTSDATA, JSON.toJSONString(params), new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                if (message.what == 200) {
                    if (message.obj != null) {
                        JSONArray dataArray = ((JSONObject)message.obj).getJSONArray("data");
                        if (dataArray.size() > 0) {
                            // A first page replaces whatever the list held before rather than
                            // adding to it.
                            if (pageIndex == 1) {
                                NewsDetailActivity.this.dataArray.clear();
                            }

                            for (JSONObject dataObj : (Iterable<JSONObject>) (Iterable) dataArray) {
                                Comments comment = new Comments(dataObj);
                                NewsDetailActivity.this.dataArray.add(comment);
                            }

                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty page means the end of the comments. The early return skips
                            // the rollback at the bottom, so pageIndex is only decremented once.
                            pageIndex -= 1;
                            viewBinding.refresh.finishLoadMoreWithNoMoreData();
                            return false;
                        }
                    }
                }
                // Covers an error code or a missing body. A successful non-empty page keeps the
                // new index.
                if (message.what != 200 || message.obj == null) {
                    pageIndex -= 1;
                }

                // Ends the load-more spinner whether the request succeeded or failed.
                viewBinding.refresh.finishLoadMore();
                return false;
            }
        }));
    }

    @Override
    public void replyButtonClick(int index){
        Intent intent = new Intent(this, NewsReplyActivity.class);
        intent.putExtra("data", dataArray.get(index));
        intent.putExtra("docId", docId);
        startActivity(intent);
    }
}
