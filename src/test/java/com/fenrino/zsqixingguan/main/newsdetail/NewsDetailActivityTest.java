/*
 * Tests for the article detail screen opened from a row of the home list: the loaded article and
 * its like state, liking and unliking, page-by-page comment loading, posting a comment when logged
 * in, when logged out and with a refused token, and liking a comment. setUp prepares the backend
 * and the agreement flag before any screen is built, and logOut clears the user afterwards. The
 * public static helpers openFromHome, pullUp and footer are reused by NewsReplyActivityTest.
 * likeType and firstComment post to the same endpoints the app uses, so UI changes are checked
 * against what the backend stored.
 */
package com.fenrino.zsqixingguan.main.newsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.MainActivity;
import com.fenrino.zsqixingguan.main.home.column.adapter.normal.HomeColumnAdapter;
import com.fenrino.zsqixingguan.main.login.LoginActivity;
import com.fenrino.zsqixingguan.main.newsdetail.adapter.NewsDetailAdapter.CommentsViewHolder;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.SPManager;
import com.fenrino.zsqixingguan.utils.UserManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class NewsDetailActivityTest {

    @Before
    public void setUp() {
        // The backend is prepared before any activity is created, since every screen here loads
        // from it during setup.
        TestSupport.backend();
        // The stored agreement flag is set before the main screen starts.
        SPManager.agreeApp(true);
    }

    @After
    public void logOut() {
        UserManager.getInstance().exit();
    }

    /** Starts the main screen and taps row `row` of the first home column (要闻: 1001, 1002, ...). */
    public static NewsDetailActivity openFromHome(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the lambda below hand the found list back, because a lambda
        // cannot assign a local variable.
        RecyclerView[] list = new RecyclerView[1];
        // The wait ends only when the visible home list has been found and the wanted row is
        // bound, because clicking needs a real view holder.
        assertTrue(TestSupport.idleUntil(() -> (list[0] = newsList(main.getWindow().getDecorView())) != null
                && list[0].findViewHolderForAdapterPosition(row) != null));
        list[0].findViewHolderForAdapterPosition(row).itemView.performClick();
        // The click only records the intent, so the test checks its target and builds the detail
        // activity itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // The wait ends once the web view has been given a URL, so callers can read
        // getLastLoadedUrl without a null.
        assertTrue(TestSupport.idleUntil(() -> shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl() != null));
        return activity;
    }

    /**
     * A depth-first search over the view tree that returns the first RecyclerView with a
     * HomeColumnAdapter that is actually on screen, or null. Views that are not groups make the
     * loop run zero times.
     */
    private static RecyclerView newsList(View view) {
        // The pager's other pages (love-help uses the same adapter) lie off the screen.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof HomeColumnAdapter
                && view.getGlobalVisibleRect(new Rect())) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = newsList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Pulls the list up, as a user drags past its end, and waits until the footer is back and until holds. */
    public static void pullUp(View screen, BooleanSupplier until) {
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        // autoLoadMore returns true when it starts a load. The wait then needs both the layout
        // back at RefreshState.None (loading done) and the caller's condition.
        assertTrue(refresh.autoLoadMore());
        assertTrue(TestSupport.idleUntil(() -> refresh.getState() == RefreshState.None && until.getAsBoolean()));
    }

    /**
     * This reads the title of the classic footer of SmartRefreshLayout, which the tests compare
     * with "没有更多数据了" to detect the end of the list.
     */
    public static String footer(View screen) {
        return ((TextView) screen.findViewById(R.id.srl_classics_title)).getText().toString();
    }

    static CommentsViewHolder row(NewsDetailActivity activity, int position) {
        // This returns null when the position is not bound, so callers first wait for the row to
        // load.
        return (CommentsViewHolder) ((RecyclerView) activity.findViewById(R.id.recycerView)).findViewHolderForAdapterPosition(position);
    }

    static int rows(NewsDetailActivity activity) {
        // The adapter's count includes rows that are not laid out, so it counts all loaded
        // comments.
        return ((RecyclerView) activity.findViewById(R.id.recycerView)).getAdapter().getItemCount();
    }

    /** Opens the comment dialog from the comment bar, types text and taps 确定. */
    static void comment(View bar, String text) {
        bar.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("评论", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.dialogEditView)).setText(text);
        dialog.findViewById(R.id.btn_pos).performClick();
    }

    @Test
    public void homeRowOpensTheArticlePageWithItsLikeState() {
        NewsDetailActivity activity = openFromHome(0);

        // Row 0 of the home list opens doc 1001, and a fresh page starts with the like button
        // unselected.
        assertEquals("http://127.0.0.1:9004/doc/1001.html", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertFalse(activity.findViewById(R.id.likeButton).isSelected());
    }

    @Test
    public void likeTogglesAndReopeningShowsIt() throws Exception {
        // A fresh phone number gives a new account, so the article starts out not liked by this
        // user.
        TestSupport.login(TestSupport.freshPhone());
        NewsDetailActivity activity = openFromHome(0);
        View like = activity.findViewById(R.id.likeButton);
        assertFalse(like.isSelected());

        like.performClick();
        assertTrue(like.isSelected());
        // The button flips at once, but the wait checks that the server recorded userLikeType 1
        // for doc 1001.
        assertTrue(TestSupport.idleUntil(() -> likeType("{\"id\":1001}") == 1));

        // A second activity from the same intent must read the liked state back from the server
        // rather than from the first screen.
        NewsDetailActivity again = Robolectric.buildActivity(NewsDetailActivity.class, activity.getIntent()).setup().get();
        View likeAgain = again.findViewById(R.id.likeButton);
        assertTrue(TestSupport.idleUntil(likeAgain::isSelected));
        likeAgain.performClick();
        assertFalse(likeAgain.isSelected());
        assertTrue(TestSupport.idleUntil(() -> likeType("{\"id\":1001}") == 0));
    }

    /**
     * Checked exceptions are wrapped in AssertionError so the method can be called inside the
     * BooleanSupplier lambdas given to idleUntil.
     */
    private static int likeType(String detailBody) {
        try {
            return TestSupport.post(QXGAddress.DOCDETAILDATA, detailBody).getJSONObject("data").getIntValue("userLikeType");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pullingUpLoadsCommentsPageByPageUntilAnEmptyPage() {
        NewsDetailActivity activity = openFromHome(1);
        View screen = activity.getWindow().getDecorView();
        // Comments load only on pull-up, so the freshly opened article (doc 1002) has no rows.
        assertEquals(0, rows(activity));

        // Pages come in tens: the first pull gives 10 rows, the second adds the single remaining
        // comment (11), and the third gets an empty page, which turns the footer into the
        // no-more-data text.
        pullUp(screen, () -> rows(activity) == 10);
        assertEquals("点赞城市更新！", row(activity, 0).content.getText().toString());
        assertEquals("11回复", row(activity, 0).reply.getText().toString());
        pullUp(screen, () -> rows(activity) == 11);
        pullUp(screen, () -> "没有更多数据了".equals(footer(screen)));
        assertEquals(11, rows(activity));
        // Once the end is reached, autoLoadMore refuses to start another load.
        assertFalse(((SmartRefreshLayout) screen.findViewById(R.id.refresh)).autoLoadMore());
    }

    @Test
    public void loggedInCommentShowsAtTheTop() throws Exception {
        String phone = TestSupport.freshPhone();
        TestSupport.login(phone);
        NewsDetailActivity activity = openFromHome(0);
        // One page is loaded first so that before counts the comments already shown.
        pullUp(activity.getWindow().getDecorView(), () -> rows(activity) > 0);
        int before = rows(activity);

        // The phone number goes into the text, so the row can be recognised as this test's
        // comment.
        comment(activity.findViewById(R.id.BottomViewButton), "支持重点项目 " + phone);

        assertTrue(TestSupport.idleUntil(() -> rows(activity) == before + 1));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Idling the main looper for 500 ms lets queued work run, so the list has settled when its
        // first visible position is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = activity.findViewById(R.id.recycerView);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("支持重点项目 " + phone, row(activity, 0).content.getText().toString());
        // The default nickname is "用户" plus the phone number from index 7 on; for an eleven-digit
        // number that is the last four digits.
        assertEquals("用户" + phone.substring(7), row(activity, 0).nickName.getText().toString());
    }

    @Test
    public void loggedOutCommentBarAsksToLogIn() {
        NewsDetailActivity activity = openFromHome(0);

        activity.findViewById(R.id.BottomViewButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请登录", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        dialog.findViewById(R.id.btn_pos).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrRefusedCommentIsNotPosted() {
        // Saving a token the server does not accept makes the screen treat the user as logged in,
        // so the comment dialog opens instead of the login prompt.
        UserManager.getInstance().saveToken("expired-token");
        NewsDetailActivity activity = openFromHome(0);
        View bar = activity.findViewById(R.id.BottomViewButton);

        // Empty text is refused on the device with a toast, before anything is sent.
        comment(bar, "");
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());

        // The backend does not know the token, so it refuses the comment.
        comment(bar, "过期的登录");
        assertTrue(TestSupport.idleUntil(() -> "评论失败".equals(ShadowToast.getTextOfLatestToast())));
        // A refused comment must add no row to the list.
        assertEquals(0, rows(activity));
    }

    @Test
    public void commentHeartTogglesAndMovesTheCountByOne() throws Exception {
        TestSupport.login(TestSupport.freshPhone());
        NewsDetailActivity activity = openFromHome(0);
        pullUp(activity.getWindow().getDecorView(), () -> rows(activity) > 0);
        CommentsViewHolder first = row(activity, 0);
        // The starting count is read from the row's text, so the test works whatever like count
        // the backend begins with.
        int count = Integer.parseInt(first.count.getText().toString());
        assertFalse(first.likeButton.isSelected());

        first.likeButton.performClick();
        assertTrue(first.likeButton.isSelected());
        // The count moves by one at once, before the server has answered.
        assertEquals(String.valueOf(count + 1), first.count.getText().toString());
        // The wait checks that the server's first comment now records this user's like, and the
        // count it stores must match the screen.
        assertTrue(TestSupport.idleUntil(() -> firstComment().getIntValue("userLikeType") == 1));
        assertEquals(String.valueOf(count + 1), firstComment().getString("commentLikeCount"));

        first.likeButton.performClick();
        assertFalse(first.likeButton.isSelected());
        // A second tap restores both the selection and the original count.
        assertEquals(String.valueOf(count), first.count.getText().toString());
        assertTrue(TestSupport.idleUntil(() -> firstComment().getIntValue("userLikeType") == 0));
    }

    /**
     * This asks for page 1 with one item per page, which gives the comment the article screen
     * shows at position 0; exceptions are wrapped so lambdas can call it.
     */
    private static JSONObject firstComment() {
        try {
            return TestSupport.post(QXGAddress.DOCCOMMENTSDATA, "{\"docId\":\"1001\",\"pageIndex\":\"1\",\"pageNums\":\"1\"}")
                    .getJSONObject("data").getJSONArray("data").getJSONObject(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
