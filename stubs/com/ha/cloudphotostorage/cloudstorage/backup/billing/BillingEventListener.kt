// Stand-in for the billing connector's event listener.
package com.ha.cloudphotostorage.cloudstorage.backup.billing

import com.ha.cloudphotostorage.cloudstorage.backup.billing.enums.ProductType
import com.ha.cloudphotostorage.cloudstorage.backup.billing.models.BillingResponse
import com.ha.cloudphotostorage.cloudstorage.backup.billing.models.ProductInfo
import com.ha.cloudphotostorage.cloudstorage.backup.billing.models.PurchaseInfo

interface BillingEventListener {
    fun onProductsFetched(productDetails: List<ProductInfo>)

    fun onPurchasedProductsFetched(productType: ProductType, purchases: List<PurchaseInfo>)

    fun onProductsPurchased(purchases: List<PurchaseInfo>)

    fun onPurchaseAcknowledged(purchase: PurchaseInfo)

    fun onPurchaseConsumed(purchase: PurchaseInfo)

    fun onBillingError(billingConnector: BillingConnector, response: BillingResponse)
}
