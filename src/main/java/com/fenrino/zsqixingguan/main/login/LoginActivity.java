/*
 * Logs a user in by phone number and SMS code. The screen opens with an agreement dialog that sets
 * the consent checkbox. The code button checks consent and the number, starts a 60 second
 * countdown and posts the phone number. Its reply handler reveals the code entry view. When the
 * code is fully entered, the phone and code are posted to the login address. The login handler
 * saves the returned token, broadcasts LoginSuccessEvent through EventBus and closes the screen.
 */
package com.fenrino.zsqixingguan.main.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseActivity;
import com.fenrino.zsqixingguan.callback.LoginSuccessEvent;
import com.fenrino.zsqixingguan.main.webview.WebViewActivity;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.QXGHttpRequest;
import com.fenrino.zsqixingguan.utils.QXGUtils;
import com.fenrino.zsqixingguan.utils.SPManager;
import com.fenrino.zsqixingguan.utils.UserManager;
import com.fenrino.zsqixingguan.view.AlertDialog;
import com.fenrino.zsqixingguan.view.VerifyCodeView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private ImageView closeButton;
    private EditText account;
    private Button codeButton;
    private VerifyCodeView verifyCodeView;
    private AppCompatCheckBox checkBox;
    private TimeCount time;
    private TextView yinsi;
    private TextView fuwu;

    /**
     * Handles the reply to the code request. Only what == 200 counts as "sent", but the code entry
     * view is focused and shown in every case, so the user can still type a code they received
     * earlier.
     */
    private Handler validationCodeHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 200) {
                Toast.makeText(LoginActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(LoginActivity.this, "证码已经发送，请稍后在试...", Toast.LENGTH_SHORT).show();
            }
            verifyCodeView.getEditText().requestFocus();
            verifyCodeView.setVisibility(View.VISIBLE);
            return false;
        }
    });

    private Handler loginHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Success needs both what == 200 and a non-null result object; anything else only
            // shows a failure toast and keeps the screen open.
            if (msg.what == 200 && msg.obj != null) {
                JSONObject json = (JSONObject) msg.obj;
                String token = json.getString("token");
                // The token is saved through both managers before the event is posted and the
                // screen finishes.
                UserManager.getInstance().saveToken(token);
                SPManager.saveToken(token);
                EventBus.getDefault().post(new LoginSuccessEvent());
                finish();
            } else {
                Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // The status bar is made transparent, so content starts under it; this is why the close
        // button's top margin adds the status bar height.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        closeButton = findViewById(R.id.closeButton);
        ConstraintLayout.LayoutParams topViewParams = (ConstraintLayout.LayoutParams) closeButton.getLayoutParams();
        topViewParams.topMargin = getStatusBarHeight(this) + QXGUtils.getInstance().getPixelForDP(13);
        topViewParams.leftMargin = QXGUtils.getInstance().getPixelForDP(14);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        account = findViewById(R.id.loginAccount);
        ConstraintLayout.LayoutParams accountParams = (ConstraintLayout.LayoutParams) account.getLayoutParams();
        // Each side margin is a fifth of the screen width: on a 1080 px screen that is 216 px per
        // side, leaving 648 px between them.
        accountParams.leftMargin = QXGUtils.getInstance().getScreenWidth() / 5;
        accountParams.rightMargin = QXGUtils.getInstance().getScreenWidth() / 5;

        codeButton = findViewById(R.id.getCodeButton);
        ConstraintLayout.LayoutParams codeParams = (ConstraintLayout.LayoutParams) codeButton.getLayoutParams();
        codeParams.leftMargin = QXGUtils.getInstance().getScreenWidth() / 5;
        codeParams.rightMargin = QXGUtils.getInstance().getScreenWidth() / 5;
        codeButton.setOnClickListener(this);

        verifyCodeView = findViewById(R.id.loginVerifyView);
        // Kept hidden until the code request reply arrives.
        verifyCodeView.setVisibility(View.GONE);
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                Map<String, Object> data = new HashMap<>();
                // The phone number is read again when input completes, so the number sent to login
                // is whatever the field holds now, not necessarily the one the code was requested
                // for.
                data.put("phone", account.getText().toString());
                data.put("code", verifyCodeView.getEditContent());
                QXGHttpRequest.post(QXGAddress.LOGIN, JSON.toJSONString(data), loginHandler);
            }

            @Override
            public void invalidContent() {

            }
        });

        checkBox = findViewById(R.id.login_checkBox);
        // The span offsets below are character indices into this exact string, so any change to
        // the text before the two titles shifts both clickable ranges.
        SpannableString string = new SpannableString("请你务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"各条款,包括但不限于:为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。\n你可以阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。");
        ClickableSpan userAgreeSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", QXGAddress.FUWUXIEYI);
                startActivity(intent);
            }
        };
        ClickableSpan privacyAgreeSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", QXGAddress.YINSIZHENGCE);
                startActivity(intent);
            }
        };
        // Make 《服务协议》 and 《隐私政策》 in the second paragraph clickable
        string.setSpan(userAgreeSpan, 114, 120, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans are end-exclusive and each covers six characters.
        string.setSpan(privacyAgreeSpan, 121, 127, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Shown every time the activity is created. Its two buttons are the only code here that
        // changes the checkbox, and the code button will not act while the box is unchecked.
        new AlertDialog(this).builder()
                .setTitle("请同意用户协议与隐私政策")
                .setMsg(string)
                .setPositiveButton("同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBox.setChecked(true);
                    }
                }).setNegativeButton("拒绝", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(false);
            }
        }).show();

        // These two links open the same pages as the clickable spans in the dialog text.
        fuwu = findViewById(R.id.login_service);
        fuwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", QXGAddress.FUWUXIEYI);
                startActivity(intent);
            }
        });
        yinsi = findViewById(R.id.login_privacy);
        yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", QXGAddress.YINSIZHENGCE);
                startActivity(intent);
            }
        });

        // Created here but started only by the code button; it runs 60 s and ticks once a second.
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from touching codeButton after the
        // activity is gone.
        time.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the code button is registered with this listener, so it is the only case handled.
        switch (v.getId()) {
            case R.id.getCodeButton:
                // Checks run in this order: consent first, then an empty field, then length, and
                // the first failure stops with its own toast.
                if (!checkBox.isChecked()) {
                    Toast.makeText(this, "请先阅读并同意服务协议与隐私政策", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(account.getText())) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length is checked; any 11 characters pass, including non-digits.
                if (account.getText().length() != 11) {
                    Toast.makeText(this, "手机号长度错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The countdown starts before the request is posted, so the button is disabled at
                // once even if the request fails.
                time.start();
                Map<String, Object> data = new HashMap<>();
                data.put("phone", account.getText().toString());
                QXGHttpRequest.post(QXGAddress.LOGINVALIDATIONCODE, JSON.toJSONString(data), validationCodeHandler);
                break;
        }
    }

    /**
     * Inner, non-static class so its callbacks can reach the activity's codeButton.
     */
    public class TimeCount extends CountDownTimer{
        /**
         * @param millisInFuture The number of millis in the future from the call
         *                       to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                       is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            codeButton.setEnabled(false);
            // Integer division drops the fraction, so 59400 ms left shows 59.
            codeButton.setText("获取验证码" + millisUntilFinished / 1000);
            codeButton.setTextColor(Color.parseColor("#b6b6d8"));
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is enabled again and relabelled so a new code
            // can be requested.
            codeButton.setEnabled(true);
            codeButton.setText("重发验证码");
            codeButton.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
