// Stand-in for a Firebase sign-in credential: the provider and the id token it carries.
package com.google.firebase.auth

open class AuthCredential(val provider: String, val idToken: String?)
