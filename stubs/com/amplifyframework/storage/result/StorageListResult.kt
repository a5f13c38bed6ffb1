// Stand-in for Amplify's list result: the objects found under the listed prefix.
package com.amplifyframework.storage.result

import com.amplifyframework.storage.StorageItem

class StorageListResult(val items: List<StorageItem>)
