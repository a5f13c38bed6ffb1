// Stand-in for Google sign-in. There is no account picker: whoever runs the app (a test) answers the
// sign-in intent with RESULT_OK and the Intent from signInResult(email, displayName, photoUrl), which
// carries the account in extras together with an id token issued here. getSignedInAccountFromIntent
// reads that account back; with no account in the data (picker cancelled, data null) its Task fails
// with ApiException status 12501 (sign-in cancelled). The Firebase stand-in maps an id token back to
// its account with accountForIdToken.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN"
    const val EXTRA_ID_TOKEN = "com.google.android.gms.auth.extra.ID_TOKEN"
    const val EXTRA_EMAIL = "com.google.android.gms.auth.extra.EMAIL"
    const val EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.extra.DISPLAY_NAME"
    const val EXTRA_PHOTO_URL = "com.google.android.gms.auth.extra.PHOTO_URL"
    private const val SIGN_IN_CANCELLED = 12501

    private val issuedIdTokens = ConcurrentHashMap<String, GoogleSignInAccount>()

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context, options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(EXTRA_EMAIL)
            ?: return Tasks.forException(ApiException(Status(SIGN_IN_CANCELLED, "Sign-in was cancelled.")))
        val account = GoogleSignInAccount(
            data.getStringExtra(EXTRA_ID_TOKEN),
            email,
            data.getStringExtra(EXTRA_DISPLAY_NAME),
            data.getStringExtra(EXTRA_PHOTO_URL)?.let { Uri.parse(it) },
        )
        return Tasks.forResult(account)
    }

    /**
     * For a test playing the account picker: the result data for the picked account, with an id
     * token issued for it.
     */
    @JvmStatic
    fun signInResult(email: String, displayName: String?, photoUrl: String?): Intent {
        // Built from the email alone and unsigned, unlike Google's signed JWT id tokens, so every
        // sign-in with one email gets the same token.
        val idToken = "standin-google-idtoken:$email"
        issuedIdTokens[idToken] = GoogleSignInAccount(idToken, email, displayName, photoUrl?.let { Uri.parse(it) })
        return Intent()
            .putExtra(EXTRA_ID_TOKEN, idToken)
            .putExtra(EXTRA_EMAIL, email)
            .putExtra(EXTRA_DISPLAY_NAME, displayName)
            .putExtra(EXTRA_PHOTO_URL, photoUrl)
    }

    /** The account an id token was issued for by signInResult, or null for any other token. */
    @JvmStatic
    fun accountForIdToken(idToken: String?): GoogleSignInAccount? = idToken?.let { issuedIdTokens[it] }
}
