/*
 * Applies a confirmed rename by appending the extension if it is missing and renaming the file
 * within its own folder. Once the rename succeeds, it tells the recorder service and asks the
 * media scanner to index the new path.
 */
package com.renberen.mp3recorder.activity;

import android.media.MediaScannerConnection;

import java.io.File;

import app.feedback.builder.InputDialogBuilder;

class RenameFileCallback implements InputDialogBuilder.OnInputListener {
  final VoiceRecorder recorder;
  final File file;
  final String extension;

  RenameFileCallback(VoiceRecorder voiceRecorder, File f, String ext) {
    recorder = voiceRecorder;
    file = f;
    extension = ext;
  }

  @Override
  public void onInput(String s) {
    // For example, with ".mp3" the input "memo" becomes "memo.mp3", while "memo.mp3" stays as
    // typed.
    if (!s.endsWith(extension)) {
      s += extension;
    }

    File newFile = new File(file.getParent(), s);
    if (!file.renameTo(newFile)) return;
    recorder.recorderService.setOutputFile(newFile);
    MediaScannerConnection.scanFile(recorder.getApplicationContext(),
            new String[] {newFile.getPath()}, null, null);
  }
}
