/*
 * Shows a pull-to-refresh list of questionnaires and opens the detail screen for the one tapped.
 * The view model does the loading: pulling down asks for HEADER_BEGIN and pulling up for
 * FOOTER_BEGIN. The activity observes two LiveData streams, one carrying the list and one carrying
 * the refresh state that ends the header or footer spinner. The adapter shares this activity's
 * questions list, so results are copied into that list before notifyDataSetChanged. The first
 * header load starts only after both observers are in place.
 */
package com.fenrino.zsqixingguan.main.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseActivity;
import com.fenrino.zsqixingguan.enmu.RefreshState;
import com.fenrino.zsqixingguan.service.RecyclerViewItemClickListener;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity implements RecyclerViewItemClickListener {

    @BindView(R.id.toolbar)
    QXGNormalToolBar toolBar;
    @BindView(R.id.recycerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;

    /**
     * The same list instance the adapter reads; it is refilled in place rather than replaced, so
     * the adapter keeps seeing it.
     */
    private List<QuestionList> questions = new ArrayList<>();
    private QuestionAdapter adapter;
    private QuestionViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        toolBar.setTitle("问卷调查");

        viewModel = new ViewModelProvider(this).get(QuestionViewModel.class);

        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.getNetData(RefreshState.FOOTER_BEGIN);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.getNetData(RefreshState.HEADER_BEGIN);
            }
        });

        adapter = new QuestionAdapter(questions);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        viewModel.getQuestions().observe(this, new Observer<List<QuestionList>>() {
            @Override
            public void onChanged(List<QuestionList> data) {
                // An empty emission is ignored, so the previous rows stay on screen instead of
                // being cleared.
                if (!data.isEmpty()) {
                    questions.clear();
                    questions.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.getRefreshState().observe(this, new Observer<RefreshState>() {
            @Override
            public void onChanged(RefreshState state) {
                // Only the three finishing states do anything; begin states and any others have no
                // effect. FOOTER_DONE_NO_MORE also puts the layout into its no-more-data state.
                switch (state) {
                    case HEADER_DONE:
                        refreshView.finishRefresh();
                        break;
                    case FOOTER_DONE:
                        refreshView.finishLoadMore();
                        break;
                    case FOOTER_DONE_NO_MORE:
                        refreshView.finishLoadMoreWithNoMoreData();
                        break;
                }
            }
        });

        viewModel.getNetData(RefreshState.HEADER_BEGIN);
    }

    @OnClick({R.id.backButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                this.finish();
                break;
        }
    }

    @Override
    public void onItemClick(int index) {
        // The index is the adapter's bind-time position. The detail screen reads this id with
        // getLongExtra and falls back to 0 if the extra is absent or was not stored as a long.
        QuestionList object = questions.get(index);
        Intent intent = new Intent(this, QuestionDetailActivity.class);
        intent.putExtra("id", object.getId());
        startActivity(intent);
    }
}
