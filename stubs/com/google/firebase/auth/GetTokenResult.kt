// Stand-in for Firebase's id token result: the token string.
package com.google.firebase.auth

class GetTokenResult(val token: String?)
