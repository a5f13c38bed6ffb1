// Stand-in for a Firebase sign-in result: the signed-in user.
package com.google.firebase.auth

class AuthResult(val user: FirebaseUser?)
