package com.ha.cloudphotostorage.cloudstorage.backup.dataclass

import android.net.Uri

/**
 * A file queued for transfer; compared by value so an equal entry can be removed again.
 */
data class DataClassUpload(
    val name: String,
    val size: Long,
    val uri: Uri,
    val path: String,
    val selected: Boolean)
