/*
 * Shows document files as checkable rows in a RecyclerView, with name, readable size and an icon
 * for some extensions. Toggling a row's checkbox builds a DataModelSend and adds or removes it in
 * the hosting AllGalleryActivity's dataModelSends and in MyApplication.FINAL_LIST_NEW, and updates
 * the transfer and selected-name lists from InterfaceSize. fetch_on_off applies the same change to
 * every row at once. After each change the adapter's count goes to InterfaceSelected through
 * calculate, and the activity's state_update runs. The context must be an AllGalleryActivity,
 * since it is cast to one.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.adapters

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.loader.content.CursorLoader
import androidx.recyclerview.widget.RecyclerView

import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.activities.AllGalleryActivity
import com.ha.cloudphotostorage.cloudstorage.backup.dataclass.DataClassUpload
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceSelected
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceSize
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelDocs
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelSend
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassConstant
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication

class DataDocsAdapter(
    filesList: List<DataModelDocs>,
    var context: Context,
    interfaceSize: InterfaceSize,
    selected: InterfaceSelected
) :
    RecyclerView.Adapter<DataDocsAdapter.FilesViewHolder>() {

    /**
     * Holds the caller's list itself, so selected flags written here change the caller's
     * DataModelDocs objects.
     */
    private var list: List<DataModelDocs>
    val interfaceSize: InterfaceSize
    val selected: InterfaceSelected
    /**
     * Running number of selections, raised and lowered by one per row change; for example, at 2,
     * checking one row reports "3" and unchecking it reports "2" again.
     */
    var count = 0

    /**
     * Looks up the row views from layout_item_docs once per holder.
     */
    class FilesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textViewName: TextView = itemView.findViewById(R.id.doc_name)
        val imageView: ImageView = itemView.findViewById(R.id.imageView11)
        val linearLayout: LinearLayout = itemView.findViewById(R.id.main)
        val textViewSize: TextView = itemView.findViewById(R.id.doc_size)
        val checkBox: CheckBox = itemView.findViewById(R.id.file_check)
    }


    init {
        list = filesList
        this.interfaceSize = interfaceSize
        this.selected = selected
    }

    /**
     * Sends the count, as text, to the listener through on_picked.
     */
    fun calculate(count: String) {
        selected.on_picked(count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilesViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_docs, parent, false)
        return FilesViewHolder(v)
    }

    override fun onBindViewHolder(holder: FilesViewHolder, position: Int) {

        holder.textViewName.text = list[position].name
        holder.textViewName.isSelected = true
        // A row shows checked if its model flag is set or its name is in selected_names; the match
        // is by name only, so any row sharing a name with a selected entry shows checked.
        holder.checkBox.isChecked = list[position].selected
        if (interfaceSize.selected_names() == null) {
        } else {
            val name_list = interfaceSize.selected_names()
            for (n in name_list) {
                if (n == list[position].name)
                    holder.checkBox.isChecked = true
            }
        }
        // Keeps this holder from being recycled for another position.
        holder.setIsRecyclable(false)
        // A tap anywhere on the row flips the checkbox, so it reaches the change listener set
        // below.
        holder.linearLayout.setOnClickListener {
            holder.checkBox.isChecked = !holder.checkBox.isChecked
        }
        // All five extensions set the same drawable; any other name keeps the layout's default
        // image.
        if (list[position].name!!.endsWith(".pdf")) {
            holder.imageView.setImageResource(R.drawable.ic_home_docs)
        }
        if (list[position].name!!.endsWith(".doc")) {
            holder.imageView.setImageResource(R.drawable.ic_home_docs)
        }
        if (list[position].name!!.endsWith(".ppt")) {
            holder.imageView.setImageResource(R.drawable.ic_home_docs)
        }
        if (list[position].name!!.endsWith(".zip")) {
            holder.imageView.setImageResource(R.drawable.ic_home_docs)
        }
        if (list[position].name!!.endsWith(".rar")) {
            holder.imageView.setImageResource(R.drawable.ic_home_docs)
        }
        holder.textViewSize.text = ClassConstant.readable_sizes(list[position].size)
        // The listener is attached after the checked state is assigned above, so that assignment
        // does not trigger it in this bind; each user change updates the shared lists and then
        // rebinds every row.
        holder.checkBox.setOnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean ->
            fetch_active_function(position, holder, isChecked)
            notifyDataSetChanged()
        }


    }

    override fun getItemCount(): Int {

        return list.size;
    }

    // Resolves the file system path behind a content URI
    private fun get_path(contentUri: Uri): String {
        // Stays empty when the query returns no rows.
        var res = ""

        val proj: Array<String> = arrayOf<String>(MediaStore.Images.Media.DATA)
        val loader = CursorLoader(context, contentUri, proj, null, null, null)
        // Calling loadInBackground directly runs the query on the current thread.
        val cursor = loader.loadInBackground()
        assert(cursor != null)
        val column_index: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        // Only the first row of the result is read.
        if (cursor.moveToFirst())
            res = cursor.getString(column_index)
        cursor.close()
        return res
    }


    /**
     * Selects or clears every row at once. Selecting first clears the selected names and resets
     * count to 0, then adds one entry per row not yet checked; on a list of 3 this leaves count at
     * 3. Clearing lowers count once per checked row without resetting it.
     */
    fun fetch_on_off(isChecked: Boolean) {
        if (isChecked) {
            interfaceSize.selected_names().clear()
            count = 0
            if (list != null) {
                if (list.size > 0) {
                    for (i in list.indices) {
                        // The previous flag is kept before it is overwritten, so rows already
                        // checked skip being added a second time.
                        val picked = list.get(i).selected
                        list.get(i).selected = isChecked
                        val send = DataModelSend()
                        send.name = list.get(i).name
                        send.path = get_path(list.get(i).uri)
                        send.size = ClassConstant.readable_sizes(list.get(i).size)
                        send.type = "Files"
                        // Counted for every row, including ones already checked, because count was
                        // reset to 0 above.
                        count++
                        interfaceSize.selected_names().add(list.get(i).name)
                        // A row checked on its own already has its entries.
                        if (picked) continue
                        (context as AllGalleryActivity).dataModelSends.add(send)
                        MyApplication.FINAL_LIST_NEW.add(send)
                        interfaceSize.transfer_names().add(DataClassUpload(list.get(i).name, list.get(i).size, list.get(i).uri, "", false))

                    }
                }
            }
        } else {
            if (list != null) {
                if (list.size > 0) {
                    for (i in list.indices) {
                        // Only checked rows are cleared, so count drops once per row that had
                        // entries.
                        if (!list.get(i).selected) continue
                        list.get(i).selected = isChecked
                        val send = DataModelSend()
                        send.name = list.get(i).name
                        send.path = get_path(list.get(i).uri)
                        send.size = ClassConstant.readable_sizes(list.get(i).size)
                        send.type = "Files"
                        // Entries are removed by passing a fresh DataModelSend to find_selected and
                        // getRefferenceForPreparedList, which look up the matching stored
                        // instance; only checked rows, which have one, get here.
                        count--
                        (context as AllGalleryActivity).dataModelSends.remove(
                            (context as AllGalleryActivity).find_selected(
                                send
                            )!!
                        )
                        MyApplication.FINAL_LIST_NEW.remove(
                            MyApplication.getRefferenceForPreparedList(
                                send
                            )
                        )
                        // Removal depends on equality with the DataClassUpload added earlier,
                        // which was also built with "" and false.
                        interfaceSize.transfer_names().remove(DataClassUpload(list.get(i).name, list.get(i).size, list.get(i).uri, "", false))
                        interfaceSize.selected_names().remove(list.get(i).name)

                    }
                }
            }
        }
        // Reported once after the loop, followed by state_update and a rebind of all rows.
        calculate(count.toString())
        (context as AllGalleryActivity).state_update()
        notifyDataSetChanged()
    }

    /**
     * Handles one row's checkbox change: it stores the flag, then adds or removes that file's
     * entries in the four collections and moves count by one.
     */
    private fun fetch_active_function(position: Int, holder: FilesViewHolder, bool_check: Boolean) {
        list[position].selected = bool_check
        if (bool_check) {
            // The path is looked up again through get_path on every toggle.
            val path: String = get_path(list[position].uri)
            val send = DataModelSend()
            send.name = list[position].name
            send.path = path
            send.type = "Files"
            send.size = ClassConstant.readable_sizes(list[position].size)
            (holder.itemView.context as AllGalleryActivity).dataModelSends.add(send)
            MyApplication.FINAL_LIST_NEW.add(send)
            val classUpload = DataClassUpload(
                list[position].name,
                list[position].size,
                list[position].uri,
                "",
                false
            )
            interfaceSize.transfer_names().add(classUpload)
            interfaceSize.selected_names().add(list[position].name)
            // Raised only after all four additions, then reported to the listener and the
            // activity.
            count++
            calculate(count.toString())
            (holder.itemView.context as AllGalleryActivity).state_update()
        } else {
            // A fresh DataModelSend carries the same values as the one added when the row was
            // checked, so the lookups below can find the stored instance.
            val path: String = get_path(list[position].uri)
            val send = DataModelSend()
            send.name = list[position].name
            send.path = path
            send.type = "Files"
            send.size = ClassConstant.readable_sizes(list[position].size)
            // In the remove branch, a null result from find_selected is swallowed so the other lists are
            // still updated. An IndexOutOfBoundsException ends the removal early, leaving count
            // unchanged.
            try {
                try {
                    if ((holder.itemView.context as AllGalleryActivity).dataModelSends != null) {
                        (holder.itemView.context as AllGalleryActivity).dataModelSends.remove(
                            (holder.itemView.context as AllGalleryActivity).find_selected(
                                send
                            )!!
                        )
                    }
                } catch (ex: NullPointerException) {
                }
                // The prepared-list entry is found through getRefferenceForPreparedList and then
                // removed.
                MyApplication.FINAL_LIST_NEW.remove(MyApplication.getRefferenceForPreparedList(send))
                val classUpload = DataClassUpload(
                    list[position].name,
                    list[position].size,
                    list[position].uri,
                    "",
                    false
                )
                // Relies on equality with the DataClassUpload added in the checked branch.
                interfaceSize.transfer_names().remove(classUpload)
                interfaceSize.selected_names().remove(list[position].name)
                // Lowered only if every removal above finished without an
                // IndexOutOfBoundsException.
                count--
                calculate(count.toString())
                (holder.itemView.context as AllGalleryActivity).state_update()
            } catch (ex: IndexOutOfBoundsException) {
            }
        }

    }



}
