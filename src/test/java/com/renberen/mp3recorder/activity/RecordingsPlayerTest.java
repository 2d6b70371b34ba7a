/*
 * Drives the player screen under Robolectric with a real PlayerService bound to it, and three
 * recordings the MediaPlayer shadow knows as one minute long. Time moves only through idle, which
 * advances the main looper's clock by the given milliseconds, so playback position, completion and
 * scheduled errors all follow those calls. Tests cover opening on a chosen recording, play, seek
 * and list controls, repeat and shuffle, the end of the last track, an error during play, an early
 * close, and the rate dialog on back.
 */
package com.renberen.mp3recorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renberen.feedback.FeedbackActivity;
import com.renberen.mp3recorder.R;
import com.renberen.mp3recorder.service.PlayerService;
import com.renberen.mp3recorder.widget.RecordingsPlayerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class RecordingsPlayerTest {
    /**
     * The paths need not exist, since the media shadow answers for them by data source; the shown
     * name drops the folder and extension, so bravo.mp3 shows as bravo.
     */
    private static final String A = "/sdcard/Recordings/alpha.mp3";
    private static final String B = "/sdcard/Recordings/bravo.mp3";
    private static final String C = "/sdcard/Recordings/charlie.wav";

    private final Application app = RuntimeEnvironment.getApplication();
    private PlayerService service;
    private RecordingsPlayer player;

    @Before
    public void setUp() {
        for (String path : new String[]{A, B, C}) {
            // MediaInfo takes a 60000 ms duration and a 0 ms preparation delay, so each recording
            // prepares at once and lasts one minute.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    /** Starts the player as RecordingsList does, with the service bound, and lets it start playing. */
    private void open(String path) {
        // Binding to PlayerService hands back this instance's binder, so assertions read the same
        // service the screen drives.
        service = Robolectric.buildService(PlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class), service.onBind(null));
        // The extras RecordingsList sends: every path, and the one to start on.
        Intent intent = new Intent(app, RecordingsPlayer.class)
                .putExtra("extra_recordings", new String[]{A, B, C})
                .putExtra("extra_recording_path", path);
        player = Robolectric.buildActivity(RecordingsPlayer.class, intent).setup().get();
        // 100 ms of looper time lets the connection, preparation and start run.
        idle(100);
    }

    private void idle(long millis) {
        // idleFor moves the looper clock forward and runs every task due by the new time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void click(int id) {
        player.findViewById(id).performClick();
        idle(10);
    }

    private String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    /** Taps the list icon and returns the shown playlist. */
    private RecyclerView showList() {
        click(R.id.list_icon);
        idle(400); // the slide animations
        return player.findViewById(R.id.recordings_list);
    }

    private View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void opensAndPlaysTheChosenRecording() {
        open(B);
        assertTrue(service.isPlaying());
        // The name, the duration text from AppUtils.formatDuration and the seek bar maximum all
        // follow the 60000 ms set in setUp.
        assertEquals("bravo", text(R.id.recording_name));
        assertEquals(AppUtils.formatDuration(60000), text(R.id.duration_time));
        assertEquals(60000, ((SeekBar) player.findViewById(R.id.seek_bar)).getMax());
        RecyclerView list = showList();
        // Only the current row, index 1 for bravo, shows the playing marker.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.item_avatar_back).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_avatar_back).getVisibility());
    }

    @Test
    public void controlsDriveThePlayback() {
        open(B);
        click(R.id.btn_play_pause);
        assertFalse(service.isPlaying());
        click(R.id.btn_play_pause);
        assertTrue(service.isPlaying());

        // Next wraps from the last recording to the first, and previous wraps back from the first
        // to the last.
        click(R.id.btn_next);
        assertEquals("charlie", text(R.id.recording_name));
        click(R.id.btn_next);
        assertEquals("alpha", text(R.id.recording_name));
        click(R.id.btn_prev);
        assertEquals("charlie", text(R.id.recording_name));

        SeekBar seekBar = player.findViewById(R.id.seek_bar);
        // The listener is called directly, as a drag would start and end, so the seek lands on the
        // progress set in between.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        seekBar.setProgress(30000);
        drag.onStopTrackingTouch(seekBar);
        idle(10);
        // A 100 ms tolerance allows for the play time in the idle after the drop.
        assertEquals(30000, service.getPosition(), 100);
        // A long press on next jumps 5000 ms ahead, and a long press on previous jumps 5000 ms
        // back.
        player.findViewById(R.id.btn_next).performLongClick();
        idle(10);
        assertEquals(35000, service.getPosition(), 100);
        player.findViewById(R.id.btn_prev).performLongClick();
        idle(10);
        assertEquals(30000, service.getPosition(), 100);

        RecyclerView list = showList();
        // A tap right after play/pause refreshes the rows, before their next layout, is ignored.
        View first = row(list, 0);
        player.findViewById(R.id.btn_play_pause).performClick();
        first.performClick();
        idle(10);
        // The stale row's tap left charlie playing; a row from the new layout then selects alpha.
        assertEquals("charlie", text(R.id.recording_name));
        row(list, 0).performClick();
        idle(10);
        assertEquals("alpha", text(R.id.recording_name));

        // A long click on a playlist row opens a popup menu for that recording.
        row(list, 1).performLongClick();
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        // Only the items the player handles are offered.
        assertEquals(2, menu.getAdapter().getCount());
        assertEquals(app.getString(R.string.play), menu.getAdapter().getItem(0).toString());
        assertEquals(app.getString(R.string.share), menu.getAdapter().getItem(1).toString());
        // Play starts the long-pressed recording, bravo at index 1.
        menu.performItemClick(null, 0, 0);
        idle(10);
        assertEquals("bravo", text(R.id.recording_name));
        assertTrue(service.isPlaying());
    }

    @Test
    public void closingBeforeTheServiceConnectsReleasesTheBinding() {
        // Created, started and destroyed with no looper run, so the binding never connects; the
        // screen must not be left among the bound connections.
        service = Robolectric.buildService(PlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class), service.onBind(null));
        Intent intent = new Intent(app, RecordingsPlayer.class).putExtra("extra_recordings", new String[]{A});
        player = Robolectric.buildActivity(RecordingsPlayer.class, intent).create().start().destroy().get();
        assertFalse(shadowOf(app).getBoundServiceConnections().contains(player));
    }

    @Test
    public void repeatShuffleAndListToggle() {
        open(B);
        ImageButton repeat = player.findViewById(R.id.repeat_icon);
        // Each tap moves repeat one step: first the repeat icon at full alpha, then the repeat-one
        // icon, then the repeat icon dimmed to half alpha.
        int[] icons = {R.drawable.ic_menu_repeat, R.drawable.ic_menu_repeat_one, R.drawable.ic_menu_repeat};
        float[] alphas = {1f, 1f, 0.5f};
        for (int i = 0; i < 3; i++) {
            click(R.id.repeat_icon);
            assertEquals(icons[i], shadowOf(repeat.getDrawable()).getCreatedFromResId());
            assertEquals(alphas[i], repeat.getAlpha(), 0f);
        }

        click(R.id.shuffle_icon);
        assertEquals(1f, player.findViewById(R.id.shuffle_icon).getAlpha(), 0f);
        RecyclerView list = showList();
        RecordingsPlayerAdapter adapter = (RecordingsPlayerAdapter) list.getAdapter();
        for (int i = 0; i < 3; i++) {
            // After shuffle the shown list follows the service's playlist, not the order in the
            // intent.
            assertEquals(service.getPlaylist().get(i), adapter.getItem(i));
        }
        // The recording playing before the shuffle stays current and marked.
        assertEquals(B, adapter.getItem(service.getTrackIndex()));
        assertEquals(View.VISIBLE, row(list, service.getTrackIndex()).findViewById(R.id.item_avatar_back).getVisibility());
        // The list and the album art swap visibility; 400 ms covers the slide.
        assertEquals(View.GONE, player.findViewById(R.id.album_art_container).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());

        click(R.id.list_icon);
        idle(400);
        assertEquals(View.VISIBLE, player.findViewById(R.id.album_art_container).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void endOfTheLastRecordingShowsCompleted() {
        open(C);
        // 61000 ms runs past the 60000 ms length of charlie, the last recording, so with the
        // default settings playback stops.
        idle(61000);
        assertFalse(service.isPlaying());
        // The current time and the progress stay at the end instead of resetting.
        assertEquals(text(R.id.duration_time), text(R.id.current_time));
        SeekBar seekBar = player.findViewById(R.id.seek_bar);
        assertEquals(seekBar.getMax(), seekBar.getProgress());
        assertEquals("charlie", text(R.id.recording_name));
    }

    @Test
    public void aPlaybackErrorIsReportedAndTheNextRecordingPlays() {
        // Alpha raises an error with the given codes 1000 ms into play.
        ShadowMediaPlayer.getMediaInfo(DataSource.toDataSource(A)).scheduleErrorAtOffset(1000, 1, 0);
        open(A);
        // 1500 ms passes the error point and lets the next recording start.
        idle(1500);
        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertEquals("bravo", text(R.id.recording_name));
        assertTrue(service.isPlaying());
    }

    @Test
    public void backShowsTheRateDialogAndEachAnswerFinishes() {
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        for (int button : buttons) {
            // Removing show_rate before each round makes the dialog appear again for every button.
            PreferenceManager.getDefaultSharedPreferences(app).edit().remove("show_rate").commit();
            open(B);
            // Back does not finish at once; the dialog shows first.
            player.onBackPressed();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertFalse(player.isFinishing());
            dialog.getButton(button).performClick();
            idle(10);
            assertTrue(player.isFinishing());
            // Positive opens the market details uri for this package, negative opens
            // FeedbackActivity, and neutral only finishes.
            Intent next = shadowOf(player).getNextStartedActivity();
            if (button == DialogInterface.BUTTON_POSITIVE) {
                assertEquals("market://details?id=" + app.getPackageName(), next.getDataString());
            } else if (button == DialogInterface.BUTTON_NEGATIVE) {
                assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
            } else {
                assertEquals(null, next);
            }
        }
    }
}
