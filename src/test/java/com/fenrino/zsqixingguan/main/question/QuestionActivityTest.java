/*
 * Tests for the questionnaire list reached from the mine screen and for its detail screen, where
 * questions are answered and submitted. openList logs in and waits for two questionnaires,
 * openQuestionnaire opens one and waits for its questions, and row scrolls to a question and idles
 * the looper so its holder exists even after views have been recycled. Submissions are checked
 * against the last entry of TestSupport.backend().answers(). The tests cover a complete answered
 * submission, validation that stops at the first empty question, answers kept while scrolling, and
 * a load-more that finds no next page.
 */
package com.fenrino.zsqixingguan.main.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.mine.MineActivityTest;
import com.fenrino.zsqixingguan.utils.UserManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

    @After
    public void logOut() {
        UserManager.getInstance().exit();
    }

    /** Logged in, opens 问卷调查 from the mine screen and waits for the list. */
    private static QuestionActivity openList() throws IOException {
        // click returns the intent the mine screen started for the questionnaire list.
        Intent intent = MineActivityTest.click(MineActivityTest.openMineLoggedIn(), R.id.mineQuestionView, QuestionActivity.class);
        QuestionActivity list = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycerView);
        // The wait requires exactly two entries, which the other tests rely on when they pick
        // positions 0 and 1.
        assertTrue(TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 2));
        return list;
    }

    /** Taps the questionnaire in the list and waits for its questions. */
    private static QuestionDetailActivity openQuestionnaire(QuestionActivity list, int position) {
        ((RecyclerView) list.findViewById(R.id.recycerView)).findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), intent.getComponent().getClassName());
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        RecyclerView questions = detail.findViewById(R.id.recycerView);
        assertTrue(TestSupport.idleUntil(() -> questions.getAdapter().getItemCount() > 0));
        return detail;
    }

    /** Scrolls the questions to the row, as the user does, and returns it. */
    private static View row(QuestionDetailActivity detail, int position) {
        RecyclerView list = detail.findViewById(R.id.recycerView);
        // scrollToPosition only asks for a layout, and idling the main looper runs it, so a holder
        // exists for a row that was off screen.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // This searches the whole window, so it finds titles that sit outside the activity's
        // content list.
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void aQuestionnaireIsAnsweredAndSubmittedUnderTheUsersRealName() throws IOException {
        QuestionActivity list = openList();
        assertEquals("问卷调查", text(list, R.id.title));
        // The questionnaire under test sits at position 1 of the list.
        View first = ((RecyclerView) list.findViewById(R.id.recycerView)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("市民出行满意度调查", text(first, R.id.title1));
        assertEquals("2024-05-01 08:00", text(first, R.id.time1));
        assertEquals("2024-06-30 18:00", text(first, R.id.time2));

        QuestionDetailActivity detail = openQuestionnaire(list, 1);
        assertEquals("市民出行满意度调查", text(detail, R.id.titleView));
        assertEquals("请根据您的实际出行情况作答。", text(detail, R.id.content).trim());
        assertEquals("1.您最常用的出行方式？", text(row(detail, 0), R.id.titleView));
        ViewGroup single = row(detail, 0).findViewById(R.id.radioGroup);
        assertEquals(3, single.getChildCount());
        assertEquals("A公交", ((RadioButton) single.getChildAt(0)).getText().toString());
        single.getChildAt(0).performClick();
        // Tapping the second radio button after the first leaves only it checked, which the
        // backend later records as "B".
        single.getChildAt(1).performClick();
        ViewGroup multiple = row(detail, 1).findViewById(R.id.checkBoxGroup);
        assertEquals("班次", ((CheckBox) multiple.getChildAt(0)).getText().toString());
        multiple.getChildAt(0).performClick();
        // Ticking options 0 and 2 is recorded as "A,C", the chosen letters joined with commas.
        multiple.getChildAt(2).performClick();
        ((EditText) row(detail, 2).findViewById(R.id.contentView)).setText("多开夜班车");

        detail.findViewById(R.id.rightButton).performClick();
        // The progress view is shown as soon as sending starts, before the server answers.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.progressBarView).getVisibility());
        // The wait ends when the detail screen finishes itself after a successful send.
        assertTrue(TestSupport.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JSONObject> answers = TestSupport.backend().answers();
        // The last recorded answer is the one this test just sent.
        JSONObject answer = answers.get(answers.size() - 1);
        assertEquals(UserManager.getInstance().getUser().getRealName(), answer.getString("userName"));
        assertEquals(1, answer.getIntValue("activityId"));
        Map<?, ?> given = (Map<?, ?>) answer.get("answers");
        // The answers map is keyed by Long question ids, so the lookups use 11L and not 11; an
        // Integer key would not match.
        assertEquals("B", given.get(11L));
        assertEquals("A,C", given.get(12L));
        assertEquals("多开夜班车", given.get(13L));
    }

    @Test
    public void everyQuestionMustBeAnsweredBeforeSending() throws IOException {
        QuestionDetailActivity detail = openQuestionnaire(openList(), 1);
        // The count before trying is kept to prove later that nothing was recorded.
        int before = TestSupport.backend().answers().size();
        ((RadioButton) ((ViewGroup) row(detail, 0).findViewById(R.id.radioGroup)).getChildAt(2)).performClick();

        // Only question 1 is answered, so validation stops at question 2, numbered from 1 in the
        // toast.
        detail.findViewById(R.id.rightButton).performClick();
        assertEquals("第2条不能留空", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) row(detail, 1).findViewById(R.id.checkBoxGroup)).getChildAt(1).performClick();
        detail.findViewById(R.id.rightButton).performClick();
        // Once question 2 has an option, the check moves on to the empty text question 3.
        assertEquals("第3条不能留空", ShadowToast.getTextOfLatestToast());
        // Unticking the only choice empties that answer again.
        ((ViewGroup) row(detail, 1).findViewById(R.id.checkBoxGroup)).getChildAt(1).performClick();
        ((EditText) row(detail, 2).findViewById(R.id.contentView)).setText("无");
        // With question 3 filled but question 2 emptied again, the toast returns to question 2, so
        // the first empty question in order is the one reported.
        detail.findViewById(R.id.rightButton).performClick();
        assertEquals("第2条不能留空", ShadowToast.getTextOfLatestToast());
        // A failed check never shows the progress view.
        assertEquals(View.GONE, detail.findViewById(R.id.progressBarView).getVisibility());
        // Two seconds of idling give any delayed finish time to run; the screen must stay open and
        // no new answer may be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(detail.isFinishing());
        assertEquals(before, TestSupport.backend().answers().size());
    }

    @Test
    public void answersStayWithTheirQuestionsWhileScrolling() throws IOException {
        QuestionDetailActivity detail = openQuestionnaire(openList(), 0);
        ((ViewGroup) row(detail, 0).findViewById(R.id.radioGroup)).getChildAt(0).performClick();
        ((EditText) row(detail, 1).findViewById(R.id.contentView)).setText("周末");
        // Scrolling to position 7 takes the first rows off screen so their views can be reused,
        // and the checks below show the answers come back from stored state.
        row(detail, 7);

        ViewGroup first = row(detail, 0).findViewById(R.id.radioGroup);
        // Questionnaire 0's first question has two options, while the loop below expects three for
        // each later choice question.
        assertEquals(2, first.getChildCount());
        assertTrue(((RadioButton) first.getChildAt(0)).isChecked());
        assertEquals("周末", text(row(detail, 1), R.id.contentView));
        // The plan runs by position: a non-null texts[i] marks a text question filled with that
        // text, and otherwise option choices[i] is tapped; for example, position 5 taps option 2.
        // Positions 0 and 1 were answered above, so the loop starts at 2.
        int[] choices = {0, 0, 0, 1, 0, 2, 0, 0};
        String[] texts = {null, null, null, null, "场地太小", null, null, "多办讲座"};
        for (int i = 2; i < 8; i++) {
            View row = row(detail, i);
            if (texts[i] != null) {
                // Text rows start empty, which shows that "周末" typed at position 1 did not carry
                // into a reused view.
                assertEquals("", text(row, R.id.contentView));
                ((EditText) row.findViewById(R.id.contentView)).setText(texts[i]);
            } else {
                // A row holds either a radio group or a checkbox group, so the one that exists is
                // used.
                ViewGroup options = row.findViewById(row.findViewById(R.id.radioGroup) != null ? R.id.radioGroup : R.id.checkBoxGroup);
                assertEquals(3, options.getChildCount());
                options.getChildAt(choices[i]).performClick();
            }
        }
        detail.findViewById(R.id.rightButton).performClick();
        assertTrue(TestSupport.idleUntil(detail::isFinishing));
        List<JSONObject> answers = TestSupport.backend().answers();
        Map<?, ?> given = (Map<?, ?>) answers.get(answers.size() - 1).get("answers");
        // Question ids here follow 21 plus the position: position 0 gives 21, the text at position
        // 4 gives 25 and the text at position 7 gives 28.
        assertEquals("A", given.get(21L));
        assertEquals("周末", given.get(22L));
        assertEquals("场地太小", given.get(25L));
        assertEquals("多办讲座", given.get(28L));
    }

    @Test
    public void moreFindsNoFurtherPage() throws IOException {
        QuestionActivity list = openList();
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshView);
        // The first autoLoadMore starts a load. Once it settles, a second call returns false
        // because the list has no further page, and the count stays at two.
        assertTrue(refresh.autoLoadMore());
        assertTrue(TestSupport.idleUntil(() -> refresh.getState() == RefreshState.None));
        assertFalse(refresh.autoLoadMore());
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycerView)).getAdapter().getItemCount());
    }
}
