package com.ha.cloudphotostorage.cloudstorage.backup.authentication

/**
 * For Error, message carries the error text and data the optional payload.
 */
sealed class SealedClassResponse<T>(val data: T? = null , val message: String? = null){
    class Success<T>(data: T?): SealedClassResponse<T>(data)
    class Error<T>(message: String?, data: T? = null): SealedClassResponse<T>(data, message)
    class Loading<T>(data: T? = null): SealedClassResponse<T>()
}
