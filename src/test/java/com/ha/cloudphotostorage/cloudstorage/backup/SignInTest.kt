package com.ha.cloudphotostorage.cloudstorage.backup

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.amazonaws.mobile.client.AWSMobileClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.offline
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.app
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.idle
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.nextName
import com.ha.cloudphotostorage.cloudstorage.backup.activities.AuthenticationActivity
import com.ha.cloudphotostorage.cloudstorage.backup.activities.UserProfileActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * The stored token, name and picture are emptied so every test starts signed out, and "" means
     * nothing was stored.
     */
    @Before fun setUp() {
        TestSupport.reset()
        ClassUtility.set_token(app, "")
        ClassUtility.set_user_name(app, "")
        ClassUtility.set_pic(app, "")
    }

    private fun login(button: Int): AuthenticationActivity {
        val login = TestSupport.start(AuthenticationActivity::class.java)
        login.findViewById<View>(button).performClick()
        return login
    }

    /**
     * The identity id the federated client currently holds.
     */
    private fun identity() = AWSMobileClient.getInstance().identityId

    // Guest sign-in federates an identity, stores it and opens the profile.
    @Test fun guestSignInStoresIdentityAndOpensProfile() {
        login(R.id.iv_guest_login)
        idle()
        assertEquals(null, nextName()) // the basic plan waits 1 s for the login interstitial step
        idle(1000)
        assertEquals(".activities.UserProfileActivity", nextName())
        assertTrue(identity().startsWith("us-east-1:"))
        assertEquals(identity(), ClassUtility.get_token(app))
        assertEquals("guest", ClassUtility.get_login(app))
        // The progress dialog opened by sign-in must be closed once the profile opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    // Rules: a preloaded login interstitial that never fills falls through; paid plans skip the
    // ad step; offline, neither button signs in.
    @Test fun loginAdStepFallsThroughAndOfflineOnlyWarns() {
        // With login_inter on but no ad ever loaded, the 1 s wait must still end at the profile.
        MyApplication.login_inter = true
        login(R.id.iv_guest_login)
        idle()
        idle(1000)
        assertEquals(".activities.UserProfileActivity", nextName())

        // On a paid plan the profile opens after a single idle, with no 1 s ad wait.
        ClassUtility.set_pkge_stats(app, "premium")
        login(R.id.iv_guest_login)
        idle()
        assertEquals(".activities.UserProfileActivity", nextName())

        // Cleared so the final check shows the offline attempts stored no new identity.
        ClassUtility.set_token(app, "")
        offline()
        for (button in listOf(R.id.iv_guest_login, R.id.iv_google_login)) {
            login(button)
            idle()
            idle(1000)
            assertEquals("Please check your internet connection..", TestSupport.toast())
            assertEquals(null, shadowOf(app).nextStartedActivity) // neither the picker nor the profile
        }
        assertEquals("", ClassUtility.get_token(app))
    }

    // The picker's account is signed in to Firebase, federated, and its name and picture kept.
    @Test fun googleSignInSavesAccountAndOpensProfile() {
        val login = login(R.id.iv_google_login)
        // The progress dialog is up while the account picker is open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val picker = shadowOf(login).nextStartedActivityForResult.intent
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, picker.action)
        val photo = "https://example.org/ann.png"
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK, GoogleSignIn.signInResult("ann@example.org", "Ann Lee", photo))
        idle()
        idle(1000)
        assertEquals(".activities.UserProfileActivity", nextName())
        assertEquals("Ann Lee", ClassUtility.get_user_name(app))
        assertEquals(photo, ClassUtility.get_pic(app))
        assertEquals("gmail", ClassUtility.get_login(app))
        // The account is signed in to Firebase, and the stored token is the identity federated
        // from it.
        assertEquals("Ann Lee", FirebaseAuth.getInstance().currentUser!!.displayName)
        assertEquals(identity(), ClassUtility.get_token(app))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    // Error path: closing the picker only hides the progress dialog.
    @Test fun cancelledGooglePickerOnlyClosesProgress() {
        val login = login(R.id.iv_google_login)
        val picker = shadowOf(login).nextStartedActivityForResult.intent
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // A cancelled picker returns no data at all.
        shadowOf(login).receiveResult(picker, Activity.RESULT_CANCELED, null)
        // 2 s covers the 1 s ad wait, so a late profile start would still be caught.
        idle(2000)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, nextName())
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        assertEquals("", ClassUtility.get_token(app))
        assertFalse(login.isFinishing)
    }

    // Error paths: a picker answer with no account, and a token Firebase refuses, each close the
    // progress and warn; a retry then signs in once, here an account without a photo.
    @Test fun failedGoogleSignInWarnsAndRetrySignsInOnce() {
        val login = TestSupport.start(AuthenticationActivity::class.java)
        fun answer(data: Intent) {
            login.findViewById<View>(R.id.iv_google_login).performClick()
            shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
            idle()
            idle(1000)
        }
        // Carries an account and a token Firebase refuses. The empty Intent before it carries no
        // account at all.
        val refused = Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, "ann@example.org").putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "expired")
        for (data in listOf(Intent(), refused)) {
            // Cleared each round so the toast check sees this round's toast, not the previous one.
            ShadowToast.reset()
            answer(data)
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertEquals(app.getString(R.string.login_error), TestSupport.toast())
            assertEquals(null, nextName())
        }
        answer(GoogleSignIn.signInResult("bo@example.org", "Bo", null))
        assertEquals(".activities.UserProfileActivity", nextName())
        // The retry starts the profile exactly once; the earlier failures leave no extra start
        // behind.
        assertEquals(null, nextName())
        // An account without a photo stores an empty picture.
        assertEquals("", ClassUtility.get_pic(app))
    }

    // The profile shows the user; continue signs the user's id token in to the identity pool
    // and opens Home.
    @Test fun profileShowsUserAndContinueOpensHome() {
        val identity = TestSupport.signInGuest()
        // Only the Firebase user is left, so continue must federate again. It must arrive at the
        // same identity.
        AWSMobileClient.getInstance().signOut() // a new session: only the Firebase user is left
        ClassUtility.set_user_name(app, "Ann")
        ClassUtility.set_login(app, "guest")
        val profile = TestSupport.start(UserProfileActivity::class.java)
        assertEquals("Ann", profile.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("guest", profile.findViewById<TextView>(R.id.tv_login_type).text.toString())
        assertEquals("App version: 1.0", profile.findViewById<TextView>(R.id.tv_version).text.toString())
        profile.findViewById<View>(R.id.acb_continue).performClick()
        idle()
        assertEquals(".activities.HomeMenuActivity", nextName())
        assertEquals(identity, identity())
        assertFalse(profile.base_dialog.isShowing)
    }

    // Error path and back: with no signed-in user continue only warns; back leaves the screen.
    @Test fun profileWithoutUserWarnsAndBackCloses() {
        // reset signed Firebase out, so there is no user for continue to federate.
        val profile = TestSupport.start(UserProfileActivity::class.java)
        profile.findViewById<View>(R.id.acb_continue).performClick()
        idle()
        assertEquals(app.getString(R.string.login_error), TestSupport.toast())
        assertEquals(null, nextName())
        profile.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(profile.isFinishing)
    }
}
