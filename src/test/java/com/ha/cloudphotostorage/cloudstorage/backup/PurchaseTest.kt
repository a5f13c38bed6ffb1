/*
 * Robolectric tests of the plan screen (PurchaseActivity) against BillingConnector. reset sets the
 * stored plan to "basic" and clears the recorded purchases. Each test records a purchase or not,
 * taps premium and then select_subscription, and reads the stored plan through
 * ClassUtility.get_pkge_stats. The second test also relaunches SplashActivity to check that a
 * purchase recorded after the screen failed is stored at launch.
 */
package com.ha.cloudphotostorage.cloudstorage.backup

import android.view.View
import android.widget.TextView
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.app
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.idle
import com.ha.cloudphotostorage.cloudstorage.backup.activities.PurchaseActivity
import com.ha.cloudphotostorage.cloudstorage.backup.activities.SplashActivity
import com.ha.cloudphotostorage.cloudstorage.backup.billing.BillingConnector
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    @Before fun setUp() { TestSupport.reset() }

    /**
     * Idles once after creation so that work posted while the screen starts has run before the
     * plan labels are read.
     */
    private fun plans() = TestSupport.start(PurchaseActivity::class.java).also { idle() }

    /**
     * Idles after every click, so each tap's posted work has finished before the next tap or
     * assertion.
     */
    private fun PurchaseActivity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }

    // Both plans are offered; subscribing to premium that the store reports paid stores it.
    @Test fun subscribingToPaidPremiumStoresPlan() {
        val plans = plans()
        assertEquals("Classic", plans.findViewById<TextView>(R.id.txt_plan_classic).text.toString())
        assertEquals("Premium", plans.findViewById<TextView>(R.id.txt_plan_premium).text.toString())
        // Recorded before the taps, so the store already reports premium as paid when
        // select_subscription asks.
        BillingConnector.recordPurchase("package.premium")
        plans.tap(R.id.premium_btn)
        plans.tap(R.id.select_subscription)
        assertEquals("premium", ClassUtility.get_pkge_stats(app))
        assertTrue(plans.isFinishing)
    }

    // Billing rule: unpaid leaves the plan and the screen; a recorded classic purchase is
    // picked up by the splash at the next launch.
    @Test fun unpaidKeepsPlanAndRecordedClassicIsStoredAtLaunch() {
        val plans = plans()
        // No purchase is recorded here, so the store answers BILLING_UNAVAILABLE and the plan
        // stays at the "basic" that reset stored.
        plans.tap(R.id.premium_btn)
        plans.tap(R.id.select_subscription)
        assertEquals("basic", ClassUtility.get_pkge_stats(app))
        assertEquals("Billing error: BILLING_UNAVAILABLE", TestSupport.toast())
        assertFalse(plans.isFinishing)

        // Recorded only after the screen failed, so "classic" can come only from the splash
        // reading purchases at launch.
        BillingConnector.recordPurchase("package.classic")
        TestSupport.start(SplashActivity::class.java)
        idle()
        assertEquals("classic", ClassUtility.get_pkge_stats(app))
    }
}
