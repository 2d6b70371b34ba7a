package app.promo;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Completion listener of AppPromoHelper's Remote Config settings: once they are applied, it fetches
 * and activates the remote values. Nothing waits for it: the values are read when needed through
 * getLong and getString, which fall back to their defaults until a fetch has been activated.
 */
class RemoteConfigFetchListener implements OnCompleteListener<Void> {

    @Override
    public void onComplete(Task<Void> task) {
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }
}
