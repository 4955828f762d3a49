/*
 * Tests the mine screen and its fragment form, and provides helpers that other tests reuse. The
 * helpers open the screen from the home tab, log a new user in, wait for the profile, and click a
 * view to capture the screen it starts. The logged-in tests check that each row starts its own
 * screen and that the user data matches the login. The logged-out tests check that the same area
 * offers login instead. Logging out through settings and a token the server rejects both end in
 * the logged-out view, and each test logs out when it finishes.
 */
package com.fenrino.zsqixingguan.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.home.HomeFragment;
import com.fenrino.zsqixingguan.main.home.HomeFragmentTest;
import com.fenrino.zsqixingguan.main.login.LoginActivity;
import com.fenrino.zsqixingguan.main.message.MessageActivity;
import com.fenrino.zsqixingguan.main.mine.feedback.FeedbackActivity;
import com.fenrino.zsqixingguan.main.mine.historymark.HistoryMarkActivity;
import com.fenrino.zsqixingguan.main.mine.setting.SettingActivity;
import com.fenrino.zsqixingguan.main.mine.space.MineSpaceActivity;
import com.fenrino.zsqixingguan.main.question.QuestionActivity;
import com.fenrino.zsqixingguan.utils.SPManager;
import com.fenrino.zsqixingguan.utils.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    @After
    public void logOut() {
        // Clears the shared user state so every test starts logged out.
        UserManager.getInstance().exit();
    }

    public static MineActivity openMine() {
        // Returns just the activity, for callers that need no control over its lifecycle.
        return openMineController().get();
    }

    /** Taps 我的 on the home tab of the main screen and starts the screen it asks for. */
    public static ActivityController<MineActivity> openMineController() {
        HomeFragment home = HomeFragmentTest.openHome();
        home.requireView().findViewById(R.id.mineButton).performClick();
        Intent intent = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(MineActivity.class.getName(), intent.getComponent().getClassName());
        // Returning the controller instead of the activity lets callers drive the lifecycle later,
        // as the settings test does with pause and resume.
        return Robolectric.buildActivity(MineActivity.class, intent).setup();
    }

    /** Logs a new user in the way a finished login leaves it; returns the phone. */
    public static String logIn() throws IOException {
        TestSupport.backend();
        String phone = TestSupport.freshPhone();
        TestSupport.login(phone);
        return phone;
    }

    public static MineActivity openMineLoggedIn() throws IOException {
        return openMineLoggedInController().get();
    }

    /** Opens the mine screen logged in and waits for the user's nickname. */
    public static ActivityController<MineActivity> openMineLoggedInController() throws IOException {
        // The phone returned by logIn is needed below to build the expected nickname.
        String phone = logIn();
        ActivityController<MineActivity> controller = openMineController();
        TextView nickName = controller.get().findViewById(R.id.nickName);
        // substring(7) keeps the last four digits of an 11-digit phone, so a phone ending in 5678
        // gives 用户5678.
        assertTrue(TestSupport.idleUntil(() -> nickName.getText().toString().equals("用户" + phone.substring(7))));
        return controller;
    }

    /** Clicks the view and returns the intent of the screen it starts, checking its class. */
    public static Intent click(Activity activity, int id, Class<?> expected) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each click sees
        // only the screen it started itself. A click that starts nothing leaves null, and
        // getComponent then throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void loggedInShowsTheUserAndTheRowsDoTheirJobs() throws IOException {
        MineActivity mine = openMineLoggedIn();
        // The account line must show the same phone that UserManager holds for the logged-in user.
        assertEquals(UserManager.getInstance().getUser().getPhone(), ((TextView) mine.findViewById(R.id.acctoundView)).getText().toString());
        // Glide fits the 64 px avatar from the server into the 40 dp icon (the placeholder is 48 px).
        ImageView icon = mine.findViewById(R.id.userIcon);
        assertTrue(TestSupport.idleUntil(() -> ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 40));

        // History and likes open the same screen; only the "title" extra tells them apart.
        assertEquals("历史", click(mine, R.id.mineHistoryView, HistoryMarkActivity.class).getStringExtra("title"));
        assertEquals("点赞", click(mine, R.id.mineMarkView, HistoryMarkActivity.class).getStringExtra("title"));
        click(mine, R.id.mineFeedbackView, FeedbackActivity.class);
        click(mine, R.id.mineMessageView, MessageActivity.class);
        click(mine, R.id.mineQuestionView, QuestionActivity.class);
        click(mine, R.id.mineSettingView, SettingActivity.class);
        click(mine, R.id.userIcon, MineSpaceActivity.class);
        // When logged in, the login row leads to the user's own space instead of the login screen.
        click(mine, R.id.loginView, MineSpaceActivity.class);

        mine.findViewById(R.id.mineAboutView).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("掌上新闻\n版本号：2.3", ((TextView) about.findViewById(R.id.txt_msg)).getText().toString());

        mine.findViewById(R.id.mineCleanCacheView).performClick();
        // The toast does not appear at once, so the test waits for it.
        assertTrue(TestSupport.idleUntil(() -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void mineFragmentShowsTheUserAndItsRowsDoTheSame() throws IOException {
        String phone = logIn();
        // A bare AppCompatActivity hosts the fragment, so only MineFragment's own behaviour is
        // tested. commitNow attaches the fragment before the lookups below run.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment fragment = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment uses its own view ids, mineNickName and mineAccount, not the ids of the
        // mine screen.
        TextView nickName = host.findViewById(R.id.mineNickName);
        assertTrue(TestSupport.idleUntil(() -> nickName.getText().toString().equals("用户" + phone.substring(7))));
        assertEquals(phone, ((TextView) host.findViewById(R.id.mineAccount)).getText().toString());

        // ButterKnife's listeners take one click per frame, so the looper runs between clicks.
        assertEquals("历史", click(host, R.id.mineHistoryView, HistoryMarkActivity.class).getStringExtra("title"));
        shadowOf(Looper.getMainLooper()).idle();
        click(host, R.id.questionView, QuestionActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        click(host, R.id.messageView, MessageActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        click(host, R.id.mineUserIcon, MineSpaceActivity.class);
    }

    /** Taps the middle of the view as a finger does, so the tap reaches whatever listens there. */
    private static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is the window position plus half the size: a view at (100, 200) measuring
        // 80×40 is tapped at (140, 220).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Dispatching through the decor view lets the view hierarchy route the touch, so it
        // reaches whichever view listens at that spot. A performClick on the text view alone would
        // bypass that routing.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click when it receives ACTION_UP, so the looper must run before the
        // started screen can be checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loggedOutTheUserAreaAndQuestionnairesOfferLogin() {
        MineActivity mine = openMine();
        TextView nickName = mine.findViewById(R.id.nickName);
        assertEquals("点击登录", nickName.getText().toString());
        tap(mine, nickName);
        assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        click(mine, R.id.userIcon, LoginActivity.class);
        // Questionnaires need a login, so while logged out this row also leads to the login
        // screen.
        click(mine, R.id.mineQuestionView, LoginActivity.class);
    }

    @Test
    public void settingsExitLogsOutAndTheMineScreenShowsIt() throws IOException {
        ActivityController<MineActivity> controller = openMineLoggedInController();
        MineActivity mine = controller.get();
        Intent intent = click(mine, R.id.mineSettingView, SettingActivity.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        assertEquals("退出登录", ((TextView) setting.findViewById(R.id.exitButton)).getText().toString());
        setting.findViewById(R.id.exitButton).performClick();
        // Exiting finishes the settings screen at once and clears both the user and the stored
        // token.
        assertTrue(setting.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("", SPManager.getToken());
        // The mine screen is paused and resumed, as it would be when settings closes over it; only
        // after that is the logged-out view checked.
        controller.pause().resume();
        assertEquals("点击登录", ((TextView) mine.findViewById(R.id.nickName)).getText().toString());
        click(mine, R.id.userIcon, LoginActivity.class);
    }

    @Test
    public void aTokenTheServerNoLongerKnowsLogsOut() {
        TestSupport.backend();
        // A token is saved with no user behind it, so the profile request made when the screen
        // opens is answered as unknown.
        UserManager.getInstance().saveToken("stale");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();

        // The logout only follows that response, hence the wait. Afterwards the token is an empty
        // string, not null.
        assertTrue(TestSupport.idleUntil(() -> !UserManager.getInstance().isLogin()));
        assertEquals("", SPManager.getToken());
        assertEquals("点击登录", ((TextView) mine.findViewById(R.id.nickName)).getText().toString());
    }
}
