/*
 * While the service is recording, sends the elapsed time to the listener and refreshes the
 * notification once a second; it stops rescheduling itself as soon as the state is no longer
 * recording.
 */
package com.renberen.mp3recorder.service;

class RecorderProgressTask implements Runnable {

    final RecorderService service;

    RecorderProgressTask(RecorderService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.isRecording()) {
            if (service.listener != null) {
                service.listener.onTimerTick(service.elapsedTimer.getElapsed());
            }
            service.updateNotification();
            service.handler.postDelayed(this, 1000L);
        }
    }
}
