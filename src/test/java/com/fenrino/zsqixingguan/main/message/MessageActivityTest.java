/*
 * Tests the 我的消息 list and its detail screen. Each test opens the list from the mine screen and
 * waits for the first page. Tapping a row starts MessageDetailActivity, and the test builds it
 * from the intent that tap produced. Times are compared as wall-clock strings, so the default time
 * zone is set to GMT+8 before each test and restored afterwards, together with logging out. A 爆料
 * message with a reply and the user's own feedback without one show different labels and reply
 * blocks.
 */
package com.fenrino.zsqixingguan.main.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.mine.MineActivityTest;
import com.fenrino.zsqixingguan.main.mine.feedback.FeedbackActivityTest;
import com.fenrino.zsqixingguan.utils.UserManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private TimeZone zone;

    @Before
    public void inChina() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    @After
    public void logOut() {
        TimeZone.setDefault(zone);
        UserManager.getInstance().exit();
    }

    /** Opens 我的消息 from the mine screen and waits for the first page. */
    private static MessageActivity openMessages() {
        // The intent comes from tapping the mine screen's message row, so the list starts exactly
        // as that row starts it.
        Intent intent = MineActivityTest.click(MineActivityTest.openMine(), R.id.mineMessageView, MessageActivity.class);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        RecyclerView list = messages.findViewById(R.id.recycerView);
        // Any non-zero count is enough here; tests that need ten rows check the count themselves.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0));
        return messages;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searching an activity through its decor view lets a single helper read text from both
        // rows and screens.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps the row and starts the detail screen it asks for; waits for its content. */
    private static MessageDetailActivity openRow(MessageActivity messages, int position) {
        RecyclerView list = messages.findViewById(R.id.recycerView);
        // A holder exists only for a bound row, so the position must be on screen; the tests use
        // rows 0 and 1.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(messages).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), intent.getComponent().getClassName());
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        // An empty gmtCreateView means the detail has not been filled in yet, so the test waits
        // for text before reading any field.
        assertTrue(TestSupport.idleUntil(() -> !text(detail, R.id.gmtCreateView).isEmpty()));
        return detail;
    }

    @Test
    public void aMessageOpensWithItsContentReplyAndTimes() {
        MessageActivity messages = openMessages();
        assertEquals("我的消息", text(messages, R.id.title));
        View row = ((RecyclerView) messages.findViewById(R.id.recycerView)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("爆料反馈", text(row, R.id.title1));
        assertEquals("某路口信号灯故障。", text(row, R.id.title2));
        // With the zone at GMT+8 the row's time reads as expected. Under another zone the same
        // instant would format to a different hour.
        assertEquals("2024-05-19 18:00:00", text(row, R.id.time));

        MessageDetailActivity detail = openRow(messages, 1);
        assertEquals("线索描述:", text(detail, R.id.title1));
        assertEquals("某路口信号灯故障。", text(detail, R.id.contentView));
        assertEquals("2024-05-19 18:00:00", text(detail, R.id.gmtCreateView));
        // This message has a reply, so the reply block is visible and carries its own time.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.replylayout).getVisibility());
        assertEquals("已转交交警部门处理。", text(detail, R.id.replyView));
        assertEquals("2024-05-20 09:30:00", text(detail, R.id.replyTimeView));
    }

    @Test
    public void ownFeedbackWithoutReplyShowsAsFeedbackWithNoReplyBlock() throws IOException {
        MineActivityTest.logIn();
        // The test sends feedback first and waits for that screen to finish, so the message list
        // opened next already contains it. The result of this wait is not asserted.
        TestSupport.idleUntil(FeedbackActivityTest.sendFeedback("希望能调整字号", "13712345678")::isFinishing);
        MessageActivity messages = openMessages();

        // The new feedback is row 0, ahead of the older messages.
        MessageDetailActivity detail = openRow(messages, 0);
        assertEquals("反馈内容:", text(detail, R.id.title1));
        assertEquals("希望能调整字号", text(detail, R.id.contentView));
        // With no reply yet, the reply block and the reply time are both gone, not just left
        // empty.
        assertEquals(View.GONE, detail.findViewById(R.id.replylayout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.replyTimeLayout).getVisibility());
    }

    @Test
    public void moreAppendsTheNextPageUntilThereIsNoMore() {
        MessageActivity messages = openMessages();
        RecyclerView list = messages.findViewById(R.id.recycerView);
        SmartRefreshLayout refresh = messages.findViewById(R.id.refreshView);
        assertEquals(10, list.getAdapter().getItemCount());

        assertTrue(refresh.autoLoadMore());
        // Page 2 holds one item, so the count goes from 10 to 11.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None));
        assertTrue(refresh.autoLoadMore());
        assertTrue(TestSupport.idleUntil(() -> refresh.getState() == RefreshState.None));
        // The third request returned nothing, so autoLoadMore now reports that no further page
        // will be asked for.
        assertFalse(refresh.autoLoadMore());

        // A refresh starts again from the first page.
        assertTrue(refresh.autoRefresh());
        // The count drops back to 10: a refresh replaces the list with page 1 instead of adding to
        // it.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None));
    }
}
