package com.ha.cloudphotostorage.cloudstorage.backup.dataclass

import android.net.Uri

/**
 * A selectable media entry with its content uri and file path; selected is mutable so the list can
 * toggle it.
 */
data class DataClassInformation(
    val uri: Uri?,
    val name: String?,
    val size: Long,
    var selected: Boolean,
    val path: String?)
