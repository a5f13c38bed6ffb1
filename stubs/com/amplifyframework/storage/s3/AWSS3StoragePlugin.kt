// Stand-in for Amplify's S3 storage plugin: keeps objects as files under one folder on this machine.
// The folder is the system property "amplify.storage.dir", else <java.io.tmpdir>/<bucket>, the
// bucket coming from storage.plugins.awsS3StoragePlugin.bucket in amplifyconfiguration.json.
// Access levels map to prefixes: PUBLIC "public/", PROTECTED "protected/<identityId>/", PRIVATE
// "private/<identityId>/", the identity being the one AWSMobileClient holds. File work happens on the
// calling thread; callbacks are posted to the main looper.
package com.amplifyframework.storage.s3

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amazonaws.mobile.client.AWSMobileClient
import com.amplifyframework.core.Consumer
import com.amplifyframework.core.plugin.Plugin
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.StorageItem
import com.amplifyframework.storage.options.StorageDownloadFileOptions
import com.amplifyframework.storage.options.StorageListOptions
import com.amplifyframework.storage.options.StorageRemoveOptions
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.amplifyframework.storage.result.StorageDownloadFileResult
import com.amplifyframework.storage.result.StorageListResult
import com.amplifyframework.storage.result.StorageRemoveResult
import com.amplifyframework.storage.result.StorageTransferProgress
import com.amplifyframework.storage.result.StorageUploadFileResult
import org.json.JSONObject
import java.io.File
import java.io.IOException

class AWSS3StoragePlugin : Plugin<Any?>() {
    override val pluginKey: String = "awsS3StoragePlugin"

    override val escapeHatch: Any? = null

    private var bucket: String? = null

    val isConfigured: Boolean
        get() = bucket != null

    override fun configure(pluginConfiguration: JSONObject, context: Context) {
        val name = pluginConfiguration.optString("bucket")
        if (name.isEmpty()) {
            throw StorageException(
                "No bucket in the storage configuration.",
                null,
                "Set storage.plugins.awsS3StoragePlugin.bucket in amplifyconfiguration.json."
            )
        }
        bucket = name
    }

    private fun rootFolder(): File =
        System.getProperty(STORAGE_DIR_PROPERTY)?.takeIf { it.isNotEmpty() }?.let { File(it) }
            ?: File(System.getProperty("java.io.tmpdir"), bucket!!)

    /** The folder of one access level, or a StorageException when that level needs an identity and none is signed in. */
    private fun levelFolder(level: StorageAccessLevel): File {
        if (level == StorageAccessLevel.PUBLIC) return File(rootFolder(), "public")
        val identityId = AWSMobileClient.getInstance().getIdentityId()
            ?: throw StorageException("No identity is signed in.", null, "Sign in before using ${level.name.lowercase()} storage.")
        val prefix = if (level == StorageAccessLevel.PROTECTED) "protected" else "private"
        return File(File(rootFolder(), prefix), identityId)
    }

    private fun <T> answer(consumer: Consumer<T>, value: T) {
        // Amplify instead runs the transfer asynchronously and calls back on a background thread,
        // so a caller here gets its answer only after the whole copy has finished on its own
        // thread.
        Handler(Looper.getMainLooper()).post { consumer.accept(value) }
    }

    private fun ioFailure(what: String, e: IOException) = StorageException("$what failed: ${e.message}", e, "Check the storage folder.")

    fun uploadFile(
        key: String,
        local: File,
        options: StorageUploadFileOptions,
        onSuccess: Consumer<StorageUploadFileResult>,
        onError: Consumer<StorageException>,
    ) {
        try {
            if (!local.isFile) throw StorageException("Local file $local does not exist.", null, "Pick an existing file.")
            val target = File(levelFolder(options.accessLevel), key)
            target.parentFile?.mkdirs()
            local.copyTo(target, overwrite = true)
            answer(onSuccess, StorageUploadFileResult(key))
        } catch (e: StorageException) {
            answer(onError, e)
        } catch (e: IOException) {
            answer(onError, ioFailure("Upload of $key", e))
        }
    }

    fun downloadFile(
        key: String,
        local: File,
        options: StorageDownloadFileOptions,
        onProgress: Consumer<StorageTransferProgress>,
        onSuccess: Consumer<StorageDownloadFileResult>,
        onError: Consumer<StorageException>,
    ) {
        try {
            val source = File(levelFolder(options.accessLevel), key)
            if (!source.isFile) throw StorageException("No object with key $key.", null, "Check the key and access level.")
            local.absoluteFile.parentFile?.mkdirs()
            source.copyTo(local, overwrite = true)
            // A single progress event with the full size is posted once the copy is done, just
            // before success; Amplify reports progress repeatedly as bytes arrive.
            answer(onProgress, StorageTransferProgress(source.length(), source.length()))
            answer(onSuccess, StorageDownloadFileResult(local))
        } catch (e: StorageException) {
            answer(onError, e)
        } catch (e: IOException) {
            answer(onError, ioFailure("Download of $key", e))
        }
    }

    fun list(
        path: String,
        options: StorageListOptions,
        onSuccess: Consumer<StorageListResult>,
        onError: Consumer<StorageException>,
    ) {
        try {
            val folder = levelFolder(options.accessLevel)
            val items = folder.walkTopDown()
                .filter { it.isFile }
                .map { StorageItem(it.relativeTo(folder).invariantSeparatorsPath, it.length()) }
                .filter { it.key.startsWith(path) }
                .sortedBy { it.key }
                .toList()
            answer(onSuccess, StorageListResult(items))
        } catch (e: StorageException) {
            answer(onError, e)
        }
    }

    fun remove(
        key: String,
        options: StorageRemoveOptions,
        onSuccess: Consumer<StorageRemoveResult>,
        onError: Consumer<StorageException>,
    ) {
        try {
            val target = File(levelFolder(options.accessLevel), key)
            // A missing key fails here, but S3 accepts a delete of a key that does not exist, so
            // Amplify's remove does not fail for that reason.
            if (!target.isFile) throw StorageException("No object with key $key.", null, "Check the key and access level.")
            if (!target.delete()) throw StorageException("Could not delete $key.", null, "Check the storage folder.")
            answer(onSuccess, StorageRemoveResult(key))
        } catch (e: StorageException) {
            answer(onError, e)
        }
    }

    companion object {
        /** System property naming the folder that holds the stored objects. */
        const val STORAGE_DIR_PROPERTY = "amplify.storage.dir"
    }
}
