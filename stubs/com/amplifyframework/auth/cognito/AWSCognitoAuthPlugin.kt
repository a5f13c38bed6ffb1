// Stand-in for Amplify's Cognito auth plugin: its escape hatch is the AWSMobileClient stand-in, and
// fetchAuthSession reports whether that client holds a federated identity.
package com.amplifyframework.auth.cognito

import android.os.Handler
import android.os.Looper
import com.amazonaws.mobile.client.AWSMobileClient
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthPlugin
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.core.Consumer

class AWSCognitoAuthPlugin : AuthPlugin<AWSMobileClient>() {
    override val pluginKey: String = "awsCognitoAuthPlugin"

    override val escapeHatch: AWSMobileClient
        get() = AWSMobileClient.getInstance()

    override fun fetchAuthSession(onSuccess: Consumer<AuthSession>, onError: Consumer<AuthException>) {
        val identityId = AWSMobileClient.getInstance().getIdentityId()
        val session = if (identityId != null) {
            AWSCognitoAuthSession(true, AuthSessionResult.success(identityId))
        } else {
            AWSCognitoAuthSession(
                false,
                AuthSessionResult.failure(AuthException("No identity is signed in.", "Call federatedSignIn first."))
            )
        }
        // onError is never called and the session arrives on the main looper, whereas Amplify can
        // report failures through onError and calls back on a background thread.
        Handler(Looper.getMainLooper()).post { onSuccess.accept(session) }
    }
}
