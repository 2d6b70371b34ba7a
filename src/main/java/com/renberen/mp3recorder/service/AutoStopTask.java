/*
 * Runs once the auto-stop delay expires and ends the recording while keeping its output file.
 */
package com.renberen.mp3recorder.service;

class AutoStopTask implements Runnable {

    final RecorderService service;

    AutoStopTask(RecorderService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.setKeepFile(true);
    }
}
