/*
 * Names three product kinds as plain constants without data or methods.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.billing.enums

enum class ProductType {
    INAPP,
    SUBS,
    COMBINED
}
