/*
 * Declares separate show and hide notifications for an implementer.
 */
package com.renberen.mp3recorder.callbacks;

public interface VisibilityCallback {
    void onShow();

    void onHide();
}
