/*
 * Models a login outcome as one of four subclasses sharing nullable data, an Int message and an
 * exception string.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.response

sealed class ResponseLogin<T>(
    val data: T? = null,
    val message: Int? = null,
    val exception: String? = null
)  {

        class Success<T>(data: T): ResponseLogin<T>(data)

        /**
         * Error leaves exception null; only ExceptionLogin fills it.
         */
        class Error<T>(message: Int?, data: T? = null): ResponseLogin<T>(data, message)

        class ExceptionLogin<T>(exception: String?, message: Int?, data: T? = null): ResponseLogin<T>(data, message, exception)

        class Loading<T>(data: T? = null): ResponseLogin<T>()
}
