/*
 * An immutable holder of sign-in request settings that is passed to SignInClientBuilder as API
 * options and read through getters. The only constructor is private, and it stores false or null
 * in every field. As a result, each getter on DEFAULT reports false for the flags and null for the
 * client ID, domain and times.
 */
package signin.api;

import android.support.annotation.Nullable;

import com.google.android.gms.common.api.Api;

public final class SignInOptions implements Api.ApiOptions.Optional {
    public static final SignInOptions DEFAULT;
    private final boolean requestIdToken;
    private final boolean requestServerAuthCode;
    private final String serverClientId;
    private final boolean requestEmail;
    private final boolean forceCodeForRefreshToken;
    private final String hostedDomain;
    /**
     * Boxed Long so that an absent time is null rather than 0, which is why its getter is marked
     * Nullable.
     */
    private final Long expiryTime;
    private final Long issuedTime;

    private SignInOptions(boolean requestIdToken, boolean requestServerAuthCode, String serverClientId, boolean requestEmail, String hostedDomain, boolean forceCodeForRefreshToken, Long expiryTime, Long issuedTime) {
        this.requestIdToken = false;
        this.requestServerAuthCode = false;
        this.serverClientId = null;
        this.requestEmail = false;
        this.forceCodeForRefreshToken = false;
        this.hostedDomain = null;
        this.expiryTime = null;
        this.issuedTime = null;
    }

    @Nullable
    public final Long getExpiryTime() {
        return this.expiryTime;
    }

    @Nullable
    public final String getHostedDomain() {
        return this.hostedDomain;
    }

    @Nullable
    public final Long getIssuedTime() {
        return this.issuedTime;
    }

    public final String getServerClientId() {
        return this.serverClientId;
    }

    public final boolean isRequestEmail() {
        return this.requestEmail;
    }

    public final boolean isRequestServerAuthCode() {
        return this.requestServerAuthCode;
    }

    public final boolean isRequestIdToken() {
        return this.requestIdToken;
    }

    public final boolean isForceCodeForRefreshToken() {
        return this.forceCodeForRefreshToken;
    }

    static {
        new SignInOptions.Builder();
        // This is the instance SignInClientBuilder substitutes when it receives null options.
        DEFAULT = new SignInOptions(false, false, null, false, null, false, null, null);
    }

    /**
     * Declares no members. With the constructor private, DEFAULT is the only instance that code
     * outside this class can obtain.
     */
    public static final class Builder {
    }
}
