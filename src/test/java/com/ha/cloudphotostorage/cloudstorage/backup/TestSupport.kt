package com.ha.cloudphotostorage.cloudstorage.backup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amplifyframework.storage.s3.AWSS3StoragePlugin
import com.google.firebase.auth.FirebaseAuth
import com.ha.cloudphotostorage.cloudstorage.backup.billing.BillingConnector
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/** Shared steps of the job tests: a clean app state, the looper, the cloud folder, sign-in. */
object TestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Statics outlive a test in Robolectric's sandbox: start each test from a fresh install. */
    fun reset(): File {
        MyApplication.IS_FROM = ""
        MyApplication.ZIP_FILE_NAME = ""
        MyApplication.SELECT_CLONE_OPTION = ""
        MyApplication.FINAL_LIST.clear()
        MyApplication.FINAL_LIST_NEW.clear()
        MyApplication.TOTAL_SIZE = 0
        MyApplication.USED_SPACE_IN_BYTES = 0
        // Remote flags back to their defaults: every ad flag off.
        for (field in MyApplication::class.java.declaredFields) {
            if (field.type == Boolean::class.javaPrimitiveType && field.name != "open_ad") {
                field.isAccessible = true
                field.setBoolean(null, false)
            }
        }
        BillingConnector.clearPurchases()
        FirebaseAuth.getInstance().signOut()
        AWSMobileClient.getInstance().signOut()
        // A new temp folder per reset, and the S3 storage plugin is pointed at it. Uploads then
        // appear as files such as public/<name>.zip.
        val cloud = Files.createTempDirectory("cloud").toFile()
        System.setProperty(AWSS3StoragePlugin.STORAGE_DIR_PROPERTY, cloud.path)
        // The basic plan is the one that waits 1 s for the login interstitial.
        ClassUtility.set_pkge_stats(app, "basic")
        return cloud
    }

    fun idle(ms: Long = 0) {
        // With ms > 0 the clock moves forward and delayed tasks come due. With 0 only tasks
        // already due run.
        if (ms > 0) ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS) else shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until the condition holds; work on other threads posts back to it. */
    fun waitFor(what: String, condition: () -> Boolean) {
        // A wall-clock limit of 10 s. Each pass advances the looper 50 ms, then sleeps 10 ms of
        // real time so background threads can post back.
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle(50)
            Thread.sleep(10)
        }
    }

    /**
     * setup() takes the activity through create, start and resume.
     */
    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The next activity the app started, created as the system would. */
    fun next(): Activity {
        // nextStartedActivity removes the intent it returns, so successive calls walk the started
        // activities in order.
        val intent = shadowOf(app).nextStartedActivity ?: error("no activity started")
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Consumes like next(). It gives the name relative to the package, e.g.
     * ".activities.HomeMenuActivity", or null when nothing was started.
     */
    fun nextName(): String? = shadowOf(app).nextStartedActivity?.component?.shortClassName

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /**
     * No active network is how the app sees offline.
     */
    fun offline() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

    /** A guest signed in to Firebase and federated to an identity, as the login screen does it. */
    fun signInGuest(): String {
        val user = FirebaseAuth.getInstance().signInAnonymously().result.user!!
        val token = user.getIdToken(false).result.token!!
        val client = AWSMobileClient.getInstance()
        // The provider key is "securetoken.google.com/" plus the aws_provider string. The outcome
        // is read from identityId after idling, not from the callback.
        client.federatedSignIn("securetoken.google.com/" + app.getString(R.string.aws_provider), token,
            object : Callback<UserStateDetails> {
                override fun onResult(result: UserStateDetails?) {}
                override fun onError(e: Exception?) {}
            })
        idle()
        ClassUtility.set_token(app, client.identityId)
        return client.identityId
    }
}
