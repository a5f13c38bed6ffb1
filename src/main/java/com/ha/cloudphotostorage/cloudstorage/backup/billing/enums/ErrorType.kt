/*
 * Lists failure kinds for billing code as plain constants with no data or methods; the group
 * comments only arrange the layout, and reordering changes ordinal values.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.billing.enums

enum class ErrorType {
    // Client Connection
    CLIENT_NOT_READY,
    CLIENT_DISCONNECTED,
    PRODUCT_NOT_EXIST,

    // Billing Processes (Consume & Acknowledge)
    CONSUME_ERROR,
    CONSUME_WARNING,
    ACKNOWLEDGE_ERROR,
    ACKNOWLEDGE_WARNING,
    FETCH_PURCHASED_PRODUCTS_ERROR,

    // Billing Response Codes
    BILLING_ERROR,
    USER_CANCELED,
    SERVICE_UNAVAILABLE,
    BILLING_UNAVAILABLE,
    ITEM_UNAVAILABLE,
    DEVELOPER_ERROR,
    ERROR,
    ITEM_ALREADY_OWNED,
    ITEM_NOT_OWNED
}
