/*
 * A Play services client that accepts sign-in callbacks and can be told to connect.
 */
package signin.api;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.signin.internal.ISignInCallbacks;

public interface SignInClient extends Api.Client {
    void setCallbacks(ISignInCallbacks callbacks);

    void connect();
}
