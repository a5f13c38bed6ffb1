// Stand-in for Amplify.Storage: passes each call to the configured S3 storage plugin stand-in.
package com.amplifyframework.storage

import com.amplifyframework.core.Consumer
import com.amplifyframework.storage.options.StorageDownloadFileOptions
import com.amplifyframework.storage.options.StorageListOptions
import com.amplifyframework.storage.options.StorageRemoveOptions
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.amplifyframework.storage.result.StorageDownloadFileResult
import com.amplifyframework.storage.result.StorageListResult
import com.amplifyframework.storage.result.StorageRemoveResult
import com.amplifyframework.storage.result.StorageTransferProgress
import com.amplifyframework.storage.result.StorageUploadFileResult
import com.amplifyframework.storage.s3.AWSS3StoragePlugin
import java.io.File

class StorageCategory {
    private var plugin: AWSS3StoragePlugin? = null

    fun addPlugin(plugin: AWSS3StoragePlugin) {
        this.plugin = plugin
    }

    private fun configuredPlugin(): AWSS3StoragePlugin =
        plugin?.takeIf { it.isConfigured }
            ?: throw IllegalStateException("Amplify Storage is not configured; call Amplify.configure first.")

    /**
     * Returns nothing, unlike Amplify, whose storage calls each return an operation object that
     * the caller can cancel; the same holds for downloadFile, list and remove below.
     */
    fun uploadFile(
        key: String,
        local: File,
        options: StorageUploadFileOptions,
        onSuccess: Consumer<StorageUploadFileResult>,
        onError: Consumer<StorageException>,
    ) = configuredPlugin().uploadFile(key, local, options, onSuccess, onError)

    fun downloadFile(
        key: String,
        local: File,
        options: StorageDownloadFileOptions,
        onProgress: Consumer<StorageTransferProgress>,
        onSuccess: Consumer<StorageDownloadFileResult>,
        onError: Consumer<StorageException>,
    ) = configuredPlugin().downloadFile(key, local, options, onProgress, onSuccess, onError)

    fun list(
        path: String,
        options: StorageListOptions,
        onSuccess: Consumer<StorageListResult>,
        onError: Consumer<StorageException>,
    ) = configuredPlugin().list(path, options, onSuccess, onError)

    fun remove(
        key: String,
        options: StorageRemoveOptions,
        onSuccess: Consumer<StorageRemoveResult>,
        onError: Consumer<StorageException>,
    ) = configuredPlugin().remove(key, options, onSuccess, onError)
}
