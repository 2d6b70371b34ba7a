/*
 * Reports playback progress to the listener once a second, rescheduling itself on the player's
 * handler until its callbacks are removed.
 */
package com.renberen.mp3recorder.service;

class PlayerProgressTask implements Runnable {

    final PlayerService service;

    PlayerProgressTask(PlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.listener != null) {
            service.listener.onProgressUpdated();
        }
        service.handler.postDelayed(this, 1000L);
    }
}
