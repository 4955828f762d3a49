/*
 * Shows a settings toolbar and an exit button. Tapping the button clears the login through
 * UserManager.exit and closes the screen, and screens behind it redraw from UserManager when they
 * resume.
 */
package com.fenrino.zsqixingguan.main.mine.setting;

import android.os.Bundle;
import android.view.View;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseActivity;
import com.fenrino.zsqixingguan.databinding.ActivitySettingBinding;
import com.fenrino.zsqixingguan.utils.UserManager;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Settings, opened from the mine screen. Its one action logs the user out.
 */
public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        // fitsSystemWindows keeps the content below the white status bar, which shows dark icons.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        viewBinding.toolbar.setTitle("设置");
        // Logging out only makes sense while logged in.
        viewBinding.exitButton.setVisibility(UserManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        viewBinding.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // exit is called before finish, so the mine screen's onResume, which follows the
                // finish, already reads the logged-out state.
                UserManager.getInstance().exit();
                finish();
            }
        });
    }
}
