// Stand-in for the AWS mobile client behind the Cognito identity pool. federatedSignIn accepts an
// id token issued by the Firebase stand-in when the provider key is
// "securetoken.google.com/<project the token was issued for>", and gives each Firebase uid the same
// identity id every time ("us-east-1:" + a name-based UUID of the uid). Answers are posted to the
// main looper.
package com.amazonaws.mobile.client;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.auth.IdTokens;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class AWSMobileClient {
    private static final String REGION = "us-east-1";
    private static AWSMobileClient instance;

    private volatile String identityId;

    private AWSMobileClient() {
    }

    public static synchronized AWSMobileClient getInstance() {
        if (instance == null) {
            instance = new AWSMobileClient();
        }
        return instance;
    }

    public void federatedSignIn(String providerName, String token, Callback<UserStateDetails> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        IdTokens.Claims claims = IdTokens.verify(token);
        if (claims == null) {
            main.post(() -> callback.onError(new Exception("Invalid login token: not issued by the Firebase stand-in.")));
            return;
        }
        String expectedProvider = "securetoken.google.com/" + claims.getProject();
        if (!expectedProvider.equals(providerName)) {
            main.post(() -> callback.onError(new Exception(
                    "Invalid login token: issued for " + expectedProvider + ", not " + providerName + ".")));
            return;
        }
        // The identity id is computed here from the uid; the real client gets it from the Cognito
        // identity pool.
        identityId = REGION + ":" + UUID.nameUUIDFromBytes(claims.getUid().getBytes(StandardCharsets.UTF_8));
        main.post(() -> callback.onResult(new UserStateDetails("SIGNED_IN")));
    }

    /** The identity id of the last successful federated sign-in, or null before one. */
    public String getIdentityId() {
        return identityId;
    }

    /** Forgets the identity, so storage and fetchAuthSession see no one signed in. */
    public void signOut() {
        identityId = null;
    }
}
