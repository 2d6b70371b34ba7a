/*
 * Binds the player screen's views to the activity's fields by id and wires their click and
 * long-click listeners to the activity's control methods. The superclass constructor runs first to
 * bind the base fields. Each findRequiredView call throws, naming the field, when the id is
 * missing from the layout, and castView checks the type. The views that hold listeners are kept in
 * the binding's fields. Finally the primary color is read for the visualizer.
 */
package com.renberen.mp3recorder.activity;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renberen.mp3recorder.R;
import com.renberen.player.PlayPauseButton;
import com.renberen.pulsator4droid.PulsatorLayout;
import com.renberen.seekbarcompat.SeekBarCompat;
import com.renberen.widget.MarqueeTextView;

public class RecordingsPlayer_ViewBinding extends BaseActivity_ViewBinding {
  private RecordingsPlayer target;

  /**
   * Views that carry listeners, kept by the binding after the constructor.
   */
  private View playPauseView;
  private View nextView;
  private View prevView;
  private View repeatView;
  private View shuffleView;
  private View listView;
  private View volumeView;

  /**
   * Must run on the main thread, since it touches views.
   */
  @UiThread
  public RecordingsPlayer_ViewBinding(RecordingsPlayer target, View source) {
    super(target, source);

    this.target = target;

    target.mContentView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentView'", ConstraintLayout.class);
    target.mBottomView = butterknife.internal.Utils.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
    target.mAlbumArtContainer = butterknife.internal.Utils.findRequiredView(source, R.id.album_art_container, "field 'mAlbumArtContainer'");
    target.mPulsatorLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pulsator_layout, "field 'mPulsatorLayout'", PulsatorLayout.class);
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recordings_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecordingName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recording_name, "field 'mRecordingName'", MarqueeTextView.class);
    target.mSeekBarCompat = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBarCompat'", SeekBarCompat.class);
    target.mCurrentTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.current_time, "field 'mCurrentTime'", TextView.class);
    target.mDurationTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.duration_time, "field 'mDurationTime'", TextView.class);
    playPauseView = butterknife.internal.Utils.findRequiredView(source, R.id.btn_play_pause, "field 'mBtnPlayPause' and method 'togglePlayPause'");
    target.mBtnPlayPause = playPauseView;
    // The clickable container toggles playback, while the separate play_pause_button only shows
    // its state.
    playPauseView.setOnClickListener(new TogglePlayPauseClickListener(this, target));
    target.mPlayPauseButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.play_pause_button, "field 'mPlayPauseButton'", PlayPauseButton.class);
    // Next takes two handlers: a tap skips to the next track and a long press seeks forward; the
    // previous button below pairs previous with rewind in the same way.
    View nextView = butterknife.internal.Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext', method 'next', and method 'forward'");
    target.mBtnNext = butterknife.internal.Utils.castView(nextView, R.id.btn_next, "field 'mBtnNext'", ImageButton.class);

    // The local variable shadows the field, so the field is set through this.
    this.nextView = nextView;

    nextView.setOnClickListener(new NextClickListener(this, target));
    nextView.setOnLongClickListener(new ForwardLongClickListener(this, target));

    View prevView = butterknife.internal.Utils.findRequiredView(source, R.id.btn_prev, "field 'mBtnPrev', method 'previous', and method 'rewind'");
    target.mBtnPrev = butterknife.internal.Utils.castView(prevView, R.id.btn_prev, "field 'mBtnPrev'", ImageButton.class);

    this.prevView = prevView;

    prevView.setOnClickListener(new PreviousClickListener(this, target));
    prevView.setOnLongClickListener(new RewindLongClickListener(this, target));

    View repeatView = butterknife.internal.Utils.findRequiredView(source, R.id.repeat_icon, "field 'mRepeatIcon' and method 'repeat'");
    target.mRepeatIcon = butterknife.internal.Utils.castView(repeatView, R.id.repeat_icon, "field 'mRepeatIcon'", ImageButton.class);

    this.repeatView = repeatView;

    repeatView.setOnClickListener(new RepeatClickListener(this, target));

    View shuffleView = butterknife.internal.Utils.findRequiredView(source, R.id.shuffle_icon, "field 'mShuffleIcon' and method 'shuffle'");
    target.mShuffleIcon = butterknife.internal.Utils.castView(shuffleView, R.id.shuffle_icon, "field 'mShuffleIcon'", ImageButton.class);

    this.shuffleView = shuffleView;

    shuffleView.setOnClickListener(new ShuffleClickListener(this, target));

    View listView = butterknife.internal.Utils.findRequiredView(source, R.id.list_icon, "field 'mListIcon' and method 'togglePlayingList'");
    target.mListIcon = butterknife.internal.Utils.castView(listView, R.id.list_icon, "field 'mListIcon'", ImageButton.class);

    this.listView = listView;

    listView.setOnClickListener(new TogglePlaylistClickListener(this, target));

    View volumeView = butterknife.internal.Utils.findRequiredView(source, R.id.volume_icon, "field 'mVolumeIcon' and method 'showVolumePopup'");
    target.mVolumeIcon = butterknife.internal.Utils.castView(volumeView, R.id.volume_icon, "field 'mVolumeIcon'", ImageButton.class);

    this.volumeView = volumeView;

    volumeView.setOnClickListener(new VolumePopupClickListener(this, target));
    // Resolved from the source view's context, so it follows the current theme.
    target.mColorPrimary = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
  }
}
