/*
 * Runs the app's home screen. On create it resets shared selection state in MyApplication, reads
 * the stored package tier and profile picture through ClassUtility, sets the storage label and
 * banner, and wires a side drawer plus many entry buttons. Most buttons follow one gate: when that
 * button's MyApplication flag is on and the stored tier is "basic", the destination intent is
 * handed to show_inter_ad, otherwise it is started directly. File-browsing entries go through
 * ask_perms, which checks media or storage permission and all-files access, opens dialog when
 * something is missing and calls on_next when all is granted. Back press can load a back
 * interstitial, wait 3500 ms behind a progress dialog, show the ad if it loaded, and then
 * back_pressed asks before leaving to the launcher.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.activities

import android.Manifest
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.utils.BaseActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication
import com.mikhaellopez.circularimageview.CircularImageView

import java.io.IOException

/**
 * Keeps little state of its own. Values set here in MyApplication statics (IS_FROM, TOTAL_SIZE,
 * selection lists and sizes) stay visible to the screens it starts, so the order of setting them
 * before startActivity matters.
 */
class HomeMenuActivity : BaseActivity() {
    /**
     * Built in onCreate before set_btns wires the delete flow that shows it; touching it before
     * onCreate would throw UninitializedPropertyAccessException because it is lateinit.
     */
    lateinit var progress_dialog: Dialog

    /**
     * Nullable, but assigned as the first step after setContentView; fb_events dereferences it
     * with !!, so it must not be called before onCreate.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Tier string read once in onCreate and used only by get_subs_pkge, which knows "basic",
     * "classic" and "premium". The click handlers re-read ClassUtility.get_pkge_stats at click
     * time instead of using this field.
     */
    var status: String = ""
    var pic_url: String = ""
    /**
     * With 1.0f, (1 - END_SCALE) is 0, so the drawer listener keeps the content at scale 1 and
     * only translates it.
     */
    private val END_SCALE = 1.0f
    /**
     * Set to "phone" right before each on_next call in ask_perms; nothing in this class reads it
     * back.
     */
    var proceed_to = ""
    /**
     * Parameters named type in on_next and ask_perms shadow this field, which is why those
     * assignments are written as this.type.
     */
    var type: String = ""

