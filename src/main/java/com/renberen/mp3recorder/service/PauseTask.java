/*
 * Main-thread follow-up to a pause: tells the listener, releases the wake lock and redraws the
 * notification in its paused form.
 */
package com.renberen.mp3recorder.service;

class PauseTask implements Runnable {

    final RecorderService service;

    PauseTask(RecorderService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.listener != null) {
            service.listener.onRecordingPaused();
        }
        service.releaseWakeLock();
        service.updateNotification();
    }
}
