/*
 * Drives the SMS login screen through its own views. A shared helper accepts the agreement dialog,
 * types a phone and asks for a code; each test then enters the backend's real code, a wrong code,
 * or input the screen refuses. Order matters: the dialog appears when the screen starts, and the
 * code input only appears after a send succeeds. User state is shared between tests, so every test
 * ends by logging out.
 */
package com.fenrino.zsqixingguan.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.mine.MineActivity;
import com.fenrino.zsqixingguan.main.mine.MineActivityTest;
import com.fenrino.zsqixingguan.main.webview.WebViewActivity;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.SPManager;
import com.fenrino.zsqixingguan.utils.UserManager;
import com.fenrino.zsqixingguan.view.VerifyCodeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void logOut() {
        // UserManager is one shared instance that outlives a single test. Clearing it here stops a
        // login from leaking into the next test's screens.
        UserManager.getInstance().exit();
    }

    /** Agrees in the dialog, types the phone and asks for a code; returns once the code input shows. */
    private static VerifyCodeView askForCode(LoginActivity login, String phone) {
        // btn_pos is the agree button of the dialog shown at start. The first test shows it also
        // ticks the agreement checkbox, which a code request needs.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        ((EditText) login.findViewById(R.id.loginAccount)).setText(phone);
        login.findViewById(R.id.getCodeButton).performClick();
        VerifyCodeView code = login.findViewById(R.id.loginVerifyView);
        // The verify view stays hidden until the code request succeeds, so its becoming visible is
        // the sign that a code was sent.
        assertTrue(TestSupport.idleUntil(() -> code.getVisibility() == View.VISIBLE));
        return code;
    }

    @Test
    public void smsCodeLogsInAndTheMineScreenShowsTheUser() {
        // The mine screen is opened logged out, so its login row leads to the login screen. It
        // stays alive afterwards so the test can see the login reach it.
        MineActivity mine = MineActivityTest.openMine();
        mine.findViewById(R.id.loginView).performClick();
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        Dialog agreement = ShadowDialog.getLatestDialog();
        assertEquals("请同意用户协议与隐私政策", ((TextView) agreement.findViewById(R.id.txt_title)).getText().toString());
        String phone = TestSupport.freshPhone();
        VerifyCodeView code = askForCode(login, phone);
        assertTrue(((CheckBox) login.findViewById(R.id.login_checkBox)).isChecked());
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        Button codeButton = login.findViewById(R.id.getCodeButton);
        // After a send the button stays disabled while it waits, and its text still begins with
        // 获取验证码.
        assertFalse(codeButton.isEnabled());
        assertTrue(codeButton.getText().toString().startsWith("获取验证码"));

        // Typing the code is enough to start the login; no button is pressed. The code is the one
        // the backend issued for this phone.
        code.getEditText().setText(TestSupport.backend().smsCode(phone));
        assertTrue(TestSupport.idleUntil(login::isFinishing));
        assertFalse(SPManager.getToken().isEmpty());
        // The mine screen heard LoginSuccessEvent and loaded the profile with the new token.
        TextView nickName = mine.findViewById(R.id.nickName);
        // For an 11-digit phone, substring(7) keeps the last four digits, so a phone ending in
        // 4321 is shown as 用户4321.
        assertTrue(TestSupport.idleUntil(() -> nickName.getText().toString().equals("用户" + phone.substring(7))));
        assertEquals(phone, ((TextView) mine.findViewById(R.id.acctoundView)).getText().toString());
    }

    @Test
    public void getCodeChecksAgreementThenPhone() {
        TestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // btn_neg declines the dialog and leaves the checkbox unticked, so the agreement check can
        // be seen first.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        CheckBox checkBox = login.findViewById(R.id.login_checkBox);
        EditText account = login.findViewById(R.id.loginAccount);
        View codeButton = login.findViewById(R.id.getCodeButton);
        assertFalse(checkBox.isChecked());
        Intent terms = MineActivityTest.click(login, R.id.login_service, WebViewActivity.class);
        assertEquals(QXGAddress.FUWUXIEYI, terms.getStringExtra("url"));

        account.setText("13700000000");
        codeButton.performClick();
        // The agreement is checked first: a well-formed phone is still refused while the box is
        // unticked.
        assertEquals("请先阅读并同意服务协议与隐私政策", ShadowToast.getTextOfLatestToast());
        checkBox.setChecked(true);
        account.setText("");
        codeButton.performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of eleven, pass the empty check but fail the length check.
        account.setText("1370000000");
        codeButton.performClick();
        assertEquals("手机号长度错误", ShadowToast.getTextOfLatestToast());

        // Two seconds on the main looper would show any countdown. The button is still enabled and
        // the code input still gone, which proves none of the three refused attempts sent a code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(codeButton.isEnabled());
        assertEquals(View.GONE, login.findViewById(R.id.loginVerifyView).getVisibility());
    }

    @Test
    public void wrongCodeSaysLoginFailedAndTheButtonOffersResendAfterAMinute() {
        TestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = TestSupport.freshPhone();
        VerifyCodeView code = askForCode(login, phone);
        // The test picks whichever of two six-digit codes differs from the real one, so the wrong
        // code can never match by chance.
        String wrong = "000000".equals(TestSupport.backend().smsCode(phone)) ? "111111" : "000000";

        code.getEditText().setText(wrong);
        assertTrue(TestSupport.idleUntil(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());

        Button codeButton = login.findViewById(R.id.getCodeButton);
        // Sixty seconds on the main looper let the resend wait run out. After that the button is
        // enabled again and reads 重发验证码.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(codeButton.isEnabled());
        assertEquals("重发验证码", codeButton.getText().toString());
    }
}
