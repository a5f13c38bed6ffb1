// Stand-in for the Play billing connector. No store exists here, so nothing is ever paid for unless a
// test calls recordPurchase(productId). connect() reports the recorded subscriptions (none by
// default) through onPurchasedProductsFetched(SUBS, ...); subscribe() answers onProductsPurchased
// for a recorded product and onBillingError(BILLING_UNAVAILABLE) otherwise. Answers are posted to
// the main looper, so a listener set right after connect() receives them. The licence key is kept
// as given and never checked.
package com.ha.cloudphotostorage.cloudstorage.backup.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ha.cloudphotostorage.cloudstorage.backup.billing.enums.ErrorType
import com.ha.cloudphotostorage.cloudstorage.backup.billing.enums.ProductType
import com.ha.cloudphotostorage.cloudstorage.backup.billing.models.BillingResponse
import com.ha.cloudphotostorage.cloudstorage.backup.billing.models.PurchaseInfo
import java.util.concurrent.CopyOnWriteArrayList

class BillingConnector(context: Context, private val licenseKey: String) {
    private val main = Handler(Looper.getMainLooper())
    private var listener: BillingEventListener? = null

    fun setSubscriptionIds(subscriptionIds: List<String>): BillingConnector = this

    fun autoAcknowledge(): BillingConnector = this

    fun autoConsume(): BillingConnector = this

    fun enableLogging(): BillingConnector = this

    fun connect(): BillingConnector {
        main.post {
            listener?.onPurchasedProductsFetched(ProductType.SUBS, purchases.map { PurchaseInfo(it) })
        }
        return this
    }

    fun setBillingEventListener(listener: BillingEventListener) {
        this.listener = listener
    }

    fun subscribe(activity: Activity, productId: String) {
        main.post {
            if (productId in purchases) {
                listener?.onProductsPurchased(listOf(PurchaseInfo(productId)))
            } else {
                listener?.onBillingError(
                    this,
                    BillingResponse(ErrorType.BILLING_UNAVAILABLE, "Billing is not available on this device.", 3)
                )
            }
        }
    }

    companion object {
        private val purchases = CopyOnWriteArrayList<String>()

        /** For tests only: records a paid subscription, reported from then on by connect() and subscribe(). */
        @JvmStatic
        fun recordPurchase(productId: String) {
            purchases.remove(productId)
            purchases.add(productId)
        }

        /** For tests only: forgets every recorded purchase. */
        @JvmStatic
        fun clearPurchases() {
            purchases.clear()
        }
    }
}
