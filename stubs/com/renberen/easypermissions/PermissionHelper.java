/*
 * Stand-in for the maker's com.renberen.easypermissions.PermissionHelper (entry point of its
 * permission library), which is not served: with(activity) starts a request.
 */
package com.renberen.easypermissions;

import android.app.Activity;

public class PermissionHelper {
  private PermissionHelper() {
  }

  public static PermissionRequest with(Activity activity) {
    return new PermissionRequest(activity);
  }
}
