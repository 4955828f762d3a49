/*
 * Plays one programme's audio, with the URL and title taken from the launching Intent, and links
 * its progress to a seek bar through Player. Playback starts as soon as the screen is created. The
 * play button only calls pause and flips its own selected state. Leaving the foreground stops the
 * player in onPause.
 */
package com.fenrino.zsqixingguan.main.radio.list.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.base.BaseActivity;
import com.fenrino.zsqixingguan.utils.Player;
import com.fenrino.zsqixingguan.utils.StatusBarUtils;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;

public class RadioDetailActivity extends BaseActivity {
    private QXGNormalToolBar toolBar;
    private SeekBar skbProgress;//拖动条
    private ImageView button;
    private Player player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.enableTranslucentStatusBar(this);
        setContentView(R.layout.activity_radio_detail);

        //标题
        toolBar = this.findViewById(R.id.toolbar);
        // This cast needs the toolbar's parent to be a ConstraintLayout. The margin pushes the
        // toolbar down by the status bar height.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) toolBar.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight(this);
        toolBar.setBackButtonClick(new QXGNormalToolBar.QXGNormalToolBarListener() {
            @Override
            public void backButtonClick() {
                finish();
            }
        });
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)){
            toolBar.setTitle(title);
        }

        String url = getIntent().getStringExtra("url");

        skbProgress = findViewById(R.id.skbProgress);
        player = new Player(url, skbProgress);
        player.play();

        button = findViewById(R.id.playButton);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //暂停
                player.pause();
                // The selected flag starts false and flips on every tap, so a state-based drawable
                // can change the icon. pause is called on every tap whatever the flag's state.
                v.setSelected(!v.isSelected());
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the player whenever the activity leaves the foreground. Nothing in this class
        // calls play again when the activity returns.
        if (player != null) {
            player.stop();
        }
    }
}
