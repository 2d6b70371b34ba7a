/*
 * Wraps an ad session so an impression can be reported for it. create runs checks on the session,
 * covering null, existing events and a finished session, then stores the new object in the session
 * state. sendImpression runs its own checks and starts the session if needed before publishing.
 */
package com.gardevik.session;

import gardevik.util.Checks;

public final class AdEvents {
    private final AdSessionImpl session;

    private AdEvents(AdSessionImpl session) {
        this.session = session;
    }

    public static AdEvents create(AdSession adSession) {
        AdSessionImpl sessionImpl = (AdSessionImpl) adSession;
        Checks.checkNotNull(adSession, "AdSession is null");
        Checks.checkNoAdEvents(sessionImpl);
        Checks.checkNotFinished(sessionImpl);
        AdEvents adEvents = new AdEvents(sessionImpl);
        sessionImpl.getSessionState().setAdEvents(adEvents);
        return adEvents;
    }

    // Starts the session if it is not running yet, then reports the impression.
    public void sendImpression() {
        Checks.checkNotFinished(this.session);
        Checks.checkImpressionNotSent(this.session);
        if (!this.session.isStarted()) {
            try {
                this.session.start();
            } catch (Exception ignored) {
            }
        }

        if (this.session.isStarted()) {
            // If start threw, the session stays unstarted and nothing is published, with no error
            // raised to the caller.
            this.session.publishImpression();
        }

    }
}
