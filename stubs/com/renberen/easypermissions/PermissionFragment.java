/*
 * Part of the stand-in for the maker's com.renberen.easypermissions library: a headless fragment
 * that asks for permissions and receives the user's answer, so the activity needs no
 * onRequestPermissionsResult of its own.
 */
package com.renberen.easypermissions;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

public class PermissionFragment extends Fragment {
  static final String TAG = "easypermissions";
  static final int REQUEST_CODE = 61;

  PermissionCallback callback;

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    if (requestCode != REQUEST_CODE) return;
    boolean granted = grantResults.length > 0;
    for (int result : grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) granted = false;
    }
    if (getFragmentManager() != null) {
      getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
    if (granted && callback != null) callback.onGranted();
  }
}
