/*
 * Shows whether the app can record audio and reach storage, and opens the recorder screen once
 * both are granted. onCreate checks each permission, sets a granted or denied icon on its label,
 * and fills pendingPermissions with those still missing. If none are missing the recorder opens at
 * once; otherwise the grant button runs requestMissingPermissions. After the system prompt or the
 * settings screen returns, both checks run again, granted entries leave the list, and the request
 * repeats until the list is empty. If the prompt still leaves one denied, a dialog sends the user
 * to the app settings.
 */
package com.renberen.mp3recorder.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.renberen.mp3recorder.R;

import java.util.ArrayList;
import java.util.List;

import app.feedback.builder.BaseDialogBuilder;

import util.CompatUtil;

public class PermissionsActivity extends BaseActivity {
    /**
     * Set once in the static block: read access from Android Q on, write access before it.
     */
    public static final String storagePermission;
    public TextView recordPermissionText;
    public TextView storagePermissionText;
    /**
     * Holds the permissions that were denied in onCreate; entries are removed as they are found
     * granted, and an empty list is what lets the recorder open.
     */
    public final List<String> pendingPermissions = new ArrayList<>();

    /**
     * Any result other than PERMISSION_GRANTED counts as denied.
     */
    public final boolean isRecordPermissionDenied() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;
    }

    public final boolean isStoragePermissionDenied() {
        return ContextCompat.checkSelfPermission(this, storagePermission) != PackageManager.PERMISSION_GRANTED;
    }

    private void onGrantButtonClick(View view) {
        requestMissingPermissions();
    }

    // Request code 14 marks the return from the app's system settings screen
    private void openAppSettings(DialogInterface dialog, int which) {
        startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())), 14);
    }

    /**
     * finish() removes this screen so going back from the recorder does not return here.
     */
    public final void openRecorder() {
        startActivity(new Intent(this, VoiceRecorder.class));
        finish();
    }

    // Request code 13 marks the runtime permission request
    public final void requestMissingPermissions() {
        // With nothing pending there is nothing to ask, so the recorder opens instead.
        if (this.pendingPermissions.isEmpty()) {
            openRecorder();
        } else {
            // Asks for both permissions together even when only one is still pending.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, storagePermission}, 13);
        }
    }

    public final void updatePermissionIcon(TextView textView, boolean granted) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, granted ? R.drawable.ic_permission_granted : R.drawable.ic_permission_denied, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen gives no result of its own, so both permissions are checked again
        // directly.
        if (requestCode == 14) {
            if (isRecordPermissionDenied()) {
                updatePermissionIcon(this.recordPermissionText, false);
            } else {
                this.pendingPermissions.remove(Manifest.permission.RECORD_AUDIO);
                updatePermissionIcon(this.recordPermissionText, true);
            }
            if (isStoragePermissionDenied()) {
                updatePermissionIcon(this.storagePermissionText, false);
            } else {
                this.pendingPermissions.remove(storagePermission);
                updatePermissionIcon(this.storagePermissionText, true);
            }
            // Opens the recorder if both are now granted, otherwise shows the system prompt again.
            requestMissingPermissions();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_permissions);
        setTitle(R.string.permissions);
        this.recordPermissionText = findViewById(R.id.tv_record_permission);
        this.storagePermissionText = findViewById(R.id.tv_storage_permission);
        if (isRecordPermissionDenied()) {
            updatePermissionIcon(this.recordPermissionText, false);
            this.pendingPermissions.add(Manifest.permission.RECORD_AUDIO);
        } else {
            updatePermissionIcon(this.recordPermissionText, true);
        }
        if (isStoragePermissionDenied()) {
            updatePermissionIcon(this.storagePermissionText, false);
            this.pendingPermissions.add(storagePermission);
        } else {
            updatePermissionIcon(this.storagePermissionText, true);
        }
        // Only when something is missing does the grant button get a listener; with both granted
        // the screen closes before the user can act.
        if (this.pendingPermissions.isEmpty()) {
            openRecorder();
        } else {
            findViewById(R.id.btn_grant_permissions).setOnClickListener(this::onGrantButtonClick);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 13) {
            // The grantResults array is not read; the live permission state is checked instead.
            boolean isRecordPermissionDenied = isRecordPermissionDenied();
            boolean isStoragePermissionDenied = isStoragePermissionDenied();
            if (isRecordPermissionDenied) {
                updatePermissionIcon(this.recordPermissionText, false);
            } else {
                this.pendingPermissions.remove(Manifest.permission.RECORD_AUDIO);
                updatePermissionIcon(this.recordPermissionText, true);
            }
            if (isStoragePermissionDenied) {
                updatePermissionIcon(this.storagePermissionText, false);
            } else {
                this.pendingPermissions.remove(storagePermission);
                updatePermissionIcon(this.storagePermissionText, true);
            }
            if (isRecordPermissionDenied || isStoragePermissionDenied) {
                // When both are denied, the recording warning is the one shown. The dialog cannot
                // be cancelled, so its OK button, which opens the app settings, is the only way
                // out.
                new BaseDialogBuilder(this).setIcon(R.drawable.ic_dialog_info).setMessage(isRecordPermissionDenied ? R.string.record_permission_denied_warning : R.string.storage_permission_denied_warning).setPositiveButton(R.string.ok, this::openAppSettings).setCancelable(false).show();
            } else {
                requestMissingPermissions();
            }
        }
    }

    static {
        storagePermission = CompatUtil.isAtLeastQ() ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }
}
