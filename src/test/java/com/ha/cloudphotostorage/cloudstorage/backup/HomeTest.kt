/*
 * Checks the home screen: the greeting from the stored user name, the space label and quota each
 * plan sets, and the drawer with its version label. It also covers the buttons that leave the app
 * or open other screens, and the confirm dialogs for deleting the account and exiting. Helpers tap
 * a view and then run idle(), so posted work and started activities settle before assertions.
 * Screens opened inside the app are read by name through nextName(), and intents that leave the
 * app are read through started().
 */
package com.ha.cloudphotostorage.cloudstorage.backup

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.google.firebase.auth.FirebaseAuth
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.text
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.app
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.idle
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.nextName
import com.ha.cloudphotostorage.cloudstorage.backup.activities.HomeMenuActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before fun setUp() {
        TestSupport.reset()
        // The greeting reads this name, giving "Hi Ann,".
        ClassUtility.set_user_name(app, "Ann")
    }

    private fun home() = TestSupport.start(HomeMenuActivity::class.java).also { idle() }


    private fun HomeMenuActivity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }

    /**
     * Takes the next started intent off Robolectric's queue, so each call sees a new one. error()
     * fails the test when nothing was started.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity ?: error("nothing started")

    /** Runs the drawer's slide animation frame by frame, as drawing the screen would (Robolectric draws nothing). */
    private fun slide(drawer: DrawerLayout) = repeat(30) { idle(16); drawer.computeScroll() }

    /** Taps a button of the dialog the screen just showed. */
    private fun dialogTap(id: Int) { ShadowDialog.getLatestDialog().findViewById<View>(id).performClick(); idle() }

    // The greeting, the plan's space, and the drawer whose version label shows while it is open.
    @Test fun homeGreetsUserAndDrawerShowsVersion() {
        val home = home()
        assertEquals("Hi Ann,", text(home, R.id.tvName))
        assertEquals("50 GB Fast Space", text(home, R.id.total_space_tv))
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        home.tap(R.id.drawerBtn)
        slide(drawer)
        assertTrue(drawer.isDrawerOpen(home.findViewById(R.id.navigation_view)))
        val label = home.findViewById<TextView>(R.id.label)
        assertEquals("version 1.0", label.text.toString())
        assertEquals(View.VISIBLE, label.visibility)
        home.tap(R.id.drawerBtn)
        slide(drawer)
        assertFalse(drawer.isDrawerOpen(home.findViewById(R.id.navigation_view)))
        // Once the drawer is closed, the version label is no longer visible.
        assertNotEquals(View.VISIBLE, label.visibility)
    }

    // Rule: each plan has its space text and its quota.
    @Test fun planSetsSpaceTextAndQuota() {
        for ((plan, text, quota) in listOf(
            Triple("basic", "50 GB Fast Space", 50000000000L),
            Triple("classic", "100 GB Ultra Fast Space", 100000000000L),
            Triple("premium", "200 GB Ultra Fast Space", 200000000000L))) {
            // TOTAL_SIZE is a shared static. The test expects each fresh home() to set it from the
            // stored plan, for example classic gives 100,000,000,000.
            ClassUtility.set_pkge_stats(app, plan)
            assertEquals(text, text(home(), R.id.total_space_tv))
            assertEquals(quota, MyApplication.TOTAL_SIZE)
        }
    }

    // Share, rate and privacy policy leave the app with their intents; premium, upgrade and
    // profile open their screens.
    @Test fun drawerAndHomeButtonsOpenTheirTargets() {
        val home = home()
        val pkg = app.packageName
        home.tap(R.id.shareApp_Btn)
        // Share goes through a chooser wrapping an ACTION_SEND whose text ends with the store page
        // for this package.
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=$pkg"))
        home.tap(R.id.rateUs_Btn)
        // Rate opens the market scheme for this package.
        assertEquals("market://details?id=$pkg", started().dataString)
        home.tap(R.id.privacy_policy_btn)
        assertEquals(Intent.ACTION_VIEW, started().also { assertEquals("https://privacy-policy.example/home", it.dataString) }.action)
        // Each button should start the named activity, which nextName() reads after the tap.
        for ((button, screen) in listOf(
            R.id.premium_btn to ".activities.PurchaseActivity",
            R.id.iv_in_app to ".activities.PurchaseActivity",
            R.id.ivProfile to ".activities.UserProfileActivity",
            R.id.iv_profile to ".activities.UserProfileActivity")) {
            home.tap(button)
            assertEquals(screen, nextName())
        }
    }

    // Rule: with the upgrade interstitial on for basic, the unfilled ad falls through after the wait.
    @Test fun upgradeInterstitialFallsThroughToPlans() {
        // With the flag on and no ad filling, the tap starts nothing at first. After 3,500 ms of
        // idle the plans screen opens.
        MyApplication.upgrade_inter = true
        val home = home()
        home.tap(R.id.premium_btn)
        assertEquals(null, nextName())
        idle(3500)
        assertEquals(".activities.PurchaseActivity", nextName())
    }

    // Delete account asks first; cancel keeps the user, confirm signs out and returns to start.
    @Test fun deleteAccountConfirmSignsOutToStart() {
        TestSupport.signInGuest()
        val home = home()
        home.tap(R.id.deleteAccountBtn)
        // Cancel closes the dialog with the user still signed in and nothing started.
        dialogTap(R.id.btnCancelDialog)
        assertEquals(null, nextName())
        assertTrue(FirebaseAuth.getInstance().currentUser != null)
        home.tap(R.id.deleteAccountBtn)
        // Confirm signs out, clears the stored token and name to empty, opens StartActivity and
        // finishes home.
        dialogTap(R.id.btnDeleteDialog)
        assertEquals(".activities.StartActivity", nextName())
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertEquals("", ClassUtility.get_token(app))
        assertEquals("", ClassUtility.get_user_name(app))
        assertTrue(home.isFinishing)
    }

    // Exit asks first; no stays, yes goes to the launcher's home screen.
    @Test fun exitConfirmGoesHome() {
        val home = home()
        home.tap(R.id.exitBtn)
        // No starts nothing. The second tap checks that a new dialog shows before yes is pressed.
        dialogTap(R.id.noBtn)
        assertEquals(null, nextName())
        home.tap(R.id.exitBtn)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        dialogTap(R.id.yesBtn)
        // Yes sends an ACTION_MAIN intent with CATEGORY_HOME and dismisses the dialog.
        val intent = started()
        assertEquals(Intent.ACTION_MAIN, intent.action)
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
