/*
 * Tests the feedback form. A helper opens it from the mine screen, fills in the content and
 * contact, presses submit and accepts the 是否提交 dialog, leaving the sending to the screen. One test
 * waits for the screen to close with a 反馈成功 toast. The other shows that submit is refused, with no
 * dialog, until both fields are filled. The message tests also use the helper to create feedback
 * before they list messages.
 */
package com.fenrino.zsqixingguan.main.mine.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.mine.MineActivityTest;
import com.fenrino.zsqixingguan.utils.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @After
    public void logOut() {
        // Clears the shared user state, since the helper can run while logged in.
        UserManager.getInstance().exit();
    }

    /** Opens feedback from the mine screen (logged in or not), writes it and confirms 是否提交. */
    public static FeedbackActivity sendFeedback(String content, String contact) {
        Intent intent = MineActivityTest.click(MineActivityTest.openMine(), R.id.mineFeedbackView, FeedbackActivity.class);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        ((EditText) feedback.findViewById(R.id.content)).setText(content);
        ((EditText) feedback.findViewById(R.id.contact)).setText(contact);
        // Submit only opens the confirmation dialog; nothing is sent until btn_pos is pressed.
        feedback.findViewById(R.id.submitButton).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否提交", ((TextView) confirm.findViewById(R.id.txt_title)).getText().toString());
        confirm.findViewById(R.id.btn_pos).performClick();
        // The screen is returned right after confirming, and callers wait for it to finish
        // themselves.
        return feedback;
    }

    @Test
    public void feedbackIsSentAfterConfirming() {
        FeedbackActivity feedback = sendFeedback("字体能再大一点吗", "13712345678");
        // The counter shows characters typed out of 100: the content here is 8 characters, giving
        // 8/100.
        assertEquals("8/100", ((TextView) feedback.findViewById(R.id.count)).getText().toString());
        assertTrue(TestSupport.idleUntil(feedback::isFinishing));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contentAndContactAreRequired() {
        TestSupport.backend();
        // The screen is built directly with no intent, because validation needs no data from a
        // caller.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.submitButton).performClick();
        // Content is checked first, so with both fields empty only the content message appears.
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.content)).setText("建议");
        feedback.findViewById(R.id.submitButton).performClick();
        assertEquals("您的联系方式不能为空", ShadowToast.getTextOfLatestToast());
        // Neither refused submit opened the confirmation dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
