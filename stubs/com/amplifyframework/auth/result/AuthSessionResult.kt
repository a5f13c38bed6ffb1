// Stand-in for Amplify's session field result: a value with type SUCCESS, or an error with type FAILURE.
package com.amplifyframework.auth.result

import com.amplifyframework.auth.AuthException

class AuthSessionResult<T> private constructor(
    val value: T?,
    val error: AuthException?,
    val type: Type,
) {
    enum class Type { SUCCESS, FAILURE }

    companion object {
        @JvmStatic
        fun <T> success(value: T): AuthSessionResult<T> = AuthSessionResult(value, null, Type.SUCCESS)

        @JvmStatic
        fun <T> failure(error: AuthException): AuthSessionResult<T> = AuthSessionResult(null, error, Type.FAILURE)
    }
}
