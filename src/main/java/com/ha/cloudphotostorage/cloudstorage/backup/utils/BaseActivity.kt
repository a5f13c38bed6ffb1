/*
 * Provides a shared base activity with AdMob banner, interstitial and native ads, the app-version
 * label, a connectivity check, and a handoff from a Firebase user to an Amplify Cognito session
 * that ends by opening HomeMenuActivity. For banners, init_banner initializes MobileAds and calls
 * ads, which adds a fresh AdView to the banner_ad frame and passes it to set_banner for sizing and
 * loading. For interstitials, show_inter_ad may start fetch_inter, waits behind a progress dialog,
 * then shows whatever interstitial is held by then before starting the given intent. For sign-in,
 * check_cog shows base_dialog and checks the session, then either calls proceed_to_next or falls
 * back to set_server_auth, which federates with the token. Subclasses need a layout containing the
 * views these methods look up, such as banner_ad and tv_version, before calling them.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.utils

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amplifyframework.auth.AuthPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.core.Amplify
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.activities.HomeMenuActivity

open class BaseActivity : AppCompatActivity() {

    /**
     * Fixed at true, so show_inter_ad always takes its ad path and its plain startActivity branch
     * is not reached.
     */
    val isAdsShow = true
    /**
     * Reassigned by init_banner and again by ads; set_banner uses whichever instance ads last
     * created.
     */
    lateinit var adView: AdView
    lateinit var adRequest: AdRequest
    /**
     * Filled by fetch_inter's load callback and cleared once the ad has shown, so a loaded
     * interstitial is shown at most once.
     */
    var interstitial: InterstitialAd? = null
    /**
     * Subclasses assign this; when it is null, displayNativeAd still populates the ad view but
     * never attaches it.
     */
    var frameLayoutMediumNative: FrameLayout? = null
    /**
     * Written only by check_server's session callbacks.
     */
    var login = false

    /**
     * Created in check_cog; proceed_to_next reads it, so calling proceed_to_next before check_cog
     * throws UninitializedPropertyAccessException.
     */
    lateinit var base_dialog: Dialog

    private var auth: FirebaseAuth? = Firebase.auth


    /**
     * Inflates a new native_layout on each call and replaces whatever the frame held, so the frame
     * shows one native ad at a time.
     */
    fun displayNativeAd(nativeAd: NativeAd) {
        val adView = layoutInflater
            .inflate(R.layout.native_layout, null) as NativeAdView

        // This method sets the text, images and the native ad, etc into the ad
        // view.
        populateUnifiedNativeAdView(nativeAd, adView, true)
        frameLayoutMediumNative?.let {
            it.removeAllViews()
            it.addView(adView)
        }
    }

    /**
     * First binds each asset view to the NativeAdView so the SDK can track it, then fills each
     * view from the ad's fields, and registers the ad last.
     */
    fun populateUnifiedNativeAdView(nativeAd: NativeAd,
                                     adView: NativeAdView,
                                     isMediumNativeAd: Boolean) {
        // Set the media view.
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        // Set other ad assets.
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        adView.callToActionView = adView.findViewById<TextView>(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
        adView.starRatingView = adView.findViewById<RatingBar>(R.id.ad_stars)
        adView.advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)
        val body = adView.findViewById<TextView>(R.id.ad_body)
        (adView.headlineView as TextView).text = nativeAd.headline
        // A missing body uses INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (nativeAd.body == null) {
            body.visibility = View.INVISIBLE
        } else {
            body.visibility = View.VISIBLE
            body.text = nativeAd.body
        }
        // When isMediumNativeAd is true the button is made visible, but its text is not set from
        // nativeAd.callToAction and keeps the layout's text.
        if (isMediumNativeAd) {
            (adView.callToActionView as TextView).visibility = View.VISIBLE
        } else if (nativeAd.callToAction == null) {
            (adView.callToActionView as TextView).visibility = View.INVISIBLE
        } else {
            (adView.callToActionView as TextView).visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = nativeAd.callToAction
        }
        // The icon, star rating and advertiser receive their values when present, but in both
        // branches their views end up GONE or INVISIBLE.
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable)
            (adView.iconView as ImageView).visibility = View.GONE
        }
        if (nativeAd.starRating == null) {
            (adView.starRatingView as RatingBar).visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            (adView.starRatingView as RatingBar).visibility = View.INVISIBLE
        }
        if (nativeAd.advertiser == null) {
            (adView.advertiserView as TextView).visibility = View.GONE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            (adView.advertiserView as TextView).visibility = View.GONE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Must run after setContentView, because ads looks up the banner_ad frame.
     */
    open fun init_banner(value: String){
        MobileAds.initialize(this){}
        adView = AdView(this)
        ads(value)
    }


    /**
     * Reads versionName of this app's own package and writes it to tv_version, for example "App
     * version: 2.1".
     */
    fun chek_version(){
        val packageManager = this.packageManager
        var packageInfo: PackageInfo? = null
        val packageName = this.packageName
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val version = packageInfo!!.versionName
        (findViewById<TextView>(R.id.tv_version)).text = "App version: "+version
    }

    /**
     * Rewrites the stored tier so only three values remain: "classic" and "premium" are stored
     * again as they are, and anything else, such as a missing or unknown value, becomes "basic".
     */
    fun normalize_pkge_stats(){
    val stats = ClassUtility.get_pkge_stats(this)
        when(stats){
            "classic"-> ClassUtility.set_pkge_stats(this,"classic")

            "premium"->ClassUtility.set_pkge_stats(this,"premium")

            else->ClassUtility.set_pkge_stats(this,"basic")
        }
    }
    /**
     * Timeline: start a load if the tier is basic, block input with a progress dialog for 3500 ms,
     * then show the interstitial if one is held by then, otherwise go straight to the intent.
     */
    fun show_inter_ad(context: Context, intent: Intent, value: String) {

        if (isAdsShow) {
            // Only the basic tier requests a new ad, but an interstitial already held from an
            // earlier load is shown for any tier.
            if(ClassUtility.get_pkge_stats(applicationContext) == "basic") {
                fetch_inter(value)
            }
            val progressDialog = ProgressDialog(this)
            progressDialog.setMessage(getString(R.string.please_wait_txt))
            progressDialog.setTitle(getString(R.string.loading_text_txt))
            progressDialog.isIndeterminate = true
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.setCancelable(false)
            progressDialog.show()
            // The fixed delay gives the load started above time to finish; a load that completes
            // after 3500 ms is not shown on this call but stays in interstitial for the next one.
            Handler(Looper.getMainLooper()).postDelayed({
                progressDialog.dismiss()
                val interstitialAd = interstitial
                if (interstitialAd != null) {
                    interstitialAd.show(this)
                    // The callback is attached after show(); the next screen starts from
                    // onAdDismissedFullScreenContent, or from onAdFailedToShowFullScreenContent
                    // when the ad fails to show.
                    interstitialAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            context.startActivity(intent)
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Clearing here means a later call cannot show the same ad object
                            // again.
                            interstitial = null
                        }

                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            context.startActivity(intent)
                        }
                    })
                } else {
                    // No ad was ready in time, so the user proceeds without waiting any longer.
                    context.startActivity(intent)
                }
            }, 3500)
        } else {
            context.startActivity(intent)
        }
    }


    /**
     * value is the ad unit id; nothing is returned, and the outcome reaches show_inter_ad only
     * through the interstitial field.
     */
    fun fetch_inter(value: String) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this, value, adRequest, object : InterstitialAdLoadCallback() {


            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                interstitial = interstitialAd
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                interstitial = null
            }
        })
    }

    /**
     * value is sent to the AdMob adapter as the "collapsible" network extra; any exception thrown
     * while building or loading the request is swallowed.
     */
    fun set_banner(value: String){
        try {
            adView.setAdSize(banner_size())
            val extras = Bundle()
            extras.putString("collapsible", value)
            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
            adView.loadAd(adRequest)
            // The listener is set after loadAd is called.
            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // On a failed load the whole banner_ad frame is hidden, not just the AdView.
                    findViewById<FrameLayout>(R.id.banner_ad).visibility = View.INVISIBLE
                }

                override fun onAdLoaded() {
                }

                override fun onAdOpened() {}
                override fun onAdClicked() {}
                override fun onAdClosed() {}
            }
        }catch (e:Exception){

        }
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner, for example 1080 px at
     * density 2.75 gives 392.7, truncated to 392.
     */
    fun banner_size(): AdSize {
        val display = this.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
    /**
     * The ad unit comes from the admob_banner_ad_id resource; value is used only as the
     * collapsible extra.
     */
    fun ads(value: String) {
        findViewById<FrameLayout>(R.id.banner_ad).visibility = View.VISIBLE
        adView = AdView(this)
        adView.adUnitId = getString(R.string.admob_banner_ad_id)
        // Each call adds one more AdView to banner_ad and leaves any earlier ones in place.
        findViewById<FrameLayout>(R.id.banner_ad).addView(adView)
        set_banner(value)
    }

    /**
     * Returns null when there is no FirebaseAuth instance or no signed-in user.
     */
    fun fetch_fb_user(): FirebaseUser? {
       return if(auth == null){
         null
        } else{
            auth!!.currentUser
        }
    }
    /**
     * Returns true only when there is an active network and it reports itself as connected; with
     * no active network it returns false.
     */
    fun check_net(context: Context): Boolean {

        val connectivityManager  = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager .activeNetworkInfo != null && connectivityManager .activeNetworkInfo!!.isConnected) return true
        return false
    }

    /**
     * Posts the toast to the UI thread, so callers may call this from sign-in callbacks on other
     * threads.
     */
    fun set_message(context: Context, msg:String){
        runOnUiThread {
            Toast.makeText(context,""+msg, Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Returns whatever login holds when fetchAuthSession returns; the callbacks set login to true
     * for a SUCCESS identity id and to false on FAILURE or error, and other types leave it
     * unchanged.
     */
    fun check_server(): Boolean {

                    Amplify.Auth.fetchAuthSession({ result ->
                        val cognitoAuthSession = result as AWSCognitoAuthSession
                        when (cognitoAuthSession.identityId.type) {
                            AuthSessionResult.Type.SUCCESS -> {
                                login = true
                            }
                            AuthSessionResult.Type.FAILURE -> {
                                login = false
                            }
                            else -> {}
                        }
                    }, { error ->
                        login = false
                    })
        return login
    }

    /**
     * Shows a blocking progress dialog, then routes on the current Cognito session, with the token
     * kept for a federated sign-in.
     */
    fun check_cog(token: String){

        base_dialog = Dialog(this)
        base_dialog.setContentView(R.layout.layout_app_progress)
        base_dialog.setCancelable(false)
        // Uses a transparent window background, so only the layout's own content is visible.
        base_dialog.window!!.setBackgroundDrawable(this.resources.getDrawable(R.drawable.transparent))

        // A BadTokenException from showing the dialog is ignored, and the session check still
        // runs.
        try {
            runOnUiThread {
                base_dialog.show()
            }
        }catch (e: WindowManager.BadTokenException){

        }


        try {


            Amplify.Auth.fetchAuthSession(
                { result ->
                    val cognitoAuthSession = result as AWSCognitoAuthSession
                    // SUCCESS while signed in goes on to the home screen; SUCCESS while signed
                    // out, FAILURE, the error callback and any thrown exception all fall back to
                    // set_server_auth; other types do nothing and leave the dialog showing.
                    when (cognitoAuthSession.identityId.type) {
                        AuthSessionResult.Type.SUCCESS -> {
                            if (cognitoAuthSession.isSignedIn) {
                                proceed_to_next()
                            } else {
                                set_server_auth(token)
                            }
                        }

                        AuthSessionResult.Type.FAILURE -> {
                            set_server_auth(token)
                        }
                        else -> {}
                    }
                },
                {
                    set_server_auth(token)
                }
            )
        }catch (e:Exception){
            e.printStackTrace()
            set_server_auth(token)
        }


    }

    /**
     * Gets the AWSMobileClient behind the Cognito plugin and signs in with the token under a
     * provider built from the aws_provider resource; a null token or a null escape hatch only
     * shows the server_error toast.
     */
    private fun set_server_auth(token: String?) {
        try {
            token?.let {
                val escapeHatch = (Amplify.Auth.getPlugin("awsCognitoAuthPlugin") as AuthPlugin<*>).escapeHatch
                escapeHatch?.let {
                    it as AWSMobileClient
                    it.federatedSignIn("securetoken.google.com/${getString(R.string.aws_provider)}", token, object : Callback<UserStateDetails> {
                        override fun onResult(result: UserStateDetails?) {

                            // Any result, whatever state it reports, leads to proceed_to_next.
                            proceed_to_next()
                        }

                        // On failure a message is shown and base_dialog is dismissed, since the
                        // dialog cannot be cancelled.
                        override fun onError(e: java.lang.Exception?) {
                            // Fail action
                            runOnUiThread { base_dialog.dismiss() }
                            // Uses this@BaseActivity because a bare this here would mean the
                            // Callback object.
                            set_message(this@BaseActivity, getString(R.string.server_error))
                        }
                    })
                }?: set_message(this,getString(R.string.server_error))

            }?: set_message(this,getString(R.string.server_error))
        }catch (e:Exception){
            // Covers failures such as the plugin lookup or the cast to AWSMobileClient throwing.
            set_message(this,getString(R.string.server_error))
        }

    }

    /**
     * Shared by both sign-in paths: it dismisses the dialog only if it is showing, then opens
     * HomeMenuActivity through the application context.
     */
    fun proceed_to_next(){
        if(base_dialog.isShowing){
            base_dialog.dismiss()
        }
        startActivity(Intent(applicationContext,HomeMenuActivity::class.java))
    }

}
