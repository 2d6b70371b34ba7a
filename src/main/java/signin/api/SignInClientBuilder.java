/*
 * Creates the sign-in client when Play services asks the API for one, turning the untyped options
 * into SignInOptions.
 */
package signin.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

final class SignInClientBuilder extends Api.AbstractClientBuilder {
    SignInClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Options of any other type make this cast throw ClassCastException.
        SignInOptions options = (SignInOptions) apiOptions;
        // Null options fall back to DEFAULT, so the client always receives a non-null options
        // object.
        if (options == null) {
            options = SignInOptions.DEFAULT;
        }

        return new SignInClientImpl(context, looper, true, clientSettings, options, connectionCallbacks, connectionFailedListener);
    }
}
