/*
 * Main-thread follow-up once capture begins: tells the listener, takes a wake lock and shows the
 * recording notification, which moves the service to the foreground.
 */
package com.renberen.mp3recorder.service;

class StartTask implements Runnable {

    final RecorderService service;

    StartTask(RecorderService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.listener != null) {
            service.listener.onRecordingStarted();
        }
        service.acquireWakeLock();
        service.updateNotification();
    }
}
