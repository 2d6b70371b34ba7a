package com.renberen.mp3recorder.widget;

import app.util.AppUtils;

import java.io.File;

/**
 * Reads a recording's duration off the UI thread, then caches it and shows it on the row through
 * the adapter's handler.
 */
class RecordingDurationLoader implements Runnable {
    final RecordingsAdapter adapter;
    final String item;
    final File file;
    final RecordingsAdapter.RecordViewHolder holder;
    final String name;

    RecordingDurationLoader(RecordingsAdapter adapter, String item, File file, RecordingsAdapter.RecordViewHolder holder, String name) {
        this.adapter = adapter;
        this.item = item;
        this.file = file;
        this.holder = holder;
        this.name = name;
    }

    @Override
    public void run() {
        final int duration = AppUtils.getMediaDuration(adapter.context, file.getPath());
        adapter.handler.post(new Runnable() {
            @Override
            public void run() {
                // Cached on the UI thread, where the adapter reads the cache.
                adapter.durationCache.put(file, duration);
                adapter.bindDuration(holder.duration, duration, name);
            }
        });
    }
}
