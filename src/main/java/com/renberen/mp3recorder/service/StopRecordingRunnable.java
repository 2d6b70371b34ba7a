/*
 * Ends a recording on the service's side: after the listener is told, a paused service only
 * refreshes its notification, while otherwise the service leaves the foreground and its
 * notification is cancelled.
 */
package com.renberen.mp3recorder.service;

class StopRecordingRunnable implements Runnable {

    final RecorderService service;

    StopRecordingRunnable(RecorderService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // The listener learns whether the file was kept.
        if(service.listener != null) service.listener.onRecordingFinished(service.keepFile);
        if(service.isPaused()) service.updateNotification();
        else {
            if(service.foreground) {
                service.stopForeground(true);
                service.foreground = false;
            }
            service.getNotificationManager().cancel(RecorderService.notificationId);
        }
    }
}
