/*
 * Main-thread follow-up to a resume: tells the listener, takes the wake lock again and redraws the
 * notification in its recording form.
 */
package com.renberen.mp3recorder.service;

class ResumeTask implements Runnable {

    final RecorderService service;

    ResumeTask(RecorderService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.listener != null) {
            service.listener.onRecordingResumed();
        }
        service.acquireWakeLock();
        service.updateNotification();
    }
}
