// Stand-in for a signed-in Google account as the picker hands it back.
package com.google.android.gms.auth.api.signin

import android.net.Uri

class GoogleSignInAccount(
    val idToken: String?,
    val email: String?,
    val displayName: String?,
    val photoUrl: Uri?,
)
