/*
 * Three plain states; DISCONNECTED stands apart from NOT_SUPPORTED here.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.billing.enums

enum class SupportState {
    SUPPORTED,
    NOT_SUPPORTED,
    DISCONNECTED
}
