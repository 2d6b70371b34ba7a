package com.renberen.mp3recorder.widget;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the recordings of the folder: files whose name has an extension after a base name, so
 * folders and hidden files such as ".nomedia" are left out.
 */
class RecordingFileFilter implements FileFilter {
    final RecordingsAdapter.LoadRecordingsTask task;

    RecordingFileFilter(RecordingsAdapter.LoadRecordingsTask task) {
        this.task = task;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().lastIndexOf(".") > 0;
    }
}
