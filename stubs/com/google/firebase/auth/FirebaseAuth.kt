// Stand-in for Firebase Auth: one process-wide instance holding the current user. Anonymous sign-in
// makes a new user with a random uid; a Google credential maps back, through the Google sign-in
// stand-in, to the account its id token was issued for, and that account always gets the same uid.
// Results are completed gms Tasks. The project named in id tokens is the app's "aws_provider" string.
package com.google.firebase.auth

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> {
        val user = FirebaseUser(UUID.randomUUID().toString().replace("-", ""), null, null)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val account = if (credential.provider == GoogleAuthProvider.PROVIDER_ID) {
            GoogleSignIn.accountForIdToken(credential.idToken)
        } else {
            null
        }
        if (account == null) {
            return Tasks.forException(
                FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or was not issued by the sign-in stand-in."
                )
            )
        }
        // Unlike Firebase, whose server assigns uids, this is a name-based UUID of the email
        // without dashes: 32 hex characters, fixed per email.
        val uid = UUID.nameUUIDFromBytes("google:${account.email}".toByteArray()).toString().replace("-", "")
        val user = FirebaseUser(uid, account.displayName, account.photoUrl)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private const val FALLBACK_PROJECT = "standin-project"
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        /** The app's R.string.aws_provider, read through the running Application. */
        internal fun projectId(): String {
            val app = try {
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
            } catch (e: ReflectiveOperationException) {
                null
            } ?: return FALLBACK_PROJECT
            val id = app.resources.getIdentifier("aws_provider", "string", app.packageName)
            return if (id != 0) app.getString(id) else FALLBACK_PROJECT
        }
    }
}
