/*
 * Permission callback that opens the start-side drawer, or closes it if it is open. It does
 * nothing while the recorder service exists and isn't idle.
 */
package com.renberen.mp3recorder.activity;

import android.view.Gravity;

import com.renberen.easypermissions.PermissionCallback;

class DrawerToggleListener extends PermissionCallback {
  final VoiceRecorder recorder;

  DrawerToggleListener(VoiceRecorder voiceRecorder) {
    super();
    recorder = voiceRecorder;
  }

  @Override
  public void onGranted() {
    // A null service counts as idle, so the drawer still toggles before the service is available.
    if (recorder.recorderService != null && !recorder.recorderService.isStopped()) {
      return;
    }

    if (recorder.mDrawerLayout.isDrawerOpen(Gravity.START)) {
      recorder.mDrawerLayout.closeDrawer(Gravity.START);
    } else {
      recorder.mDrawerLayout.openDrawer(Gravity.START);
    }
  }
}
