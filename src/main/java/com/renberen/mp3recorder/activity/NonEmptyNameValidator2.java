package com.renberen.mp3recorder.activity;

import android.text.TextUtils;

import app.feedback.builder.InputDialogBuilder;

/**
 * Rejects null or empty names; whitespace alone still passes.
 */
class NonEmptyNameValidator2 implements InputDialogBuilder.Validator {
    final RecordingsList list;

    NonEmptyNameValidator2(RecordingsList RecordingsList) {
        this.list = RecordingsList;
    }

    @Override
    public boolean isValid(String s) {
        return (TextUtils.isEmpty(s)) ? false : true;
    }
}
