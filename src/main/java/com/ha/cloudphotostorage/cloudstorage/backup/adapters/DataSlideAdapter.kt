/*
 * Shows image slides from a mutable list in a ViewPager2. Each page inflates layout_item_slide and
 * displays the item's drawable resource. When the page two before the end is bound, the adapter
 * posts a runnable that appends a copy of the list to itself and refreshes, so there are always
 * more pages ahead of the user.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelSlide

class DataSlideAdapter(
    private val sliderItems: MutableList<DataModelSlide>,
    private val viewPager2: ViewPager2
) : RecyclerView.Adapter<DataSlideAdapter.SliderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        return SliderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_item_slide,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        holder.setImage(sliderItems[position])
        // Example: with 3 slides, binding position 1 doubles the list to 6, and binding position 4
        // later grows it to 12.
        if (position == sliderItems.size - 2) {
            // Posting defers the list change and notify until after the current bind and layout
            // pass, when RecyclerView accepts data changes.
            viewPager2.post(runnable)
        }
    }

    override fun getItemCount(): Int {
        return sliderItems.size
    }

    inner class SliderViewHolder(itemView: View )  : RecyclerView.ViewHolder(itemView) {

        private val imageView : ImageView = itemView.findViewById(R.id.imageSlide)

        fun setImage(dataModelSlide: DataModelSlide){
            imageView.setImageResource(dataModelSlide.image)
        }

    }

    // Appends the items again near the end so the slider keeps scrolling
    private val runnable = Runnable {
        sliderItems.addAll(sliderItems)
        notifyDataSetChanged()
    }
}
