// Stand-in for a Firebase user: uid, Google display name and photo, and an id token that names the
// uid and the project (see IdTokens).
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser(
    val uid: String,
    val displayName: String?,
    val photoUrl: Uri?,
) {
    /**
     * forceRefresh is ignored here; Firebase would fetch a fresh token.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> =
        Tasks.forResult(GetTokenResult(IdTokens.issue(FirebaseAuth.projectId(), uid)))
}
