/*
 * Checks a rename entered in the input dialog. The current name and its leading prefix are
 * accepted at once; any other name is refused if a file in the recording's folder already has it,
 * compared without regard to case and with the extension added when missing.
 */
package com.renberen.mp3recorder.activity;

import app.feedback.builder.InputDialogBuilder;

import java.io.File;

class FileNameAvailabilityValidator implements InputDialogBuilder.Validator {
    final String extension;
    final File file;
    final RecordingsList list;
    final String name;
    final int prefixLength;

    FileNameAvailabilityValidator(RecordingsList recordingsList, String name, int prefixLength, File file, String extension) {
        list = recordingsList;
        this.name = name;
        this.prefixLength = prefixLength;
        this.file = file;
        this.extension = extension;
    }

    @Override
    public boolean isValid(String newName) {
        // The current name is always accepted
        if (name.equalsIgnoreCase(newName)) {
            return true;
        }
        // Also accepts the first prefixLength characters of the current name, e.g. name "Talk.mp3"
        // with prefixLength 4 accepts "talk"; prefixLength must lie between 0 and the name's
        // length or substring throws.
        if (name.substring(0, prefixLength).equalsIgnoreCase(newName)) {
            return true;
        }
        // Reject names already used by a file in the same folder
        File[] listFiles = new File(file.getParent()).listFiles();
        // listFiles gives null when the parent folder cannot be listed, and then no collision
        // check runs and the name is accepted.
        if (listFiles != null) {
            for (File f : listFiles) {
                // A name that already ends with the extension is compared as typed; otherwise the
                // extension is appended, so "memo" with ".mp3" is checked against "memo.mp3".
                if (newName.endsWith(extension)) {
                    if (f.getName().equalsIgnoreCase(newName)) {
                        return false;
                    }
                } else if (f.getName().equalsIgnoreCase(newName + extension)) {
                    return false;
                }
            }
        }
        return true;
    }
}
