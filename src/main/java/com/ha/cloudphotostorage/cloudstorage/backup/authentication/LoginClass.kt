/*
 * Signs a user in to Firebase with a Google credential and reports progress as a cold flow:
 * Loading first, then Success with the user or Error. Nothing runs until the flow is collected,
 * and each new collection signs in again.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.authentication

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

class LoginClass: InterfaceLogin {
    private val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

    override fun withGoogle(googleAuthCredential: AuthCredential): Flow<SealedClassResponse<FirebaseUser?>> {
        return flow<SealedClassResponse<FirebaseUser?>>{
            emit(SealedClassResponse.Loading())
            // await suspends until sign-in completes; a failed task throws here, and the catch
            // below turns the exception into an Error emission.
            val authResult = firebaseAuth.signInWithCredential(googleAuthCredential).await()
            val user = authResult?.user
            if (authResult!=null && user!=null) {
                emit(SealedClassResponse.Success(user))
            }else{
                // This Error carries a null message, so collectors cannot tell it apart from an
                // exception that had no message.
                emit(SealedClassResponse.Error(null))
            }
        }.catch { e -> emit(SealedClassResponse.Error(e.message)) }
    }
}
