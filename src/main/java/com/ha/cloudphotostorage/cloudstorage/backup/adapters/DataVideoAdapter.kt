/*
 * Shows video thumbnails as checkable items and keeps four selection records in step: each item's
 * selected flag, AllGalleryActivity.dataModelSends, MyApplication.FINAL_LIST_NEW, and a running
 * count reported through InterfaceSelected. A checkbox change goes to fetch_active_function, which
 * builds a DataModelSend from the video's name, resolved path and readable size. It then adds or
 * removes that entry and stores a copy of the item with the new flag. fetch_on_off applies the
 * same bookkeeping to all items at once. Both paths cast the context to AllGalleryActivity, so the
 * adapter must be created with that activity.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.loader.content.CursorLoader
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.activities.AllGalleryActivity
import com.ha.cloudphotostorage.cloudstorage.backup.dataclass.DataClassVideos
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceSelected
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceSize
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelSend
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassConstant
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication

class DataVideoAdapter(
    var videosArrayList: ArrayList<DataClassVideos> = ArrayList(),
    private val context: Context,
    val interfaceSize: InterfaceSize,
    val selected: InterfaceSelected
) : RecyclerView.Adapter<DataVideoAdapter.VideoViewHolder>() {
    /**
     * Number of selected videos as tracked here; only fetch_active_function and fetch_on_off
     * change it, and calculate reports it as a string.
     */
    var count = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_item_videos, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: VideoViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {

        // Shows the stored per-item flag, which the selection methods keep current after each
        // change.
        holder.checkBox.isChecked = videosArrayList[position].selected

        // Keeps RecyclerView from returning this holder to its pool for reuse at another position.
        holder.setIsRecyclable(false)



        // A tap on the thumbnail flips the checkbox, so it goes through the same change listener
        // as a direct check.
        holder.imageView.setOnClickListener {
            holder.checkBox.isChecked = !holder.checkBox.isChecked
        }

        // The thumbnail is loaded from the item's path, with the videos icon shown until loading
        // finishes.
        Glide.with(context)
            .load(videosArrayList[position].path)
            .placeholder(R.drawable.ic_home_videos)
            .centerCrop()
            .into(holder.imageView)


        // The listener uses the position captured at bind time, updates the lists and count, then
        // redraws every item.
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->

            fetch_active_function(position, holder, isChecked)
            notifyDataSetChanged()
        }
    }

    /**
     * true selects every video and rebuilds the count from zero. For example, 5 videos give a
     * count of 5. false unselects every video and decrements the current count once per selected
     * item rather than resetting it. Both branches leave the lists untouched when the adapter is empty.
     */
    fun fetch_on_off(isChecked: Boolean) {
        if (isChecked) {
            count = 0
            if (videosArrayList != null) {
                if (videosArrayList.size > 0) {
                    for (i in videosArrayList.indices) {
                        val picked = videosArrayList[i].selected
                        videosArrayList[i].selected = isChecked
                        val send = DataModelSend()
                        send.name = videosArrayList[i].name
                        // The entry is built the same way as in fetch_active_function, so the
                        // lookups used for removal match entries from either path.
                        send.path = get_path(videosArrayList[i].uri!!)
                        send.size = ClassConstant.readable_sizes(videosArrayList[i].size!!)
                        send.type = "Videos"
                        count++
                        // A video selected on its own is already in both lists.
                        if (picked) continue
                        (context as AllGalleryActivity).dataModelSends.add(send)
                        MyApplication.FINAL_LIST_NEW.add(send)

                    }
                }
            }

        } else {

            if (videosArrayList != null) {
                if (videosArrayList.size > 0) {
                    for (i in videosArrayList.indices) {
                        // Unselected items are skipped, so only entries already in the shared
                        // lists are removed.
                        if (!videosArrayList[i].selected) continue
                        videosArrayList[i].selected = isChecked
                        val send = DataModelSend()
                        send.name = videosArrayList[i].name
                        send.path = get_path(videosArrayList[i].uri!!)
                        send.size = ClassConstant.readable_sizes(videosArrayList[i].size!!)
                        send.type = "Videos"
                        count--
                        (context as AllGalleryActivity).dataModelSends.remove((context as AllGalleryActivity).find_selected(send)!!)

                        MyApplication.FINAL_LIST_NEW.remove(MyApplication.getRefferenceForPreparedList(send))

                    }
                }
            }

        }
        // The count and the activity state are pushed once, after the whole loop, rather than once
        // per item.
        calculate(count.toString())
        (context as AllGalleryActivity).state_update()
        notifyDataSetChanged();
    }

    override fun getItemCount(): Int {
        return videosArrayList.size
    }

    /**
     * Forwards the count text to InterfaceSelected.on_picked.
     */
    fun calculate(count: String) {
        selected.on_picked(count)
    }

    /**
     * Holds the thumbnail and checkbox views of one video item.
     */
    class VideoViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.bucket_image)
        val checkBox: CheckBox = itemView.findViewById(R.id.imagecheckbox)

    }

    /**
     * Adds or removes a single video's entry in both shared lists, adjusts count by one and
     * reports it. For example, a count of 2 becomes 3 and "3" is sent to on_picked.
     */
    private fun fetch_active_function(position: Int, holder: VideoViewHolder, bool_check: Boolean) {

        if (bool_check) {
            var path = get_path(videosArrayList[position].uri!!)
            val send = DataModelSend()
            send.name = videosArrayList[position].name
            send.path = path
            send.type = "Videos"
            send.size = ClassConstant.readable_sizes(videosArrayList[position].size!!)
            (holder.itemView.context as AllGalleryActivity).dataModelSends.add(send)
            MyApplication.FINAL_LIST_NEW.add(send)

            // The item is replaced by a copy that differs only in its selected flag; size must be
            // non-null here.
            val video = DataClassVideos(
                videosArrayList[position].uri,
                videosArrayList[position].name,
                videosArrayList[position].size!!,
                bool_check,
                videosArrayList[position].path
            )
            count++
            calculate(count.toString())
            videosArrayList[position] = video
            (holder.itemView.context as AllGalleryActivity).state_update()
        } else {
            // Rebuilds the same entry as the checked branch so find_selected can locate the stored
            // one; a missing entry makes the !! throw.
            var path = get_path(videosArrayList[position].uri!!)
            val send = DataModelSend()
            send.name = videosArrayList[position].name
            send.path = path
            send.type = "Videos"
            send.size = ClassConstant.readable_sizes(videosArrayList[position].size!!)
            (holder.itemView.context as AllGalleryActivity).dataModelSends.remove(
                (holder.itemView.context as AllGalleryActivity).find_selected(
                    send
                )!!
            )

            MyApplication.FINAL_LIST_NEW.remove(MyApplication.getRefferenceForPreparedList(send))

            val video = DataClassVideos(
                videosArrayList[position].uri,
                videosArrayList[position].name,
                videosArrayList[position].size!!,
                bool_check,
                videosArrayList[position].path
            )
            // The count goes down by one even if no matching entry is found in FINAL_LIST_NEW.
            count--
            calculate(count.toString())
            videosArrayList[position] = video
            (holder.itemView.context as AllGalleryActivity).state_update()

        }
    }

    // Resolves a content URI to its file path
    @SuppressLint("Recycle")
    private fun get_path(contentUri: Uri): String {
        // Reads only the DATA column from the first row; a URI with no row gives an empty path.
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        // loadInBackground is called directly, so the query runs synchronously on the calling
        // thread.
        val loader = CursorLoader(context, contentUri, proj, null, null, null)
        val cursor = loader.loadInBackground()
        // A null cursor makes the !! throw, and a missing DATA column makes getColumnIndexOrThrow
        // throw.
        val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        val result = if (cursor.moveToFirst()) cursor.getString(column_index) else ""
        cursor.close()
        return result
    }

}
