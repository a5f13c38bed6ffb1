// Stand-in for the billing connector's product details: the product id.
package com.ha.cloudphotostorage.cloudstorage.backup.billing.models

class ProductInfo(val product: String)
