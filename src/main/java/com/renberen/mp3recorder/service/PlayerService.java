/*
 * Plays a list of audio file paths through one MediaPlayer, either in insertion order or from a
 * separately shuffled copy, with three repeat modes. Clients bind to get the service, set a
 * callback listener and add tracks, then call load. load selects a track and prepares it
 * asynchronously, and onPrepared starts playback and the once-a-second progress task. When a track
 * completes, the repeat mode decides whether to advance, replay or stop, and losing audio focus
 * pauses playback. The track index refers to whichever list getPlaylist currently returns, so
 * setShuffle recomputes it.
 */
package com.renberen.mp3recorder.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.renberen.mp3recorder.callbacks.PlayerCallbacks;
import com.renberen.mp3recorder.settings.AudioFocusHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, AudioManager.OnAudioFocusChangeListener {

    private final IBinder binder = new PlayerBinder();
    /**
     * Bound to the looper of the thread constructing the service, the main thread for a service,
     * so progress updates run there.
     */
    Handler handler = new Handler();

    PlayerCallbacks listener;

    private MediaPlayer player;

    private Runnable progressTask = new PlayerProgressTask(this);

    /**
     * playlist keeps insertion order, while shuffledPlaylist holds the same paths in random order;
     * getPlaylist picks between them by the shuffle flag.
     */
    private ArrayList<String> playlist = new ArrayList<>();
    private ArrayList<String> shuffledPlaylist = new ArrayList<>();

    /**
     * Index into whichever list getPlaylist returns; setTrackIndex stores it without a bounds
     * check.
     */
    private int trackIndex;
    // 0 = no repeat, 1 = repeat all, 2 = repeat current
    private int repeatMode;
    private boolean shuffled;

    private AudioFocusHelper audioFocusHelper;

    public class PlayerBinder extends Binder {

        public PlayerService getService() {
            return PlayerService.this;
        }
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    public String getCurrentPath() {
        // An index outside the active list, such as the -1 that selectTrack stores for an unknown
        // path, makes get throw IndexOutOfBoundsException.
        return getPlaylist().get(trackIndex);
    }

    public int getDuration() {
        return player.getDuration();
    }

    public String getCurrentName() {
        String path = getCurrentPath();
        // Strips the directory and extension: for /sdcard/Music/song.mp3 it takes the text between
        // the last slash and the last dot, giving song.
        return TextUtils.isEmpty(path) ? "" : path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public boolean isShuffle() {
        return shuffled;
    }

    public void playNext() {
        // Wraps past the end back to the first track whatever the repeat mode, e.g. index 4 in a
        // five-track list becomes 0.
        trackIndex++;
        if (trackIndex >= getPlaylist().size()) {
            trackIndex = 0;
        }
        prepareCurrent();
    }

    public void pause() {
        player.pause();
        if (listener != null) {
            // Progress updates stop together with the pause callback, inside the listener check.
            handler.removeCallbacks(progressTask);
            listener.onPlaybackPaused();
        }
    }

    public void prepareCurrent() {
        // reset returns the player to idle so a new data source can be set, and prepareAsync
        // finishes in onPrepared, which starts playback. A failing setDataSource is only printed
        // and leaves the player unprepared, so nothing plays.
        player.reset();
        try {
            player.setDataSource(getCurrentPath());
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playPrevious() {
        // Wraps from the first track to the last, e.g. index 0 in a five-track list becomes 4.
        trackIndex--;
        if (trackIndex < 0) {
            trackIndex = getPlaylist().size() - 1;
        }
        prepareCurrent();
    }

    public void toggleShuffle() {
        setShuffle(!shuffled);
    }

    @Override
    public void onAudioFocusChange(int state) {
        // AudioManager reports focus losses, including transient and duckable ones, as negative
        // values, so any loss pauses; regaining focus does not resume.
        if (state <= 0) {
            if (isPlaying()) pause();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Mode 1 advances and wraps; mode 0 advances until the last track, then stops the progress
        // loop and reports completion; mode 2 restarts the same track through play, without
        // preparing it again.
        switch (repeatMode) {
            case 1:
                mediaPlayer.reset();
                playNext();
                break;
            case 0:
                if (trackIndex == getPlaylist().size() - 1) {
                    if (listener != null) {
                        handler.removeCallbacks(progressTask);
                        listener.onPlaybackCompleted();
                    }
                } else {
                    mediaPlayer.reset();
                    playNext();
                }
                break;
            case 2:
                play();
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The player is configured once per service instance and reused for every track through
        // reset; the focus helper gets this service as its focus-change listener.
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        audioFocusHelper = new AudioFocusHelper(this, this, handler);
    }

    @Override
    public void onDestroy() {
        audioFocusHelper.abandonFocus();
        handler.removeCallbacks(progressTask);
        if (listener != null) {
            listener.onPlaybackCompleted();
        }
        stopForeground(true);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Resetting lets the next prepareCurrent start from idle. Returning false makes
        // MediaPlayer also call onCompletion, so the repeat mode then decides what plays next.
        mediaPlayer.reset();
        if (listener != null) {
            listener.onPlayerError();
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Focus is requested before every prepared track starts. Removing the progress task and
        // then posting it keeps only one copy of the loop scheduled.
        audioFocusHelper.requestFocus();
        mediaPlayer.start();
        if (listener != null) {
            listener.onPlayingChanged(true);
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The player is released when the last client unbinds; returning false means onRebind is
        // not called on a later bind.
        player.stop();
        player.release();
        return false;
    }

    public void play() {
        // Resumes the already prepared track without a reset; it is used for unpausing and for
        // repeat-current.
        audioFocusHelper.requestFocus();
        player.start();
        if (listener != null) {
            listener.onPlayingChanged(true);
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
        }
    }

    public void cycleRepeatMode() {
        // Cycles 0 to 1 to 2 and back to 0; any other stored value is left unchanged.
        switch (repeatMode) {
            case 1:
                setRepeatMode(2);
                break;
            case 2:
                setRepeatMode(0);
                break;
            case 0:
                setRepeatMode(1);
                break;
        }
    }

    public void addTracks(List<String> paths) {
        // Paths are appended to both lists and duplicates are kept; the whole shuffled copy is
        // then reshuffled, so earlier tracks move too.
        playlist.addAll(paths);
        shuffledPlaylist.addAll(paths);

        Collections.shuffle(shuffledPlaylist);
    }

    public ArrayList<String> getPlaylist() {
        return shuffled ? shuffledPlaylist : playlist;
    }

    public int getPosition() {
        return player.getCurrentPosition();
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        if (listener != null) {
            listener.onRepeatModeChanged();
        }
    }

    public void setListener(PlayerCallbacks listener) {
        this.listener = listener;
    }

    /**
     * Selects the track by path and prepares it; onPrepared starts playback.
     */
    public void load(String path) {
        selectTrack(path);
        prepareCurrent();
    }

    public void selectTrack(String path) {
        // indexOf returns the first match, or -1 when the path is not in the active list.
        trackIndex = getPlaylist().indexOf(path);
    }

    public void setProgressUpdating(boolean updating) {
        // Removing the task first keeps at most one progress loop; passing false only stops the
        // updates.
        handler.removeCallbacks(progressTask);
        if (updating) {
            handler.post(progressTask);
        }
    }

    public int getAudioSessionId() {
        // Returns 0 when no player exists yet.
        return player == null ? 0 : player.getAudioSessionId();
    }

    public void seekTo(int position) {
        player.seekTo(position);
    }

    public void setShuffle(boolean shuffled) {
        // The current path is read from the old list before the flag flips, then found again in
        // the new list so the same track stays selected; e.g. index 2 in order might become index
        // 5 in the shuffled copy.
        String oldPath = getCurrentPath();
        this.shuffled = shuffled;
        trackIndex = getPlaylist().indexOf(oldPath);
        if (listener != null) {
            listener.onShuffleChanged();
        }
    }

}
