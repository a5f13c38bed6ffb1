package com.ha.cloudphotostorage.cloudstorage.backup.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.databinding.FragmentNativeAdBinding
import com.ha.cloudphotostorage.cloudstorage.backup.utils.AdManager

/**
 * Shows the native ad cached in AdManager inside the fragment's shimmer placeholder.
 */
class FirstFragmentNative : Fragment(R.layout.fragment_native_ad) {

    private var binding: FragmentNativeAdBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated here, so the layout passed to the constructor is not the one used
        // for inflation; binding stays non-null until the fragment is gone, which every later !!
        // relies on.
        binding = FragmentNativeAdBinding.inflate(layoutInflater)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

       // A cached ad is shown at once; otherwise a load is only requested and nothing is shown
       // from this call, so the shimmer keeps running.
       if(AdManager.nativeAdLang != null){
           displayNativeAd(AdManager.nativeAdLang!!)
       } else {
           AdManager.loadAd()
       }
    }

    fun displayNativeAd(nativeAd: NativeAd) {
        val view = binding?.innerLayout?.nativeAdView
        // The registrations below point at views inside binding's inner layout, so the ad view
        // found there must be the one that holds them.
        populateNativeAdView(nativeAd,view!!)
        binding!!.innerLayout.shimmerViewContainer.hideShimmer()
    }

    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Set the media view.
        adView.mediaView = binding!!.innerLayout.adMedia
        adView.headlineView = binding!!.innerLayout.adHeadline
        adView.bodyView = binding!!.innerLayout.adBody
        adView.callToActionView = binding!!.innerLayout.adCallToAction
        adView.iconView = binding!!.innerLayout.adAppIcon.apply { setClipToOutline(true) }

        // The headline is guaranteed to be in every NativeAd.
        binding!!.innerLayout.adHeadline.setText(nativeAd.headline)

        binding!!.innerLayout.adMedia.setMediaContent(nativeAd.mediaContent)

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            // INVISIBLE keeps the body's space so the layout doesn't shift; the icon below uses
            // GONE and gives its space up.
            binding!!.innerLayout.adBody.visibility = View.INVISIBLE
            binding!!.innerLayout.adBody.text = ""

        } else {
            binding!!.innerLayout.adBody.visibility = View.VISIBLE
            binding!!.innerLayout.adBody.text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            binding!!.innerLayout.adCallToAction.visibility = View.INVISIBLE
            binding!!.innerLayout.adCallToAction.text = ""
        } else {
            binding!!.innerLayout.adCallToAction.visibility = View.VISIBLE
            binding!!.innerLayout.adCallToAction.text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            binding!!.innerLayout.adAppIcon.visibility = View.GONE
        } else {
            binding!!.innerLayout.adAppIcon.visibility = View.VISIBLE
            binding!!.innerLayout.adAppIcon.setImageDrawable(nativeAd.icon!!.drawable)
        }

        // Assets are registered and filled before the ad is bound, so the views are in place when
        // the ad attaches to them.
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad. An ad without media content has none.
        val mediaContentNative = nativeAd.mediaContent
        val videoController = mediaContentNative?.videoController
        if (videoController != null && videoController.hasVideoContent()) {

            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController.
            videoController.setVideoLifecycleCallbacks(
                object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoEnd() {
                        // Publishers should allow native ads to complete video playback before refreshing
                        // or replacing them with another ad in the same UI location.
                        super.onVideoEnd()
                    }
                })
        }
    }
}
