package app.promo;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener of AppPromoHelper's Remote Config settings. Nothing waits for it: the
 * values are read when needed through getLong and getString, which fall back to their defaults.
 */
class RemoteConfigFetchListener implements OnCompleteListener<Void> {

    @Override
    public void onComplete(Task<Void> task) {
    }
}
