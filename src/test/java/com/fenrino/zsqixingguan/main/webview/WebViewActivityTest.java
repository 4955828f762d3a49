package com.fenrino.zsqixingguan.main.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.main.home.HomeFragment;
import com.fenrino.zsqixingguan.main.home.HomeFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsTheUrlUnderTheGivenTitleOrElseThePageTitle() {
        HomeFragment home = HomeFragmentTest.openHome();
        home.requireView().findViewById(R.id.liveButton).performClick();
        Intent live = shadowOf(home.requireActivity()).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, live).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(live.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        assertEquals("直播", ((TextView) page.findViewById(R.id.title)).getText().toString());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "其他标题");
        assertEquals("直播", ((TextView) page.findViewById(R.id.title)).getText().toString());

        // Without a title extra, the page's own title is shown once it arrives.
        Intent untitled = new Intent(page, WebViewActivity.class).putExtra("url", "http://127.0.0.1:9004/page/bus.html");
        page = Robolectric.buildActivity(WebViewActivity.class, untitled).setup().get();
        web = page.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:9004/page/bus.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "公交查询");
        assertEquals("公交查询", ((TextView) page.findViewById(R.id.title)).getText().toString());
    }
}
