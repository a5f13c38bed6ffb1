// Stand-in for Amplify's transfer progress: bytes done out of the total.
package com.amplifyframework.storage.result

class StorageTransferProgress(val currentBytes: Long, val totalBytes: Long) {
    val fractionCompleted: Double
        get() = if (totalBytes == 0L) 1.0 else currentBytes.toDouble() / totalBytes
}
