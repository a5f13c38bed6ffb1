/*
 * Supplies a ViewPager2 with a fixed list of prebuilt fragments: the page count is the list size,
 * and each position returns the fragment already stored at that index.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class DataPagerAdapter(list: ArrayList<Fragment>, fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
    val list: ArrayList<Fragment>

    init {
        this.list = list
    }
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
