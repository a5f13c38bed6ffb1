// Stand-in for Firebase's bad-credential error: signInWithCredential fails with it for an id token
// the Google sign-in stand-in never issued.
package com.google.firebase.auth

class FirebaseAuthInvalidCredentialsException(val errorCode: String, message: String) : Exception(message)
