/*
 * Shows a bottom banner or hides its container, depending on a flag and the package. On each
 * start-button click it either loads an interstitial or goes straight to the onboarding. Both
 * checks re-read the package each time they run, so a plan change applies from the next check.
 * Once a loaded ad is shown, its full-screen callback takes over and this class does nothing more.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.utils.BaseActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication

/**
 * Get-started screen: its start button leads to the onboarding, through an interstitial for the
 * "basic" package when the get_start_inter flag is on.
 */
class StartActivity : BaseActivity() {

    //inter ad
    var inter_ad: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)

        if (MyApplication.start_scr_banner && ClassUtility.get_pkge_stats(this) == "basic") {
            init_banner("bottom")
        } else {
            // GONE removes the banner container from the layout, so it leaves no empty space.
            findViewById<View>(R.id.banner_layout).visibility = View.GONE
        }

        findViewById<ImageView>(R.id.iv_start_btn).setOnClickListener {
            if (MyApplication.get_start_inter && ClassUtility.get_pkge_stats(this) == "basic") {
                load_and_show_inter_ad()
            } else {
                proceed()
            }
        }
    }

    // Loads the interstitial and shows it; InterAdCallback moves on when it closes, and a failed
    // load moves on at once.
    private fun load_and_show_inter_ad() {
        // A fresh ad is requested on each click; nothing is preloaded or taken from inter_ad.
        InterstitialAd.load(this,
            getString(R.string.admob_interstitial_ad_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    inter_ad = ad
                    ad.fullScreenContentCallback = InterAdCallback(this@StartActivity)
                    ad.show(this@StartActivity)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Cleared so that inter_ad holds no earlier ad after a failed load.
                    inter_ad = null
                    proceed()
                }
            })
    }

    fun proceed() {
        // StartActivity is not finished here, so back from the onboarding returns to this screen.
        startActivity(Intent(this, OnboardActivity::class.java))
    }
}
