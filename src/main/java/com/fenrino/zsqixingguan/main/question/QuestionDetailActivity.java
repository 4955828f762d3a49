/*
 * Shows one questionnaire and submits its answers. Given the id from the launching intent, the
 * view model publishes the theme, an HTML description, the question list, error messages, a
 * loading flag and the submit result, and each observer puts its value into one view. The submit
 * button passes viewModel.submit the same questions list that the adapter displays. The progress
 * bar shown by the loading flag is hidden once a submit result arrives. The load request is made
 * last, after every observer is registered.
 */
package com.fenrino.zsqixingguan.main.question;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseActivity;
import com.fenrino.zsqixingguan.main.question.detail.Question;
import com.fenrino.zsqixingguan.main.question.detail.QuestionDetailAdapter;
import com.fenrino.zsqixingguan.main.question.detail.QuestionDetailViewModel;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    QXGNormalToolBar toolBar;
    @BindView(R.id.recycerView)
    RecyclerView recyclerView;
    @BindView(R.id.rightButton)
    AppCompatTextView rightButton;
    @BindView(R.id.titleView)
    AppCompatTextView titleView;
    @BindView(R.id.content)
    AppCompatTextView contentView;
    @BindView(R.id.progressBarView)
    View progressBarView;

    private QuestionDetailViewModel viewModel;
    /**
     * Shared with QuestionDetailAdapter and also passed to submit, so the list sent is the one the
     * user sees.
     */
    private List<Question> questions = new ArrayList<>();
    private QuestionDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .init();

        viewModel = new ViewModelProvider(this).get(QuestionDetailViewModel.class);
        adapter = new QuestionDetailAdapter(questions);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        toolBar.setRightButton("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.submit(questions);
            }
        });

        viewModel.getTheme().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                titleView.setText(s);
            }
        });

        viewModel.getContent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The description arrives as HTML and is rendered as styled text without an image
                // getter.
                contentView.setText(Html.fromHtml(s));
            }
        });

        viewModel.getQuestions().observe(this, new Observer<List<Question>>() {
            @Override
            public void onChanged(List<Question> data) {
                // An empty list is ignored; otherwise the shared list's contents are replaced, not
                // appended to.
                if (!data.isEmpty()) {
                    if (!questions.isEmpty()) {
                        questions.clear();
                    }
                    questions.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.getErrorMsg().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showToast(s);
            }
        });

        viewModel.getDataValid().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // A true value shows the progress bar and false hides it; the submit-result
                // observer below also hides it.
                progressBarView.setVisibility(success ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.getSubmitState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Success closes the screen and then shows a toast, while failure keeps the screen
                // open; in both cases the progress bar is hidden.
                if (success) {
                    finish();
                    showToast("提交成功");
                } else {
                    showToast("提交问卷失败");
                }
                progressBarView.setVisibility(View.GONE);
            }
        });

        // The id defaults to 0 when the intent carries no long extra under "id".
        viewModel.getQuestion(getIntent().getLongExtra("id", 0));
    }

    @OnClick(R.id.backButton)
    public void onClick(View view) {
        // Only the back button is bound here, and it closes the screen.
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
        }
    }
}
