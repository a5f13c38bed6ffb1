// Stand-in for Amplify's upload options: only the access level (PUBLIC unless set).
package com.amplifyframework.storage.options

import com.amplifyframework.storage.StorageAccessLevel

class StorageUploadFileOptions private constructor(val accessLevel: StorageAccessLevel) {
    class Builder {
        private var accessLevel = StorageAccessLevel.PUBLIC

        fun accessLevel(accessLevel: StorageAccessLevel): Builder = apply { this.accessLevel = accessLevel }

        fun build(): StorageUploadFileOptions = StorageUploadFileOptions(accessLevel)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
