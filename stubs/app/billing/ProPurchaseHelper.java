/*
 * Stand-in for the maker's Play billing helper (Google Play Billing is not served here): the
 * "remove ads" purchase never goes through. On creation and on every purchase() it answers
 * unpaid (onProNotUnlocked) and records that through AppPromoHelper.setProVersionPurchased.
 * Only test code sets paid, to see the paid path.
 */
package app.billing;

import android.app.Activity;

import app.promo.AppPromoHelper;

public class ProPurchaseHelper {

    public interface ProListener {

        void onProUnlocked();

        void onProNotUnlocked();
    }

    /** Set by tests only; the app itself never unlocks. */
    static boolean paid;

    private Activity activity;
    private ProListener listener;

    public ProPurchaseHelper(Activity activity, ProListener listener) {
        this.activity = activity;
        this.listener = listener;
        answer();
    }

    public void purchase() {
        answer();
    }

    public void release() {
        activity = null;
        listener = null;
    }

    private void answer() {
        if (listener == null) {
            return;
        }
        AppPromoHelper.setProVersionPurchased(activity, paid);
        if (paid) {
            listener.onProUnlocked();
        } else {
            listener.onProNotUnlocked();
        }
    }
}
