package com.fenrino.zsqixingguan.utils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.SeekBar;

/**
 * Streams the audio at url with MediaPlayer. While it plays, the seek bar shows the position as a
 * share of its max, updated once a second on the main thread.
 */
public class Player implements MediaPlayer.OnPreparedListener {

    private String url;
    private SeekBar seekBar;
    private MediaPlayer mediaPlayer;
    private boolean prepared = false;
    private boolean paused = false;
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null || !prepared) {
                return;
            }
            int duration = mediaPlayer.getDuration();
            if (duration > 0) {
                seekBar.setProgress((int) ((long) seekBar.getMax() * mediaPlayer.getCurrentPosition() / duration));
            }
            handler.postDelayed(this, 1000);
        }
    };

    public Player(String url, SeekBar seekBar) {
        this.url = url;
        this.seekBar = seekBar;
    }

    /**
     * Starts preparing the stream; playback begins once it is ready.
     */
    public void play() {
        stop();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("Player", "无法播放 " + url, e);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (!paused) {
            mp.start();
        }
        handler.post(updateProgress);
    }

    /**
     * Pauses when playing and resumes when paused.
     */
    public void pause() {
        if (mediaPlayer == null) {
            return;
        }
        paused = !paused;
        if (prepared) {
            if (paused) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
        }
    }

    public void stop() {
        handler.removeCallbacks(updateProgress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        paused = false;
    }
}
