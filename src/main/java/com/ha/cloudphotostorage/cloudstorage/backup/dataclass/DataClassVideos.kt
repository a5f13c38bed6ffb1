package com.ha.cloudphotostorage.cloudstorage.backup.dataclass

/**
 * A selectable video entry: the same fields as any other media entry.
 */
typealias DataClassVideos = DataClassInformation
