/*
 * Stand-in for the maker's com.renberen.easypermissions.PermissionCallback (what runs once the
 * requested permissions are granted), which is not served.
 */
package com.renberen.easypermissions;

public class PermissionCallback {
  public PermissionCallback() {
  }

  /** Called once all the requested permissions are granted. */
  public void onGranted() {
  }
}
