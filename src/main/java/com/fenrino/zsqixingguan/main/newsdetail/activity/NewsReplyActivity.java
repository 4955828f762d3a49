/*
 * Shows one comment with the replies under it, pages replies in from the server and lets a
 * logged-in user post a new reply. The parent comment and the article id arrive in the launching
 * Intent. The parent is handed to the adapter as a header row, while the reply list shared with
 * the adapter grows as pages load. Paging runs on a counter that is raised before each request and
 * lowered again when a page fails or comes back empty. Posting a reply sends it to the comment
 * endpoint, then fetches the newest single reply and inserts it at the top of the list.
 */
package com.fenrino.zsqixingguan.main.newsdetail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseActivity;
import com.fenrino.zsqixingguan.main.login.LoginActivity;
import com.fenrino.zsqixingguan.main.newsdetail.activity.adapter.NewsReplyAdapter;
import com.fenrino.zsqixingguan.main.newsdetail.model.Comments;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.QXGHttpRequest;
import com.fenrino.zsqixingguan.utils.StatusBarUtils;
import com.fenrino.zsqixingguan.utils.UserManager;
import com.fenrino.zsqixingguan.view.AlertDialog;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsReplyActivity extends BaseActivity {

    private QXGNormalToolBar toolBar;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private View bottomView;

    /**
     * Parent comment whose replies are shown; its id is read by every request in this activity.
     */
    private Comments comments;
    /**
     * Article id as text; it becomes "0" when the Intent has no docId extra, since 0 is the
     * default passed to getLongExtra.
     */
    private String docId;

    /**
     * Last page requested. loadMoreData raises it before sending, so the first call asks for page
     * 1.
     */
    private int pageIndex = 0;
    /**
     * Number of replies asked for per page, sent as pageNums.
     */
    private int pageNum = 10;

    private NewsReplyAdapter adapter;
    /**
     * The same list instance the adapter reads. It is changed here and the adapter is notified
     * afterwards, so replacing it would leave the adapter showing the old list.
     */
    private List<Comments>dataArray = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the views are built because the adapter and every request need the parent
        // comment.
        comments = (Comments)getIntent().getSerializableExtra("data");
        docId = String.valueOf(getIntent().getLongExtra("docId", 0));
        StatusBarUtils.enableTranslucentStatusBar(this);
        setContentView(R.layout.activity_news_reply);



        toolBar = findViewById(R.id.toolbar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)toolBar.getLayoutParams();
        // Pushes the toolbar below the status bar, which the translucent setting above lets
        // content draw under.
        params.topMargin = getStatusBarHeight(this);
        toolBar.setBackButtonClick(new QXGNormalToolBar.QXGNormalToolBarListener() {
            @Override
            public void backButtonClick() {
                finish();
            }
        });

        recyclerView = findViewById(R.id.recycerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the shared reply list plus the parent, which it draws as a fixed header
        // row.
        adapter = new NewsReplyAdapter(dataArray, comments, this);
        recyclerView.setAdapter(adapter);

        refreshLayout = findViewById(R.id.refresh);
        // Pull-to-refresh is turned off and its callback is empty; only the load-more gesture
        // fetches further pages.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        bottomView = findViewById(R.id.article_bottomView);
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest gets a login prompt instead of the reply dialog.
                if (UserManager.getInstance().isLogin()) {
                    new AlertDialog(NewsReplyActivity.this).builder()
                            .setTitle("评论").setEditView("请输入评论", null).setPositiveButton("确定", new AlertDialog.DialogEditListener() {
                        @Override
                        public void onClick(View v, String string) {
                            // Empty text is rejected with a toast and no request is sent.
                            if (TextUtils.isEmpty(string)) {
                                showToast("评论不能为空");
                            } else {
                                Map<String, Object>paramsMap = new HashMap<>();
                                paramsMap.put("docId", docId);
                                // pid ties the new reply to the parent comment rather than to the
                                // article itself.
                                paramsMap.put("pid", comments.getId());
                                paramsMap.put("comment", string);

                                String paramsStr = JSON.toJSONString(paramsMap);
                                String url = QXGAddress.DOCCOMMENTS;

                                QXGHttpRequest.post(url, paramsStr, new Handler(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        // Only status 200 starts the refetch; any other result
                                        // leaves the list as it was, with no message.
                                        if (msg.what == 200) {
                                            // fetch the newest reply and put it on top of the list
                                            Map<String, Object>paramsMap2 = new HashMap<>();
                                            paramsMap2.put("id", comments.getId());
                                            paramsMap2.put("pageIndex", "1");
                                            paramsMap2.put("pageNums", "1");

                                            String params2Str = JSON.toJSONString(paramsMap2);
                                            String method2Url = QXGAddress.COMMENTSCHILDDATA;

                                            QXGHttpRequest.post(method2Url, params2Str, new Handler(new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(Message msg) {
                                                    if (msg.what == 200) {
                                                        if (msg.obj != null) {
                                                            JSONObject obj = (JSONObject)msg.obj;
                                                            JSONArray array = obj.getJSONArray("data");
                                                            if (array.size() > 0) {
                                                                // The loop's local Comments shadows the parent
                                                                // field, so the parent is untouched. Each item goes
                                                                // to index 0, which the adapter shows as row 1, just
                                                                // under the header.
                                                                for (JSONObject object : (Iterable<JSONObject>) (Iterable) array) {
                                                                    Comments comments = new Comments(object);
                                                                    dataArray.add(0, comments);
                                                                }
                                                                adapter.notifyDataSetChanged();
                                                            } else {
                                                                pageIndex--;
                                                                refreshLayout.finishLoadMoreWithNoMoreData();
                                                                return false;
                                                            }
                                                        }
                                                    }
                                                    // Ends the load-more indicator once the reply list
                                                    // has been updated.
                                                    refreshLayout.finishLoadMore();
                                                    return false;
                                                }
                                            }));
                                        }
                                        return false;
                                    }
                                }));

                            }
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                } else {
                    new AlertDialog(NewsReplyActivity.this).builder().setMsg("请登录").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(NewsReplyActivity.this, LoginActivity.class));
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }
            }
        });

        // Loads the first page as soon as the screen is set up.
        loadMoreData();
    }

    /**
     * Requests the next page of replies for the parent and appends it to the list. For example,
     * after pages 1 and 2 the counter is 2, so a call asks for page 3; if that request fails, the
     * counter drops back to 2 and the next call retries page 3.
     */
    private void loadMoreData() {
        pageIndex++;
        Map<String, Object>paramsMap = new HashMap<>();
        paramsMap.put("id", comments.getId());
        paramsMap.put("pageIndex", String.valueOf(pageIndex));
        paramsMap.put("pageNums", String.valueOf(pageNum));

        String paramsStr = JSON.toJSONString(paramsMap);
        String url = QXGAddress.COMMENTSCHILDDATA;

        QXGHttpRequest.post(url, paramsStr, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 200) {
                    if (msg.obj != null) {
                        JSONObject obj = (JSONObject)msg.obj;
                        JSONArray array = obj.getJSONArray("data");
                        // An empty page means the end was reached. The counter is restored so no
                        // page is skipped, the footer switches to no-more-data, and the early
                        // return skips the plain finishLoadMore below.
                        if (array.size() > 0) {
                            for (JSONObject object : (Iterable<JSONObject>) (Iterable) array) {
                                Comments comments = new Comments(object);
                                dataArray.add(comments);
                            }
                            // The title counts loaded rows rather than a server total; for
                            // example, two full pages give "20条回复".
                            toolBar.setTitle(dataArray.size() + "条回复");
                            adapter.notifyDataSetChanged();
                        } else {
                            pageIndex--;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return false;
                        }
                    }
                }
                // A non-200 status or a missing body lowers the counter, so the same page is asked
                // for again next time.
                if (msg.what != 200 || msg.obj == null) {
                    pageIndex--;
                }
                refreshLayout.finishLoadMore();
                return false;
            }
        }));
    }
}
