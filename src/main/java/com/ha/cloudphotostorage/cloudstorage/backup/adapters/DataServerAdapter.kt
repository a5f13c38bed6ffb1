/*
 * Lists cloud backup files as checkable rows and gathers the checked ones for restore, delete and
 * share actions. Each bind shows the file name with a type-specific folder prefix removed, its
 * readable size and a type icon. It also wires the checkbox so that checking adds the file to
 * selectedFiles and a storage key to shareKeys, while unchecking removes both. After every change,
 * set_values tells the optional InterfaceClick whether nothing is selected and, when something is,
 * hands over the current lists.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceClick
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelServer
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility

class DataServerAdapter(
    val list: ArrayList<DataModelServer>,
    val context: Context,
    val type: String,
    val id: String,
    var interfaceClick: InterfaceClick?
) : RecyclerView.Adapter<DataServerAdapter.S3FilesViewHolder>() {
    /**
     * Files checked so far, in the order they were checked; shareKeys holds the matching key for
     * each one.
     */
    var selectedFiles = ArrayList<DataModelServer>()
    /**
     * Each key has the form "protected/" + id + "/" + file name, so the file Images/a.jpg with id
     * u1 gives protected/u1/Images/a.jpg.
     */
    var shareKeys = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): S3FilesViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_backedup_data, parent, false)
        // Selecting the title is what lets a TextView marquee run when its layout uses marquee
        // ellipsizing.
        root.findViewById<TextView>(R.id.title).isSelected = true
        return S3FilesViewHolder(root)
    }

    override fun onBindViewHolder(holder: S3FilesViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * With an empty selection the listener only gets on_clicked(true). Otherwise it gets
     * on_clicked(false), then the same selectedFiles list for restore and delete and shareKeys for
     * share. A null interfaceClick skips all callbacks.
     */
    fun set_values() {
        if (selectedFiles.isEmpty()) {
            if (interfaceClick != null) interfaceClick!!.on_clicked(true)
        } else {
            if (interfaceClick != null) {
                interfaceClick!!.on_clicked(false)
                interfaceClick!!.on_restore(selectedFiles)
                interfaceClick!!.on_delete(selectedFiles)
                interfaceClick!!.on_share(shareKeys)
            }
        }
    }

    inner class S3FilesViewHolder(private val root: View) :
        RecyclerView.ViewHolder(root) {

        fun bind(dataModelServer: DataModelServer) {
            val name = dataModelServer.name
            // The size field is converted to Long before formatting.
            val size =
                "Size: " + ClassUtility.readable_size(dataModelServer.size.toLong()) + " | Cloud Backup File"
            // The prefix matching the type is removed, and replace drops every occurrence: with
            // type audio, the name Music/song.mp3 shows as song.mp3. Other types show the name
            // unchanged.
            when (type) {
                "image" -> {
                    root.findViewById<TextView>(R.id.title)
                        .setText(name.replace("Images/", ""))
                }
                "video" -> {
                    root.findViewById<TextView>(R.id.title)
                        .setText(name.replace("Videos/", ""))
                }
                "audio" -> {
                    root.findViewById<TextView>(R.id.title)
                        .setText(name.replace("Music/", ""))
                }
                "docs" -> {
                    root.findViewById<TextView>(R.id.title)
                        .setText(name.replace("Files/", ""))
                }
                else -> {
                    root.findViewById<TextView>(R.id.title).text = name
                }
            }
            root.findViewById<TextView>(R.id.tv_size).text = size
            root.findViewById<CheckBox>(R.id.checkboxItem)
                .setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        selectedFiles.add(dataModelServer)
                        shareKeys.add(
                            "protected/" + id + "/" + dataModelServer.name
                        )
                    } else {
                        shareKeys.remove(
                            "protected/" + id + "/" + dataModelServer.name
                        )
                        // remove drops only the first equal entry from each list.
                        selectedFiles.remove(dataModelServer)
                    }
                    set_values()

                }
            // Tapping the row flips the checkbox, which runs the listener above, so row taps and
            // checkbox taps behave the same.
            root.findViewById<LinearLayout>(R.id.RelativeLayoutMain)
                .setOnClickListener {
                    root.findViewById<CheckBox>(R.id.checkboxItem).isChecked =
                        !root.findViewById<CheckBox>(R.id.checkboxItem).isChecked
                }
            // The icon depends only on the adapter's type, so every row shows the same one.
            root.findViewById<AppCompatImageView>(R.id.ivThumb).setImageResource(
                ClassUtility.pick_icon(
                    type
                )
            )
        }

    }
}
