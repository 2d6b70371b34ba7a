/*
 * Plays a list of recordings named in the starting intent through a bound PlayerService and
 * mirrors the service's state on screen. onStart binds the service. onServiceConnected builds the
 * list adapter from the intent extras, hands the tracks, shuffle flag and start index to the
 * service, registers this activity as its listener and waits for the bottom view's first layout.
 * onGlobalLayout then adds the audio visualizer and asks the service to prepare the current track.
 * After that, the service drives the screen through the PlayerCallbacks methods, and the button
 * handlers call back into the service, each guarded because the service reference is cleared on
 * disconnect.
 */
package com.renberen.mp3recorder.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renberen.audiovisualization.AudioLevelSource;
import com.renberen.audiovisualization.GLAudioVisualizationView;
import com.renberen.mp3recorder.R;
import com.renberen.mp3recorder.callbacks.ItemActionListener;
import com.renberen.mp3recorder.callbacks.ItemLongClickListener;
import com.renberen.mp3recorder.callbacks.PlayerCallbacks;
import com.renberen.mp3recorder.service.PlayerService;
import com.renberen.mp3recorder.widget.RecordingsPlayerAdapter;
import com.renberen.player.PlayPauseButton;
import com.renberen.pulsator4droid.PulsatorLayout;
import com.renberen.seekbarcompat.SeekBarCompat;
import com.renberen.widget.MarqueeTextView;

import app.resources.RateDialog;
import app.util.AppUtils;

import java.util.Arrays;
import java.util.List;

