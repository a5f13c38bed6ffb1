/*
 * Shows how much of the user's cloud plan is used and sends taps on four cloud categories to a
 * file browser, going through an interstitial ad on the basic plan. On create, the plan string
 * picks a byte quota. If the device is online, four Amplify Storage list calls then run one after
 * another; each adds its items' sizes to its own counter, and the last one hands off to total(),
 * which fills the circular progress bar and the percentage. A category tap stores its view id in
 * clicked_button, may show a progress dialog and an ad, and ends in after_ad(), which uses
 * clicked_button to choose the file_type extra. Remote Config flags fetched in configValues decide
 * whether a category takes the ad path at all.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageListOptions
import com.amplifyframework.storage.result.StorageListResult
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.utils.BaseActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication
import com.mikhaellopez.circularprogressbar.CircularProgressBar

/**
 * check_net, set_message, check_server and init_banner are called unqualified here and come from
 * BaseActivity.
 */
class ServerDataActivity : BaseActivity() {

    var path = ""
    var status = ""

    var imageUrl = ""
    /**
     * Each category click listener sets this just before its ad flow starts; after_ad compares it
     * with the four view-id strings and does nothing for any other value.
     */
    var clicked_button = ""

    /**
     * Byte counters filled by the listing chain and read by total(). They start at 0 and are only
     * ever added to, so each figure assumes the chain runs once per activity instance.
     */
    var image: Long = 0
    var videos: Long = 0
    var audios: Long = 0
    var documents: Long = 0
    /**
     * Each listing callback adds to this, but total() overwrites it with the sum of the four
     * counters before using it.
     */
    var totalSize: Long = 0
    /**
     * Plan quota in bytes. It stays 0 unless status matches one of the three known plans in
     * onCreate or check_subs_pkge.
     */
    var total_package_space: Long = 0

    /**
     * Non-null only between a successful load and the ad's dismissal or show failure;
     * show_loaded_inter_ad branches on it.
     */
    var inter_ad: InterstitialAd? = null

    /**
     * Assigned in onCreate, before any listener or onDestroy can read it.
     */
    lateinit var dialog: Dialog
    /**
     * Holds the delayed ad step posted by the category listeners; onDestroy clears it.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_server_data)

        dialog = Dialog(this)
        dialog.setContentView(R.layout.layout_app_progress)
        // Not cancelable, so the user can't dismiss the dialog during the fixed wait before the ad
        // step.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))

        // Read once here; the click listeners fetch the plan again at tap time instead of using
        // this field.
        status = ClassUtility.get_pkge_stats(this)
        findViewById<TextView>(R.id.availableStorage).text = "Plan: $status"
        imageUrl = ClassUtility.get_pic(this)

        // The fetch is asynchronous, so taps made before it completes see the MyApplication flags
        // as they were.
        configValues(applicationContext)

        val checkNet = check_net(applicationContext)

        // Offline, only the quota and header are set. The listing chain never starts, so the
        // counters, progress bar and percentage stay untouched, and the banner is hidden on every
        // plan.
        if (!checkNet) {
            val no_int = resources.getString(R.string.no_internet)
            set_message(this, no_int)

            if (status == "basic") {
                findViewById<View>(R.id.banner_layout).visibility = View.GONE
                findViewById<TextView>(R.id.headerCloudLimit).text = "Total 50 GB"
                // 50 GB counted in decimal bytes: 50 × 1,000,000,000.
                total_package_space = 50000000000

            } else if (status == "classic") {
                findViewById<View>(R.id.banner_layout).visibility = View.GONE
                findViewById<TextView>(R.id.headerCloudLimit).text = "Total 100 GB"
                total_package_space = 100000000000

            } else if (status == "premium") {
                findViewById<View>(R.id.banner_layout).visibility = View.GONE
                findViewById<TextView>(R.id.headerCloudLimit).text = "Total 200 GB"
                total_package_space = 200000000000
            }
        } else {
            check_subs_pkge()

            // Starts the chained listing that ends in total(); total_package_space must already be set by
            // check_subs_pkge before total() runs.
            images()
        }

        // Opens the gallery with "Images" capitalised, unlike the lowercase file_type values
        // after_ad sends to ServerFilesActivity.
        findViewById<ImageView>(R.id.iv_cloud_upload).setOnClickListener {
            val intent = Intent(this, AllGalleryActivity::class.java)
            intent.putExtra("file_type", "Images")
            startActivity(intent)
        }

        // Listeners are wired whether or not the device was online at create time; after_ad
        // re-checks the network on each tap.
        set_states()
    }

    /**
     * Loads asynchronously. The dismiss and show-failure callbacks both clear inter_ad and
     * continue to after_ad, so the chosen category opens whether or not the ad was seen.
     */
    fun load_inter_ad() {
        val unitId = getString(R.string.admob_interstitial_ad_id)
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            applicationContext,
            unitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                // The full-screen callback is attached as soon as the ad is loaded, so it is in
                // place before show() can be called.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    inter_ad = interstitialAd
                    inter_ad!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            inter_ad = null
                            after_ad()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            inter_ad = null
                            after_ad()
                        }

