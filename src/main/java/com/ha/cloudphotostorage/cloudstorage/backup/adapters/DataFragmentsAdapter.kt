/*
 * Supplies a ViewPager with one new fragment per tab: images at position 0, videos at 1, music at
 * 2 and docs at 3, each built by its own newInstance. The page count is the totalTabs value given
 * to the constructor.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.ha.cloudphotostorage.cloudstorage.backup.fragments.FragmentDocs
import com.ha.cloudphotostorage.cloudstorage.backup.fragments.FragmentImages
import com.ha.cloudphotostorage.cloudstorage.backup.fragments.FragmentMusic
import com.ha.cloudphotostorage.cloudstorage.backup.fragments.FragmentVideos

class DataFragmentsAdapter(fm: FragmentManager, totalTabs: Int) : FragmentStatePagerAdapter(
    fm
) {
    /**
     * Set in init from the constructor argument and returned by getCount.
     */
    internal var totalTabs = 0
    override fun getItem(position: Int): Fragment {

        // Called by FragmentStatePagerAdapter whenever a page's fragment must be created.
        when (position) {
            0 -> {
                return FragmentImages.newInstance()
            }
            1 -> {
                return FragmentVideos.newInstance()
            }
            2 -> {
                return FragmentMusic.newInstance()
            }
            3 -> {
                return FragmentDocs.newInstance()
            }
        }

        return null!!
    }


    override fun getCount(): Int {
        return totalTabs
    }

    init {
        this.totalTabs = totalTabs
    }
}
