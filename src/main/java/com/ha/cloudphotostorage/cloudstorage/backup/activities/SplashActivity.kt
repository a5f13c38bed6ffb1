/*
 * Runs a splash screen that starts three things when it is created: a Firebase Remote Config fetch
 * that copies ad switches into static fields on MyApplication, a countdown that ends by trying to
 * show an app open ad, and a billing connection whose subscription purchases set the stored
 * package level. Config and billing results arrive through callbacks and write shared state on
 * MyApplication and through ClassUtility, while navigation waits only on the timer. When the timer
 * finishes, proceed opens StartActivity and finishes this one, either directly or after the
 * ad-complete callback. onDestroy cancels the timer so no hand-off fires after the splash is gone.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.activities

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.billing.BillingConnector
import com.ha.cloudphotostorage.cloudstorage.backup.billing.BillingEventListener
import com.ha.cloudphotostorage.cloudstorage.backup.billing.enums.ErrorType
import com.ha.cloudphotostorage.cloudstorage.backup.billing.enums.ProductType
import com.ha.cloudphotostorage.cloudstorage.backup.billing.models.BillingResponse
import com.ha.cloudphotostorage.cloudstorage.backup.billing.models.ProductInfo
import com.ha.cloudphotostorage.cloudstorage.backup.billing.models.PurchaseInfo
import com.ha.cloudphotostorage.cloudstorage.backup.utils.BaseActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication

class SplashActivity : BaseActivity() {

    /**
     * Assigned in billingClient; because it is lateinit, reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingConnector: BillingConnector

    /**
     * Whole seconds left on the countdown, rounded up by onTick and set to 0 in onFinish.
     */
    private var remaining: Long = 0

    /**
     * Held so onDestroy can cancel the countdown; it stays null until app_open_call runs.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // None of the three calls blocks: the fetch and billing report back through callbacks, and
        // the timer only starts counting here. Only NullPointerException is caught, so one thrown
        // by app_open_call skips billingClient, and any other exception type still propagates.
        try {
            firebase_values()
            // secs is 5, so the countdown lasts 5 * 1000 = 5000 ms.
            app_open_call(secs)
            billingClient()
        }catch (e:NullPointerException){
        }
    }

    /**
     * Returns as soon as the fetch is requested; the flags are written later, inside the
     * completion listener.
     */
    fun firebase_values(){

        try {
            val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // A minimum fetch interval of 5 seconds lets fetchAndActivate go to the server on
            // almost every launch instead of serving cached values for the library's much longer
            // default.
            val configSettings: FirebaseRemoteConfigSettings =
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(5)
                    .build()
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            // The listener is scoped to this activity and is removed when the activity stops. On
            // an unsuccessful task every MyApplication flag keeps the value it held before.
            firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful()) {
                        // Each key is read with getBoolean into the MyApplication field of the
                        // same name; a key that exists neither on the server nor in local defaults
                        // reads as false.
                        MyApplication.confirm_scr_native = firebaseRemoteConfig.getBoolean("confirm_scr_native");

                        MyApplication.aws_upload_banner = firebaseRemoteConfig.getBoolean("aws_upload_banner");
                        MyApplication.aws_detail_banner = firebaseRemoteConfig.getBoolean("aws_detail_banner");
                        MyApplication.aws_files_banner = firebaseRemoteConfig.getBoolean("aws_files_banner");
                        MyApplication.file_download_banner = firebaseRemoteConfig.getBoolean("file_download_banner");
                        MyApplication.file_manager_banner = firebaseRemoteConfig.getBoolean("file_manager_banner");
                        MyApplication.file_transfer_banner = firebaseRemoteConfig.getBoolean("file_transfer_banner");
                        MyApplication.home_banner = firebaseRemoteConfig.getBoolean("home_banner");
                        MyApplication.profile_banner = firebaseRemoteConfig.getBoolean("profile_banner");

                        MyApplication.open_ad = firebaseRemoteConfig.getBoolean("open_ad");

                        MyApplication.file_mngr_bckup_inter = firebaseRemoteConfig.getBoolean("file_mngr_bckup_inter");
                        MyApplication.get_start_inter = firebaseRemoteConfig.getBoolean("get_start_inter");
                        MyApplication.login_inter = firebaseRemoteConfig.getBoolean("login_inter");
                        MyApplication.onboard_inter = firebaseRemoteConfig.getBoolean("onboard_inter");
                        MyApplication.upgrade_inter = firebaseRemoteConfig.getBoolean("upgrade_inter");
                        MyApplication.profile_inter = firebaseRemoteConfig.getBoolean("profile_inter");
                        MyApplication.ph_strg_inter = firebaseRemoteConfig.getBoolean("ph_strg_inter");
                        MyApplication.cloud_det_inter = firebaseRemoteConfig.getBoolean("cloud_det_inter");
                        MyApplication.start_scr_banner = firebaseRemoteConfig.getBoolean("start_scr_banner");
                        MyApplication.perms_scr_native = firebaseRemoteConfig.getBoolean("perms_scr_native");
                        MyApplication.send_file_trans_inter = firebaseRemoteConfig.getBoolean("send_file_trans_inter");
                        MyApplication.home_scr_bck_inter = firebaseRemoteConfig.getBoolean("home_scr_bck_inter");

                        MyApplication.onboard_native = firebaseRemoteConfig.getBoolean("onboard_native");
                        MyApplication.onbrd_ntive_ful = firebaseRemoteConfig.getBoolean("onbrd_ntive_ful");

                        MyApplication.home_img_btn_inter = firebaseRemoteConfig.getBoolean("home_img_btn_inter");
                        MyApplication.home_vid_btn_inter = firebaseRemoteConfig.getBoolean("home_vid_btn_inter");
                        MyApplication.home_aud_btn_inter = firebaseRemoteConfig.getBoolean("home_aud_btn_inter");
                        MyApplication.home_file_btn_inter = firebaseRemoteConfig.getBoolean("home_file_btn_inter");

                        MyApplication.rec_file_trans_inter = firebaseRemoteConfig.getBoolean("rec_file_trans_inter");
                        MyApplication.home_cloud_bckup_inter = firebaseRemoteConfig.getBoolean("home_cloud_bckup_inter");
                        MyApplication.home_rmte_trans_inter = firebaseRemoteConfig.getBoolean("home_rmte_trans_inter");

                    }
                }

        }catch (e:NullPointerException){
        }
    }

    private fun billingClient() {
        // These two IDs are the only subscriptions registered, and the SUBS branch below maps
        // exactly these to package levels.
        val subscriptionIds: MutableList<String> = ArrayList()
        subscriptionIds.add("package.classic")
        subscriptionIds.add("package.premium")

        // The connector is configured and connected first; the event listener is attached only
        // afterwards, in the next statement.
        billingConnector = BillingConnector(
            this,
            getString(R.string.license_key)
        ).setSubscriptionIds(subscriptionIds)
            .autoAcknowledge()
            .autoConsume()
            .enableLogging()
            .connect()

        billingConnector.setBillingEventListener(object : BillingEventListener {
            override fun onProductsFetched(productDetails: List<ProductInfo>) {

            }

            override fun onPurchasedProductsFetched(
                productType: ProductType,
                purchases: List<PurchaseInfo>
            ) {

                // Only the SUBS case acts; INAPP and COMBINED results are ignored, and any other
                // type is just logged.
                when(productType) {
                    ProductType.INAPP -> {

                    }

                    ProductType.SUBS -> {
                        // After the loop id holds the product of the last purchase in the list, so
                        // [package.classic, package.premium] ends as package.premium and stores
                        // premium. An empty list leaves id empty and stores basic.
                        var id = ""
                        for (purchase in purchases) {
                            id = purchase.product
                        }

                        if (id == "") {
                            ClassUtility.set_pkge_stats(applicationContext, "basic")
                        }
                        else if (id == "package.classic") {
                            ClassUtility.set_pkge_stats(applicationContext, "classic")
                        }
                        else if (id == "package.premium") {
                            // Any other product ID matches none of these branches, so the stored
                            // level is left unchanged.
                            ClassUtility.set_pkge_stats(applicationContext, "premium")
                        }
                    }

                    ProductType.COMBINED -> {

                    } else -> {
                    Log.d("BillingConnector", "None of the above ProductType match")
                }
                }
            }

            // Purchase, acknowledge and consume events are received but ignored here.
            override fun onProductsPurchased(purchases: List<PurchaseInfo>) {}
            override fun onPurchaseAcknowledged(purchase: PurchaseInfo) {}
            override fun onPurchaseConsumed(purchase: PurchaseInfo) {}
            override fun onBillingError(
                billingConnector: BillingConnector, response: BillingResponse
            ) {
                // Every ErrorType listed is dropped without any logging; only a type outside this
                // list reaches the log line.
                when (response.errorType) {
                    ErrorType.CLIENT_NOT_READY,
                    ErrorType.CLIENT_DISCONNECTED,
                    ErrorType.PRODUCT_NOT_EXIST,
                    ErrorType.CONSUME_ERROR,
                    ErrorType.CONSUME_WARNING,
                    ErrorType.ACKNOWLEDGE_ERROR,
                    ErrorType.ACKNOWLEDGE_WARNING,
                    ErrorType.FETCH_PURCHASED_PRODUCTS_ERROR,
                    ErrorType.BILLING_ERROR,
                    ErrorType.USER_CANCELED,
                    ErrorType.SERVICE_UNAVAILABLE,
                    ErrorType.BILLING_UNAVAILABLE,
                    ErrorType.ITEM_UNAVAILABLE,
                    ErrorType.DEVELOPER_ERROR, ErrorType.ERROR, ErrorType.ITEM_ALREADY_OWNED,
                    ErrorType.ITEM_NOT_OWNED -> {
                    }

                    else -> {
                        Log.d("BillingConnector", "None of the above ErrorType match")
                    }
                }
            }

        })
    }

    private fun app_open_call(seconds: Long) {

        // The countdown runs for secs seconds and ticks once per second. Navigation happens only
        // in onFinish, so StartActivity opens after the full wait even if config and billing
        // finish sooner. Leaving the splash cancels it (onDestroy).
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding 1 rounds up: with 4300 ms left, 4300 / 1000 = 4, so remaining becomes 5,
                // and during the final partial second it reads 1.
                remaining = millisUntilFinished / 1000 + 1
            }

            override fun onFinish() {
                remaining = 0
                // application is the activity's Application, read through the enclosing
                // SplashActivity from inside the timer object.
                val application: Application = application
                // If the application is not an instance of MyApplication, start the
                // StartActivity without showing the app open ad.
                if (application !is MyApplication) {
                    proceed()
                    return
                }

                // Show the app open ad.
                application.showAdIfAvailable(
                    this@SplashActivity,
                    object : MyApplication.OnShowAdCompleteListener {
                        // proceed runs only when MyApplication reports that the ad flow is
                        // complete, so the hand-off to StartActivity depends on this callback
                        // being invoked.
                        override fun onShowAdComplete() {
                            proceed()
                        }
                    })
            }
        }.start()
    }

    override fun onDestroy() {
        // timer is null only if app_open_call never ran, so the ?. call covers an onCreate that
        // stopped early.
        timer?.cancel()
        super.onDestroy()
    }

    fun proceed() {
        val intent = Intent(this, StartActivity::class.java)
        startActivity(intent)
        // finish() after startActivity removes the splash from the back stack, so Back from
        // StartActivity does not return to it.
        finish()
    }

    companion object {
        /** The number of seconds to count down before showing the app open ad. */
        private const val secs: Long = 5
    }
}
