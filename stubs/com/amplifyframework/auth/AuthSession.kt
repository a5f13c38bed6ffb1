// Stand-in for Amplify's auth session: whether someone is signed in.
package com.amplifyframework.auth

open class AuthSession(val isSignedIn: Boolean)