public class RecordingsPlayer extends BaseActivity
    implements ServiceConnection, PlayerCallbacks, ItemActionListener, ItemLongClickListener, Animation.AnimationListener, ViewTreeObserver.OnGlobalLayoutListener, SeekBar.OnSeekBarChangeListener {

  /**
   * Set in onServiceConnected and cleared on disconnect or destroy, so every use checks it for
   * null first.
   */
  PlayerService playerService;
  ConstraintLayout mContentView;
  View mBottomView;
  View mAlbumArtContainer;
  PulsatorLayout mPulsatorLayout;
  RecyclerView mRecyclerView;
  MarqueeTextView mRecordingName;
  SeekBarCompat mSeekBarCompat;
  TextView mCurrentTime;
  TextView mDurationTime;
  /**
   * This is the clickable view that setControlsEnabled toggles; mPlayPauseButton below only shows
   * the play or pause state through setPlayed.
   */
  View mBtnPlayPause;
  PlayPauseButton mPlayPauseButton;
  ImageButton mBtnNext;
  ImageButton mBtnPrev;
  ImageButton mRepeatIcon;
  ImageButton mShuffleIcon;
  ImageButton mListIcon;
  ImageButton mVolumeIcon;

  /**
   * Filled by the view binding and passed to the visualizer as its only layer color.
   */
  int mColorPrimary;
  /**
   * Also works as a once-only flag: onStart binds only while this is null, so a stop and restart
   * does not bind twice; onDestroy reuses it to stop the service.
   */
  private Intent serviceIntent;

  /**
   * True while the playlist is shown instead of the album art; togglePlayingList flips it before
   * the animation starts, so onAnimationEnd knows which view to bring in.
   */
  private boolean playingListVisible;
  private Animation slideUpAnimation;
  private Animation slideDownAnimation;
  private GLAudioVisualizationView visualizationView;
  private RecordingsPlayerAdapter adapter;
  /**
   * Makes sure the visualizer is connected to the player's audio session only once, the first time
   * playback starts.
   */
  private boolean visualizerReady;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recordings_player);
    slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
    slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
    // Only slide-up has a listener: when it ends, onAnimationEnd swaps album art and list and
    // starts slide-down on the incoming view, and slide-down ends with nothing further.
    slideUpAnimation.setAnimationListener(this);
  }

  @Override protected void onStart() {
    super.onStart();
    if (serviceIntent == null) {
      serviceIntent = new Intent(this, PlayerService.class);
      // BIND_AUTO_CREATE creates the service if needed; onServiceConnected then finishes the
      // setup.
      bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    if (visualizationView != null) visualizationView.onResume();
  }

  @Override protected void onPause() {
    if (visualizationView != null) visualizationView.onPause();
    super.onPause();
  }

  @Override protected void onDestroy() {
    if (visualizationView != null) {
      visualizationView.release();
    }

    // Unbinds whenever onStart bound, connected or not, then clears the reference so later
    // callbacks take their null branches.
    if (serviceIntent != null) {
      unbindService(this);
      playerService = null;
    }

    if (serviceIntent != null) {
      // Stopping with the same intent ends the service even if it had also been started, not just
      // bound.
      stopService(serviceIntent);
    }

    super.onDestroy();
  }

  @Override public void onServiceConnected(ComponentName name, IBinder service) {
    playerService = ((PlayerService.PlayerBinder) service).getService();
    // The starting intent must carry the "extra_recordings" array; Arrays.asList keeps its order
    // as the playlist.
    List<String> playlist = Arrays.asList(getIntent().getStringArrayExtra("extra_recordings"));
    int trackIndex = 0;
    boolean shuffle = getIntent().getBooleanExtra("extra_shuffle", false);
    // With shuffle on, playback starts at index 0; otherwise it starts at the position of the
    // chosen path, e.g. [a, b, c] with path b gives 1. indexOf gives -1 when the path is absent,
    // and that value is passed on unchanged.
    if (!shuffle) {
      trackIndex = playlist.indexOf(getIntent().getStringExtra("extra_recording_path"));
    }

    // The adapter exists before the service listener is set below, so the callbacks that use it
    // without a null check find it in place.
    adapter = new RecordingsPlayerAdapter(this, playlist, trackIndex);
    adapter.setClickListener(this);
    adapter.setLongClickListener(this);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.scrollToPosition(trackIndex);
    playerService.setListener(this);
    playerService.addTracks(playlist);
    playerService.setShuffle(shuffle);
    playerService.setTrackIndex(trackIndex);
    mSeekBarCompat.setOnSeekBarChangeListener(this);
    // The visualizer is built on the first layout pass because it needs the bottom view's measured
    // height, which is zero before layout.
    mBottomView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    // Controls stay usable only while connected; onServiceDisconnected turns them off again.
    setControlsEnabled(true);
  }

  @Override public void onServiceDisconnected(ComponentName name) {
    playerService = null;
    setControlsEnabled(false);
  }

  @Override public void onPlayerError() {
    if (playerService != null) {
      Toast.makeText(getApplicationContext(), R.string.error, Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void onAnimationStart(Animation animation) {

  }

  @Override public void onAnimationEnd(Animation animation) {
    // For example, opening the list sets the flag to true and slides the art up; when that ends,
    // the art is hidden and the list is shown and slid down.
    if (playingListVisible) {
      mAlbumArtContainer.setVisibility(View.GONE);
      mRecyclerView.setVisibility(View.VISIBLE);
      mRecyclerView.startAnimation(slideDownAnimation);
    } else {
      mRecyclerView.setVisibility(View.GONE);
      mAlbumArtContainer.setVisibility(View.VISIBLE);
      mAlbumArtContainer.startAnimation(slideDownAnimation);
    }
  }

  @Override public void onAnimationRepeat(Animation animation) {

  }

  @Override public void onItemClick(View view, String path) {
    if (playerService != null) {
      // Selects the track by path and has the service prepare it; the screen then follows the
      // service's callbacks.
      playerService.selectTrack(path);
      playerService.prepareCurrent();
    }
  }

  @Override public void onItemIconClick(View view, String path) {
    onItemClick(view, path);
  }

  @Override public void onGlobalLayout() {
    // The listener removes itself first so this setup runs once; removeGlobalOnLayoutListener is
    // the older API name for the same removal.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
      mBottomView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    } else {
      mBottomView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    // The builder takes the window background color, counts and sizes from resources, the primary
    // color and the bottom view height measured in this pass.
    visualizationView = new GLAudioVisualizationView.Builder(this)
        .setBackgroundColor(ContextCompat.getColor(this, R.color.windowBackgroundColor))
        .setBubblesPerLayer(getResources().getInteger(R.integer.bubbles_per_layer))
        .setRandomBubbleSize(true)
        .setBubbleSize(R.dimen.bubbles_size)
        .setLayersCount(getResources().getInteger(R.integer.layers_count))
        .setLayerColors(new int[]{mColorPrimary})
        .setWavesCount(getResources().getInteger(R.integer.waves_count))
        .setFooterHeight(mBottomView.getMeasuredHeight())
        .setWavesHeight(R.dimen.waves_height)
        .build();

    // The id is required because ConstraintSet connects views by id; adding at index 0 draws the
    // visualizer beneath the other children.
    visualizationView.setId(R.id.visualizer_view);
    ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
    ConstraintSet set = new ConstraintSet();
    visualizationView.setLayoutParams(lp);
    mContentView.addView(visualizationView, 0);
    // The set is cloned after addView so it includes the new view; width 0 lets the start and end
    // constraints stretch it across the content, and it is pinned to the bottom.
    set.clone(mContentView);
    set.connect(R.id.visualizer_view, ConstraintSet.START, R.id.content, ConstraintSet.START, 0);
    set.connect(R.id.visualizer_view, ConstraintSet.END, R.id.content, ConstraintSet.END, 0);
    set.connect(R.id.visualizer_view, ConstraintSet.BOTTOM, R.id.content, ConstraintSet.BOTTOM, 0);
    set.applyTo(mContentView);
    // The track is prepared only after the visualizer exists, so onPlayingChanged can attach it to
    // the audio session.
    if (playerService != null) {
      playerService.prepareCurrent();
    }
  }

  @Override public void onItemMoreClick(View view, String path) {
    showPopupMenu(view, path);
  }

  @Override public boolean onItemLongClick(View view, String path) {
    showPopupMenu(view, path);
    // Returning true consumes the long press so no ordinary click follows it.
    return true;
  }

  private void showPopupMenu(View v, String path) {
    PopupMenu popupMenu = new PopupMenu(this, v);
    popupMenu.inflate(R.menu.recording_popup_menu);
    // Delete, rename and set-as-ringtone are hidden here, so PlayerMenuClickListener sees only the
    // items it handles.
    popupMenu.getMenu().findItem(R.id.action_delete).setVisible(false);
    popupMenu.getMenu().findItem(R.id.action_rename).setVisible(false);
    popupMenu.getMenu().findItem(R.id.action_set_as_ringtone).setVisible(false);
    popupMenu.setOnMenuItemClickListener(new PlayerMenuClickListener(this, path));
    popupMenu.show();
  }

  @Override public void onBackPressed() {
    // A back press that shows the rate dialog stays on this screen; the next one leaves.
    if (!showRateDialog()) super.onBackPressed();
  }

  private boolean showRateDialog() {
    RateDialog dialog = new RateDialog(this);
    dialog.setPrefKey("show_rate");
    dialog.setIconTint(Color.YELLOW);
    return dialog.showIfNeeded();
  }

  @Override public void onPlayingChanged(boolean playing) {
    if (playerService == null) return;
    if (visualizationView != null) {
      // The first playback with a visualizer present connects it to the service's audio session;
      // later plays only resume it.
      if (!visualizerReady) {
        visualizationView.linkTo(AudioLevelSource.Factory.forAudioSession(playerService.getAudioSessionId()));
        visualizerReady = true;
      }
      visualizationView.onResume();
    }

    if (adapter != null) {
      adapter.setCurrentPosition(playerService.getTrackIndex());
      adapter.setPlaying(true);
    }

    mRecyclerView.scrollToPosition(playerService.getTrackIndex());
    // The seek bar runs from 0 to the track duration in the same units that onProgressUpdated
    // feeds it as positions.
    mSeekBarCompat.setMax(playerService.getDuration());
    mPlayPauseButton.setPlayed(true);
    mPulsatorLayout.start();
    mRecordingName.setText(playerService.getCurrentName());
    mDurationTime.setText(AppUtils.formatDuration(playerService.getDuration()));
  }

  @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Fires for user drags as well as service updates, so the time label follows the thumb while
    // dragging.
    mCurrentTime.setText(AppUtils.formatDuration(progress));
  }

  @Override public void onStartTrackingTouch(SeekBar seekBar) {
    if (playerService != null) {
      // Service progress updates are paused during a drag so they don't move the thumb under the
      // finger; onStopTrackingTouch seeks to the release point and resumes them.
      playerService.setProgressUpdating(false);
    }
  }

  @Override public void onStopTrackingTouch(SeekBar seekBar) {
    if (playerService != null) {
      playerService.seekTo(seekBar.getProgress());
      playerService.setProgressUpdating(true);
    }
  }

  @Override public void onRepeatModeChanged() {
    if (playerService == null) return;
    int repeatMode = playerService.getRepeatMode();
    // 1: repeat the whole list, 2: repeat the current recording, otherwise no repeat
    switch (repeatMode) {
      case 1:
        mRepeatIcon.setImageResource(R.drawable.ic_menu_repeat);
        mRepeatIcon.setAlpha(1f);
        break;

      case 2:
        mRepeatIcon.setImageResource(R.drawable.ic_menu_repeat_one);
        mRepeatIcon.setAlpha(1f);
        break;

      // A dimmed icon at half alpha marks the mode as off, as the shuffle and list icons do.
      default:
        mRepeatIcon.setImageResource(R.drawable.ic_menu_repeat);
        mRepeatIcon.setAlpha(0.5f);
        break;
    }
  }

  @Override public void onProgressUpdated() {
    if (playerService == null) return;
    mSeekBarCompat.setProgress(playerService.getPosition());
    mCurrentTime.setText(AppUtils.formatDuration(playerService.getPosition()));
  }

  @Override public void onShuffleChanged() {
    if (playerService == null) return;
    if (playerService.isShuffle()) {
      mShuffleIcon.setAlpha(1f);
    } else {
      mShuffleIcon.setAlpha(0.5f);
    }

    // Shuffling changes the service's playlist order, so the list is reloaded, then the current
    // index is read again and scrolled to.
    adapter.replaceItems(playerService.getPlaylist());
    adapter.setCurrentPosition(playerService.getTrackIndex());
    mRecyclerView.scrollToPosition(playerService.getTrackIndex());
  }

  @Override public void onPlaybackPaused() {
    if (visualizationView != null) {
      visualizationView.onPause();
    }

    adapter.setPlaying(false);
    mPlayPauseButton.setPlayed(false);
    mPulsatorLayout.stop();
  }

  @Override public void onPlaybackCompleted() {
    if (visualizationView != null) {
      visualizationView.onPause();
    }

    adapter.setPlaying(false);
    // Shows the full duration and a full bar instead of the last reported position, which may fall
    // short of the end.
    mCurrentTime.setText(mDurationTime.getText());
    mSeekBarCompat.setProgress(mSeekBarCompat.getMax());
    mPlayPauseButton.setPlayed(false);
    mPulsatorLayout.stop();
  }

  /**
   * Only the clickable controls are toggled; the seek bar is included so a drag cannot reach the
   * service while disconnected.
   */
  private void setControlsEnabled(boolean enabled) {
    mBtnPlayPause.setEnabled(enabled);
    mBtnNext.setEnabled(enabled);
    mBtnPrev.setEnabled(enabled);
    mListIcon.setEnabled(enabled);
    mRepeatIcon.setEnabled(enabled);
    mShuffleIcon.setEnabled(enabled);
    mVolumeIcon.setEnabled(enabled);
    mSeekBarCompat.setEnabled(enabled);
  }

  protected void togglePlayPause() {
    if (playerService != null) {
      if (playerService.isPlaying()) {
        playerService.pause();
      } else {
        playerService.play();
      }
    }
  }

  protected void next() {
    if (playerService != null) {
      playerService.playNext();
    }
  }

  /**
   * Jumps 5000 past the current position, e.g. 12000 becomes 17000; any limit is left to seekTo.
   * Returning true consumes the long press.
   */
  protected boolean forward() {
    if (playerService != null) {
      playerService.seekTo(playerService.getPosition() + 5000);
    }

    return true;
  }

  protected void previous() {
    if (playerService != null) {
      playerService.playPrevious();
    }
  }

  protected boolean rewind() {
    if (playerService != null) {
      // For example, 3000 becomes -2000, which is passed to seekTo as is.
      playerService.seekTo(playerService.getPosition() - 5000);
    }

    return true;
  }

  protected void repeat() {
    if (playerService != null) {
      playerService.cycleRepeatMode();
    }
  }

  protected void shuffle() {
    if (playerService != null) {
      playerService.toggleShuffle();
    }
  }

  protected void togglePlayingList() {
    // The flag flips first; the slide-up plays on the view that is leaving, and onAnimationEnd
    // does the swap.
    playingListVisible = !playingListVisible;
    if (playingListVisible) {
      mListIcon.setAlpha(1f);
      mAlbumArtContainer.startAnimation(slideUpAnimation);
    } else {
      mListIcon.setAlpha(0.5f);
      mRecyclerView.startAnimation(slideUpAnimation);
    }
  }

  protected void showVolumePopup() {
    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    if (audioManager != null) {
      // ADJUST_SAME with FLAG_SHOW_UI opens the system volume panel for the music stream without
      // changing the level.
      audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
    }
  }
}
