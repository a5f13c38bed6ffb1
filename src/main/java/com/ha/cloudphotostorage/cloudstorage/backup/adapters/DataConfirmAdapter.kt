/*
 * Holds the given list itself and renders one row per entry, binding the name and the already
 * formatted size text to the row's two text views.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelSend

/**
 * Lists the picked files, name and size, on the confirm and upload screens.
 */
class DataConfirmAdapter(val list: ArrayList<DataModelSend>) :
    RecyclerView.Adapter<DataConfirmAdapter.SendingViewHolder>() {

    /**
     * Both text views are looked up once per holder, so rebinding a recycled row only sets text.
     */
    class SendingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textViewName: TextView = itemView.findViewById(R.id.tv_file_name)
        val textViewSize: TextView = itemView.findViewById(R.id.tv_file_size)
    }

    /**
     * Inflated with the parent for its layout params but not attached; RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SendingViewHolder {
        return SendingViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_sending, parent, false))
    }

    override fun onBindViewHolder(holder: SendingViewHolder, position: Int) {
        holder.textViewName.text = list[position].name
        holder.textViewSize.text = list[position].size
    }

    /**
     * Changes to the list appear only after the adapter is notified.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
