// Stand-in for Amplify's storage error, handed to the storage calls' error callbacks.
package com.amplifyframework.storage

import com.amplifyframework.AmplifyException

class StorageException @JvmOverloads constructor(
    message: String,
    cause: Throwable? = null,
    recoverySuggestion: String = "",
) : AmplifyException(message, cause, recoverySuggestion)
