/*
 * Validates a proposed recording name by scanning the current file's folder for a case-insensitive
 * match, with or without the extension appended.
 */
package com.renberen.mp3recorder.activity;

import java.io.File;

import app.feedback.builder.InputDialogBuilder;

class UniqueFileNameValidator implements InputDialogBuilder.Validator {
  final VoiceRecorder recorder;
  final String name;
  final int prefixLength;
  final File file;
  final String extension;

  UniqueFileNameValidator(VoiceRecorder voiceRecorder,
                          String name,
                          int prefixLength,
                          File file,
                          String extension) {
    recorder = voiceRecorder;
    this.name = name;
    this.prefixLength = prefixLength;
    this.file = file;
    this.extension = extension;
  }

  // The current name is always accepted; any other name must not clash with a file in the same folder.
  @Override
  public boolean isValid(String newName) {
    // The scan is skipped for the current name or its first prefixLength characters, so the user
    // can confirm without renaming.
    if (!name.equals(newName) && !name.substring(0, prefixLength).equals(newName)) {
      File folder = new File(file.getParent());
      File[] files = folder.listFiles();
      // listFiles returns null when the folder can't be read, and then every name passes.
      if (files != null) {
        for (File f : files) {
          // For example, with extension ".mp3" the input "Take1" is compared as "Take1.mp3", so an
          // existing "take1.MP3" rejects it.
          if (newName.endsWith(extension)) {
            if (f.getName().equalsIgnoreCase(newName)) {
              return false;
            }
          } else if (f.getName().equalsIgnoreCase(newName + extension)) {
            return false;
          }
        }
      }
    }

    return true;
  }
}
