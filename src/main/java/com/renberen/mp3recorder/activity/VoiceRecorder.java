/*
 * Runs the recording screen: it binds to RecorderService, mirrors the service's recording state in
 * the on-screen controls, and keeps the settings rows in step with shared preferences. onCreate
 * draws the preference summaries, registers the preference listener, sets up billing and then
 * binds. onServiceConnected stores the service and registers this activity as its listener, after
 * which the recorder callbacks refresh the controls through updateControls. Each button click
 * first asks for the audio and storage permissions and runs its action in a callback object.
 * recorderService is null until the connection arrives and again after disconnect or destroy, so
 * the methods that use it check for null first.
 */
package com.renberen.mp3recorder.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.feedback.builder.InputDialogBuilder;
import app.promo.AppPromoHelper;
import app.billing.ProPurchaseHelper;
import lib.common.dialog.ProgressDialog;
import app.util.AppUtils;

import com.renberen.easypermissions.PermissionHelper;
import com.renberen.easypermissions.PermissionRequest;
import com.renberen.mp.MaterialFilePickerPreference;
import com.renberen.mp.MaterialSeekBarPreference;
import com.renberen.mp.MaterialStandardPreference;
import com.renberen.mp.MaterialSwitchPreference;
import com.renberen.mp3recorder.R;
import com.renberen.mp3recorder.settings.PreferencesHelper;
import com.renberen.mp3recorder.settings.PreferencesHelper.PreferenceKeys;
import com.renberen.mp3recorder.service.RecorderService;
import com.renberen.mp3recorder.widget.WheelView;
import com.renberen.pulsator4droid.PulsatorLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class VoiceRecorder extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener, ServiceConnection, RecorderService.RecorderListener {
  DrawerLayout mDrawerLayout;
  PulsatorLayout mPulsatorLayout;
  int mColorPrimary;
  int mColorAccent;
  int mColorPrimaryDark;
  MaterialSeekBarPreference mIncreaseVolumePreference;
  MaterialSwitchPreference mNoiseSuppressorPreference;
  MaterialFilePickerPreference mRecordingsPathPreference;
  MaterialStandardPreference mDefaultFileNamePreference;
  MaterialStandardPreference mAutoStopPreference;
  MaterialStandardPreference mRemoveAdsPreference;
  /**
   * Set only in onServiceConnected and cleared in onServiceDisconnected and onDestroy; callers
   * here test it for null before use.
   */
  RecorderService recorderService;
  private ProPurchaseHelper billingHelper;
  TextView mTvTimer;
  TextView mTvBadge;

  ImageView mBtnFolder, mBtnNav, mBtnRecordPause, mBtnStop, mBtnRestart;
  private ProgressDialog progressDialog;

  /**
   * The row shows only when the pro version is not bought and the ads config allows removal; a
   * purchased pro version hides it whatever the config says.
   */
  final void updateRemoveAdsVisibility(boolean isProVersionPurchased) {
    if (!isProVersionPurchased && AppPromoHelper.getAdsConfig(this).isRemoveAdsEnabled()) {
      mRemoveAdsPreference.setVisibility(View.VISIBLE);
    } else {
      mRemoveAdsPreference.setVisibility(View.GONE);
    }
  }

  private void bindRecorderService() {
    Intent intent = new Intent(this, RecorderService.class);
    // BIND_AUTO_CREATE creates the service if it is not running; the connection arrives later
    // through onServiceConnected, so recorderService is still null when this returns.
    bindService(intent, this, Context.BIND_AUTO_CREATE);
  }

  private void initProgressDialog() {
    // The null check makes repeated calls reuse one dialog; it cannot be cancelled, and
    // onBackPressed also refuses to finish while it shows.
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
      progressDialog.setCancelable(false);
    }
  }

  private void applyPreferences() {
    mRecordingsPathPreference.setDefaultValue(PreferencesHelper.DefaultValues.defaultRecordPath);
    // The noise suppressor row is hidden on devices where RecorderService reports no support.
    mNoiseSuppressorPreference.setVisibility(RecorderService.isNoiseSuppressionSupported() ? View.VISIBLE : View.GONE);
    updateAutoStopSummary();
    updateFileNameSummary();
    updateVolumePreference();
  }

  private boolean isProgressDialogShowing() {
    return progressDialog != null && progressDialog.isShowing();
  }

  private void showRenameDialog() {
    if (recorderService == null) return;
    final File file = recorderService.getOutputFile();
    final String name = file.getName();
    // The name must contain a dot, since lastIndexOf returns -1 otherwise and substring(-1)
    // throws. For "Recording 101530.mp3" start is 16, the extension is ".mp3" and the editable
    // text is "Recording 101530".
    final int start = name.lastIndexOf(".");
    final String extension = name.substring(start);

    InputDialogBuilder builder = new InputDialogBuilder(this);
    builder.setTitle(R.string.rename);
    builder.setIcon(R.drawable.ic_dialog_edit);
    builder.setPositiveButton(R.string.ok, new RenameFileCallback(this, file, extension));
    builder.setInputText(name.substring(0, start));
    // Validators run on the typed base name: an empty name is rejected first, then a name that
    // would clash with an existing file once the extension is added back.
    builder.addValidator(R.string.ex_msg_text_input_dialog_empty, new NonEmptyNameValidator(this));
    builder.addValidator(R.string.file_already_exists, new UniqueFileNameValidator(this, name, start, file, extension));
    builder.show();
  }

  private void updateAutoStopSummary() {
    // The value is in milliseconds and 0 means no limit. Integer division truncates, so 900000
    // shows 15 minutes and 90000 shows 1.
    int duration = PreferencesHelper.getInt("auto_stop", 0);
    if (duration == 0) {
      mAutoStopPreference.setSummary(R.string.unlimited);
    } else {
      mAutoStopPreference.setSummary(getString(R.string.minutes, duration / 1000 / 60));
    }
  }

  private void updateBadge() {
    int badge = PreferencesHelper.getInt("badge_count", 0);
    // A zero count hides the badge instead of showing "0".
    if (badge != 0) {
      mTvBadge.setText(String.valueOf(badge));
      mTvBadge.setVisibility(View.VISIBLE);
    } else {
      mTvBadge.setVisibility(View.GONE);
    }
  }

  private void updateFileNameSummary() {
    String prefix = PreferencesHelper.getString("file_name_prefix", "Recording");
    String postfix = PreferencesHelper.getString("file_name_postfix", "HHmmss-MMddyy");
    // With the defaults this gives "Recording HHmmss-MMddyy"; an empty prefix leaves only the
    // postfix, with no leading space.
    mDefaultFileNamePreference.setSummary((TextUtils.isEmpty(prefix) ? "" : prefix + " ") + postfix);
  }

  private void updateVolumePreference() {
    // A missing format falls back to MP3, so the volume boost row stays visible unless WAV is
    // chosen explicitly.
    boolean isWav = PreferencesHelper.DefaultValues.formatWav.equals(PreferencesHelper.getString(PreferenceKeys.audioFormatKey, PreferencesHelper.DefaultValues.formatMp3));
    mIncreaseVolumePreference.setVisibility(isWav ? View.GONE : View.VISIBLE);
  }

  /**
   * Updates the icon, the enabled state and the clickability of the buttons
   * for the current recorder state.
   */
  private void updateControls() {
    if (recorderService == null) return;
    // Three states are handled: recording, paused, and anything else as stopped. In the first two
    // the drawer is locked and the folder and nav buttons are dimmed to half alpha and made
    // unclickable, so they can be used only when stopped.
    if (recorderService.isRecording()) {
      mPulsatorLayout.start();
      mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

      mBtnFolder.setClickable(false);
      mBtnFolder.setFocusable(false);
      mBtnFolder.setAlpha(0.5f);
      mBtnNav.setClickable(false);
      mBtnNav.setFocusable(false);
      mBtnNav.setAlpha(0.5f);

      mBtnRecordPause.setImageResource(R.drawable.btn_recorder_pause);
      mBtnStop.setEnabled(true);
      mBtnRestart.setEnabled(true);
    } else if (recorderService.isPaused()) {
      mPulsatorLayout.stop();
      mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

      mBtnFolder.setClickable(false);
      mBtnFolder.setFocusable(false);
      mBtnFolder.setAlpha(0.5f);
      mBtnNav.setClickable(false);
      mBtnNav.setFocusable(false);
      mBtnNav.setAlpha(0.5f);

      // A paused recorder shows the record icon, so the same button resumes.
      mBtnRecordPause.setImageResource(R.drawable.btn_recorder_record);
      mBtnStop.setEnabled(true);
      mBtnRestart.setEnabled(true);
    } else {
      mPulsatorLayout.stop();
      mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

      mBtnFolder.setClickable(true);
      mBtnFolder.setFocusable(true);
      mBtnFolder.setAlpha(1.f);
      mBtnNav.setClickable(true);
      mBtnNav.setFocusable(true);
      mBtnNav.setAlpha(1.f);

      mBtnRecordPause.setImageResource(R.drawable.btn_recorder_record);
      mBtnStop.setEnabled(false);
      mBtnRestart.setEnabled(false);

      // The timer is reset only in the stopped state; a paused recording keeps its last shown
      // time.
      mTvTimer.setText(AppUtils.formatDuration(0L, 2));
    }
  }

  @Override
  public void onRecordingResumed() {
    updateControls();
  }

  @Override
  public void onRecordingFailed() {
    updateControls();
    // The controls are reset first so the buttons match the failed state when the toast appears.
    Toast.makeText(this, R.string.msg_can_not_record, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onRecordingStarted() {
    // Only the view is hidden; badge_count in preferences is unchanged and shows again on the next
    // updateBadge.
    mTvBadge.setVisibility(View.GONE);//reset badge
    updateControls();
  }

  @Override
  public void onRecordingPaused() {
    updateControls();
  }

  @Override
  public void onBackPressed() {
    // An open drawer is closed first. When unbound or stopped, the activity finishes unless the
    // progress dialog is showing. Otherwise the task goes to the back.
    if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
      mDrawerLayout.closeDrawer(GravityCompat.START);
    } else if (recorderService == null || recorderService.isStopped()) {
      if (isProgressDialogShowing()) return;
      super.onBackPressed();
    } else {
      // keep recording in the background instead of finishing
      moveTaskToBack(true);
      Toast.makeText(this, R.string.msg_recording_in_the_background, Toast.LENGTH_SHORT).show();
    }
  }

  protected void onBtnFolderClicked() {
    // All five button handlers request the same two permissions; the actual action runs in the
    // callback object, which receives this activity.
    PermissionRequest request = PermissionHelper.with(this);
    request.setCallback(new OpenRecordingsListListener(this));
    request.setPermissions(android.Manifest.permission.RECORD_AUDIO,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    request.request();
  }

  protected void onBtnNavClicked() {
    PermissionRequest request = PermissionHelper.with(this);
    request.setCallback(new DrawerToggleListener(this));
    request.setPermissions(android.Manifest.permission.RECORD_AUDIO,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    request.request();
  }

  protected void onBtnRecordPauseClicked() {
    PermissionRequest request = PermissionHelper.with(this);
    request.setCallback(new PauseResumeListener(this));
    request.setPermissions(android.Manifest.permission.RECORD_AUDIO,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    request.request();
  }

  protected void onBtnRestartClicked() {
    PermissionRequest request = PermissionHelper.with(this);
    request.setCallback(new ResetRecorderPrompt(this));
    request.setPermissions(android.Manifest.permission.RECORD_AUDIO,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    request.request();
  }

  protected void onBtnStopClicked() {
    PermissionRequest request = PermissionHelper.with(this);
    request.setCallback(new StopRecordingListener(this));
    request.setPermissions(android.Manifest.permission.RECORD_AUDIO,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    request.request();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Ad SDKs are set up before super.onCreate. The summaries are drawn before the preference
    // listener is registered; later edits reach the screen through onSharedPreferenceChanged.
    AppPromoHelper.initAdSdks(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_voice_recorder);
    initProgressDialog();
    updateBadge();
    applyPreferences();
    PreferencesHelper.registerListener(this);
    updateRemoveAdsVisibility(AppPromoHelper.isProVersionPurchased(this));
    // The billing helper must exist before onPrefRemoveAdsClicked or onDestroy, which both call it
    // without a null check.
    billingHelper = new ProPurchaseHelper(this, new RecordingStateListener(this));
    bindRecorderService();
  }

  /**
   * The binding made in onCreate is released whether or not its connection has arrived.
   */
  @Override
  protected void onDestroy() {
    // Billing is released and the service unbound before the preference listener is removed, and
    // the field is cleared so no later callback reaches the service.
    billingHelper.release();
    unbindService(this);
    recorderService = null;
    PreferencesHelper.unregisterListener(this);
    super.onDestroy();
  }

  /**
   * A stop action that arrives before the service is bound starts the binding, and the connection
   * then reads it as the current intent. Otherwise it stops a running recording through the same
   * path as the stop button.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes the new intent the one onServiceConnected reads through getIntent if the
    // binding is still pending.
    setIntent(intent);
    if (RecorderService.isOpenUiCommand(intent)) {
      if (recorderService == null) {
        bindRecorderService();
      } else if (!recorderService.isStopped()) {
        onBtnStopClicked();
      }
    }
    // This returns at once when no service is bound; the controls are refreshed later in
    // onServiceConnected.
    updateControls();
  }

  protected void onPrefDefaultFileNameClicked() {
    View view = getLayoutInflater().inflate(R.layout.dialog_default_file_name, null, false);
    EditText etPrefix = view.findViewById(R.id.et_prefix);
    Spinner spPostfix = view.findViewById(R.id.sp_postfix);
    etPrefix.setText(PreferencesHelper.getString("file_name_prefix", "Recording"));
    ArrayAdapter<String> adapter = new ArrayAdapter<>(
        this,
        android.R.layout.simple_spinner_item,
        Arrays.asList(new String[]{"HHmmss-MMddyy", "HHmmss-ddMMyy", "HHmmss-MMddyyyy", "HHmmss-ddMMyyyy",
            "MMddyy-HHmmss", "ddMMyy-HHmmss", "MMddyyyy-HHmmss", "ddMMyyyy-HHmmss", "HHmmss_MMddyy",
            "HHmmss_ddMMyy", "HHmmss_MMddyyyy", "HHmmss_ddMMyyyy", "MMddyy_HHmmss", "ddMMyy_HHmmss",
            "MMddyyyy_HHmmss", "ddMMyyyy_HHmmss", "HH-mm-ss-MM-dd-yy", "HH-mm-ss-dd-MM-yy", "HH-mm-ss-MM-dd-yyyy",
            "HH-mm-ss-dd-MM-yyyy", "MM-dd-yy-HH-mm-ss", "dd-MM-yy-HH-mm-ss", "MM-dd-yyyy-HH-mm-ss",
            "dd-MM-yyyy-HH-mm-ss", "HH_mm_ss_MM_dd_yy", "HH_mm_ss_dd_MM_yy", "HH_mm_ss_MM_dd_yyyy",
            "HH_mm_ss_dd_MM_yyyy", "MM_dd_yy_HH_mm_ss", "dd_MM_yy_HH_mm_ss", "MM_dd_yyyy_HH_mm_ss",
            "dd_MM_yyyy_HH_mm_ss", "HHmmssddMMyy", "HHmmssMMddyyyy", "HHmmssddMMyyyy", "MMddyyHHmmss",
            "ddMMyyHHmmss", "MMddyyyyHHmmss", "ddMMyyyyHHmmss", "HHmmssMMddyy"})
    );
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spPostfix.setAdapter(adapter);
    // The stored postfix is found in the list by string equality, so the spinner opens on the
    // current choice.
    spPostfix.setSelection(adapter.getPosition(PreferencesHelper.getString("file_name_postfix", "HHmmss-MMddyy")));
    new AlertDialog.Builder(this)
        .setView(view)
        .setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.ok, new SaveFileNameClickListener(this, etPrefix, spPostfix))
        .show();
  }

  protected void onPrefId3TagClicked() {
    // The ID3 tagger opens through the callback, after the interstitial.
    showInterstitial(new OpenId3TaggerCallback(this));
  }

  protected void onPrefRemoveAdsClicked() {
    billingHelper.purchase();
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    // The binder is cast to RecorderService.RecorderBinder, so this works only with the binder
    // that service returns.
    recorderService = ((RecorderService.RecorderBinder) service).getService();
    recorderService.setListener(this);
    // This is the path for an open-UI command that arrives before binding: once connected, a
    // recording that is not stopped is stopped through the stop button's flow.
    if (RecorderService.isOpenUiCommand(getIntent()) && !recorderService.isStopped()) {
      onBtnStopClicked();
    }
    updateControls();
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    recorderService = null;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // The keep-screen-on setting defaults to true. Each audio setting key makes a bound service
    // reload that value; when unbound, only the summary updates in the same branch run.
    if (PreferenceKeys.keepScreenOnKey.equals(key)) {
      AppUtils.setKeepScreenOn(this,
          PreferencesHelper.getBoolean(PreferenceKeys.keepScreenOnKey, true));
    } else if ("auto_stop".equals(key)) {
      if (recorderService != null) {
        recorderService.loadAutoStop();
      }
      updateAutoStopSummary();
    } else if (PreferenceKeys.audioSourceKey.equals(key)) {
      if (recorderService != null) {
        recorderService.loadAudioSource();
      }
    } else if (PreferenceKeys.audioChannelKey.equals(key)) {
      if (recorderService != null) {
        recorderService.loadChannelConfig();
      }
    } else if (PreferenceKeys.audioSampleRateKey.equals(key)) {
      if (recorderService != null) {
        recorderService.loadSampleRate();
      }
    } else if (PreferenceKeys.audioBitRateKey.equals(key)) {
      if (recorderService != null) {
        recorderService.loadBitRate();
      }
    } else if (PreferenceKeys.audioFormatKey.equals(key)) {
      if (recorderService != null) {
        recorderService.loadFormat();
      }
      // A format change also toggles the volume row, since it is hidden for WAV.
      updateVolumePreference();
    } else if ("file_name_prefix".equals(key)
        || "file_name_postfix".equals(key)) {
      updateFileNameSummary();
    } else if ("badge_count".equals(key)) {
      // The badge is redrawn here when onRecordingFinished raises the count.
      updateBadge();
    }
  }

  protected void privacyPolicy() {
    try {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy")));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void rateApp() {
    // The flag is cleared before launching, so it stays false even if both launches fail.
    PreferencesHelper.putBoolean("show_rate", false);
    try {
      // The market: URI is tried first; if it cannot be opened, the catch falls back to the web
      // store page, and a second failure is only logged.
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    } catch (Exception e) {
      try {
        startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
      } catch (Exception e1) {
        e1.printStackTrace();
      }
    }
  }

  protected void shareApp() {
    try {
      // The share text carries the store URL built from this package name.
      startActivity(new Intent(Intent.ACTION_SEND)
          .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
          .putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id="
              + getPackageName())
          .setType("text/plain"));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected void showMoreApps() {
    try {
      // Uses the same market-then-web fallback as rateApp.
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=YOUR_DEVELOPER_ID")));
    } catch (Exception e) {
      try {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
      } catch (Exception e1) {
        e1.printStackTrace();
      }
    }
  }

  protected void showTimePicker() {
    View view = getLayoutInflater().inflate(R.layout.dialog_sleep_timer, null, false);
    WheelView wheelView = view.findViewById(R.id.wheel_picker);
    SwitchCompat toggle = view.findViewById(R.id.sc_enable_auto_stop);
    int duration = PreferencesHelper.getInt("auto_stop", 0);
    // The switch starts on only when a limit is stored, and the wheel is enabled only while the
    // switch is on.
    toggle.setChecked(duration > 0);
    wheelView.setEnabled(toggle.isChecked());
    ArrayList<String> items = new ArrayList<>();
    // The wheel lists the minutes "1" to "120" as strings, so a position is the number of minutes
    // minus one.
    for (int i = 1; i <= 120; i++) {
      items.add(String.valueOf(i));
    }
    wheelView.setItems(items);
    // 900000 ms gives "15" and position 14. A stored 0, or more than 120 minutes, matches no item,
    // so indexOf returns -1.
    wheelView.setSelectedPosition(items.indexOf(String.valueOf(
        PreferencesHelper.getInt("auto_stop", 0) / 1000 / 60)));
    toggle.setOnCheckedChangeListener(new WheelToggleListener(this, wheelView));
    new AlertDialog.Builder(this)
        .setView(view)
        .setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.ok, new AutoStopConfirmListener(this, wheelView, toggle))
        .show();
  }

  @Override
  public void onRecordingFinished(boolean hasResult) {
    updateControls();
    // With a file, the count is increased in preferences, which redraws the badge through the
    // listener, and the rename dialog opens. Without one, the badge is redrawn directly.
    if (hasResult) {
      PreferencesHelper.putInt("badge_count",
          PreferencesHelper.getInt("badge_count", 0) + 1);
      showRenameDialog();
    } else {
      updateBadge();
    }
  }

  @Override
  public void onTimerTick(long durationMillis) {
    // Negative durations are ignored, so the timer keeps its last value.
    if (durationMillis < 0) return;
    mTvTimer.setText(AppUtils.formatDuration(durationMillis, 2));
  }
}
