/*
 * Shows the mine screen inside a fragment, with the same data flow as MineActivity: a ViewModel
 * loads the profile, a login event reloads it, and each resume redraws it from UserManager. The
 * EventBus registration lasts for the fragment, from onCreate to onDestroy. The ButterKnife
 * bindings and the LiveData observer last only for its view, from onCreateView to onDestroyView.
 * An event can therefore arrive while no view exists. It then only starts a request, and the next
 * view's observer receives the latest value.
 */
package com.fenrino.zsqixingguan.main.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseFragment;
import com.fenrino.zsqixingguan.callback.LoginSuccessEvent;
import com.fenrino.zsqixingguan.utils.User;
import com.fenrino.zsqixingguan.utils.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The mine screen as a fragment (fragment_mine). Views are bound by MineFragment_ViewBinding; the
 * rows and the profile display are the ones of MineActivity.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.mineUserIcon)
    ImageView userIcon;
    @BindView(R.id.mineNickName)
    TextView nickName;
    @BindView(R.id.mineAccount)
    TextView account;
    @BindView(R.id.mineHistoryView)
    View historyView;
    @BindView(R.id.mineMarkView)
    View markView;
    @BindView(R.id.mineFeedbackView)
    View feedbackView;
    @BindView(R.id.mineCleanCacheView)
    View cacheView;
    @BindView(R.id.mineAboutView)
    View aboutView;
    @BindView(R.id.mineSettingView)
    View settingView;

    private MineViewModel viewModel;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the ViewModel to the fragment keeps it through view recreation, so each new view
        // observes the same LiveData.
        viewModel = new ViewModelProvider(this).get(MineViewModel.class);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The observer is tied to the view's lifecycle, so it is removed in onDestroyView. A
        // recreated view adds a fresh observer rather than a second one on the old view.
        viewModel.getUserData().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                MineActivity.showUser(user, userIcon, nickName, account);
            }
        });
        loadUser();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reads the cached user directly, so edits or a logout made on another screen appear
        // without a new request.
        MineActivity.showUser(UserManager.getInstance().getUser(), userIcon, nickName, account);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound view fields. They stay null until the next onCreateView binds them
        // again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        loadUser();
    }

    private void loadUser() {
        if (UserManager.getInstance().isLogin()) {
            viewModel.getUserInfo();
        }
    }

    @OnClick({R.id.mineUserIcon, R.id.mineNickName, R.id.mineHistoryView, R.id.mineMarkView, R.id.mineFeedbackView,
            R.id.mineCleanCacheView, R.id.mineAboutView, R.id.mineSettingView, R.id.questionView, R.id.messageView})
    public void onClick(View v) {
        // getActivity() is the activity used to start screens and show dialogs. The clicks come
        // only from bound views, which exist only while the fragment has a view.
        MineActivity.onMineClick(getActivity(), v);
    }
}
