/*
 * Tests for the reply screen of one comment, reached by tapping the reply label of an article's
 * first comment. openReplies reuses openFromHome and pullUp from NewsDetailActivityTest to load
 * the article's comments, then builds NewsReplyActivity from the intent the label starts. The
 * tests cover replies loading page by page (including a failed pull-up that is retried), a
 * logged-in reply appearing at the top of the replies, and the login prompt shown when logged out.
 * setUp and logOut prepare the backend and clear the user around each test.
 */
package com.fenrino.zsqixingguan.main.newsdetail.activity;

import static com.fenrino.zsqixingguan.main.newsdetail.NewsDetailActivityTest.footer;
import static com.fenrino.zsqixingguan.main.newsdetail.NewsDetailActivityTest.openFromHome;
import static com.fenrino.zsqixingguan.main.newsdetail.NewsDetailActivityTest.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.login.LoginActivity;
import com.fenrino.zsqixingguan.main.newsdetail.NewsDetailActivity;
import com.fenrino.zsqixingguan.utils.SPManager;
import com.fenrino.zsqixingguan.utils.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class NewsReplyActivityTest {

    @Before
    public void setUp() {
        // The backend must be ready before openReplies builds the main and article screens.
        TestSupport.backend();
        SPManager.agreeApp(true);
    }

    @After
    public void logOut() {
        UserManager.getInstance().exit();
    }

    /** Opens home row `newsRow`, pulls its comments up and taps the reply label of the first comment. */
    private static NewsReplyActivity openReplies(int newsRow) {
        NewsDetailActivity article = openFromHome(newsRow);
        RecyclerView comments = article.findViewById(R.id.recycerView);
        // The reply label lies inside the first comment's row, so the wait is for that holder to
        // be bound and not just for a count.
        pullUp(article.getWindow().getDecorView(), () -> comments.findViewHolderForAdapterPosition(0) != null);
        // The click goes to the reply label, not to the row, because that label is what starts the
        // reply screen.
        comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cell_article_comments_reply).performClick();
        Intent intent = shadowOf(article).getNextStartedActivity();
        assertEquals(NewsReplyActivity.class.getName(), intent.getComponent().getClassName());
        // The reply screen is built from the captured intent, so it receives whatever comment data
        // the article screen put into it.
        return Robolectric.buildActivity(NewsReplyActivity.class, intent).setup().get();
    }

    private static String title(NewsReplyActivity activity) {
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }

    /**
     * The row at position must already be bound, because a null holder here would fail, so tests
     * wait before reading.
     */
    private static String text(NewsReplyActivity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.recycerView);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void replyLabelOpensThatCommentsRepliesPageByPage() {
        NewsReplyActivity activity = openReplies(1);
        View screen = activity.getWindow().getDecorView();

        // The title carries the reply count. Position 0 shows the comment itself under
        // R.id.content, and replies start at position 1 with the comment-cell ids.
        assertTrue(TestSupport.idleUntil(() -> "10条回复".equals(title(activity))));
        assertEquals("点赞城市更新！", text(activity, 0, R.id.content));
        assertEquals("说得对。", text(activity, 1, R.id.cell_article_comments_content));
        // A pull-up that fails adds nothing, and the next one asks for page 2 again.
        TestSupport.failLoadMore(screen.findViewById(R.id.refresh));
        // After the failed attempt, the next pull-up raises the title from 10 to 11 replies.
        pullUp(screen, () -> "11条回复".equals(title(activity)));
        pullUp(screen, () -> "没有更多数据了".equals(footer(screen)));
        // Twelve items is the comment row at position 0 plus the 11 replies counted in the title.
        assertEquals(12, ((RecyclerView) activity.findViewById(R.id.recycerView)).getAdapter().getItemCount());
    }

    @Test
    public void loggedInReplyShowsFirst() throws Exception {
        String phone = TestSupport.freshPhone();
        TestSupport.login(phone);
        NewsReplyActivity activity = openReplies(0);
        View screen = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.recycerView);
        // The first comment has no replies yet, so the first load ends the list.
        assertTrue(TestSupport.idleUntil(() -> "没有更多数据了".equals(footer(screen)) && list.findViewHolderForAdapterPosition(0) != null));
        // The count is taken after the first load ends, so the wait below can detect exactly one
        // new row.
        int before = list.getAdapter().getItemCount();

        // The bottom bar opens the reply dialog, titled like the article's comment dialog.
        activity.findViewById(R.id.article_bottomView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("评论", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.dialogEditView)).setText("同意楼上 " + phone);
        dialog.findViewById(R.id.btn_pos).performClick();

        // The new reply must land at position 1, directly under the comment row, and be bound
        // before its texts are read.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == before + 1
                && list.findViewHolderForAdapterPosition(1) != null));
        assertEquals("同意楼上 " + phone, text(activity, 1, R.id.cell_article_comments_content));
        // The nickname is "用户" plus the phone number from index 7 on, the same default the article
        // screen shows.
        assertEquals("用户" + phone.substring(7), text(activity, 1, R.id.cell_article_comments_nickName));
    }

    @Test
    public void loggedOutReplyBarAsksToLogIn() {
        NewsReplyActivity activity = openReplies(0);

        // Without a logged-in user, the bar shows a login prompt instead of the reply dialog.
        activity.findViewById(R.id.article_bottomView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请登录", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        dialog.findViewById(R.id.btn_pos).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
