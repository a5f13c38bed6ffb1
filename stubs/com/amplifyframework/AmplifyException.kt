// Stand-in for Amplify's base exception: a message, an optional cause and a recovery suggestion.
package com.amplifyframework

open class AmplifyException @JvmOverloads constructor(
    message: String,
    cause: Throwable? = null,
    val recoverySuggestion: String = "",
) : Exception(message, cause) {
    constructor(message: String, recoverySuggestion: String) : this(message, null, recoverySuggestion)
}
