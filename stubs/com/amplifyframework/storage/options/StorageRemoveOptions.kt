// Stand-in for Amplify's remove options: only the access level (PUBLIC unless set).
package com.amplifyframework.storage.options

import com.amplifyframework.storage.StorageAccessLevel

class StorageRemoveOptions private constructor(val accessLevel: StorageAccessLevel) {
    class Builder {
        private var accessLevel = StorageAccessLevel.PUBLIC

        fun accessLevel(accessLevel: StorageAccessLevel): Builder = apply { this.accessLevel = accessLevel }

        fun build(): StorageRemoveOptions = StorageRemoveOptions(accessLevel)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
