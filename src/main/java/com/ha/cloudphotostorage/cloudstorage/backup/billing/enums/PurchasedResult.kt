package com.ha.cloudphotostorage.cloudstorage.backup.billing.enums

/**
 * Holds four outcomes: YES, NO, and two states that are neither.
 */
enum class PurchasedResult {
    CLIENT_NOT_READY, PURCHASED_PRODUCTS_NOT_FETCHED_YET, YES, NO
}
