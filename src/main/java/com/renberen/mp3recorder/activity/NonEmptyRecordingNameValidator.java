/*
 * Accepts an entered recording name unless it is null or zero-length; TextUtils.isEmpty does not
 * trim, so a name made only of spaces passes.
 */
package com.renberen.mp3recorder.activity;

import android.text.TextUtils;

import app.feedback.builder.InputDialogBuilder;

class NonEmptyRecordingNameValidator implements InputDialogBuilder.Validator {
    final RecordingsList list;

    NonEmptyRecordingNameValidator(RecordingsList recordingsList) {
        this.list = recordingsList;
    }

    @Override
    public boolean isValid(String s) {
        return !TextUtils.isEmpty(s);
    }
}
