/*
 * Shows music items as checkable rows and keeps three selection stores in step: each item's
 * selected flag, the hosting AllGalleryActivity's dataModelSends list, and the shared
 * MyApplication.FINAL_LIST_NEW. A single toggle goes through fetch_active_function. That method
 * builds a DataModelSend from the item's name, resolved file path, readable size and the type
 * "Music", adds or removes it in both lists, then updates count. fetch_on_off applies the same
 * change to every item at once. After each change the count goes through calculate to the
 * InterfaceSelected listener, and the activity is refreshed through state_update.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.adapters

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.loader.content.CursorLoader
import androidx.recyclerview.widget.RecyclerView

import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.activities.AllGalleryActivity
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceSelected
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceSize
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelMusic
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelSend
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassConstant
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication

class DataMusicAdapter (
    private val mutableList: MutableList<DataModelMusic>, private val context: Context,
     val interfaceSize: InterfaceSize, val selected: InterfaceSelected
) : RecyclerView.Adapter<DataMusicAdapter.MusicViewHolder>() {
    /**
     * Number of items this adapter has counted as selected; it is sent as text through calculate
     * after each change.
     */
    var count=0

    class MusicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(R.id.music_check)
        val textViewName: TextView = itemView.findViewById(R.id.music_name)
        val textViewSize: TextView = itemView.findViewById(R.id.music_size)
        val linearLayout: LinearLayout = itemView.findViewById(R.id.main)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):MusicViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_music, parent, false)
        return MusicViewHolder(view)
    }
    override fun onBindViewHolder(holder: MusicViewHolder, position: Int) {
        holder.textViewName.isSelected = true
        holder.checkBox.isChecked = mutableList[position].selected
        // The holder is kept out of recycling, so the listeners attached below stay with the row
        // they were bound for.
        holder.setIsRecyclable(false)
        holder.textViewName.text = mutableList[position].name
        holder.textViewSize.text = ClassConstant.readable_sizes(mutableList[position].size)
        // Tapping anywhere on the row flips the checkbox, which fires the change listener below,
        // so row taps and checkbox taps take the same path.
        holder.linearLayout.setOnClickListener {
            holder.checkBox.isChecked = !holder.checkBox.isChecked
        }
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            fetch_active_function(position, holder, isChecked)
            // Rebinds every row so all visible checkboxes reflect the updated models.
            notifyDataSetChanged()
        }
    }

    /**
     * Forwards the count text unchanged to the InterfaceSelected listener.
     */
    fun calculate(count: String) {
        selected.on_picked(count)
    }

    override fun getItemCount(): Int {
        return mutableList.size
    }

    // Resolves a content URI to its file path through the _data column
    private fun get_path(contentUri: Uri): String {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val loader = CursorLoader(context, contentUri, proj, null, null, null)
        val cursor = loader.loadInBackground()
        val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        // Only the first row is read; with an empty cursor the move fails and the path is empty.
        val result = if (cursor.moveToFirst()) cursor.getString(column_index) else ""
        cursor.close()
        return result
    }


    /**
     * Both branches cast the view's context to AllGalleryActivity, so the adapter must be hosted
     * there or the cast throws ClassCastException.
     */
    private fun fetch_active_function(position: Int, holder: MusicViewHolder, bool_check: Boolean) {
        if (bool_check) {
            val path : String = get_path(mutableList[position].uri)
            val dataModelSend = DataModelSend()
            dataModelSend.name= mutableList[position].name.toString()
            dataModelSend.path= path
            dataModelSend.type= "Music"
            dataModelSend.size = ClassConstant.readable_sizes(mutableList[position].size)
            (holder.itemView.context as AllGalleryActivity).dataModelSends.add(
               dataModelSend
            )
            MyApplication.FINAL_LIST_NEW.add(dataModelSend)
            // The entry is replaced by a new model with selected set to true, so the next bind
            // shows it checked; a null name or uri makes the !! throw.
            mutableList[position] = DataModelMusic(
                mutableList[position].name!!,
                mutableList[position].uri!!,
                mutableList[position].size,
                true
            )
            // Pre-increment sends the new total, e.g. a count of 2 becomes 3 and "3" is reported.
            calculate((++count).toString())
            (holder.itemView.context as AllGalleryActivity).state_update()
        }
        else {
            // Removal rebuilds an equivalent model from the same fields so find_selected and
            // getRefferenceForPreparedList can find the entry added earlier.
            val path : String = get_path(mutableList[position].uri)
            val dataModelSend = DataModelSend()
            dataModelSend.name= mutableList[position].name.toString()
            dataModelSend.path= path
            dataModelSend.type= "Music"
            // If find_selected returns null, the !! below throws before either list is changed.
            dataModelSend.size =(ClassConstant.readable_sizes(mutableList[position].size))
            (holder.itemView.context as AllGalleryActivity).dataModelSends.remove(
                (holder.itemView.context as AllGalleryActivity).find_selected(dataModelSend)!!
            )
            // The shared list is searched through getRefferenceForPreparedList for the stored
            // entry rather than using the new object built here.
            MyApplication.FINAL_LIST_NEW.remove(MyApplication.getRefferenceForPreparedList(dataModelSend))
            mutableList[position] = DataModelMusic(
                mutableList[position].name!!,
                mutableList[position].uri!!,
                mutableList[position].size,
                false
            )
            // Pre-decrement sends the new total, e.g. going from 3 to 2 reports "2".
            calculate((--count).toString())
            (holder.itemView.context as AllGalleryActivity).state_update()
        }
    }

    /**
     * Selects or clears every item in one pass, then reports the count and rebinds all rows once
     * at the end.
     */
    fun fetch_on_off(isChecked: Boolean) {
        if (isChecked) {
            // Count restarts at zero and rises for every item, so after selecting all it equals
            // the list size. With 5 items of which 2 were already picked, count becomes 5 while
            // only 3 new entries are added.
            count = 0
            if (mutableList != null) {
                if (mutableList.size > 0) {
                    for (i in mutableList.indices) {
                        // The earlier flag is read before it is overwritten, since it decides
                        // below whether this item is already stored.
                        val picked = mutableList[i].selected
                        mutableList[i].selected = isChecked
                        val dataModelSend = DataModelSend()
                        dataModelSend.name= mutableList[i].name
                        dataModelSend.path= get_path(mutableList[i].uri)
                        dataModelSend.size =(ClassConstant.readable_sizes(mutableList[i].size))
                        dataModelSend.type= "Music"
                        ++count
                        // An item selected on its own is already in both lists.
                        if (picked) continue
                        (context as AllGalleryActivity).dataModelSends.add(dataModelSend)
                        MyApplication.FINAL_LIST_NEW.add(dataModelSend)
                    }
                }
            }
        } else {
            if (mutableList != null) {
                if (mutableList.size > 0) {
                    for (i in mutableList.indices) {
                        // Items that are not selected are skipped, so they are neither counted nor
                        // looked up for removal.
                        if (!mutableList[i].selected) continue
                        mutableList[i].selected = isChecked
                        val dataModelSend = DataModelSend()
                        dataModelSend.name= mutableList[i].name
                        dataModelSend.path= get_path(mutableList[i].uri)
                        dataModelSend.size =(ClassConstant.readable_sizes(mutableList[i].size))
                        dataModelSend.type= "Music"
                        // Unchecking decrements once per selected item without resetting, so the
                        // result is the previous count minus the number selected.
                        --count
                        (context as AllGalleryActivity).dataModelSends.remove(
                            (context as AllGalleryActivity).find_selected(dataModelSend)!!
                        )

                        MyApplication.FINAL_LIST_NEW.remove(MyApplication.getRefferenceForPreparedList(dataModelSend))
                    }
                }
            }
        }
        // Reporting happens once after the loop, not once per item.
        calculate(count.toString())
        (context as AllGalleryActivity).state_update()

        notifyDataSetChanged()
    }
}
