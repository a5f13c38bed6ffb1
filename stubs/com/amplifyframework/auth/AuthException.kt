// Stand-in for Amplify's auth error type, handed to fetchAuthSession's error callback.
package com.amplifyframework.auth

import com.amplifyframework.AmplifyException

open class AuthException(message: String, recoverySuggestion: String) :
    AmplifyException(message, null, recoverySuggestion)
