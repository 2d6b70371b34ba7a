package com.renberen.mp3recorder.service;

class RecordingFailedTask implements Runnable {

    final RecorderService service;

    RecordingFailedTask(RecorderService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // The recorder did not start: the listener learns of the failure, then the notification
        // shows the stopped state.
        if (service.listener != null) service.listener.onRecordingFailed();
        service.updateNotification();
    }
}
