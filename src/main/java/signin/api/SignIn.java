/*
 * Declares two Play services Api descriptors, each pairing a name with a client builder and its
 * own client key. API builds SignInClientImpl clients from SignInOptions through
 * SignInClientBuilder. INTERNAL_API uses a builder that throws as soon as a client is requested.
 */
package signin.api;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class SignIn {
    public static final Api<SignInOptions> API;
    private static final Api.ClientKey<SignInClientImpl> CLIENT_KEY = new Api.ClientKey<>();
    private static final Api.ClientKey<SignInClientImpl> INTERNAL_CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> CLIENT_BUILDER = new SignInClientBuilder();
    private static final Api.AbstractClientBuilder<SignInClientImpl, Object> INTERNAL_CLIENT_BUILDER = new UnsupportedClientBuilder();
    private static final Scope PROFILE_SCOPE = new Scope("profile");
    private static final Scope EMAIL_SCOPE = new Scope("email");
    private static final Api<Object> INTERNAL_API;

    static {
        // Static fields initialize in textual order, so the builders and keys above are already
        // set when this block runs. Neither Api receives a null argument.
        API = new Api<>("SignIn.API", CLIENT_BUILDER, CLIENT_KEY);
        INTERNAL_API = new Api<>("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT_KEY);
    }
}
