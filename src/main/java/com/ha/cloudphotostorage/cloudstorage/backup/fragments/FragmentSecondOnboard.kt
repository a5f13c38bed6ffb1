/*
 * Onboarding page that shows either a native ad or, in its place, a row of icons. onCreateView
 * inflates the layout, stores the ad containers and icon row in fields, then loads an ad only when
 * MyApplication.onboard_native is true and ClassUtility.get_pkge_stats returns "basic"; otherwise
 * hideNativeAd shows the icons. loadNativeAd hides the icons and sends one request. A delivered ad
 * is kept in nativeAdLong and bound through populateUnifiedNativeAdView, and the listener reveals
 * the ad containers or, on failure, falls back to the icons. onDestroy releases the kept ad, and
 * the callbacks rely on the view fields being set in onCreateView first.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication

class FragmentSecondOnboard : Fragment() {

    /**
     * View the delivered ad is bound into; the forNativeAd callback dereferences it with !!, so it
     * must be found in the layout before any ad arrives.
     */
    var nativeMediumAdViewContent: NativeAdView? = null
    var frameLayoutMediumNative: FrameLayout? = null
    /**
     * Fallback icon row, visible whenever the ad area is hidden.
     */
    var ll_icons: LinearLayout? = null
    /**
     * Most recently delivered ad, kept only so onDestroy can release it.
     */
    var nativeAdLong: NativeAd? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.layout_fragment_onboard_second, container, false)

        // Views are looked up before the ad decision because both loadNativeAd and hideNativeAd
        // read these fields.
        ll_icons = view.findViewById(R.id.ll_icons)

        frameLayoutMediumNative = view.findViewById(R.id.nativeMedium1)
        nativeMediumAdViewContent = view.findViewById(R.id.nativeMediumAdViewContent1)

        // Any package status other than "basic", or a false flag, takes the icon path and no
        // request is made.
        if (MyApplication.onboard_native) {
            if (ClassUtility.get_pkge_stats(requireActivity()) == "basic") {
                loadNativeAd()
            } else {
                hideNativeAd()
            }
        } else {
            hideNativeAd()
        }


        return view
    }

    private fun loadNativeAd() {
        // Icons are hidden up front so they never show beside the ad; the failure callback brings
        // them back.
        ll_icons?.visibility = View.GONE
        val adLoader = AdLoader.Builder(
            requireActivity(), getString(R.string.admob_native_ad_id)
        )
            .forNativeAd { nativeAd: NativeAd ->
                nativeAdLong = nativeAd
                if (nativeAd != null) {
                    // Passing true makes the call-to-action view visible without checking whether
                    // the ad supplies call-to-action text.
                    populateUnifiedNativeAdView(nativeAd, nativeMediumAdViewContent!!, true)
                }
            }
            .withAdListener(object : AdListener() {
                // A failed load restores the same layout as the no-ad path.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e("AdLoadError", "Failed to load native ad: ${loadAdError.message}")

                    hideNativeAd()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Reveals both containers once the SDK reports success; binding the assets
                    // happens separately in the forNativeAd callback.
                    frameLayoutMediumNative?.visibility = View.VISIBLE
                    nativeMediumAdViewContent?.visibility = View.VISIBLE

                }
            })
            .build()

        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }

    private fun hideNativeAd() {
        frameLayoutMediumNative?.visibility = View.GONE
        nativeMediumAdViewContent?.visibility = View.GONE
        ll_icons?.visibility = View.VISIBLE
    }

    /**
     * Registers each asset view on adView by its layout id, fills the views from the ad, then ends
     * with setNativeAd so the SDK associates the ad with these registered views.
     */
    fun populateUnifiedNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView,
        isMediumNativeAd: Boolean
    ) {
        // Set the media view.
        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        adView.mediaView = mediaView

        // Set other ad assets.
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        adView.callToActionView = adView.findViewById<TextView>(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
        adView.starRatingView = adView.findViewById<RatingBar>(R.id.ad_stars)

        val advertiser = adView.findViewById<TextView>(R.id.ad_advertiser)
        val body = adView.findViewById<TextView>(R.id.ad_body)
        adView.advertiserView = advertiser


        (adView.headlineView as TextView).text = nativeAd.headline

        // Optional assets are checked before being displayed.
        // INVISIBLE, rather than GONE, keeps the body's space so the layout does not shift when
        // the ad has no body text.
        if (nativeAd.body == null) {
            body.visibility = View.INVISIBLE
        } else {
            body.visibility = View.VISIBLE
            body.text = nativeAd.body
        }

        val callToAction = adView.callToActionView
        // A medium ad always shows the button; otherwise a null callToAction leaves it INVISIBLE
        // so its space is kept.
        if (isMediumNativeAd) {
            adView.callToActionView!!.visibility = View.VISIBLE
        } else {
            if (nativeAd.callToAction == null) {
                callToAction?.visibility = View.INVISIBLE
            } else {
                callToAction!!.visibility = View.VISIBLE
                (callToAction as TextView).text = nativeAd.callToAction
            }
        }

        // Icon, star rating and advertiser are filled in when the ad supplies them, yet each view
        // ends hidden in both branches: GONE, INVISIBLE and GONE respectively.
        val icon = adView.iconView as ImageView
        if (nativeAd.icon == null) {
            icon.visibility = View.GONE
        } else {
            icon.setImageDrawable(nativeAd.icon!!.drawable)
            icon.visibility = View.GONE
        }

        val ratingBar = adView.starRatingView as RatingBar
        if (nativeAd.starRating == null) {
            ratingBar.visibility = View.INVISIBLE
        } else {
            // starRating is a Double; RatingBar takes a Float.
            ratingBar.rating = nativeAd.starRating!!.toFloat()
            ratingBar.visibility = View.INVISIBLE
        }

        val advertiserTv = adView.advertiserView as TextView
        if (nativeAd.advertiser == null) {
            advertiserTv.visibility = View.GONE
        } else {
            advertiserTv.text = nativeAd.advertiser
            advertiserTv.visibility = View.GONE
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Releases the ad before the fragment is torn down; the safe call skips this when no ad
        // was ever delivered.
        nativeAdLong?.destroy()
        super.onDestroy()
    }
}
