/*
 * Validates a proposed recording name by scanning the current file's folder for a case-insensitive
 * match, with or without the extension appended.
 */
package com.renberen.mp3recorder.activity;

import java.io.File;

import app.feedback.builder.InputDialogBuilder;

class UniqueFileNameValidator implements InputDialogBuilder.Validator {
  final VoiceRecorder recorder;
  final String expectedName;
  final int minLength;
  final File file;
  final String extension;

  UniqueFileNameValidator(VoiceRecorder voiceRecorder,
                          String name,
                          int length,
                          File f,
                          String ext) {
    recorder = voiceRecorder;
    expectedName = name;
    minLength = length;
    file = f;
    extension = ext;
  }

  // The current name is always accepted; any other name must not clash with a file in the same folder.
  @Override
  public boolean isValid(String s) {
    // The scan is skipped for the current name or its first minLength characters, so the user can
    // confirm without renaming.
    if (!expectedName.equals(s) && !expectedName.substring(0, minLength).equals(s)) {
      File dx = new File(file.getParent());
      File[] files = dx.listFiles();
      // listFiles returns null when the folder can't be read, and then every name passes.
      if (files != null) {
        for (File file1 : files) {
          // For example, with extension ".mp3" the input "Take1" is compared as "Take1.mp3", so an
          // existing "take1.MP3" rejects it.
          if (s.endsWith(extension)) {
            if (file1.getName().equalsIgnoreCase(s)) {
              return false;
            }
          } else if (file1.getName().equalsIgnoreCase(s + extension)) {
            return false;
          }
        }
      }
    }

    return true;
  }
}
