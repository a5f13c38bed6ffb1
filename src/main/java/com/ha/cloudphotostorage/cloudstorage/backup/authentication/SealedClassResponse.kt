package com.ha.cloudphotostorage.cloudstorage.backup.authentication

/**
 * For Error, title carries the message and data the optional payload.
 */
sealed class SealedClassResponse<T>(val data: T? = null , val title: String? = null){
    class Success<T>(data: T?): SealedClassResponse<T>(data)
    class Error<T>(message: String?, data: T? = null): SealedClassResponse<T>(data, message)
    class Loading<T>(data: T? = null): SealedClassResponse<T>()
}
