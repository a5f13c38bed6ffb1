// Stand-in for Amplify's upload result: the key the file was stored under.
package com.amplifyframework.storage.result

class StorageUploadFileResult(val key: String)
