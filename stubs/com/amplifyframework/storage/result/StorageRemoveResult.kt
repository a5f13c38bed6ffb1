// Stand-in for Amplify's remove result: the key that was deleted.
package com.amplifyframework.storage.result

class StorageRemoveResult(val key: String)
