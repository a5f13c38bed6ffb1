/*
 * Shows the native ad held in AdManager.nativeAdLang inside this fragment's layout. onCreateView
 * inflates the binding. onViewCreated either displays the held ad or calls AdManager.loadAd().
 * displayNativeAd fills the inner layout's views, binds the ad and hides the shimmer placeholder.
 * Every method after onCreateView dereferences binding with !!, so it must run only after the view
 * has been created.
 */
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

class SecondFragmentNative : Fragment(R.layout.fragment_native_ad) {

    var nativeAdLong: NativeAd? = null
    /**
     * Set in onCreateView; the display methods use it with !!, so it must be non-null before they
     * run.
     */
    private var binding: FragmentNativeAdBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNativeAdBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a held ad the fragment shows it at once; otherwise it only calls
        // AdManager.loadAd(), and hideShimmer is not reached on this path.
        if (AdManager.nativeAdLang != null)
            AdManager.nativeAdLang?.let { displayNativeAd(it) }
        else
            AdManager.loadAd()
    }

    /**
     * Public, so a caller holding a NativeAd can show it later; it throws NullPointerException if
     * called before onCreateView has set binding.
     */
    fun displayNativeAd(nativeAd: NativeAd) {
        // The ad is bound to the NativeAdView already inside the binding.
        val nativeAdView = binding!!.innerLayout.nativeAdView
        populateNativeAdView(nativeAd, nativeAdView)
        binding!!.innerLayout.shimmerViewContainer.hideShimmer()

    }

    private fun populateNativeAdView(
        nativeAd: NativeAd, adView: NativeAdView
    ) {
        // Registers each asset view with the NativeAdView so it knows which child shows which
        // asset; their content is filled in below.
        adView.mediaView = binding!!.innerLayout.adMedia
        adView.headlineView = binding!!.innerLayout.adHeadline

        adView.bodyView = binding!!.innerLayout.adBody

        adView.callToActionView = binding!!.innerLayout.adCallToAction
        binding!!.innerLayout.adAppIcon.clipToOutline = true
        adView.iconView = binding!!.innerLayout.adAppIcon


        binding!!.innerLayout.adHeadline.text = nativeAd.headline

        binding!!.innerLayout.adMedia.setMediaContent(nativeAd.mediaContent)

        // A missing body is hidden with INVISIBLE, which keeps its space, and old text is cleared;
        // the call-to-action follows the same rule.
        if (nativeAd.body == null) {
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

        // A missing icon uses GONE instead, so a null icon leaves no gap while a null body leaves
        // an empty area.
        if (nativeAd.icon == null) {
            binding!!.innerLayout.adAppIcon.visibility = View.GONE
        } else {
            binding!!.innerLayout.adAppIcon.visibility = View.VISIBLE
            binding!!.innerLayout.adAppIcon.setImageDrawable(
                nativeAd.icon!!.drawable
            )
        }
        // Runs only after every asset view has been registered and filled, so the ad is bound with
        // its views in place.
        adView.setNativeAd(nativeAd)

        val mediaContent = nativeAd.mediaContent
        // An ad without media content has no video controller.
        val vc = mediaContent?.videoController

        // Video callbacks are attached only when the media has video content; ads without media
        // skip this.
        if (vc != null && vc.hasVideoContent()) {

            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            }

        }

    }

}
