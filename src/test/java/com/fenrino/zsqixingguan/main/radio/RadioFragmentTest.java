/*
 * Tests the radio tab against the backend that TestSupport starts. They cover the home list's live
 * row and channel grid, the paged programme list in RadioListActivity, and playback in
 * RadioDetailActivity. Each test starts from MainActivity's radio fragment, which setUp builds. It
 * reaches each later screen by clicking a row, reading the intent that the click started with
 * shadowOf(...).getNextStartedActivity(), and building the next activity from that intent. Network
 * answers arrive through the main looper, so checks on loaded data wait with
 * TestSupport.idleUntil, while playback checks move the looper clock by fixed amounts with idle.
 */
package com.fenrino.zsqixingguan.main.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.TestSupport;
import com.fenrino.zsqixingguan.main.MainActivity;
import com.fenrino.zsqixingguan.main.radio.list.RadioListActivity;
import com.fenrino.zsqixingguan.main.radio.list.detail.RadioDetailActivity;
import com.fenrino.zsqixingguan.main.webview.WebViewActivity;
import com.fenrino.zsqixingguan.utils.SPManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RadioFragmentTest {

    /**
     * The activity built in setUp; channel clicks start their intents from it, so openChannel
     * reads them here.
     */
    private MainActivity main;
    /**
     * The radio fragment's home list: row 0 is the live row and row 1 holds the channel grid.
     */
    private RecyclerView home;

    @Before
    public void setUp() {
        // Starts the backend only if no earlier test in this run has started it.
        TestSupport.backend();
        SPManager.agreeApp(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The radio tab is opened before the fragment list is searched for a RadioFragment.
        main.findViewById(R.id.tabbarRadio).performClick();
        RadioFragment radio = (RadioFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RadioFragment).findFirst().get();
        home = radio.getView().findViewById(R.id.recyclerView);
        // Waits for both home rows and for row 1's view holder, which channels() reads; idleUntil
        // returns false after its 300 steps.
        assertTrue(TestSupport.idleUntil(() -> home.getAdapter().getItemCount() == 2
                && home.findViewHolderForAdapterPosition(1) != null));
    }

    @Test
    public void liveRowAndChannelGrid() {
        View live = home.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("奇星广播直播", text(live, R.id.titleView));
        live.performClick();
        // getNextStartedActivity takes the latest started intent off the queue, so each intent can
        // be read only once.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9004/page/radiolive.html", page.getStringExtra("url"));

        RecyclerView grid = channels();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("音乐广播", text(grid.findViewHolderForAdapterPosition(1).itemView, R.id.radioChildTitle));
        // Channel 0's intent carries the title, image URL and channel id to the list screen.
        Intent list = openChannel(0);
        assertEquals(RadioListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("新闻广播", list.getStringExtra("title"));
        assertEquals("http://127.0.0.1:9004/files/launcher.png", list.getStringExtra("imageUrl"));
        assertEquals("301", list.getStringExtra("channelId"));
    }

    @Test
    public void programmesLoadByPagesAndOpenThePlayer() {
        // Built from channel 0's own intent, so the list loads programmes for channel id 301.
        RadioListActivity activity = Robolectric.buildActivity(RadioListActivity.class, openChannel(0)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycerView);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh);
        // 11 rows: the header plus the ten programmes of page 1, the same ten the header counts.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None));
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("新闻广播", text(header, R.id.title));
        assertEquals("共10个节目,最新节目动态", text(header, R.id.content));
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("早间新闻广播", text(first, R.id.title));
        // The time is checked only by its date-and-minute pattern, not by its exact value.
        assertTrue(text(first, R.id.time).matches("2024-05-\\d\\d \\d\\d:\\d\\d"));

        // a pull-up that fails adds nothing, and the next one asks for page 2 again
        TestSupport.failLoadMore(refresh);
        // pull-up: the next page's programme goes below and counts in the header; then no more
        refresh.autoLoadMore();
        // Page 2 adds one programme, giving 12 rows.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 12 && refresh.getState() == RefreshState.None));
        // After the pull-ups the header row may be off screen, so the list goes back to the top
        // and waits until row 0 is laid out again.
        list.scrollToPosition(0);
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("共11个节目,最新节目动态", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.content));
        refresh.autoLoadMore();
        // The third pull-up finds nothing; after it autoLoadMore refuses, and the row count stays
        // at 12.
        assertTrue(TestSupport.idleUntil(() -> refresh.getState() == RefreshState.None));
        assertFalse(refresh.autoLoadMore());
        assertEquals(12, list.getAdapter().getItemCount());

        // Row 1 is the first programme, because row 0 is the header.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RadioDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("早间新闻广播", detail.getStringExtra("title"));
        assertEquals("http://127.0.0.1:9004/audio/3011.wav", detail.getStringExtra("url"));
    }

    @Test
    public void playerPlaysPausesResumesAndStopsOnLeaving() throws IOException {
        // Channel 1 is used here, so its first programme's clip is the one played.
        RadioListActivity radioList = Robolectric.buildActivity(RadioListActivity.class, openChannel(1)).setup().get();
        RecyclerView list = radioList.findViewById(R.id.recycerView);
        assertTrue(TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(radioList).getNextStartedActivity();
        String url = intent.getStringExtra("url");
        // The media info is registered before the activity sets this data source. This gives the
        // shadow player the clip's length, read from its WAV header, and a zero preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(wavMillis(url), 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects each player created from here on, so players.get(0) is the player the detail
        // screen made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        ActivityController<RadioDetailActivity> controller = Robolectric.buildActivity(RadioDetailActivity.class, intent).setup();
        RadioDetailActivity activity = controller.get();
        SeekBar seekBar = activity.findViewById(R.id.skbProgress);
        View play = activity.findViewById(R.id.playButton);
        ShadowMediaPlayer player = players.get(0);
        assertEquals(DataSource.toDataSource(url), player.getDataSource());
        // Moves the looper clock forward one second, which runs the activity's playback updates
        // without any real waiting.
        idle(1000);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Part of the two-second clip has played: the bar has moved, but not to the end.
        int progress = seekBar.getProgress();
        // About half of the two-second clip: 1000 of 2000 ms gives 50, and the bar has not reached
        // 100.
        assertTrue(progress >= 50 && progress < 100);

        play.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        // An update that was due at the pause may still run, so progress may rise once; the
        // further second after it must leave the bar unchanged.
        idle(1000);
        int paused = seekBar.getProgress();
        assertTrue(paused >= progress);
        idle(1000);
        assertEquals(paused, seekBar.getProgress());

        play.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Two more seconds go past the clip's end, so the bar reads its full 100.
        idle(2000);
        assertEquals(100, seekBar.getProgress());

        // Pausing the screen releases the player, which the shadow reports as END.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    private RecyclerView channels() {
        // The grid lives inside home row 1, which setUp has already waited for.
        return home.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radioChildRecyclerView);
    }

    /** Clicks a channel cell and returns the intent it starts. */
    private Intent openChannel(int position) {
        channels().findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The clip's length as a device's decoder finds it: the data size over the byte rate in its WAV header. */
    private static int wavMillis(String url) throws IOException {
        // The canonical WAV header is 44 bytes; readFully throws EOFException if the stream is
        // shorter.
        byte[] header = new byte[44];
        try (DataInputStream in = new DataInputStream(new URL(url).openStream())) {
            in.readFully(header);
        }
        // WAV fields are little-endian; offset 28 holds the byte rate and offset 40 the data size.
        ByteBuffer wav = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        // Worked example: a data size of 64000 at a byte rate of 32000 gives 64000 * 1000 / 32000
        // = 2000 ms. The long multiply keeps data sizes above about 2 MB from overflowing int.
        return (int) (wav.getInt(40) * 1000L / wav.getInt(28));
    }

    private static void idle(long millis) {
        // Advances the main looper by exactly millis, without idleUntil's polling or real sleeps,
        // so playback timing is repeatable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View row, int id) {
        // Reads a TextView's text inside a row; an id not found in the row throws
        // NullPointerException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
