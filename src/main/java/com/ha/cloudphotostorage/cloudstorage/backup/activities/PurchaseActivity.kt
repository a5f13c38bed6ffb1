/*
 * Shows an image slider and two plan buttons, keeps the chosen product id in selected_id, and
 * subscribes to that id when the subscribe button is pressed. billingClient builds the billing
 * connector and sets its listener, and onCreate runs it before any click listener exists, so a
 * subscribe click never meets an uninitialised connector. A completed purchase is mapped from its
 * product id to the stored package name, and the screen then closes. Listener callbacks other than
 * purchase and error do nothing.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.activities

import android.os.Bundle

import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.adapters.DataSlideAdapter
import com.ha.cloudphotostorage.cloudstorage.backup.billing.BillingConnector
import com.ha.cloudphotostorage.cloudstorage.backup.billing.BillingEventListener
import com.ha.cloudphotostorage.cloudstorage.backup.billing.enums.ProductType
import com.ha.cloudphotostorage.cloudstorage.backup.billing.models.BillingResponse
import com.ha.cloudphotostorage.cloudstorage.backup.billing.models.ProductInfo
import com.ha.cloudphotostorage.cloudstorage.backup.billing.models.PurchaseInfo
import com.ha.cloudphotostorage.cloudstorage.backup.databinding.ActivityPurchaseBinding
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelSlide
import com.ha.cloudphotostorage.cloudstorage.backup.utils.BaseActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility

/**
 * The classic and premium plans; subscribing goes through the billing connector, and a purchase
 * that comes back is stored as the plan. Billing errors leave the plan as it is.
 */
class PurchaseActivity : BaseActivity() {

    lateinit var binding: ActivityPurchaseBinding
    private lateinit var billingConnector: BillingConnector
    /**
     * Starts on classic, matching the choose call in onCreate that also paints the buttons to show
     * it.
     */
    var selected_id = "package.classic"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val slides = mutableListOf(
            DataModelSlide(R.drawable.in_app_1),
            DataModelSlide(R.drawable.in_app_2),
            DataModelSlide(R.drawable.in_app_3)
        )
        binding.viewPagerImageSlider.adapter = DataSlideAdapter(slides, binding.viewPagerImageSlider)

        billingClient()
        choose("package.classic")
        binding.classicBtn.setOnClickListener { choose("package.classic") }
        binding.premiumBtn.setOnClickListener { choose("package.premium") }
        binding.selectSubscription.setOnClickListener {
            billingConnector.subscribe(this, selected_id)
        }
        binding.ivTopbar.setOnClickListener { onBackPressed() }
    }

    // Marks the chosen plan
    private fun choose(id: String) {
        selected_id = id
        // Each button is filled only when its own id matches, so one of the two known ids fills
        // exactly one button and any other id leaves both unfilled.
        binding.classicBtn.setBackgroundResource(
            if (id == "package.classic") R.drawable.ic_frame_blue_btn else R.drawable.unfilled_btn)
        binding.premiumBtn.setBackgroundResource(
            if (id == "package.premium") R.drawable.ic_frame_blue_btn else R.drawable.unfilled_btn)
    }

    private fun billingClient() {
        // These must be the same strings that choose sets and that onProductsPurchased compares,
        // or a purchase would map to no plan.
        val subscriptionIds: MutableList<String> = ArrayList()
        subscriptionIds.add("package.classic")
        subscriptionIds.add("package.premium")
        billingConnector = BillingConnector(this, getString(R.string.license_key))
            .setSubscriptionIds(subscriptionIds)
            .autoAcknowledge()
            .autoConsume()
            .enableLogging()
            .connect()

        billingConnector.setBillingEventListener(object : BillingEventListener {
            override fun onProductsFetched(productDetails: List<ProductInfo>) {}
            override fun onPurchasedProductsFetched(productType: ProductType, purchases: List<PurchaseInfo>) {}

            override fun onProductsPurchased(purchases: List<PurchaseInfo>) {
                // Product ids map to the stored names classic and premium, and other ids are
                // skipped. If both plans arrive in one list, the later entry is the one kept.
                for (purchase in purchases) {
                    if (purchase.product == "package.classic") {
                        ClassUtility.set_pkge_stats(applicationContext, "classic")
                    } else if (purchase.product == "package.premium") {
                        ClassUtility.set_pkge_stats(applicationContext, "premium")
                    }
                }
                // Runs even for an empty list or one with no known ids, so the screen closes after
                // any purchase callback.
                finish()
            }

            override fun onPurchaseAcknowledged(purchase: PurchaseInfo) {}
            override fun onPurchaseConsumed(purchase: PurchaseInfo) {}
            override fun onBillingError(billingConnector: BillingConnector, response: BillingResponse) {
                set_message(this@PurchaseActivity, "Billing error: " + response.errorType)
            }
        })
    }
}
