/*
 * Covers the launch path: the splash's countdown into StartActivity, the get-started button into
 * onboarding, and the onboarding pages into the login screen. setUp clears the stored plan, so the
 * splash must write basic itself. Later tests set the plan, and the ad flags in MyApplication,
 * before starting the screen that reads them.
 */
package com.ha.cloudphotostorage.cloudstorage.backup

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.idle
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.nextName
import com.ha.cloudphotostorage.cloudstorage.backup.activities.OnboardActivity
import com.ha.cloudphotostorage.cloudstorage.backup.activities.SplashActivity
import com.ha.cloudphotostorage.cloudstorage.backup.activities.StartActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Before fun setUp() { TestSupport.reset(); ClassUtility.set_pkge_stats(TestSupport.app, "") }

    // The splash stores the unpaid plan, waits out its countdown and the app-open ad step.
    @Test fun splashEndsInStartActivityWithBasicPlan() {
        val splash = TestSupport.start(SplashActivity::class.java)
        // At 4,000 ms the plan is stored but nothing has started yet. By 6,000 ms StartActivity
        // has opened and the splash is finishing.
        idle(4000)
        assertEquals("basic", ClassUtility.get_pkge_stats(splash))
        assertEquals(null, nextName())
        idle(2000)
        assertEquals(".activities.StartActivity", nextName())
        assertTrue(splash.isFinishing)
    }

    // Leaving the splash before its countdown ends starts nothing afterwards.
    @Test fun leavingSplashEarlyStopsItsCountdown() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(2000)
        // Destroyed 2,000 ms in. Another 5,000 ms passes the time the first test needed, and still
        // nothing starts.
        splash.pause().stop().destroy()
        idle(5000)
        assertEquals(null, nextName())
    }

    private fun pager(onboard: OnboardActivity) = onboard.findViewById<ViewPager2>(R.id.viewpager)

    /** Taps next until the onboarding starts something; returns the pages seen on the way. */
    private fun pageThrough(onboard: OnboardActivity): List<Int> {
        val seen = mutableListOf(pager(onboard).currentItem)
        // At most ten taps. repeat is inline, so return seen leaves pageThrough as soon as login
        // opens, without adding a page for that last tap.
        repeat(10) {
            onboard.findViewById<View>(R.id.iv_next).performClick()
            idle()
            nextName()?.let { assertEquals(".activities.AuthenticationActivity", it); return seen }
            seen += pager(onboard).currentItem
        }
        error("the onboarding never opened the login")
    }

    // Get started, three onboarding pages, then the login screen.
    @Test fun startButtonLeadsThroughOnboardingToLogin() {
        ClassUtility.set_pkge_stats(TestSupport.app, "basic")
        val start = TestSupport.start(StartActivity::class.java)
        start.findViewById<View>(R.id.iv_start_btn).performClick()
        val onboard = TestSupport.next() as OnboardActivity
        assertEquals(3, pager(onboard).adapter!!.itemCount)
        // Three pages: two taps move from 0 to 1 to 2, and the third tap opens the login.
        assertEquals(listOf(0, 1, 2), pageThrough(onboard))
    }

    // Onboarding recreated (say on rotation) still shows its pages.
    @Test fun recreatedOnboardingKeepsItsPages() {
        ClassUtility.set_pkge_stats(TestSupport.app, "basic")
        // setup followed by recreate rebuilds the activity the way a configuration change would.
        val onboard = Robolectric.buildActivity(OnboardActivity::class.java).setup().recreate().get()
        assertEquals(3, pager(onboard).adapter!!.itemCount)
        // f0 is the tag ViewPager2's fragment adapter gives the fragment for item 0. Its heading
        // must still show after recreation.
        assertTrue(onboard.supportFragmentManager.findFragmentByTag("f0")!!.view!!.findViewById<View>(R.id.tv_heading).isShown)
    }

    // Rules: the get-started interstitial falls through when no ad fills; the native-ad pages
    // come only with onbrd_ntive_ful and the basic plan.
    @Test fun startInterstitialFallsThroughAndNativePagesFollowFlagAndPlan() {
        MyApplication.get_start_inter = true
        ClassUtility.set_pkge_stats(TestSupport.app, "basic")
        val start = TestSupport.start(StartActivity::class.java)
        start.findViewById<View>(R.id.iv_start_btn).performClick()
        // Nothing starts on the tap. idle lets the unfilled interstitial fall through to
        // onboarding.
        assertEquals(null, nextName())
        idle()
        assertEquals(".activities.OnboardActivity", nextName())

        MyApplication.onbrd_ntive_ful = true
        val withAds = TestSupport.start(OnboardActivity::class.java)
        // Flag on with the basic plan: five pages, all reachable with next before login.
        assertEquals(5, pager(withAds).adapter!!.itemCount)
        assertEquals(listOf(0, 1, 2, 3, 4), pageThrough(withAds))

        // The same flag with the premium plan goes back to three pages.
        ClassUtility.set_pkge_stats(TestSupport.app, "premium")
        assertEquals(3, pager(TestSupport.start(OnboardActivity::class.java)).adapter!!.itemCount)
    }
}
