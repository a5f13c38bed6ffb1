/*
 * A RecyclerView adapter that shows a grid of images with checkboxes and keeps a selection of
 * them. Thumbnails load with Glide from each item's path. Checking or unchecking a box, one at a
 * time or all at once through fetch_on_off, builds a DataModelSend. That entry is added to or
 * removed from both the activity's dataModelSends and MyApplication.FINAL_LIST_NEW. The shared
 * count is then reported through InterfaceSelected.on_picked and AllGalleryActivity.state_update.
 * The context must be an AllGalleryActivity, since both paths cast to it.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.adapters

import android.content.Context
import android.database.Cursor
import android.database.CursorIndexOutOfBoundsException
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
import com.ha.cloudphotostorage.cloudstorage.backup.dataclass.DataClassInformation
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceSelected
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceSize
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelSend
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassConstant
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication

/**
 * arrayList is nullable but is dereferenced with !! throughout, so it must be set before the
 * adapter is bound or asked for its size.
 */
class DataImageAdapter (
    var arrayList: ArrayList<DataClassInformation>? = ArrayList(),
    private val context: Context,
    val interfaceSize: InterfaceSize,
    val selected: InterfaceSelected
) : RecyclerView.Adapter<DataImageAdapter.ImageViewHolder>() {

    /**
     * Holds the last resolved path between calls to get_path. A failed lookup leaves it empty.
     */
    var result: String = ""
    /**
     * Running number of selected images, shared by single toggles and fetch_on_off, and reported
     * as text after each change.
     */
    var count = 0


    /**
     * Caches the checkbox and thumbnail views of one layout_item_images row so binding does not
     * look them up again.
     */
    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox = itemView.findViewById<CheckBox>(R.id.imagecheckbox)
        val imageView = itemView.findViewById<ImageView>(R.id.bucket_image)
    }


    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_images,parent,false))
    }



    /**
     * Holders are marked not recyclable, so each bind starts on a holder with no checked listener
     * yet.
     */
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.setIsRecyclable(false)
            // The checked state is restored before the listener at the end of the bind is
            // attached, so restoring it does not add or remove any entries.
            holder.checkBox.isChecked = arrayList!![position].selected
            // Tapping the thumbnail only flips the checkbox, so image taps and checkbox taps both
            // go through the same checked listener.
            holder.imageView.setOnClickListener {
                holder.checkBox.isChecked = !holder.checkBox.isChecked
            }

                // The placeholder shows until Glide has loaded the file at the item's path, and
                // centerCrop fills the square cell.
                Glide.with(context)
                    .load(arrayList!![position].path)
                    .placeholder(R.drawable.ic_home_images)
                    .centerCrop()
                    .into(holder.imageView)

                // The listener keeps the position from this bind, and notifyDataSetChanged then
                // rebinds every row with the updated flags.
                holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    fetch_active_function(position,holder,isChecked)
                    notifyDataSetChanged()
                }

    }



    override fun getItemCount(): Int {
        return arrayList!!.size
    }

    /**
     * Forwards the count string unchanged to the InterfaceSelected callback.
     */
    fun calculate(count: String){
        selected.on_picked(count)
    }

    // Selects or deselects every image and keeps the shared selection lists in step
    fun fetch_on_off(isChecked:Boolean){
        // The count is rebuilt from zero, so it ends equal to the list size. With 5 images of
        // which 2 were already picked, count becomes 5 and only 3 new entries join each list.
        if (isChecked){
            count = 0
            if(arrayList != null){
                if (arrayList!!.size>0){
                    for (i in 0..arrayList!!.size-1){
                        val picked = arrayList!![i].selected
                        arrayList!![i].selected = isChecked
                        val send = DataModelSend()
                        send.name = arrayList!![i].name
                        send.path  = arrayList!![i].path
                        send.size = ClassConstant.readable_sizes(arrayList!![i].size)
                        send.type = "Images"
                        count = count + 1
                        // An image selected on its own is already in both lists.
                        if (picked) continue
                        (context as AllGalleryActivity).dataModelSends.add(send)
                        MyApplication.FINAL_LIST_NEW.add(send)
                    }

                }
            }

        }else{
            // Only items whose flag is set are cleared, so unselected items leave the count and
            // lists untouched.
            if(arrayList!=null){
                if (arrayList!!.size>0){
                    for (i in 0..arrayList!!.size-1){
                        if (!arrayList!![i].selected) continue
                        arrayList!![i].selected = isChecked
                        val send = DataModelSend()
                        send.name = arrayList!![i].name
                        send.path  = arrayList!![i].path
                        send.size = ClassConstant.readable_sizes(arrayList!![i].size)
                        send.type = "Images"
                        // Deselect-all subtracts from the current count without resetting it
                        // first. It removes one entry per selected item from both lists.
                        count = count - 1
                        (context as AllGalleryActivity).dataModelSends.remove(
                            (context).find_selected(send)!!)
                        MyApplication.FINAL_LIST_NEW.remove(MyApplication.getRefferenceForPreparedList(send))
                    }

                }
            }
        }
        // Reports the count as a string.
        calculate(count.toString())
        (context as AllGalleryActivity).state_update()
        // Rebinding redraws every checkbox from the flags that were just changed.
        notifyDataSetChanged()
    }


    // Resolves the file path behind a content URI through the media data column
    private fun get_path (contentUri: Uri): String {
        // Only the media DATA column is queried, which is why the column index lookup below can
        // name it directly.
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val loader = CursorLoader(context, contentUri, proj, null, null, null)
        // loadInBackground runs the query on the calling thread, so this call blocks the checkbox
        // listener that triggers it.
        val cursor: Cursor? = loader.loadInBackground()
        val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.moveToFirst()
        // An empty cursor makes getString throw. That is caught silently and an empty path is
        // returned.
        try {
            result = cursor.getString(column_index)

        }catch (e:CursorIndexOutOfBoundsException){
            result = ""
        }
        // The cursor is closed on both the found and empty paths before the path is returned.
        cursor.close()
        return result
    }

    /**
     * Handles one checkbox change. Both branches build a DataModelSend whose path comes from the
     * URI lookup rather than the item's stored path.
     */
    private fun fetch_active_function(position: Int, holder: ImageViewHolder, bool_check: Boolean){


        if (bool_check){
            val uri = arrayList!![position].uri
            // The item must carry a URI, because it is passed to get_path with !!.
            val full_path = get_path(uri!!)
            val send = DataModelSend()
            send.name = arrayList!![position].name
            send.path  = full_path
            send.type = "Images"
            send.size = ClassConstant.readable_sizes(arrayList!![position].size)
            arrayList!![position].selected = bool_check
            (holder.itemView.context as AllGalleryActivity).dataModelSends.add(send)
            MyApplication.FINAL_LIST_NEW.add(send)
            // The list element is replaced with a new DataClassInformation, with the selected flag
            // set true and the other fields copied.
            arrayList!![position] = DataClassInformation(
                arrayList!![position].uri!!,
                arrayList!![position].name,
                arrayList!![position].size,
                true,
                arrayList!![position].path
            )
            count = count + 1
        }
        else{
            val uri = arrayList!![position].uri
            val full_path = get_path(uri!!)
            val send = DataModelSend()
            send.name = arrayList!![position].name
            send.path  = full_path
            send.type = "Images"
            send.size = ClassConstant.readable_sizes(arrayList!![position].size)
            arrayList!![position].selected = bool_check
            (holder.itemView.context as AllGalleryActivity).dataModelSends.remove(
                (holder.itemView.context as AllGalleryActivity).find_selected(send)!!)
            MyApplication.FINAL_LIST_NEW.remove(MyApplication.getRefferenceForPreparedList(send))
            arrayList!![position] = DataClassInformation(
                arrayList!![position].uri!!,
                arrayList!![position].name,
                arrayList!![position].size,
                false,
                arrayList!![position].path
            )
            count = count - 1
        }
        // For example, a count of 3 becomes 4 after a check and is reported as "4".
        calculate(count.toString())

        (holder.itemView.context as AllGalleryActivity).state_update()

    }

}
