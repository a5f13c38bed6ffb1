// Stand-in for one listed object: its key relative to the access level prefix and its size in bytes.
package com.amplifyframework.storage

class StorageItem(val key: String, val size: Long)
