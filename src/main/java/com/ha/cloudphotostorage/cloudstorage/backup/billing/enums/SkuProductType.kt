package com.ha.cloudphotostorage.cloudstorage.backup.billing.enums

enum class SkuProductType {
    CONSUMABLE, // These can be purchased multiple times (e.g., game coins)
    NON_CONSUMABLE, // These are purchased once and owned forever (e.g., premium features)
    SUBSCRIPTION // Recurring payments for access to content or services
}
