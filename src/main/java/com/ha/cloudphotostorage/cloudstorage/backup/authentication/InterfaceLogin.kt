/*
 * Declares Google sign-in as a flow of SealedClassResponse states wrapping a possibly null
 * FirebaseUser.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.authentication

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.flow.Flow

interface InterfaceLogin {
    fun withGoogle(googleAuthCredential: AuthCredential): Flow<SealedClassResponse<FirebaseUser?>>
}
