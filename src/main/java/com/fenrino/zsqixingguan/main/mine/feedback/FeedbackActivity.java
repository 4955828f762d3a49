/*
 * Screen where the user writes feedback, adds a contact and submits them. Typing updates a live
 * character counter. The submit button first requires both fields to be non-empty, then asks for
 * confirmation in a dialog. Only on confirm does it post the text, the contact and a fixed
 * checkStatus as JSON. The reply arrives as a Handler message whose what code picks a success
 * toast that closes the screen, or a failure toast.
 */
package com.fenrino.zsqixingguan.main.mine.feedback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseActivity;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.QXGHttpRequest;
import com.fenrino.zsqixingguan.utils.StatusBarUtils;
import com.fenrino.zsqixingguan.view.AlertDialog;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private QXGNormalToolBar toolBar;
    private Button submitButton;
    private EditText content;
    private EditText contact;
    private TextView count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.enableTranslucentStatusBar(this);
        setContentView(R.layout.activity_feedback);
        // fitsSystemWindows(true) keeps the content out from under the white status bar, and the
        // dark font keeps the status icons readable on white.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        toolBar = findViewById(R.id.toolbar);
        toolBar.setBackButtonClick(new QXGNormalToolBar.QXGNormalToolBarListener() {
            @Override
            public void backButtonClick() {
                finish();
            }
        });
        toolBar.setTitle("意见反馈");

        submitButton = findViewById(R.id.submitButton);
        content = findViewById(R.id.content);
        contact = findViewById(R.id.contact);
        count = findViewById(R.id.count);

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length against 100, so 37 characters gives
                // "37/100". This watcher only displays the count and does not block typing past
                // 100.
                FeedbackActivity.this.count.setText(editable.toString().length() + "/100");
            }
        });

        // The activity handles clicks only from this button, so onClick does not check which view
        // was clicked.
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only a length of zero is rejected, so text made of spaces passes this check.
        if (content.getText().toString().length() == 0) {
            // 内容不能为空
            showToast("反馈内容不能为空");
            return;
        }

        if (contact.getText().toString().length() == 0) {
            showToast("您的联系方式不能为空");
            return;
        }

        new AlertDialog(FeedbackActivity.this).builder().setTitle("是否提交")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> infoDic = new HashMap<String, String>();
                        infoDic.put("content", content.getText().toString());
                        // The contact field is sent under the key "phone", and checkStatus is
                        // always "1".
                        infoDic.put("phone", contact.getText().toString());
                        infoDic.put("checkStatus", "1");
                        // The Handler is created while handling a click on the main thread, so
                        // handleMessage runs there and can show toasts and call finish.
                        QXGHttpRequest.post(QXGAddress.FEEDBACK, JSON.toJSONString(infoDic), new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message message) {
                                // Only what == 200 counts as success. Any other code shows the
                                // failure toast and leaves the screen open with the text still
                                // entered.
                                if (message.what == 200) {
                                    showToast("反馈成功");
                                    finish();
                                } else {
                                    showToast("反馈失败");
                                }
                                // Returning false lets the plain Handler's own handleMessage run
                                // as well, which does nothing here.
                                return false;
                            }
                        }));
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }
}
