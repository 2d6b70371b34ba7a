/*
 * Checks the permissions screen when the user refuses under Robolectric. With nothing granted, the
 * record row shows the denied icon and two permissions are pending. A tap on the grant button
 * requests them, and both answers come back denied. The positive button of the dialog that then
 * shows opens the system's details settings for this app, started for a result.
 */
package com.renberen.mp3recorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.renberen.mp3recorder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The launcher screen when the user refuses the permissions. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    @Test public void refusedPermissionsLeadToTheAppSettings() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        TextView record = activity.findViewById(R.id.tv_record_permission);
        // Index 2 of getCompoundDrawables is the right-hand drawable, and its shadow keeps the
        // resource id it was created from.
        assertEquals(R.drawable.ic_permission_denied,
                shadowOf(record.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals(2, activity.pendingPermissions.size());

        activity.findViewById(R.id.btn_grant_permissions).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(13, request.requestCode);
        // The permission request also starts the system prompt as an activity for result. Taking
        // it off the queue here lets the later getNextStartedActivityForResult call yield the
        // settings intent instead.
        shadowOf(activity).getNextStartedActivityForResult(); // the system's prompt
        // The result array lines up one to one with the two requested permissions, so both are
        // reported denied.
        activity.onRequestPermissionsResult(13, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Runs any main-thread work the result handler posted before the latest dialog is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings screen is started for a result, so a return from it can be matched by its
        // request code.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.intent.getDataString());
        assertEquals(14, settings.requestCode);
    }
}
