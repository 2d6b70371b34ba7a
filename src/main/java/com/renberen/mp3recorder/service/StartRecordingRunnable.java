package com.renberen.mp3recorder.service;

class StartRecordingRunnable implements Runnable {

    final RecorderService service;

    StartRecordingRunnable(RecorderService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Listener first, then state, so the notification reflects the refreshed state.
        if (service.listener != null) service.listener.onRecordingStarted();
        service.refreshState();
        service.updateNotification();
    }
}
