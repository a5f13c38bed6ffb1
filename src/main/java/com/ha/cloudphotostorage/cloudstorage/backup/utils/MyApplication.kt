/*
 * Sets up the app process by starting the Mobile Ads SDK and Amplify with its API, Cognito auth
 * and S3 storage plugins, and shows an app open ad each time the app returns to the foreground. A
 * process-wide ON_START event reaches onMoveToForeground, which passes the last recorded started
 * activity to OpenAddClass. OpenAddClass either shows a cached ad that is less than four hours
 * old, or reports completion at once and starts loading one for the next time. Activity callbacks
 * and the ad manager share the is_showed flag, so currentActivity is not replaced while an ad is
 * on screen. The companion object holds mutable state that every screen in the process shares.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.amplifyframework.AmplifyException
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.s3.AWSS3StoragePlugin
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelSend
import java.util.Date

class MyApplication : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Assigned only at the end of onCreate, so getApplication returns null before then.
     */
    var app: Application? = null

    fun getApplication(): Application? = app

    /**
     * Uses !! on app, so calling this before onCreate has set app throws a NullPointerException.
     */
    fun getContext(): Context? = getApplication()!!.applicationContext

    /**
     * The process lifecycle sends ON_START once when the app as a whole becomes visible again, not
     * on every activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        currentActivity?.let { adManager.showAdIfAvailable(it) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Updating the currentActivity only when an ad is not showing.
        if (!adManager.is_showed) {
            currentActivity = activity
        }

    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Stays null until the first activity starts, and in that case onMoveToForeground shows
     * nothing.
     */
    private var currentActivity: Activity? = null
    /**
     * Assigned in onCreate, which runs before any activity starts and before any of these
     * callbacks can use it.
     */
    private lateinit var adManager: OpenAddClass
    /**
     * Lets a screen wait for the ad to finish, for example before leaving a splash screen.
     */
    fun showAdIfAvailable(
        activity: Activity,
        onShowAdCompleteListener: OnShowAdCompleteListener
    ) {
        adManager.showAdIfAvailable(activity, onShowAdCompleteListener)
    }

    /**
     * Called once an app open ad has finished, or when none could be shown.
     */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    inner class OpenAddClass {
        private var appOpenAd: AppOpenAd? = null
        private var isLoadingAd = false
        /**
         * True from the moment show is called until the dismiss or failure callback runs, and
         * onActivityStarted reads it.
         */
        var is_showed = false

        /**
         * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
         */
        private var loadTime: Long = 0

        /**
         * Request an ad.
         */
        fun loadAd(context: Context) {

            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable) {
                return
            }
            // Set before the asynchronous load, so calls made while it is in flight return early.
            // Both load callbacks clear it.
            isLoadingAd = true

            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context,
                open_app_id,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoadingAd = false
                        // Epoch milliseconds. Before the first successful load, loadTime is 0, but
                        // appOpenAd is still null, so no ad counts as available.
                        loadTime = Date().time
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        isLoadingAd = false
                    }
                })

        }

        /**
         * Check if ad was loaded less than n hours ago.
         * @param numHours
         */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            val dateDifference = Date().time - loadTime
            val numMilliSecondsPerHour = 3600000
            // The Int constant is widened when multiplied by the Long. For example, an ad loaded
            // 3.5 hours ago gives 12,600,000 < 14,400,000, which is true, and one loaded 4 hours 5
            // minutes ago gives false.
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        /**
         * Check if ad exists and can be shown.
         */
        private val isAdAvailable: Boolean
            get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

        /**
         * Show the ad if one isn't already showing.
         */
        fun showAdIfAvailable(activity: Activity) {
            // Used for foreground events, where nothing needs to wait for the ad, so the listener
            // does nothing.
            showAdIfAvailable(
                activity,
                object : OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                    }
                })
        }

        /**
         * Shows the ad if one isn't already showing.
         * @param onShowAdCompleteListener
         */
        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnShowAdCompleteListener
        ) {
            // If the app open ad is already showing, do not show the ad again.
            if (is_showed) {

                return
            }
            // With no fresh ad, the caller is released at once and a load starts for the next
            // foreground event. The loadAd guard stops duplicate requests.
            if (!isAdAvailable) {

                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
                return
            }
            // Both outcomes clear appOpenAd and is_showed so the ad is never shown twice and a new one
            // can be loaded.
            appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    is_showed = false

                    onShowAdCompleteListener.onShowAdComplete()
                    loadAd(activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    is_showed = false

                    onShowAdCompleteListener.onShowAdComplete()
                    loadAd(activity)
                }

                override fun onAdShowedFullScreenContent() {
                }
            }
            // Set before show, so any activity started while the ad is up is not recorded as
            // currentActivity.
            is_showed = true
            appOpenAd!!.show(activity)
        }
    }

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        // Routes onActivityStarted back to this class so that currentActivity gets tracked.
        registerActivityLifecycleCallbacks(this)
        initializeMobileAdsSdk()

        // Subscribes onMoveToForeground to process-level ON_START events.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        adManager = OpenAddClass()

        // Set before any loadAd call reads it from the companion object.
        open_app_id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        try {
            Amplify.addPlugin(AWSApiPlugin())
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.addPlugin(AWSS3StoragePlugin())
            // Amplify needs every plugin added before configure is called. configure reads the
            // app's bundled Amplify configuration.
            Amplify.configure(this)
        } catch (e: AmplifyException) {
            // Amplify setup failures are ignored.
        }
        app = this
        // Gives static callers an application Context. It is null until this line runs.
        context = getContext()
    }

    private fun initializeMobileAdsSdk() {
        MobileAds.initialize(this) { }
    }

    companion object {
        /**
         * Process-wide fields that any screen can read or write. They go back to these defaults
         * only when the process restarts.
         */
        var ZIP_FILE_NAME = ""
        var IS_FROM = ""
        var SELECT_CLONE_OPTION = ""
        var TOTAL_SIZE: Long = 0
        var USED_SPACE_IN_BYTES: Long = 0
        /**
         * Selection counts per media type, each starting at 0.
         */
        var appsSelectedSize = 0
        var musicSelectedSize = 0
        var videosSelectedSize = 0
        var imagesSelectedSize = 0
        var docsSelectedSize = 0
        var open_app_id = ""
        /**
         * Per-placement ad switches, all false by default. Nothing in this class reads them.
         */
        var  onboard_native :Boolean =false
        var  onboard_inter :Boolean =false
        var  ph_strg_inter :Boolean =false
        var  start_scr_banner :Boolean =false
        var  get_start_inter :Boolean =false
        var  profile_banner :Boolean =false
        var  perms_scr_native :Boolean =false
        var  login_inter :Boolean =false
        var  home_banner :Boolean =false
        var  home_cloud_bckup_inter :Boolean =false
        var  cloud_video_files :Boolean =false
        var  cloud_music_files :Boolean =false
        var  cloud_img_files :Boolean =false
        var  cloud_docs_files :Boolean =false
        var  profile_inter :Boolean =false
        var  upgrade_inter :Boolean =false
        var  file_mngr_bckup_inter :Boolean =false
        var  home_img_btn_inter :Boolean =false
        var  home_vid_btn_inter :Boolean =false
        var  home_aud_btn_inter :Boolean =false
        var  aws_upload_banner :Boolean =false
        var  aws_detail_banner :Boolean =false
        var  aws_files_banner :Boolean =false
        var  cloud_det_inter :Boolean =false
        var  home_file_btn_inter :Boolean =false
        var  rec_file_trans_inter :Boolean =false
        var  home_rmte_trans_inter :Boolean =false
        var  send_file_trans_inter :Boolean =false
        var  file_download_banner :Boolean =false
        var  file_transfer_banner :Boolean =false
        var  file_manager_banner :Boolean =false
        var  confirm_scr_native :Boolean =false
      var  home_scr_bck_inter :Boolean =false


        /**
         * Defaults to true, and nothing in this class reads it.
         */
        var open_ad = true


        var  onbrd_ntive_ful :Boolean =false

        /**
         * A plain shared ArrayList with no synchronization, so callers on different threads must
         * coordinate.
         */
        var FINAL_LIST = ArrayList<DataModelSend>()

        var FINAL_LIST_NEW = ArrayList<DataModelSend>()

        var context: Context? =null

        /**
         * Scans FINAL_LIST_NEW in order and returns the first item whose path equals the
         * argument's path. It returns null when the list is empty or nothing matches, and each
         * lookup takes time proportional to the list size.
         */
        fun getRefferenceForPreparedList(dataModelSend: DataModelSend): DataModelSend? {
            for (i in FINAL_LIST_NEW) {
                if (i.path == dataModelSend.path) {
                    return i
                }
            }
            return null
        }
    }
}
