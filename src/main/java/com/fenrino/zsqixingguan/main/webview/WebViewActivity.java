package com.fenrino.zsqixingguan.main.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseActivity;
import com.fenrino.zsqixingguan.databinding.ActivityWebViewBinding;
import com.gyf.immersionbar.ImmersionBar;

/**
 * In-app page for the "url" extra. The toolbar shows the "title" extra, or the page's own title
 * when none is given; the progress bar follows loading and hides when the page is done.
 */
public class WebViewActivity extends BaseActivity {

    private ActivityWebViewBinding viewBinding;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            viewBinding.toolbar.setTitle(title);
        }

        viewBinding.webView.getSettings().setJavaScriptEnabled(true);
        viewBinding.webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this view rather than in the browser.
        viewBinding.webView.setWebViewClient(new WebViewClient());
        viewBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                viewBinding.webviewProgressbar.setProgress(newProgress);
                viewBinding.webviewProgressbar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    viewBinding.toolbar.setTitle(pageTitle);
                }
            }
        });
        viewBinding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
