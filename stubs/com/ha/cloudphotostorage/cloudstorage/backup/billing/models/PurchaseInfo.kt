// Stand-in for the billing connector's purchase record: the purchased product id.
package com.ha.cloudphotostorage.cloudstorage.backup.billing.models

class PurchaseInfo(val product: String)
