package com.ha.cloudphotostorage.cloudstorage.backup.activities

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Clears the interstitial ad held by StartActivity and continues to its next screen, whether the
 * ad was closed or failed to show.
 */
class InterAdCallback(private val startActivity: StartActivity) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // Set the ad reference to null so you don't show the ad a second time.
        startActivity.inter_ad = null
        // This runs only after dismissal, so the next screen opens once the ad has closed.
        startActivity.proceed();
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Set the ad reference to null so you don't show the ad a second time.
        startActivity.inter_ad = null
        // A failed show takes the same path as a dismissal, so the user is never stuck waiting on
        // the ad.
        startActivity.proceed();
    }

    override fun onAdShowedFullScreenContent() {
        // Called when ad is showing.
        Log.d("TAG", "The ad was shown.")
    }

}