                        override fun onAdShowedFullScreenContent() {}
                    }
                }

                // inter_ad stays null, so show_loaded_inter_ad skips straight to after_ad.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    inter_ad = null
                }
            })
    }

    /**
     * Called once the click listener's fixed delay has passed. If the load hasn't finished by
     * then, inter_ad is still null and navigation goes ahead without an ad; an ad that arrives
     * later is kept in inter_ad but not shown by this call.
     */
    private fun show_loaded_inter_ad() {
        if (inter_ad != null) {
            inter_ad!!.show(this@ServerDataActivity)
        } else
            after_ad()
    }

    /**
     * Ad callbacks may not arrive on the main thread, so all view and navigation work is wrapped
     * in runOnUiThread.
     */
    fun after_ad() {
        runOnUiThread {
            if (clicked_button == "cloudPhotosBtn") {
                // Network state is checked again at tap time because it can change after onCreate.
                val checkNet = check_net(this)
                if (checkNet) {
                    val check_server = check_server()

                    // ServerFilesActivity opens only when check_server returns true; otherwise a
                    // message is shown instead.
                    if (check_server) {
                        val intent = Intent(this, ServerFilesActivity::class.java)
                        // file_type mapping: cloudPhotosBtn gives image, cloudVideosBtn video,
                        // cloudMusicBtn audio, cloudDocsBtn docs.
                        intent.putExtra("file_type", "image")
                        startActivity(intent)
                    } else {
                        check_server()
                        set_message(
                            this,
                            "Something went wrong, Please try again in some time."
                        )
                    }
                } else {
                    val no_int = resources.getString(R.string.no_internet)
                    set_message(this, no_int)
                }
            } else if (clicked_button == "cloudVideosBtn") {
                val checkNet = check_net(this)
                if (checkNet) {
                    val check_server = check_server()

                    if (check_server) {
                        val intent = Intent(this, ServerFilesActivity::class.java)
                        intent.putExtra("file_type", "video")
                        startActivity(intent)
                    } else {
                        check_server()
                        set_message(
                            this,
                            "Something went wrong, Please try again in some time."
                        )
                    }
                } else {
                    val no_int = resources.getString(R.string.no_internet)
                    set_message(this, no_int)
                }
            } else if (clicked_button == "cloudMusicBtn") {
                val checkNet = check_net(this)

                if (checkNet) {
                    val check_server = check_server()

                    if (check_server) {
                        val intent = Intent(this, ServerFilesActivity::class.java)
                        intent.putExtra("file_type", "audio")
                        startActivity(intent)
                    } else {
                        check_server()
                        set_message(
                            this,
                            "Something went wrong, Please try again in some time."
                        )
                    }
                } else {
                    val no_int = resources.getString(R.string.no_internet)
                    set_message(this, no_int)
                }
            } else if (clicked_button == "cloudDocsBtn") {
                val checkNet = check_net(this)
                if (checkNet) {
                    val check_server = check_server()

                    if (check_server) {
                        val intent = Intent(this, ServerFilesActivity::class.java)
                        intent.putExtra("file_type", "docs")
                        startActivity(intent)
                    } else {
                        check_server()
                        set_message(
                            this,
                            "Something went wrong, Please try again in some time."
                        )
                    }
                } else {
                    val no_int = resources.getString(R.string.no_internet)
                    set_message(this, no_int)
                }
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Without the super call, back doesn't finish this activity; it starts HomeMenuActivity on
        // top instead, and the lint suppression silences the missing-super warning.
        startActivity(Intent(this, HomeMenuActivity::class.java))
    }

    override fun onDestroy() {
        // Removes the pending delayed ad step so it can't run against a destroyed activity and its
        // dialog.
        handler.removeCallbacksAndMessages(null)
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Same quota mapping as the offline branch of onCreate. The basic plan alone may show the
     * banner, gated by MyApplication.aws_detail_banner; an unmatched status leaves
     * total_package_space at 0 and the header text unchanged.
     */
    fun check_subs_pkge() {
        if (status == "basic") {
            findViewById<TextView>(R.id.headerCloudLimit).text = "Total 50 GB"
            total_package_space = 50000000000

            if (MyApplication.aws_detail_banner)
                init_banner("top")
            else
                findViewById<View>(R.id.banner_layout).visibility = View.GONE
        } else if (status == "classic") {
            findViewById<View>(R.id.banner_layout).visibility = View.GONE
            findViewById<TextView>(R.id.headerCloudLimit).text = "Total 100 GB"
            total_package_space = 100000000000

        } else if (status == "premium") {
            findViewById<View>(R.id.banner_layout).visibility = View.GONE
            findViewById<TextView>(R.id.headerCloudLimit).text = "Total 200 GB"
            total_package_space = 200000000000
        }
    }

    // Sizes are listed in a chain: images, videos, music, documents, then the total.
    private fun images() {
        try {
            val options = StorageListOptions.builder()
                .accessLevel(StorageAccessLevel.PROTECTED)
                .build()

            // Lists the "Images/" prefix at PROTECTED access level; the success lambda adds up
            // sizes, the failure lambda shows a server error.
            Amplify.Storage.list(
                "Images/",
                options,
                { result: StorageListResult ->
                    if (result.items.isNotEmpty()) {
                        for (storageItem in result.items) {
                            image += storageItem.size
                            Log.i("CloudListItems", "Item: " + image)
                        }
                    }
                    // Text updates are posted with runOnUiThread so views are touched on the main
                    // thread whatever thread the callback uses.
                    runOnUiThread {
                        findViewById<TextView>(R.id.totalImagesCloud)?.text =
                            result.items.size.toString().plus(" Files")
                        findViewById<TextView>(R.id.totalImagesCloudSize)?.text =
                            ClassUtility.readable_size(image)
                    }
                    totalSize+=image
                    // Starts the next listing only after this one succeeds; a failure here stops
                    // the chain, so videos, music, docs and total() never run.
                    videos()
                },
                {
                    // A failed listing ends the chain here, leaving later categories and the usage
                    // figures unset.
                    set_message(this, getString(R.string.server_error))
                }
            )
        } catch (_: java.lang.Exception) {

        }
    }

    /**
     * Third in the chain, after videos(); on success it moves on to docs().
     */
    private fun music() {
        try {
            val options = StorageListOptions.builder()
                .accessLevel(StorageAccessLevel.PROTECTED)
                .build()


            // Music totals go into audios, shown in the music views.
            Amplify.Storage.list(
                "Music/",
                options,
                { result: StorageListResult ->
                    if (result.items.isNotEmpty()) {
                        for (storageItem in result.items) {
                            audios += storageItem.size
                        }
                    }
                    runOnUiThread {
                        findViewById<TextView>(R.id.totalMusicCloud)?.text =
                            result.items.size.toString().plus(" Files")
                        findViewById<TextView>(R.id.totalMusicCloudSize)?.text =
                            ClassUtility.readable_size(audios)
                    }
                    totalSize+=audios
                    docs()
                },
                {
                    set_message(this, getString(R.string.server_error))
                }
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Second in the chain, called from images(); on success it moves on to music().
     */
    private fun videos() {
        try {
            val options = StorageListOptions.builder()
                .accessLevel(StorageAccessLevel.PROTECTED)
                .build()


            Amplify.Storage.list(
                "Videos/",
                options,
                { result: StorageListResult ->
                    if (result.items.isNotEmpty()) {
                        for (storageItem in result.items) {
                            videos += storageItem.size
                            Log.i("CloudListItems", "Item: " + videos)
                        }
                    }
                    runOnUiThread {
                        findViewById<TextView>(R.id.totalVideosCloud)?.text =
                            result.items.size.toString().plus(" Files")
                        findViewById<TextView>(R.id.totalVideosCloudSize)?.text =
                            ClassUtility.readable_size(videos)
                    }
                    totalSize+=videos
                    // Calls music() next even though music() is declared above this method.
                    music()
                },
                {
                    set_message(this, getString(R.string.server_error))
                }
            )
        } catch (_: java.lang.Exception) {

        }
    }

    /**
     * Last listing; it reads the "Files/" prefix for the documents category and ends by calling
     * total().
     */
    private fun docs() {
        try {
            val options = StorageListOptions.builder()
                .accessLevel(StorageAccessLevel.PROTECTED)
                .build()


            Amplify.Storage.list(
                "Files/",
                options,
                { result: StorageListResult ->
                    if (result.items.isNotEmpty()) {
                        for (storageItem in result.items) {
                            documents += storageItem.size
                        }
                    }
                    runOnUiThread {
                        findViewById<TextView>(R.id.totalFilesCloud)?.text =
                            result.items.size.toString().plus(" Files")
                        findViewById<TextView>(R.id.totalFilesCloudSize)?.text =
                            ClassUtility.readable_size(documents)
                    }
                    totalSize+=documents
                    // Runs only after all four listings have succeeded, so every counter has been
                    // filled.
                    total()
                },
                {
                    set_message(this, getString(R.string.server_error))
                }
            )
        } catch (_: java.lang.Exception) {

        }
    }

    /**
     * Turns the four byte counters into the used-space label, the progress bar range and value,
     * and a one-decimal percentage of the plan quota.
     */
    fun total() {
        try {
            // Overwrites the running totalSize with a sum taken fresh from the four counters.
            totalSize = image + videos + audios + documents

            // Both bar values are scaled down by 100,000 with integer division before becoming
            // floats, so max and current stay in step; for example, 50,000,000,000 gives 500,000.
            val max =
                total_package_space.div(100000).toFloat()

            // For example, 1,250,000,000 used bytes give 12,500, and anything under 100,000 bytes
            // gives 0.
            val current =
                totalSize.div(100000)
                    .toFloat()

            // Worked example: 1,250,000,000 / 50,000,000,000 × 100 = 2.5, shown as "2.5%".
            val per_storage = totalSize.toDouble().div(total_package_space).times(100)
            // No locale is passed, so the decimal separator follows the device's default locale.
            val tot_per = String.format("%.1f", per_storage)

            runOnUiThread {
                findViewById<TextView>(R.id.usedStorage)?.text =
                    "Used ${ClassUtility.readable_size(totalSize)}"

                // Indeterminate mode is switched off so the bar shows the progress and progressMax
                // set next.
                findViewById<CircularProgressBar>(R.id.progressBarCloudStorage)
                    ?.indeterminateMode = false
                findViewById<CircularProgressBar>(R.id.progressBarCloudStorage)?.progressMax =
                    max
                findViewById<CircularProgressBar>(R.id.progressBarCloudStorage)?.progress =
                    current

                findViewById<TextView>(R.id.usedStoragePercentage).text =
                    "$tot_per%"
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Calls check_server once at setup, then attaches the purchase, back and four category
     * listeners.
     */
    private fun set_states() {
        check_server()

        findViewById<AppCompatImageView>(R.id.buyPremium_phoneStorage).setOnClickListener {
            val intent = Intent(this, PurchaseActivity::class.java)
            // NEW_TASK with CLEAR_TASK clears the current task, so PurchaseActivity starts as the
            // new root.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }

        findViewById<AppCompatImageView>(R.id.iv_back_cloud).setOnClickListener {
            // Shares the back key's behaviour of starting HomeMenuActivity.
            onBackPressed()
        }

        findViewById<LinearLayout>(R.id.cloudPhotosBtn).setOnClickListener {
            clicked_button = "cloudPhotosBtn"

            // When the Remote Config flag is false, the tap goes straight to after_ad with no ad
            // or dialog.
            if (MyApplication.cloud_img_files){

                // The plan is read again at tap time rather than taken from the status field.
                val plan= ClassUtility.get_pkge_stats(applicationContext)

                // Only the basic plan loads and shows the interstitial; every other plan navigates
                // at once.
                if (plan== "basic"){
                    load_inter_ad()
                    // Dismissing first avoids showing a dialog that is already visible again after
                    // a quick second tap.
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    dialog.show()
                    // The ad load gets a fixed 2975 ms window while the progress dialog shows; the
                    // dialog is then closed and whatever is in inter_ad at that moment decides
                    // whether an ad appears.
                    handler.postDelayed({
                        this.runOnUiThread {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            show_loaded_inter_ad()
                        }
                    }, 2975)
                }
                else{
                    after_ad()
                }
            }
            else{
                after_ad()
            }
        }

        // Same flow as the photos button, gated by cloud_video_files.
        findViewById<LinearLayout>(R.id.cloudVideosBtn).setOnClickListener {
            clicked_button = "cloudVideosBtn"

            if (MyApplication.cloud_video_files){
                val plan= ClassUtility.get_pkge_stats(applicationContext)

                if (plan== "basic"){
                    load_inter_ad()
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    dialog.show()
                    handler.postDelayed({
                        this.runOnUiThread {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            show_loaded_inter_ad()
                        }
                    }, 2975)
                }
                else{
                    after_ad()
                }
            }
            else{
                after_ad()
            }
        }

        // Same flow as the photos button, gated by cloud_music_files.
        findViewById<LinearLayout>(R.id.cloudMusicBtn).setOnClickListener {
            clicked_button = "cloudMusicBtn"

            if (MyApplication.cloud_music_files){
                val plan= ClassUtility.get_pkge_stats(applicationContext)

                if (plan== "basic"){
                    load_inter_ad()
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    dialog.show()
                    handler.postDelayed({
                        this.runOnUiThread {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            show_loaded_inter_ad()
                        }
                    }, 2975)
                }
                else{
                    after_ad()
                }
            }
            else{
                after_ad()
            }
        }

        // Same flow as the photos button, gated by cloud_docs_files.
        findViewById<LinearLayout>(R.id.cloudDocsBtn).setOnClickListener {
            clicked_button = "cloudDocsBtn"

            if (MyApplication.cloud_docs_files){
                val plan= ClassUtility.get_pkge_stats(applicationContext)

                if (plan== "basic"){
                    load_inter_ad()
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    dialog.show()
                    handler.postDelayed({
                        this.runOnUiThread {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            show_loaded_inter_ad()
                        }
                    }, 2975)
                }
                else{
                    after_ad()
                }
            }
            else{
                after_ad()
            }
        }
    }

    /**
     * The context parameter isn't used; settings and fetch act on the default FirebaseRemoteConfig
     * instance.
     */
    fun configValues(context: Context) {
        try {
            val mFirebaseRemoteConfig: FirebaseRemoteConfig =
                FirebaseRemoteConfig.getInstance()

            val configSettings =
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(5).build()

            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

            // The listener is registered with this activity as its scope. If the fetch fails, the
            // four MyApplication flags keep whatever values they already had.
            mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        // Each flag decides whether its category button goes through the ad path
                        // in set_states.
                        MyApplication.cloud_img_files = mFirebaseRemoteConfig.getBoolean("cloud_img_files")
                        MyApplication.cloud_video_files = mFirebaseRemoteConfig.getBoolean("cloud_video_files")
                        MyApplication.cloud_music_files = mFirebaseRemoteConfig.getBoolean("cloud_music_files")
                        MyApplication.cloud_docs_files = mFirebaseRemoteConfig.getBoolean("cloud_docs_files")
                    }
                }
        } catch (_: NullPointerException) {
        }
    }

}
