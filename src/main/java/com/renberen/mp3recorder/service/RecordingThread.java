/*
 * Runs one whole recording session at urgent-audio priority. It picks WAV or MP3 from the format
 * setting and blocks until the state returns to stopped, then deletes the file unless it is kept.
 */
package com.renberen.mp3recorder.service;

import android.os.Process;

import com.renberen.mp3recorder.settings.PreferencesHelper.DefaultValues;

class RecordingThread extends Thread {

    final RecorderService service;

    RecordingThread(RecorderService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        try {
            if (DefaultValues.formatWav.equals(service.format)) {
                service.recordWav();
            } else {
                service.recordMp3();
            }
        } catch (Exception e) {
            // Any exception takes the failure path, which clears keepFile, so the finally block
            // deletes the file.
            service.stopRecording();
        } finally {
            if (!service.keepFile && service.outputFile != null) {
                service.outputFile.delete();
            }
        }
    }
}
