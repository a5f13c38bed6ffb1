/*
 * Builds the page list once in onCreate, hands it to a pager adapter with a dot indicator, and
 * moves through it with a single Next button. The package check is read a single time, and that
 * same value gates both the inserted ad pages and the interstitial before login, so a plan change
 * while this screen is open alters neither. Plain pages are OnboardPage instances that carry their
 * layout id in their arguments.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.adapters.DataPagerAdapter
import com.ha.cloudphotostorage.cloudstorage.backup.databinding.ActivityOnboardBinding
import com.ha.cloudphotostorage.cloudstorage.backup.fragments.FirstFragmentNative
import com.ha.cloudphotostorage.cloudstorage.backup.fragments.FragmentSecondOnboard
import com.ha.cloudphotostorage.cloudstorage.backup.fragments.SecondFragmentNative
import com.ha.cloudphotostorage.cloudstorage.backup.utils.BaseActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication

/**
 * Onboarding pages in a ViewPager2; the full-page native ads sit between them only for the "basic"
 * package when onbrd_ntive_ful is on. Next pages on, and from the last page opens the login.
 */
class OnboardActivity : BaseActivity() {

    lateinit var binding: ActivityOnboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The click listener below captures this value too, so the page list and the interstitial
        // check see the same package.
        val basic = ClassUtility.get_pkge_stats(this) == "basic"
        val list = ArrayList<Fragment>()
        // With both ad pages the list is first, ad, second, ad, third (five pages); without them
        // it is first, second, third (three pages).
        list.add(OnboardPage.of(R.layout.layout_fragment_onboard_first))
        if (MyApplication.onbrd_ntive_ful && basic) list.add(FirstFragmentNative())
        list.add(FragmentSecondOnboard())
        if (MyApplication.onbrd_ntive_ful && basic) list.add(SecondFragmentNative())
        list.add(OnboardPage.of(R.layout.layout_fragment_onboard_third))

        binding.viewpager.adapter = DataPagerAdapter(list, supportFragmentManager, lifecycle)
        binding.wormDot.setViewPager2(binding.viewpager)

        binding.ivNext.setOnClickListener {
            // The last index is size - 1. With five pages, Next on indices 0 to 3 advances and on
            // index 4 leaves for login; with three pages that happens on index 2.
            if (binding.viewpager.currentItem < list.size - 1) {
                binding.viewpager.currentItem = binding.viewpager.currentItem + 1
            } else {
                val intent = Intent(this, AuthenticationActivity::class.java)
                if (MyApplication.onboard_inter && basic) {
                    show_inter_ad(this, intent, getString(R.string.admob_interstitial_ad_id))
                } else {
                    startActivity(intent)
                }
            }
        }
    }
}

/** A plain onboarding page; its layout is kept in the arguments, so a page restored after a
 * recreation still shows it. */
class OnboardPage : Fragment() {
    /**
     * requireArguments throws IllegalStateException when no arguments were set, so pages must be
     * built with of.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt("layout"), container, false)

    companion object {
        fun of(layout: Int) = OnboardPage().apply { arguments = Bundle().apply { putInt("layout", layout) } }
    }
}
