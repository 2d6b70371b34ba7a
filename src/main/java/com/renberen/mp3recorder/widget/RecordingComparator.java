package com.renberen.mp3recorder.widget;

import android.media.MediaMetadataRetriever;

import app.util.AppUtils;

import com.renberen.mp3recorder.settings.PreferencesHelper;
import com.renberen.mp3recorder.settings.PreferencesHelper.PreferenceKeys;

import java.io.File;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Orders the recordings for sort 0 date (newest first), 1 name, 2 duration (shortest first) or
 * 3 type; the order is reversed when the sort's order key holds 0. Name and type compare their
 * header title first, so the files of each header stay together.
 */
class RecordingComparator implements Comparator<File> {
    final RecordingsAdapter.LoadRecordingsTask task;
    final int sort;
    final boolean reverse;
    private final HashMap<File, Long> durations = new HashMap<>();

    RecordingComparator(RecordingsAdapter.LoadRecordingsTask task, int sort) {
        this.task = task;
        this.sort = sort;
        String orderKey;
        switch (sort) {
            case 1:
                orderKey = PreferenceKeys.nameOrderKey;
                break;
            case 2:
                orderKey = PreferenceKeys.durationOrderKey;
                break;
            case 3:
                orderKey = PreferenceKeys.typeOrderKey;
                break;
            default:
                orderKey = PreferenceKeys.dateOrderKey;
        }
        reverse = PreferencesHelper.getInt(orderKey, 1) == 0;
    }

    @Override
    public int compare(File a, File b) {
        int result;
        switch (sort) {
            case 1:
                result = nameTitle(a).compareTo(nameTitle(b));
                if (result == 0) result = a.getName().compareToIgnoreCase(b.getName());
                break;
            case 2:
                result = Long.compare(duration(a), duration(b));
                break;
            case 3:
                result = extension(a).compareTo(extension(b));
                if (result == 0) result = a.getName().compareToIgnoreCase(b.getName());
                break;
            default:
                result = Long.compare(b.lastModified(), a.lastModified());
        }
        return reverse ? -result : result;
    }

    private static String nameTitle(File file) {
        return AppUtils.removeAccents(String.valueOf(file.getName().charAt(0))).toUpperCase();
    }

    private static String extension(File file) {
        return file.getName().substring(file.getName().lastIndexOf(".") + 1).toUpperCase();
    }

    // Read once per file and sort; a file whose duration cannot be read counts as 0.
    private long duration(File file) {
        Long duration = durations.get(file);
        if (duration == null) {
            duration = 0L;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getPath());
                duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e) {
                // unreadable: stays 0
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    // nothing to release
                }
            }
            durations.put(file, duration);
        }
        return duration;
    }
}
