/*
 * Shows one message in full. The message arrives as the "data" extra and is passed to
 * MessageDetailViewModel, which fetches the details. The view model exposes content, reply text,
 * reply time and creation time as separate LiveData fields. Each field drives one label, and the
 * reply rows are hidden when they are empty. The heading label depends only on the message type
 * taken from the extra.
 */
package com.fenrino.zsqixingguan.main.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseActivity;
import com.fenrino.zsqixingguan.utils.QXGUtils;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;
import com.gyf.immersionbar.ImmersionBar;

public class MessageDetailActivity extends BaseActivity {


    @BindView(R.id.title1)
    AppCompatTextView title1;
    @BindView(R.id.contentView)
    AppCompatTextView contentView;
    @BindView(R.id.gmtCreateView)
    AppCompatTextView gmtCreateView;
    @BindView(R.id.toolbar)
    QXGNormalToolBar toolBar;
    @BindView(R.id.replyView)
    AppCompatTextView replyView;
    @BindView(R.id.replyTimeView)
    AppCompatTextView replyTimeView;
    @BindView(R.id.replylayout)
    LinearLayoutCompat replylayout;
    @BindView(R.id.replyTimeLayout)
    LinearLayoutCompat replyTimeLayout;

    private MessageDetailViewModel viewModel;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        viewModel = new ViewModelProvider(this).get(MessageDetailViewModel.class);
        toolBar.setTitle("爆料反馈");

        // The extra must be present; with no "data" extra, message is null and the next line
        // throws.
        Message message = (Message) getIntent().getSerializableExtra("data");
        // Type 1 gets the feedback heading; every other type gets the clue-description heading.
        if (message.getType() == 1) {
            title1.setText("反馈内容:");
        } else {
            title1.setText("线索描述:");
        }

        viewModel.getContent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String content) {
                contentView.setText(content);
            }
        });
        viewModel.getReplyContent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String replyContent) {
                replyView.setText(replyContent);
                // The whole reply row is hidden when the reply is null or empty.
                replylayout.setVisibility(TextUtils.isEmpty(replyContent) ? View.GONE : View.VISIBLE);

            }
        });
        viewModel.getReplyTime().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String replyTime) {
                replyTimeLayout.setVisibility(TextUtils.isEmpty(replyTime) ? View.GONE : View.VISIBLE);
                // Null or empty values pass through as they are; otherwise every ".0" in the text
                // is removed, so "12:30:00.0" shows as "12:30:00".
                replyTimeView.setText(TextUtils.isEmpty(replyTime) ? replyTime : replyTime.replace(".0", ""));
            }
        });

        viewModel.getGmtCreate().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String gmtCreate) {
                // gmtCreate must be a numeric string; null or non-numeric text makes Long.valueOf
                // throw.
                gmtCreateView.setText(QXGUtils.timeStamp2Date(Long.valueOf(gmtCreate), "yyyy-MM-dd HH:mm:ss"));
            }
        });

        // The request is sent only after every observer is registered.
        viewModel.loadData(message);
    }


    @OnClick({R.id.backButton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
        }
    }
}
