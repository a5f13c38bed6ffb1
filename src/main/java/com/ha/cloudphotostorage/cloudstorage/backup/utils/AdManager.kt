/*
 * Holds one app-wide native ad loader and the latest native ad it delivered; initialize_lang must
 * run before loadAd, which otherwise does nothing.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.utils

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd

object AdManager {

    private var adLoaderLang: AdLoader? = null
    /**
     * Set by the loader's native ad handler and overwritten by each later ad; null until one
     * arrives.
     */
    var nativeAdLang: NativeAd? = null

    fun initialize_lang(context: Context, adUnitId: String) {
        if (adLoaderLang == null) {
            // Built only once; later calls with another ad unit id are ignored.
            adLoaderLang = AdLoader.Builder(context, adUnitId)
                .forNativeAd { ad ->
                    nativeAdLang = ad
                }
                .build()
        }
    }

    fun loadAd() {
        adLoaderLang?.loadAd(AdRequest.Builder().build())
    }
}
