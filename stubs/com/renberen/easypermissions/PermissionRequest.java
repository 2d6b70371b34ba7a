/*
 * Stand-in for the maker's com.renberen.easypermissions.PermissionRequest, which is not served.
 * request() calls the callback at once when every permission is granted; otherwise it asks the
 * user through a headless fragment, which takes the answer and calls the callback once all of
 * them are granted.
 */
package com.renberen.easypermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequest {
  private final Activity activity;
  private PermissionCallback callback;
  private String[] permissions = new String[0];

  PermissionRequest(Activity activity) {
    this.activity = activity;
  }

  public PermissionRequest setCallback(PermissionCallback callback) {
    this.callback = callback;
    return this;
  }

  public PermissionRequest setPermissions(String... permissions) {
    this.permissions = permissions;
    return this;
  }

  public void request() {
    List<String> missing = new ArrayList<>();
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
        missing.add(permission);
      }
    }
    if (missing.isEmpty()) {
      if (callback != null) callback.onGranted();
      return;
    }
    PermissionFragment fragment = new PermissionFragment();
    fragment.callback = callback;
    ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
        .add(fragment, PermissionFragment.TAG).commitNowAllowingStateLoss();
    fragment.requestPermissions(missing.toArray(new String[0]), PermissionFragment.REQUEST_CODE);
  }
}
