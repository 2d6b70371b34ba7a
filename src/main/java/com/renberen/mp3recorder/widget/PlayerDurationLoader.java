package com.renberen.mp3recorder.widget;

import java.io.File;

import app.util.AppUtils;

/**
 * Reads a recording's duration off the UI thread for the player list, caches it in the adapter's
 * durationCache and posts it to the row on the adapter's handler.
 */
class PlayerDurationLoader implements Runnable {

    final RecordingsPlayerAdapter adapter;
    final String item;
    final File recording;
    final RecordingsPlayerAdapter.RecordViewHolder holder;
    final String recordingName;

    PlayerDurationLoader(RecordingsPlayerAdapter adapter, String item, File recording,
                         RecordingsPlayerAdapter.RecordViewHolder holder, String recordingName) {
        this.adapter = adapter;
        this.item = item;
        this.recording = recording;
        this.holder = holder;
        this.recordingName = recordingName;
    }

    @Override
    public void run() {
        final int duration = AppUtils.getMediaDuration(adapter.context, item);
        adapter.handler.post(new Runnable() {
            @Override
            public void run() {
                adapter.durationCache.put(recording, duration);
                holder.duration.setText(AppUtils.formatDuration(duration) + " | " +
                        recordingName.substring(recordingName.lastIndexOf(".") + 1));
            }
        });
    }
}
