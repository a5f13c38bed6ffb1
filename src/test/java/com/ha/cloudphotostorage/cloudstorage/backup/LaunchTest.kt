package com.ha.cloudphotostorage.cloudstorage.backup

import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.idle
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.nextName
import com.ha.cloudphotostorage.cloudstorage.backup.activities.SplashActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Before fun setUp() { TestSupport.reset(); ClassUtility.set_pkge_stats(TestSupport.app, "") }

    // J1: the splash stores the unpaid plan, waits out its countdown and the app-open ad step.
    @Test fun splashEndsInStartActivityWithBasicPlan() {
        val splash = TestSupport.start(SplashActivity::class.java)
        idle(4000)
        assertEquals("basic", ClassUtility.get_pkge_stats(splash))
        assertEquals(null, nextName())
        idle(2000)
        assertEquals(".activities.StartActivity", nextName())
        assertTrue(splash.isFinishing)
    }
}
