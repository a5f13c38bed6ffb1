/*
 * Lets the user pick local files from four tabbed categories and send them to a cloud backup or a
 * transfer flow, while adding up how much cloud storage is already used. When online, onCreate
 * sets the quota for the user's tier, builds the tabs and starts a chain of Amplify list calls
 * (images, videos, music, files). Each success callback adds that folder's sizes and starts the
 * next call, and the chain ends in calculate, which publishes the total to MyApplication. The send
 * button gathers the selected paths and shows a progress dialog. After a delay it shows an
 * interstitial if one has loaded, then runs proceed, which either asks for a zip name and opens
 * RemoteUploadActivity or opens AllowActivity. Callers of the InterfaceSize methods get the
 * activity's own list instances.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.activities

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.options.StorageListOptions
import com.amplifyframework.storage.result.StorageListResult
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.tabs.TabLayout
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.adapters.DataFragmentsAdapter
import com.ha.cloudphotostorage.cloudstorage.backup.dataclass.DataClassUpload
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceSize
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelSend
import com.ha.cloudphotostorage.cloudstorage.backup.utils.AdManager
import com.ha.cloudphotostorage.cloudstorage.backup.utils.BaseActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication
import java.io.File
import java.util.ArrayList

class AllGalleryActivity : BaseActivity(), InterfaceSize {

    companion object {
        /**
         * Matches the four tabs added in set_tab_layout and is used as offscreenPageLimit, so with
         * only four pages every page stays alive once it is created instead of being rebuilt on
         * swipe.
         */
        val PAGE_COUNT = 4
    }

    /**
     * Set to this activity in onCreate; the activity is itself the InterfaceSize implementation.
     */
    var interfaceSize: InterfaceSize? = null
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    var backup: Boolean? = null
    /**
     * Backing lists returned by length, names, selected_names, transfer_names and uris; callers
     * receive these same instances, so anything they add is visible here.
     */
    private val stringArrayList: ArrayList<String> = ArrayList()
    private val longArrayList: ArrayList<Long> = ArrayList()
    private val name: ArrayList<String> = ArrayList()
    private val itemsList: ArrayList<DataClassUpload> = ArrayList()
    var arrayUri: ArrayList<Uri> = ArrayList()
    /**
     * The current selection: the send button builds upload paths from it, an empty list shows a
     * toast instead, and find_selected searches it by path.
     */
    var dataModelSends: ArrayList<DataModelSend> = ArrayList()
    private val selectedPaths: ArrayList<String> = ArrayList()

    /**
     * Per-folder cloud byte totals filled by the allImages, allVideos, allMusic, allDocs chain;
     * they start at zero and are only ever added to.
     */
    var sizeImage: Long = 0
    var sizeAudios: Long = 0
    var sizeVideos: Long = 0
    var sizeDocuments: Long = 0
    /**
     * Running sum kept by the list chain, then overwritten by calculate with the sum of the four
     * folder totals.
     */
    var totalSizeinbytes: Long = 0
    /**
     * Quota for the subscription tier, assigned in onCreate when offline or in get_subs_pkge when
     * online.
     */
    var totalPackageSpace: Long = 0

    var status = ""
    var file_type = ""

    var progress_dialog: Dialog? = null
    /**
     * Runs the delayed step of uploadDialog; its pending callbacks are cleared in onDestroy.
     */
    private val handler = Handler()
    /**
     * Holds a loaded interstitial; it is null when none has loaded, when loading failed, or after
     * the ad was dismissed or failed to show.
     */
    var inter_ad: InterstitialAd? = null
    lateinit var uri: Uri
    lateinit var uploadFile: File
    var position = 0
        private set

    /**
     * totalSize receives cloud item sizes from forSize; totalSizeZip receives local file lengths
     * from the send button.
     */
    var totalSize = ArrayList<Long>()
    var totalSizeZip = ArrayList<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_gallery)
        // A VmPolicy built without any detect calls enables no checks, so this replaces any
        // earlier VM policy with an empty one.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        interfaceSize = this@AllGalleryActivity
        // Only the basic tier initialises and preloads the AdManager ad.
        if (ClassUtility.get_pkge_stats(this@AllGalleryActivity) == "basic") {
            val adId = getString(R.string.admob_native_ad_id)
            AdManager.initialize_lang(this@AllGalleryActivity, adId)
            AdManager.loadAd()
        }
        // Not cancelable, so the user can't dismiss it during the delayed step in uploadDialog.
        progress_dialog = android.app.Dialog(this@AllGalleryActivity)
        progress_dialog!!.setContentView(R.layout.layout_app_progress)
        progress_dialog!!.setCancelable(false)
        progress_dialog!!.window!!.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))
        tabLayout = findViewById(R.id.tabCategoryPhone)
        viewPager = findViewById(R.id.pager)
        backup = intent.getBooleanExtra("isBackup", false)
        // Appending "" turns a missing extra into the text "null", which matches no case in the
        // when below, so the pager stays on the first page.
        file_type = intent.getStringExtra("file_type") + ""
        // Must be set before get_subs_pkge runs, because that method branches on status.
        status = ClassUtility.get_pkge_stats(this@AllGalleryActivity).toString()

        // Both the phone_clone and file_transfer sources label the button "Transfer"; any other
        // source gets "Backup".
        if (MyApplication.IS_FROM == "phone_clone"
        ) findViewById<AppCompatButton>(R.id.btn_send).setText("Transfer")
        else if (MyApplication.IS_FROM == "file_transfer")
            findViewById<AppCompatButton>(R.id.btn_send).setText("Transfer")
        else
            findViewById<AppCompatButton>(R.id.btn_send).setText("Backup")

        // Offline, only the quota is set and the banner hidden; the cloud size chain and the
        // basic-tier banner run only when a network is available.
        if (!check_net(applicationContext)) {
            if (status == "basic") {
                findViewById<View>(R.id.banner_layout).visibility = View.GONE

                totalPackageSpace = 10000000000L
            } else if (status == "classic") {
                findViewById<View>(R.id.banner_layout).visibility = View.GONE
                totalPackageSpace = 25000000000L
            } else if (status == "premium") {
                findViewById<View>(R.id.banner_layout).visibility = View.GONE
                totalPackageSpace = 50000000000L
            }

        } else {

            // get_subs_pkge runs synchronously, while allImages only starts the asynchronous list
            // chain, so the used-space total arrives later.
            get_subs_pkge()
            allImages()
        }


        set_tab_layout()
        // Tab indexes follow the order set_tab_layout adds tabs; for example "Audios" selects
        // index 2, the Audio tab.
        when (file_type) {
            "Images" -> viewPager.currentItem = 0
            "Videos" -> viewPager.currentItem = 1
            "Audios" -> viewPager.currentItem = 2
            "Docs" -> viewPager.currentItem = 3
        }
        // Runs on its own, separate from the allImages chain, and is skipped when offline.
        forSize()


        set_btns()


    }

    private fun set_tab_layout() {
        tabLayout.addTab(tabLayout.newTab().setText("Images"))
        tabLayout.addTab(tabLayout.newTab().setText("Video"))
        tabLayout.addTab(tabLayout.newTab().setText("Audio"))
        tabLayout.addTab(tabLayout.newTab().setText("Files"))

        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // The adapter gets tabCount, which is 4 after the four addTab calls above.
        val adapter = DataFragmentsAdapter(supportFragmentManager, tabLayout.tabCount)

        viewPager.offscreenPageLimit = PAGE_COUNT
        viewPager.adapter = adapter
        viewPager.adapter!!.notifyDataSetChanged()
        // Pager swipes update the selected tab here, and the tab listener below moves the pager,
        // keeping the two in step both ways.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // The tabs are created with text only, so icon is null and the safe call does
                // nothing unless an icon is set elsewhere.
                tab.icon?.setTint(resources.getColor(R.color.grey_text))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun set_btns() {
        findViewById<AppCompatButton>(R.id.btn_send).setOnClickListener {
            // This loop runs on every tap of the send button and appends to selectedPaths and
            // totalSizeZip without clearing them. Pressing the button again adds the same paths
            // and sizes a second time.
            for (dataModelSend in dataModelSends) {
                // Only these five type strings are collected; path!! throws if a matching entry
                // has a null path.
                if (dataModelSend.type.equals("Application") || dataModelSend.type.equals("Image") || dataModelSend.type.equals("Video") || dataModelSend.type.equals("Music") || dataModelSend.type.equals("Files")) {
                    val path_file = dataModelSend.path!!
                    selectedPaths.add(path_file)
                    uploadFile = File(path_file)
                    totalSizeZip.add(uploadFile.length())
                }
            }
            // Checked after the loop, so with an empty selection nothing is collected and only the
            // toast shows.
            if (dataModelSends.size < 1)
                Toast.makeText(this@AllGalleryActivity, "Please select files to upload.", Toast.LENGTH_LONG)
                    .show()
            else {
                // On the basic tier with the flag on, the ad load starts here and is shown only if
                // it finishes within the delay in uploadDialog; otherwise
                // showingLoadedInterstitialAD goes straight to proceed.
                if (ClassUtility.get_pkge_stats(applicationContext) == "basic") {
                    if (MyApplication.file_mngr_bckup_inter) intializingInterstitialAD()
                    uploadDialog()
                } else {
                    uploadDialog()
                }
            }
        }
        findViewById<AppCompatImageView>(R.id.buyPremium_phoneStorage).setOnClickListener {
            startActivity(
                Intent(
                    this@AllGalleryActivity,
                    PurchaseActivity::class.java
                )
            )
        }
    }

    override fun onDestroy() {
        // Dismissing the dialog before the window goes away keeps a showing dialog from outliving
        // the activity.
        if (progress_dialog != null)
            if (progress_dialog!!.isShowing) progress_dialog!!.dismiss()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * First link of the used-space chain: each step lists one folder prefix, adds its item sizes,
     * and starts the next step only from its success callback.
     */
    private fun allImages() {
        try {
            val options =
                StorageListOptions.builder().accessLevel(StorageAccessLevel.PROTECTED).build()
            // PROTECTED access level, listing only keys under the "Images/" prefix.
            Amplify.Storage.list("Images/", options, // Path Prefix.
                { result: StorageListResult ->
                    if (result.items.size != 0) {
                        for (item in result.items) {
                            sizeImage += item.size
                        }
                    }
                    // Example: images 100 and videos 200 bytes give 100 here, then 300 after
                    // allVideos; calculate later sets the same sum directly.
                    totalSizeinbytes += sizeImage
                    allVideos()
                },
                { error: StorageException ->
                    Log.e(
                        "MyAmplifyApp",
                        "Cloud List failure",
                        error
                    )
                }
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Third step: sums the "Music/" prefix into sizeAudios, then starts allDocs.
     */
    private fun allMusic() {
        try {
            val options =
                StorageListOptions.builder().accessLevel(StorageAccessLevel.PROTECTED).build()
            Amplify.Storage.list("Music/", options, // Path Prefix.
                { result: StorageListResult ->
                    if (result.items.size != 0) {
                        for (item in result.items) {
                            sizeAudios += item.size
                        }
                    }
                    totalSizeinbytes += sizeAudios

                    allDocs()
                },
                { error: StorageException ->
                    Log.e(
                        "MyAmplifyApp",
                        "Cloud List failure",
                        error
                    )
                }
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Second step: sums the "Videos/" prefix into sizeVideos, then starts allMusic.
     */
    private fun allVideos() {
        try {
            val options =
                StorageListOptions.builder().accessLevel(StorageAccessLevel.PROTECTED).build()
            Amplify.Storage.list("Videos/", options, // Path Prefix.
                { result: StorageListResult ->
                    if (result.items.size != 0) {
                        for (item in result.items) {
                            sizeVideos += item.size
                        }
                    }
                    totalSizeinbytes += sizeVideos

                    allMusic()
                },
                { error: StorageException ->
                    Log.e(
                        "MyAmplifyApp",
                        "Cloud List failure",
                        error
                    )
                }
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Last step: sums the "Files/" prefix into sizeDocuments, then publishes the total through
     * calculate.
     */
    private fun allDocs() {
        try {
            val options =
                StorageListOptions.builder().accessLevel(StorageAccessLevel.PROTECTED).build()
            Amplify.Storage.list("Files/", options, // Path Prefix.
                { result: StorageListResult ->
                    if (result.items.size != 0) {
                        for (item in result.items) {
                            sizeDocuments += item.size
                        }
                    }
                    totalSizeinbytes += sizeDocuments
                    calculate()
                },
                { error: StorageException ->
                    Log.e(
                        "MyAmplifyApp",
                        "Cloud List failure",
                        error
                    )
                }
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Recomputes the total from the four folder sums rather than trusting the running value, then
     * stores it as MyApplication.USED_SPACE_IN_BYTES for other screens.
     */
    fun calculate() {
        try {
            totalSizeinbytes = sizeImage + sizeVideos + sizeAudios + sizeDocuments
            MyApplication.USED_SPACE_IN_BYTES = totalSizeinbytes
        } catch (e: Exception) {
        }
    }


    /**
     * Online counterpart of the offline branch in onCreate: it sets the same quota per tier, but
     * on basic it shows the top banner when MyApplication.file_manager_banner is set.
     */
    fun get_subs_pkge() {
        if (status == "basic"){
            totalPackageSpace = 10000000000L

            if(MyApplication.file_manager_banner) init_banner("top")
            else findViewById<View>(R.id.banner_layout).visibility = View.GONE

        }
        else if (status == "classic") {
            totalPackageSpace = 25000000000L
            findViewById<View>(R.id.banner_layout).visibility = View.GONE

        } else if (status == "premium") {
            totalPackageSpace = 50000000000L
            findViewById<View>(R.id.banner_layout).visibility = View.GONE
        }
    }

    /**
     * Loads the interstitial asynchronously; the content callback set on load makes both a
     * dismissal and a show failure clear the ad and continue to proceed.
     */
    fun intializingInterstitialAD() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            applicationContext,
            getString(R.string.admob_interstitial_ad_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    inter_ad = interstitialAd
                    inter_ad!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            inter_ad = null
                            proceed()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            inter_ad = null
                            proceed()
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.d("TAG", "The ad was shown.")
                        }
                    }
                }

                // Leaving inter_ad null makes showingLoadedInterstitialAD skip the ad and call
                // proceed directly.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    inter_ad = null
                }
            })
    }

    /**
     * Called on the main thread from uploadDialog; exactly one of show or proceed runs here, and
     * after show, proceed runs from the ad's content callback.
     */
    fun showingLoadedInterstitialAD() {
        if (inter_ad != null) {
            inter_ad!!.show(this)
        } else {
            proceed()
        }
    }

    fun proceed() {
        // Phone clone sends the picked files the same way as file transfer.
        if (!MyApplication.IS_FROM.equals("phone_clone")) {
            // Any source other than phone_clone and file_transfer opens AllowActivity instead of
            // asking for a zip name.
            if (MyApplication.IS_FROM.equals("file_transfer")) naming_zip()
            else
                startActivity(Intent(this@AllGalleryActivity, AllowActivity::class.java))
        } else naming_zip()
    }

    /**
     * Asks for the zip name before the remote upload; the dialog is not cancelable, so only Cancel
     * or Save close it.
     */
    private fun naming_zip() {
        runOnUiThread {
            val dialog = Dialog(
                this@AllGalleryActivity,
                android.R.style.ThemeOverlay_Material_Dialog_Alert
            )
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.db_get_zip_name)
            val window: Window? = dialog.window
            if (window != null) {
                window.setBackgroundDrawableResource(R.color.transparent)
            }
            val save = dialog.findViewById<TextView>(R.id.btn_save)
            val cancel = dialog.findViewById<TextView>(R.id.btn_cancel)
            val editText = dialog.findViewById<EditText>(R.id.et_path)
            cancel.setOnClickListener {
                if (dialog.isShowing)
                    dialog.dismiss()
            }
            // The default name is the current time in milliseconds; for example, a value of 123
            // would be saved as "123.zip".
            editText.setText((System.currentTimeMillis()).toString())
            save.setOnClickListener {
                // Stored globally before RemoteUploadActivity starts, so that screen can read the
                // name.
                MyApplication.ZIP_FILE_NAME = editText.text.toString() + ".zip"
                if (dialog.isShowing)
                    dialog.dismiss()
                startActivity(Intent(this@AllGalleryActivity, RemoteUploadActivity::class.java))
            }
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Starts the send flow: shows the progress dialog, then after the delay hands off to the ad or
     * to proceed.
     */
    fun uploadDialog() {
        // Dismissing first means a second tap restarts the dialog instead of stacking on a showing
        // one.
        if (progress_dialog!!.isShowing) {
            progress_dialog!!.dismiss()
        }
        progress_dialog!!.show()
        // The progress dialog stays up for 0.25 × 11900 = 2975 ms before the ad is shown or the
        // flow proceeds. The Handler is bound to the main looper, so the runOnUiThread wrapper
        // runs the block straight away; onDestroy drops it if the screen closes first.
        handler.postDelayed({
            try {
                runOnUiThread {
                    if (progress_dialog!!.isShowing) {
                        progress_dialog!!.dismiss()
                    }
                    showingLoadedInterstitialAD()
                }
            } catch (ignored: IllegalArgumentException) {
            }
        }, (0.25 * 11900).toLong())
    }

    /**
     * Linear search by path that returns the first entry with an equal path, or null when none
     * matches; two null paths count as equal.
     */
    fun find_selected(dataModelSend: DataModelSend): DataModelSend? {
        for (selected in dataModelSends) {
            if (selected.path == dataModelSend.path) {
                return selected
            }
        }
        return null
    }

    /**
     * Both branches open HomeMenuActivity, and super is not called, so the back press does not
     * finish this activity here.
     */
    override fun onBackPressed() {
        if ((MyApplication.FINAL_LIST_NEW.size == 0)) {
            startActivity(
                Intent(
                    this@AllGalleryActivity,
                    HomeMenuActivity::class.java
                )
            )
        } else {
            startActivity(Intent(this@AllGalleryActivity, HomeMenuActivity::class.java))
        }

    }

    /**
     * Returns the live list, not a copy.
     */
    override fun length(): ArrayList<Long> {
        return longArrayList
    }

    override fun names(): ArrayList<String>{
        return stringArrayList
    }

    override fun selected_names(): ArrayList<String>{
        return name
    }

    override fun transfer_names(): ArrayList<DataClassUpload>{
        return itemsList
    }

    override fun uris(): ArrayList<Uri>{
        return arrayUri
    }

    override fun size(size: Int) {
    }



    fun state_update(){
    }

    /**
     * Lists the PRIVATE access level with an empty prefix, so every item at that level is
     * returned, and adds each size to totalSize.
     */
    private fun forSize(){
        if (check_net(applicationContext)) {
            val options: StorageListOptions =
                StorageListOptions.builder().accessLevel(StorageAccessLevel.PRIVATE).build()
            Amplify.Storage.list("", options,
                { result ->
                    if (!isFinishing) {
                        for (item in result.items) {
                            runOnUiThread {
                                // Items whose key is empty are not counted.
                                if (!item.key.equals("")) {
                                    totalSize.add(item.size)
                                }
                            }
                        }
                    }
                },
                {
                })
        }

    }


}
