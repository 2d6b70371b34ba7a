/*
 * Binds VoiceRecorder's views from its inflated layout and wires their clicks. Each required view
 * is looked up by id, cast to its field's type and stored on the activity. Every clickable view
 * gets a small listener class that forwards to one VoiceRecorder method and is also kept in a
 * private field here. The base binding runs first, then the fields and listeners, and last three
 * theme colors read from the layout's context.
 */
package com.renberen.mp3recorder.activity;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renberen.mp.MaterialFilePickerPreference;
import com.renberen.mp.MaterialSeekBarPreference;
import com.renberen.mp.MaterialStandardPreference;
import com.renberen.mp.MaterialSwitchPreference;
import com.renberen.mp3recorder.R;
import com.renberen.pulsator4droid.PulsatorLayout;

public class VoiceRecorder_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields this constructor fills; every listener below is given this same
   * instance.
   */
  private VoiceRecorder target;

  /**
   * One field per view that received a click listener, so the binding holds each listened-to view
   * next to the target.
   */
  private View btnFolderView;

  private View btnNavView;

  private View btnRestartView;

  private View btnStopView;

  private View btnRecordPauseView;

  private View prefAutoStopView;

  private View prefDefaultFileNameView;

  private View prefRemoveAdsView;

  private View prefId3TagView;

  private View prefMoreAppsView;

  private View prefRateAppView;

  private View prefShareAppView;

  private View prefPrivacyPolicyView;

  /**
   * Must run on the main thread, because it reads views and sets their listeners.
   */
  @UiThread
  public VoiceRecorder_ViewBinding(VoiceRecorder target, View source) {
    // The base binding fills whatever BaseActivity_ViewBinding covers before the fields specific
    // to VoiceRecorder are set.
    super(target, source);

    this.target = target;

    // The quoted text only labels the IllegalStateException that Butter Knife throws when the id
    // is absent from the layout or the view has a different type, so binding fails at once instead
    // of leaving a null field.
    target.mDrawerLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mPulsatorLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pulsator_layout, "field 'mPulsatorLayout'", PulsatorLayout.class);
    target.mTvTimer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TextView.class);
    target.mTvBadge = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'mTvBadge'", TextView.class);
    // Reused for each clickable view in turn: found as a plain View, cast into its field, kept in
    // this binding, then given its listener.
    View view;
    // Looking the view up untyped first lets the same object both receive the listener and be cast
    // into the ImageView field.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_folder, "field 'mBtnFolder' and method 'onBtnFolderClicked'");
    target.mBtnFolder = butterknife.internal.Utils.castView(view, R.id.btn_folder, "field 'mBtnFolder'", ImageView.class);
    btnFolderView = view;
    view.setOnClickListener(new FolderClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_nav, "field 'mBtnNav' and method 'onBtnNavClicked'");
    target.mBtnNav = butterknife.internal.Utils.castView(view, R.id.btn_nav, "field 'mBtnNav'", ImageView.class);
    btnNavView = view;
    view.setOnClickListener(new NavClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_restart, "field 'mBtnRestart' and method 'onBtnRestartClicked'");
    target.mBtnRestart = butterknife.internal.Utils.castView(view, R.id.btn_restart, "field 'mBtnRestart'", ImageView.class);
    btnRestartView = view;
    view.setOnClickListener(new RestartClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_stop, "field 'mBtnStop' and method 'onBtnStopClicked'");
    target.mBtnStop = butterknife.internal.Utils.castView(view, R.id.btn_stop, "field 'mBtnStop'", ImageView.class);
    btnStopView = view;
    view.setOnClickListener(new StopClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_record_pause, "field 'mBtnRecordPause' and method 'onBtnRecordPauseClicked'");
    target.mBtnRecordPause = butterknife.internal.Utils.castView(view, R.id.btn_record_pause, "field 'mBtnRecordPause'", ImageView.class);
    btnRecordPauseView = view;
    view.setOnClickListener(new RecordPauseClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.pref_auto_stop, "field 'mAutoStopPreference' and method 'showTimePicker'");
    target.mAutoStopPreference = butterknife.internal.Utils.castView(view, R.id.pref_auto_stop, "field 'mAutoStopPreference'", MaterialStandardPreference.class);
    prefAutoStopView = view;
    view.setOnClickListener(new AutoStopClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.pref_default_file_name, "field 'mDefaultFileNamePreference' and method 'onPrefDefaultFileNameClicked'");
    target.mDefaultFileNamePreference = butterknife.internal.Utils.castView(view, R.id.pref_default_file_name, "field 'mDefaultFileNamePreference'", MaterialStandardPreference.class);
    prefDefaultFileNameView = view;
    view.setOnClickListener(new DefaultFileNameClickListener(this, target));
    // These three preferences are bound by type only and get no click listener here.
    target.mRecordingsPathPreference = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pref_recordings_path, "field 'mRecordingsPathPreference'", MaterialFilePickerPreference.class);
    target.mIncreaseVolumePreference = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pref_increase_volume, "field 'mIncreaseVolumePreference'", MaterialSeekBarPreference.class);
    target.mNoiseSuppressorPreference = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pref_noise_suppressor, "field 'mNoiseSuppressorPreference'", MaterialSwitchPreference.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.pref_remove_ads, "field 'mRemoveAdsPreference' and method 'onPrefRemoveAdsClicked'");
    target.mRemoveAdsPreference = butterknife.internal.Utils.castView(view, R.id.pref_remove_ads, "field 'mRemoveAdsPreference'", MaterialStandardPreference.class);
    prefRemoveAdsView = view;
    view.setOnClickListener(new RemoveAdsClickListener(this, target));
    // From here on the views have no field on the activity; the text names only the target method,
    // and the view is held only by this binding.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.pref_id3_tag, "method 'onPrefId3TagClicked'");
    prefId3TagView = view;
    view.setOnClickListener(new Id3TagClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.pref_more_apps, "method 'showMoreApps'");
    prefMoreAppsView = view;
    view.setOnClickListener(new MoreAppsClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.pref_rate_app, "method 'rateApp'");
    prefRateAppView = view;
    view.setOnClickListener(new RateAppClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.pref_share_app, "method 'shareApp'");
    prefShareAppView = view;
    view.setOnClickListener(new ShareAppClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.pref_privacy_policy, "method 'privacyPolicy'");
    prefPrivacyPolicyView = view;
    view.setOnClickListener(new PrivacyPolicyClickListener(this, target));

    // Colors are resolved through ContextCompat from the layout's context, so the lookup also
    // works on API levels before Context.getColor existed; they are read last, after all views are
    // bound.
    Context context = source.getContext();
    target.mColorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    target.mColorPrimaryDark = ContextCompat.getColor(context, R.color.colorPrimaryDark);
    target.mColorAccent = ContextCompat.getColor(context, R.color.colorAccent);
  }
}
