// Stand-in for the Google sign-in client: an intent for the account picker, and sign-out.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient(private val context: Context, private val options: GoogleSignInOptions) {
    /** No picker exists here: whoever runs the app answers this intent with GoogleSignIn.signInResult(...). */
    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN)

    fun signOut(): Task<Void?> = Tasks.forResult(null)
}
