// Stand-in for Amplify's download result: the local file written.
package com.amplifyframework.storage.result

import java.io.File

class StorageDownloadFileResult(val file: File)