    /**
     * Order matters here: the dialog is built first, shared selection state is cleared before
     * anything reads it, and status is read before get_subs_pkge, which branches on it; set_btns
     * runs last, once the views it looks up are inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_menu)
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        progress_dialog = Dialog(this@HomeMenuActivity)
        progress_dialog.setContentView(R.layout.layout_app_progress)
        progress_dialog.setCancelable(false)
        // A transparent window background leaves only the layout_app_progress content visible; the
        // dialog cannot be cancelled with back because of the line above.
        progress_dialog.window!!.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))


        // Empties the shared selection lists and per-type size counters, so each new home screen
        // starts with nothing selected.
        clear_data()
        check_server()
        Log.d("identity_id_aws", ClassUtility.get_token(this@HomeMenuActivity).toString())
        get_review()
        status = ClassUtility.get_pkge_stats(this@HomeMenuActivity)
        // Depends on status being assigned on the line above; an unknown tier string leaves the
        // label and banner as the layout defines them.
        get_subs_pkge()

        pic_url = ClassUtility.get_pic(this@HomeMenuActivity)
        // Loads the stored picture URL into the circular profile view, with a guest placeholder
        // while loading or when the load gives nothing.
        pic(pic_url)

        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        // A transparent scrim keeps the content from being dimmed while the drawer is open.
        drawer.setScrimColor(Color.TRANSPARENT)
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(
            object : DrawerLayout.SimpleDrawerListener() {
                // slideOffset runs from 0 (closed) to 1 (open); the version label shows for any
                // offset above 0 and is GONE at exactly 0.
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

                    // Scale the View based on current slide offset
                    findViewById<TextView>(R.id.label).visibility =
                        if (slideOffset > 0) View.VISIBLE else View.GONE
                    // Example: at slideOffset 0.5 with END_SCALE 1.0, diffScaledOffset is 0.5 × 0
                    // = 0 and offsetScale is 1 - 0 = 1, so the content keeps its size.
                    val diffScaledOffset: Float = slideOffset * (1 - END_SCALE)
                    val offsetScale: Float = 1 - diffScaledOffset
                    findViewById<LinearLayout>(R.id.content).scaleX = offsetScale
                    findViewById<LinearLayout>(R.id.content).scaleY = offsetScale

                    // Translate the View, accounting for the scaled width
                    val xOffset: Float =
                        drawerView.width * slideOffset - findViewById<LinearLayout>(R.id.content).width * diffScaledOffset / 2
                    findViewById<LinearLayout>(R.id.content).translationX = xOffset
                }

                // After closing, the label ends INVISIBLE (keeps its layout space), unlike the
                // GONE that onDrawerSlide sets at offset 0.
                override fun onDrawerClosed(drawerView: View) {
                    findViewById<TextView>(R.id.label).visibility = View.INVISIBLE
                }
            },
        )

        // Fills the label that onDrawerSlide shows and hides, so it carries the version text by
        // the time the drawer first moves.
        set_version()

        findViewById<AppCompatImageView>(R.id.drawerBtn).setOnClickListener {
            func_drawer()
        }
        set_btns()

    }

    /**
     * Drawer items first close the drawer if it is open, then log a click through fb_events, then
     * act. Most destinations go through the same check: a per-button MyApplication flag AND tier
     * "basic" sends the intent to show_inter_ad, any other combination starts it directly.
     */
    private fun set_btns() {
        findViewById<TextView>(R.id.shareApp_Btn).setOnClickListener {
            val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
            val navigationView = findViewById<NavigationView>(R.id.navigation_view)
            if (drawer.isDrawerOpen(navigationView)) {
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(findViewById<NavigationView>(R.id.navigation_view))
            }
            // Any exception while building or starting the chooser is swallowed, so a failed share
            // leaves the user on this screen with no message.
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                val extraText: String =
                    getString(R.string.app_name) + " : " + "Let me recommend you this application"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    extraText + " https://play.google.com/store/apps/details?id=" + applicationContext.packageName
                )
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        "choose one"
                    )
                )
            } catch (e: Exception) {

            }
        }
        // Tries the market: URI first; when no app can handle it, ActivityNotFoundException falls
        // back to the web store page, and that second start has no catch of its own.
        findViewById<TextView>(R.id.rateUs_Btn).setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + applicationContext.packageName)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + applicationContext.packageName)
                    )
                )
            }
        }
        findViewById<TextView>(R.id.premium_btn).setOnClickListener {
            val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
            val navigationView = findViewById<NavigationView>(R.id.navigation_view)
            if (drawer.isDrawerOpen(navigationView)) {
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(findViewById<NavigationView>(R.id.navigation_view))
            }
            fb_events("premium_btn", "clicked")

            val intent = Intent(this@HomeMenuActivity, PurchaseActivity::class.java)
            // Example: upgrade_inter true and tier "classic" gives a direct start; upgrade_inter
            // true and tier "basic" routes through show_inter_ad, which is handed the intent and
            // so decides when PurchaseActivity opens.
            if (MyApplication.upgrade_inter) {
                if (ClassUtility.get_pkge_stats(this@HomeMenuActivity) == "basic") {
                    val home_inter_id = getString(R.string.admob_interstitial_ad_id_home)
                    show_inter_ad(
                        this@HomeMenuActivity,
                        intent,
                        home_inter_id
                    )
                } else {
                    startActivity(intent)
                }
            } else {
                startActivity(intent)
            }

        }
        findViewById<TextView>(R.id.ivProfile).setOnClickListener {
            val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
            val navigationView = findViewById<NavigationView>(R.id.navigation_view)
            if (drawer.isDrawerOpen(navigationView)) {
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(findViewById<NavigationView>(R.id.navigation_view))
            }
            fb_events("ivProfile", "clicked")

            val intent = Intent(this@HomeMenuActivity, UserProfileActivity::class.java)
            if (MyApplication.profile_inter) {
                if (ClassUtility.get_pkge_stats(this@HomeMenuActivity) == "basic") {
                    val home_inter_id = getString(R.string.admob_interstitial_ad_id_home)
                    show_inter_ad(
                        this@HomeMenuActivity,
                        intent,
                        home_inter_id
                    )
                } else {
                    startActivity(intent)
                }
            } else {
                startActivity(intent)
            }
        }
        // Only opens the confirmation dialog; the logout itself waits for the Delete button in
        // close_account_db.
        findViewById<TextView>(R.id.deleteAccountBtn).setOnClickListener {
            val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
            val navigationView = findViewById<NavigationView>(R.id.navigation_view)
            if (drawer.isDrawerOpen(navigationView)) {
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(findViewById<NavigationView>(R.id.navigation_view))
            }
            fb_events("deleteAccountBtn", "clicked")

            close_account_db()
        }
        // Goes through onBackPressed so the drawer exit follows the same ad wait and leave
        // confirmation as the hardware back key.
        findViewById<TextView>(R.id.exitBtn).setOnClickListener {
            val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
            val navigationView = findViewById<NavigationView>(R.id.navigation_view)
            if (drawer.isDrawerOpen(navigationView)) {
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(findViewById<NavigationView>(R.id.navigation_view))
            }
            fb_events("exitBtn", "clicked")

            onBackPressed()
        }

        findViewById<TextView>(R.id.privacy_policy_btn).setOnClickListener {
            val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
            val navigationView = findViewById<NavigationView>(R.id.navigation_view)
            if (drawer.isDrawerOpen(navigationView)) {
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(findViewById<NavigationView>(R.id.navigation_view))
            }
            fb_events("privacy_policy_btn", "clicked")
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://privacy-policy.example/home")
                )
            )
        }


        // Greets with the stored user name, e.g. "Hi Sam," for the name Sam.
        findViewById<TextView>(R.id.tvName).setText("Hi " + ClassUtility.get_user_name(this) + ",")

        // This entry and tv_see_all both call ask_perms("cloud_type"); once everything is granted,
        // on_next opens AllGalleryActivity with Images, gated by home_cloud_bckup_inter.
        findViewById<LinearLayout>(R.id.ll_bottom_files).setOnClickListener {
            MyApplication.IS_FROM = "file_manager"
            ask_perms("cloud_type")
        }
        // IS_FROM is set before the intent is built, so the gallery screen and later ones see
        // "file_manager" as the shared value.
        findViewById<LinearLayout>(R.id.ll_images).setOnClickListener {
            MyApplication.IS_FROM = "file_manager"
            val intent = Intent(this@HomeMenuActivity, AllGalleryActivity::class.java)
            // The four gallery tiles differ only in the file_type extra ("Images", "Videos",
            // "Audios", "Docs") and in which MyApplication flag gates the ad.
            intent.putExtra("file_type", "Images")
            if (MyApplication.home_img_btn_inter) {
                if (ClassUtility.get_pkge_stats(this@HomeMenuActivity) == "basic") {
                    val home_inter_id = getString(R.string.admob_interstitial_ad_id_home)
                    show_inter_ad(
                        this@HomeMenuActivity,
                        intent,
                        home_inter_id
                    )
                } else {
                    startActivity(intent)
                }
            } else {
                startActivity(intent)
            }
        }
        findViewById<LinearLayout>(R.id.ll_videos).setOnClickListener {
            MyApplication.IS_FROM = "file_manager"
            val intent = Intent(this@HomeMenuActivity, AllGalleryActivity::class.java)
            intent.putExtra("file_type", "Videos")
            if (MyApplication.home_vid_btn_inter) {
                if (ClassUtility.get_pkge_stats(this@HomeMenuActivity) == "basic") {
                    val home_inter_id = getString(R.string.admob_interstitial_ad_id_home)
                    show_inter_ad(
                        this@HomeMenuActivity,
                        intent,
                        home_inter_id
                    )
                } else {
                    startActivity(intent)
                }
            } else {
                startActivity(intent)
            }

        }
        findViewById<LinearLayout>(R.id.ll_audios).setOnClickListener {
            MyApplication.IS_FROM = "file_manager"
            val intent = Intent(this@HomeMenuActivity, AllGalleryActivity::class.java)
            intent.putExtra("file_type", "Audios")
            if (MyApplication.home_aud_btn_inter) {
                if (ClassUtility.get_pkge_stats(this@HomeMenuActivity) == "basic") {
                    val home_inter_id = getString(R.string.admob_interstitial_ad_id_home)
                    show_inter_ad(
                        this@HomeMenuActivity,
                        intent,
                        home_inter_id
                    )
                } else {
                    startActivity(intent)
                }
            } else {
                startActivity(intent)
            }

        }
        findViewById<LinearLayout>(R.id.ll_docs).setOnClickListener {
            MyApplication.IS_FROM = "file_manager"
            val intent = Intent(this@HomeMenuActivity, AllGalleryActivity::class.java)
            intent.putExtra("file_type", "Docs")
            if (MyApplication.home_file_btn_inter) {
                if (ClassUtility.get_pkge_stats(this@HomeMenuActivity) == "basic") {
                    val home_inter_id = getString(R.string.admob_interstitial_ad_id_home)
                    show_inter_ad(
                        this@HomeMenuActivity,
                        intent,
                        home_inter_id
                    )
                } else {
                    startActivity(intent)
                }
            } else {
                startActivity(intent)
            }

        }
        // Sets IS_FROM to "file_transfer" and uses "remote_type". on_next also opens
        // AllGalleryActivity with Images for that type, so the stored IS_FROM value and the
        // home_rmte_trans_inter flag are what set this path apart.
        findViewById<LinearLayout>(R.id.ll_file_transfer).setOnClickListener {
            MyApplication.IS_FROM = "file_transfer"
            ask_perms("remote_type")
        }
        // Opens RemoteDownloadActivity without any permission check and without touching IS_FROM.
        findViewById<LinearLayout>(R.id.ll_file_receive).setOnClickListener {
            val intent = Intent(this@HomeMenuActivity, RemoteDownloadActivity::class.java)
            if (MyApplication.rec_file_trans_inter) {
                if (ClassUtility.get_pkge_stats(this@HomeMenuActivity) == "basic") {
                    val home_inter_id = getString(R.string.admob_interstitial_ad_id_home)
                    show_inter_ad(
                        this@HomeMenuActivity,
                        intent,
                        home_inter_id
                    )
                } else {
                    startActivity(intent)
                }
            } else {
                startActivity(intent)
            }
        }
        // Always starts directly: no ad gate, no analytics event and no permission check.
        findViewById<LinearLayout>(R.id.ll_phone_clone).setOnClickListener {
            startActivity(
                Intent(
                    this@HomeMenuActivity,
                    SmartPhoneCopyActivity::class.java
                )
            )
        }

        findViewById<TextView>(R.id.tv_see_all).setOnClickListener {

            MyApplication.IS_FROM = "file_manager"
            ask_perms("cloud_type")

        }
        // Same route as premium_btn but logged as "upgrade_plan_btn" and without the drawer step,
        // since this view is on the main content.
        findViewById<LottieAnimationView>(R.id.iv_in_app).setOnClickListener {
            fb_events("upgrade_plan_btn", "clicked")

            val intent = Intent(this@HomeMenuActivity, PurchaseActivity::class.java)
            if (MyApplication.upgrade_inter) {
                if (ClassUtility.get_pkge_stats(this@HomeMenuActivity) == "basic") {
                    val home_inter_id = getString(R.string.admob_interstitial_ad_id_home)
                    show_inter_ad(
                        this@HomeMenuActivity,
                        intent,
                        home_inter_id
                    )
                } else {
                    startActivity(intent)
                }
            } else {
                startActivity(intent)
            }

        }
        // Same destination and gate as the drawer's ivProfile item, logged under the same event
        // name "ivProfile".
        findViewById<CircularImageView>(R.id.iv_profile).setOnClickListener {
            fb_events("ivProfile", "clicked")

            val intent = Intent(this@HomeMenuActivity, UserProfileActivity::class.java)
            if (MyApplication.profile_inter) {
                if (ClassUtility.get_pkge_stats(this@HomeMenuActivity) == "basic") {
                    val home_inter_id = getString(R.string.admob_interstitial_ad_id_home)
                    show_inter_ad(
                        this@HomeMenuActivity,
                        intent,
                        home_inter_id
                    )
                } else {
                    startActivity(intent)
                }
            } else {
                startActivity(intent)
            }
        }
        // Sets this.type before asking for permissions; on_next sets the same value again when it
        // proceeds.
        findViewById<AppCompatButton>(R.id.phonePhotosBtn).setOnClickListener {
            MyApplication.IS_FROM = "file_manager"
            fb_events("phonePhotosBtn", "clicked")

            this.type = "Images"
            ask_perms("cloud_type")

        }
        findViewById<AppCompatButton>(R.id.acb_view_details).setOnClickListener {
            fb_events("view_details_btn", "clicked")

            val intent = Intent(this@HomeMenuActivity, ServerDataActivity::class.java)
            if (MyApplication.cloud_det_inter) {
                if (ClassUtility.get_pkge_stats(this@HomeMenuActivity) == "basic") {
                    val home_inter_id = getString(R.string.admob_interstitial_ad_id_home)
                    show_inter_ad(
                        this@HomeMenuActivity,
                        intent,
                        home_inter_id
                    )
                } else {
                    startActivity(intent)
                }
            } else {
                startActivity(intent)
            }
        }
    }

    /**
     * Runs on every onCreate. It asks the Play review manager for a review flow and launches it
     * only when that request succeeds; a failed request and the end of the launched flow both do
     * nothing.
     */
    private fun get_review() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener { _ ->
                    // Nothing to do once the review flow has finished.
                }
            }
        }
    }

    /**
     * Reads this app's own PackageInfo with flags 0 and writes its versionName into the drawer
     * label as "version X".
     */
    private fun set_version() {
        val manager = this.packageManager
        var info: PackageInfo? = null
        try {
            info = manager.getPackageInfo(this.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val version = info!!.versionName
        findViewById<TextView>(R.id.label).text = "version $version"
    }

    /**
     * The identity id is read when the dialog is built, not when Delete is tapped. Delete hides
     * the confirmation, shows the non-cancelable progress_dialog and then calls close; Cancel only
     * dismisses.
     */
    fun close_account_db() {
        val identityId = ClassUtility.get_token(this@HomeMenuActivity).toString()
        val dialoge = Dialog(this@HomeMenuActivity)
        dialoge.setContentView(R.layout.db_close_account)
        val windowType = dialoge.window
        windowType!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialoge.setTitle(null)

        val btnCancel = dialoge.findViewById(R.id.btnCancelDialog) as TextView
        val btnDelete = dialoge.findViewById(R.id.btnDeleteDialog) as TextView
        btnDelete.setOnClickListener {
            if (dialoge.isShowing) {
                progress_dialog.dismiss()
            }
            if (dialoge.isShowing) {
                dialoge.dismiss()
            }
            // progress_dialog was made non-cancelable in onCreate, so the back key cannot remove
            // it while close runs.
            progress_dialog.show()

            close(identityId)

        }
        btnCancel.setOnClickListener {
            dialoge.dismiss()
        }
        dialoge.show()

    }

    /**
     * Hands the logout to ClassUtility.user_logout for this activity.
     */
    fun close(identityId: String) {
        ClassUtility.user_logout(this@HomeMenuActivity)
    }

    /**
     * Both known types mark the startup status "no" through ClassUtility and open
     * AllGalleryActivity with Images; they differ only in the flag that gates the ad
     * (home_cloud_bckup_inter or home_rmte_trans_inter). Any other type string does nothing.
     */
    fun on_next(type: String) {
        if (type == "cloud_type") {
            this.type = "Images"
            ClassUtility.set_startup_status(applicationContext, "no")
            val intent = Intent(this, AllGalleryActivity::class.java)
            intent.putExtra("file_type", "Images")
            if (MyApplication.home_cloud_bckup_inter) {
                if (ClassUtility.get_pkge_stats(this@HomeMenuActivity) == "basic") {
                    val home_inter_id = getString(R.string.admob_interstitial_ad_id_home)
                    show_inter_ad(
                        this@HomeMenuActivity,
                        intent,
                        home_inter_id
                    )
                } else {
                    startActivity(intent)
                }
            } else {
                startActivity(intent)
            }

        } else if (type == "remote_type") {
            this.type = "Images"
            ClassUtility.set_startup_status(applicationContext, "no")
            val intent = Intent(this, AllGalleryActivity::class.java)
            intent.putExtra("file_type", "Images")
            if (MyApplication.home_rmte_trans_inter) {
                if (ClassUtility.get_pkge_stats(this@HomeMenuActivity) == "basic") {
                    val home_inter_id = getString(R.string.admob_interstitial_ad_id_home)
                    show_inter_ad(
                        this@HomeMenuActivity,
                        intent,
                        home_inter_id
                    )
                } else {
                    startActivity(intent)
                }
            } else {
                startActivity(intent)
            }

        }
    }


    /**
     * Toggles the navigation drawer: it closes the drawer when open and opens it otherwise.
     */
    fun func_drawer() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val navigationView = findViewById<NavigationView>(R.id.navigation_view)
        if (drawer.isDrawerOpen(navigationView)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(findViewById<NavigationView>(R.id.navigation_view))
        } else {
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(findViewById<NavigationView>(R.id.navigation_view))
        }
    }

    /**
     * Explains the permission request. OK writes status false into first_install_prefs and
     * dismisses. On API 33+ it always requests the three media permissions, whatever file_type is.
     * Below 33, "rational" opens the all-files-access settings page for this package and any other
     * value requests WRITE_EXTERNAL_STORAGE. Since ask_perms passes "rational" below 33 only on
     * API 30+, that settings action is only used where it exists.
     */
    fun dialog(file_type: String) {
        try {
            val dialoge: Dialog = Dialog(
                this@HomeMenuActivity,
                android.R.style.ThemeOverlay_Material_Dialog_Alert
            )
            dialoge.setContentView(R.layout.db_get_permisson)

            val windowType: Window = dialoge.window!!
            windowType.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialoge.setTitle(null)
            // Not cancelable, so OK or ivClose are the only ways out of the dialog.
            dialoge.setCancelable(false)

            val btnOk: Button = dialoge.findViewById(R.id.btnAgreePermissionDialogBox)
            val ivClose: RelativeLayout = dialoge.findViewById(R.id.ivClose)
            btnOk.setOnClickListener {
                val preferences: SharedPreferences =
                    getSharedPreferences("first_install_prefs", Context.MODE_PRIVATE)
                preferences.edit().putBoolean("status", false).apply()
                if (dialoge.isShowing) {
                    dialoge.dismiss()
                }

                // Example: on API 33 with media granted but no all-files access, ask_perms sends
                // "rational" here, yet this branch requests media again. The grant comes back
                // under 1324, and onRequestPermissionsResult then opens the all-files settings
                // page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionTIRAMISU()
                } else {
                    if (file_type == "rational") {
                        try {
                            val uri =
                                Uri.parse("package:com.ha.cloudphotostorage.cloudstorage.backup")
                            startActivity(
                                Intent(
                                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                                    uri
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }

                    } else {
                        permission()
                    }
                }
            }
            ivClose.setOnClickListener {
                if (dialoge.isShowing) {
                    dialoge.dismiss()
                }
            }
            if (dialoge.isShowing) {
                dialoge.dismiss()
            }
            dialoge.show()
        } catch (e: IllegalArgumentException) {
        }


    }

    /**
     * Handles only request code 1324, which both permission and permissionTIRAMISU use, and checks
     * only grantResults[0]: WRITE_EXTERNAL_STORAGE, or READ_MEDIA_VIDEO on API 33+. An empty
     * result, as when the request is interrupted, does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1324 -> {
                if (grantResults.isNotEmpty()) {
                    // success code
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // A granted result does not call on_next; on API 30+ without all-files
                        // access it only opens the settings page, and the user's next tap goes
                        // through ask_perms again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                            if (!Environment.isExternalStorageManager()) {
                                try {
                                    val uri =
                                        Uri.parse("package:com.ha.cloudphotostorage.cloudstorage.backup")
                                    startActivity(
                                        Intent(
                                            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                                            uri
                                        )
                                    )
                                } catch (e: ActivityNotFoundException) {
                                    e.printStackTrace()
                                }
                            }

                    } else {
                        // When a denial comes with shouldShowRequestPermissionRationale false, the
                        // system will not show the request again, so the user is sent toward app
                        // settings instead.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                this@HomeMenuActivity,
                                permissions[0]
                            )
                        ) {
                            settingsDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Used below API 33; request code 1324 routes the answer into onRequestPermissionsResult.
     */
    private fun permission() {
        ActivityCompat.requestPermissions(
            this@HomeMenuActivity, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), 1324
        )
    }

    /**
     * API 33+ asks for all three media permissions under the same code 1324; only the first
     * entry's result is read back.
     */
    private fun permissionTIRAMISU() {
        ActivityCompat.requestPermissions(
            this@HomeMenuActivity,
            arrayOf(
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES
            ),
            1324
        )
    }

    /**
     * View Settings cancels the alert and opens this app's details page through settings(); Cancel
     * only closes the alert.
     */
    private fun settingsDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this@HomeMenuActivity)
        builder.setTitle("Cloud Backup App Need Your Permissions.")
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
        builder.setPositiveButton("View Settings") { dialog, _ ->
            dialog.cancel()
            settings()
        }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.cancel()
        }
        builder.show()
    }

    /**
     * Builds a package: URI from this app's packageName so the system opens this app's own details
     * screen, started with request code 101.
     */
    fun settings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }

    /**
     * Closes the drawer first. When home_scr_bck_inter is on, only tier "basic" starts a load, but
     * the progress dialog and the 3500 ms wait run for every tier. For other tiers, what follows
     * the wait depends only on whether interstitial is already set. With the flag off,
     * back_pressed runs at once.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val navigationView = findViewById<NavigationView>(R.id.navigation_view)
        if (drawer.isDrawerOpen(navigationView)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(findViewById<NavigationView>(R.id.navigation_view))
        }

        try {
            if (MyApplication.home_scr_bck_inter) {
                if (ClassUtility.get_pkge_stats(applicationContext) == "basic") {
                    fetch_back_inter()
                }
                val pd = ProgressDialog(this)
                pd.setMessage(getString(R.string.please_wait_txt))
                pd.setTitle(getString(R.string.loading_text_txt))
                pd.isIndeterminate = true
                pd.setCanceledOnTouchOutside(false)
                pd.setCancelable(false)
                pd.show()
                // The load from fetch_back_inter is asynchronous; only an ad that has loaded by
                // the time this 3500 ms delay ends is shown, otherwise back_pressed runs straight
                // away.
                Handler(Looper.getMainLooper()).postDelayed({
                    pd.dismiss()
                    if (interstitial != null) {
                        interstitial!!.show(this)
                        interstitial!!.setFullScreenContentCallback(object :
                            FullScreenContentCallback() {
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                            }

                            // Clearing interstitial as soon as the ad shows means a later back
                            // press starts from null and needs a fresh load.
                            override fun onAdShowedFullScreenContent() {
                                interstitial = null
                            }

                            // After the user closes the ad, back_pressed runs 500 ms later; if
                            // showing fails, only the super callback runs and no confirmation
                            // appears.
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    runOnUiThread {
                                        back_pressed()
                                    }
                                }, 500)
                            }
                        })
                    } else
                        runOnUiThread {
                            back_pressed()
                        }
                }, 3500)
            } else {
                runOnUiThread {
                    back_pressed()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the back-screen ad unit asynchronously; success stores the ad in interstitial and
     * failure sets it to null, so a stale ad is not kept after a failed load.
     */
    fun fetch_back_inter() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this@HomeMenuActivity,
            getString(R.string.admob_interstitial_ad_id_back), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitial = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitial = null

                }
            })
    }

    /**
     * Asks before leaving. Yes sends the user to the launcher home screen in a new task, and this
     * activity is not finished, so it stays in its task; No only dismisses.
     */
    fun back_pressed() {
        val dialoge = Dialog(this)
        dialoge.setContentView(R.layout.db_close_process)
        val windowType = dialoge.window!!
        windowType.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialoge.setTitle(null)
        val btnNo = dialoge.findViewById(R.id.noBtn) as AppCompatButton
        val btnYes = dialoge.findViewById(R.id.yesBtn) as AppCompatButton
        btnYes.setOnClickListener {
            dialoge.dismiss()
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        btnNo.setOnClickListener {
            dialoge.dismiss()
        }

        // Shows the dialog on the UI thread and only when it is not already showing, since callers
        // reach this from posted callbacks.
        runOnUiThread {
            if (!dialoge.isShowing) {
                dialoge.show()
            }
        }
    }

    /**
     * Offline, the label is set by tier, the banner is hidden and TOTAL_SIZE is left as it was.
     * Online, TOTAL_SIZE is also set, and only "basic" may get a banner, when home_banner is on.
     * Example: "classic" online gives "100 GB Ultra Fast Space", no banner and TOTAL_SIZE
     * 100000000000.
     */
    fun get_subs_pkge() {
        if (!check_net(applicationContext)) {
            if (status == "basic") {
                findViewById<TextView>(R.id.total_space_tv).text = "50 GB Fast Space"
                findViewById<View>(R.id.banner_layout).visibility = View.GONE
            } else if (status == "classic") {
                findViewById<TextView>(R.id.total_space_tv).text = "100 GB Ultra Fast Space"
                findViewById<View>(R.id.banner_layout).visibility = View.GONE
            } else if (status == "premium") {
                findViewById<TextView>(R.id.total_space_tv).text = "200 GB Ultra Fast Space"
                findViewById<View>(R.id.banner_layout).visibility = View.GONE
            }
        } else {
            if (status == "basic") {
                findViewById<TextView>(R.id.total_space_tv).text = "50 GB Fast Space"
                // Written as 50 × 10^9, matching the 50 GB label in decimal units; classic and
                // premium follow the same pattern with 100 and 200.
                MyApplication.TOTAL_SIZE = 50000000000L
                if (MyApplication.home_banner)
                    init_banner("bottom")
                else
                    findViewById<View>(R.id.banner_layout).visibility = View.GONE
            } else if (status == "classic") {
                findViewById<TextView>(R.id.total_space_tv).text = "100 GB Ultra Fast Space"
                findViewById<View>(R.id.banner_layout).visibility = View.GONE
                MyApplication.TOTAL_SIZE = 100000000000L
            } else if (status == "premium") {
                findViewById<TextView>(R.id.total_space_tv).text = "200 GB Ultra Fast Space"
                findViewById<View>(R.id.banner_layout).visibility = View.GONE
                MyApplication.TOTAL_SIZE = 200000000000L
            }
        }

    }

    /**
     * Logs an event named log_name with the item id set to clicked_item; every caller in this
     * class passes "clicked".
     */
    fun fb_events(log_name: String, clicked_item: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + clicked_item)
        mFirebaseAnalytics!!.logEvent(log_name, bundle)
    }

    /**
     * Resets the shared MyApplication selection lists and the per-type selected sizes to zero.
     */
    fun clear_data() {
        MyApplication.FINAL_LIST.clear()
        MyApplication.FINAL_LIST_NEW.clear()
        MyApplication.imagesSelectedSize = 0
        MyApplication.videosSelectedSize = 0
        MyApplication.appsSelectedSize = 0
        MyApplication.docsSelectedSize = 0
        MyApplication.musicSelectedSize = 0
    }

    /**
     * Any exception from starting the Glide load is swallowed, leaving the view as it was.
     */
    fun pic(url: String) {
        try {
            Glide.with(this@HomeMenuActivity) //passing context
                .load(url) //passing your url to load image.
                .placeholder(R.drawable.ic_guest_user)
                .centerCrop()
                .into(findViewById<CircularImageView>(R.id.iv_profile)); //passing ImageView where it should be loaded.
        } catch (e: Exception) {
        }
    }

    /**
     * On API 33+, all three media permissions plus all-files access lead to on_next. Missing
     * all-files access opens dialog("rational"), and any missing media permission opens
     * dialog("Images"). Below 33, WRITE_EXTERNAL_STORAGE must be granted. API 30–32 also needs
     * all-files access, while below 30 write access alone is enough.
     */
    fun ask_perms(type: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    applicationContext, Manifest.permission.READ_MEDIA_AUDIO
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    applicationContext, Manifest.permission.READ_MEDIA_VIDEO
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    applicationContext, Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (Environment.isExternalStorageManager()) {
                    proceed_to = "phone"
                    on_next(type)
                } else {
                    dialog("rational")
                }
            } else {
                dialog("Images")
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Example: on API 31 with write granted but no all-files access, this opens
                // dialog("rational"), whose OK goes to the all-files settings page; on API 29 the
                // same state goes straight to on_next.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        proceed_to = "phone"
                        on_next(type)
                    } else {
                        dialog("rational")
                    }
                } else {
                    proceed_to = "phone"
                    on_next(type)
                }
            } else {
                dialog("Images")
            }
        }
    }
}
