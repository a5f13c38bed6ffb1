// Stand-in for Amplify's storage access levels; each maps to a key prefix in the store.
package com.amplifyframework.storage

enum class StorageAccessLevel {
    PUBLIC,
    PROTECTED,
    PRIVATE,
}
