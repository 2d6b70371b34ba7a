/*
 * Debounced click listener that asks the recordings list to shuffle itself;
 * DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so one tap gives
 * one shuffle.
 */
package com.renberen.mp3recorder.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShuffleRecordingsClickListener extends DebouncingOnClickListener {

    final RecordingsList_ViewBinding binding;
    final RecordingsList recordingsList;

    ShuffleRecordingsClickListener(RecordingsList_ViewBinding binding, RecordingsList recordingsList) {
        super();
        this.binding = binding;
        this.recordingsList = recordingsList;
    }

    @Override
    public void doClick(View v) {
        recordingsList.shuffleRecordingsList();
    }
}
