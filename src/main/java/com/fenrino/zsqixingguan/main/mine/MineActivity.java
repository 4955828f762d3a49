/*
 * Wires the mine rows to one shared click handler and keeps the user area current from three
 * sources: MineViewModel's user LiveData, a LoginSuccessEvent from EventBus, and UserManager's
 * cached user, which is read again on every resume. The EventBus registration lasts from onCreate
 * to onDestroy, so a login finished on another screen reloads the profile for as long as this
 * activity exists. showUser and onMineClick take their views and activity as parameters instead of
 * reading fields, which is what lets MineFragment call them.
 */
package com.fenrino.zsqixingguan.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseVBActivity;
import com.fenrino.zsqixingguan.callback.LoginSuccessEvent;
import com.fenrino.zsqixingguan.databinding.ActivityMineBinding;
import com.fenrino.zsqixingguan.main.login.LoginActivity;
import com.fenrino.zsqixingguan.main.message.MessageActivity;
import com.fenrino.zsqixingguan.main.mine.feedback.FeedbackActivity;
import com.fenrino.zsqixingguan.main.mine.historymark.HistoryMarkActivity;
import com.fenrino.zsqixingguan.main.mine.setting.SettingActivity;
import com.fenrino.zsqixingguan.main.mine.space.MineSpaceActivity;
import com.fenrino.zsqixingguan.main.question.QuestionActivity;
import com.fenrino.zsqixingguan.utils.User;
import com.fenrino.zsqixingguan.utils.UserManager;
import com.fenrino.zsqixingguan.view.AlertDialog;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The mine screen, opened from the user button of every tab. Logged out, the user area opens the
 * login screen; logged in, it shows the profile MineViewModel loads and opens the profile screen.
 * MineFragment shares the row actions and the profile display through the two static methods.
 */
public class MineActivity extends BaseVBActivity<MineViewModel, ActivityMineBinding> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned to the inherited viewBinding before any view is touched, because
        // every listener and showUser call below reads it.
        viewBinding = ActivityMineBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        // Every row uses this activity as its listener. onClick handles the back button itself and
        // passes every other id to onMineClick.
        viewBinding.backButton.setOnClickListener(this);
        viewBinding.loginView.setOnClickListener(this);
        viewBinding.userIcon.setOnClickListener(this);
        viewBinding.mineHistoryView.setOnClickListener(this);
        viewBinding.mineMarkView.setOnClickListener(this);
        viewBinding.mineFeedbackView.setOnClickListener(this);
        viewBinding.mineMessageView.setOnClickListener(this);
        viewBinding.mineQuestionView.setOnClickListener(this);
        viewBinding.mineCleanCacheView.setOnClickListener(this);
        viewBinding.mineAboutView.setOnClickListener(this);
        viewBinding.mineSettingView.setOnClickListener(this);

        // Each value that getUserInfo publishes redraws the user area. A null value shows the
        // logged-out state.
        viewModel.getUserData().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                showUser(user, viewBinding.userIcon, viewBinding.nickName, viewBinding.acctoundView);
            }
        });
        // Registering lets onLoginSuccess reload the profile when a login finishes elsewhere. It
        // must stay paired with the unregister in onDestroy, because EventBus keeps a reference to
        // every registered subscriber.
        EventBus.getDefault().register(this);
        // A request is made only when logged in. When logged out, the area shows the layout's
        // defaults until onResume redraws it from UserManager.
        loadUser();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up a logout in the settings screen and edits made in the profile screen.
        showUser(UserManager.getInstance().getUser(), viewBinding.userIcon, viewBinding.nickName, viewBinding.acctoundView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery means loadUser runs on the main thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        loadUser();
    }

    private void loadUser() {
        if (UserManager.getInstance().isLogin()) {
            viewModel.getUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backButton) {
            finish();
        } else {
            onMineClick(this, v);
        }
    }

    /**
     * Shows the user's nickname, phone and avatar; a null user shows the logged-out state.
     */
    public static void showUser(User user, ImageView userIcon, TextView nickName, TextView account) {
        // A null user resets all three views, avatar included, so the previous user's picture does
        // not stay on screen after logout.
        if (user == null) {
            nickName.setText("点击登录");
            account.setText("");
            userIcon.setImageResource(R.drawable.png_usericon_default);
        } else {
            nickName.setText(user.getNickName());
            account.setText(user.getPhone());
            // The default icon shows while Glide loads the icon URL. It also stays if the URL is
            // null or fails to load.
            Glide.with(userIcon).load(user.getIcon()).apply(RequestOptions.placeholderOf(R.drawable.png_usericon_default)).into(userIcon);
        }
    }

    /**
     * Actions of the mine rows, by view id. The ids of both MineActivity's and MineFragment's
     * layouts are listed.
     */
    public static void onMineClick(final Activity activity, View v) {
        // A view id that matches none of these cases does nothing.
        switch (v.getId()) {
            case R.id.loginView:
            case R.id.userIcon:
            case R.id.mineUserIcon:
            case R.id.mineNickName:
                // Login state is read at tap time. A login finished since this screen opened
                // therefore leads to the profile screen, not the login screen.
                if (UserManager.getInstance().isLogin()) {
                    activity.startActivity(new Intent(activity, MineSpaceActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.mineHistoryView:
                // HistoryMarkActivity picks its list from this title.
                activity.startActivity(new Intent(activity, HistoryMarkActivity.class).putExtra("title", "历史"));
                break;
            case R.id.mineMarkView:
                // This opens the same screen as the history row, with the likes title instead.
                activity.startActivity(new Intent(activity, HistoryMarkActivity.class).putExtra("title", "点赞"));
                break;
            case R.id.mineFeedbackView:
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case R.id.mineMessageView:
            case R.id.messageView:
                activity.startActivity(new Intent(activity, MessageActivity.class));
                break;
            case R.id.mineQuestionView:
            case R.id.questionView:
                // A questionnaire is submitted as the logged-in user.
                activity.startActivity(new Intent(activity, UserManager.getInstance().isLogin() ? QuestionActivity.class : LoginActivity.class));
                break;
            case R.id.mineCleanCacheView:
                // clearMemory runs here on the main thread, where Glide requires it. Only the disk
                // cache is moved to the worker thread below.
                Glide.get(activity).clearMemory();
                // Glide clears its disk cache only off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(activity).clearDiskCache();
                        // The toast is posted back to the UI thread only after clearDiskCache
                        // returns, so it reports that the clearing is finished rather than
                        // started.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, "缓存已清除", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).start();
                break;
            case R.id.mineAboutView: {
                String version = "";
                try {
                    // If the package lookup fails, version stays an empty string and the dialog
                    // still opens without a number.
                    version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // The message is the app label from the package manager, with the version on a
                // second line. The positive button's listener does nothing by itself.
                new AlertDialog(activity).builder()
                        .setTitle("关于我们")
                        .setMsg(activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + "\n版本号：" + version)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show();
                break;
            }
            case R.id.mineSettingView:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;
        }
    }
}
