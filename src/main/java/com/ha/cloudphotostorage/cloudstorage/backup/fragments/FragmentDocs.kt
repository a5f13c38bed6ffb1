/*
 * Lists document and archive files from the device's MediaStore in a three-column grid, lets the
 * user pick files, and shows how many are picked. onViewCreated takes the host activity as the
 * size listener, wires a select-all checkbox and starts the load. set_data shows the progress bar,
 * then set_coroutine runs load_data off the main thread once the fragment is started. On the main
 * thread it swaps in a new adapter over the result. The fragment passes itself to the adapter as
 * the selection listener, so on_picked updates the picked-count label.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.adapters.DataDocsAdapter
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceSelected
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceSize
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelDocs

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentDocs : Fragment(), InterfaceSelected {
    /**
     * Shown while load_data runs and hidden once the results are posted.
     */
    lateinit var bar: ProgressBar
    private var rootView: View? = null
    lateinit var interfaceSelected: InterfaceSelected
     /**
      * Stays null when the host activity does not implement InterfaceSize, yet each adapter
      * construction unwraps it with !!, so the host must implement it.
      */
     var interfaceSize: InterfaceSize? = null
    lateinit var dataDocsAdapter: DataDocsAdapter
    /**
     * Reassigned to each load result rather than filled in place, which is why set_coroutine
     * builds a fresh adapter afterwards.
     */
    var list:MutableList<DataModelDocs> = mutableListOf()

    companion object {
        fun newInstance(): FragmentDocs {
            return FragmentDocs()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Installs a VM policy from a builder with no detections enabled, replacing any VM policy
        // set earlier in the process.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        bar = view.findViewById(R.id.filesProgressLoader)


        try {
            // If the cast fails, the exception is swallowed and interfaceSize keeps its previous
            // value.
            interfaceSize = activity as InterfaceSize
        } catch (e: ClassCastException) {

        }
        interfaceSelected = this
        // Built over the still-empty list so the checkbox listener has an adapter before the load
        // finishes; it is not attached to the RecyclerView here.
        dataDocsAdapter = DataDocsAdapter(list, requireContext(), interfaceSize!!, interfaceSelected)

        // Tapping anywhere on the row flips the checkbox, which in turn fires the change listener
        // below.
        this.view!!.findViewById<LinearLayout>(R.id.checkboxLinearLayoutFiles).setOnClickListener {
            this.view!!.findViewById<CheckBox>(R.id.checkboxTextFiles).isChecked = !this.view!!.findViewById<CheckBox>(R.id.checkboxTextFiles).isChecked
        }
        this.view!!.findViewById<CheckBox>(R.id.checkboxTextFiles).setOnCheckedChangeListener { _, isChecked ->
            if (dataDocsAdapter != null) {
                try {
                    // Goes to whichever adapter is current, which is the empty initial one until
                    // the load completes.
                    dataDocsAdapter.fetch_on_off(isChecked)
                } catch (e: Exception) {

                }
            }
        }

        // Passing every expected suffix turns on all four filter branches in load_data.
        set_data(".pdf", ".doc", ".ppt", ".zip")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.layout_fragment_docs, container, false)
        return rootView
    }



    private fun set_data(pdf: String, doc: String, ppt: String, zip: String) {

        bar.visibility = View.VISIBLE
        view!!.findViewById<LinearLayout>(R.id.not_found).visibility = View.GONE
        set_coroutine(pdf, doc, ppt, zip)
    }

    private fun set_coroutine(pdf: String, doc: String, ppt: String, zip: String) {

        // whenStarted runs the block only while the lifecycle is at least STARTED and suspends it
        // otherwise; the query itself runs on the IO dispatcher through async.
        lifecycleScope.launch(Dispatchers.IO) {
            whenStarted {
                list.clear()
                val deferreds = async(Dispatchers.IO) { load_data(requireContext(), pdf, doc, ppt, zip) }

                list = deferreds.await()
                withContext(Dispatchers.Main) {
                    bar.visibility = View.GONE
                    // A new adapter is needed because list now points to a different object than
                    // the one the earlier adapter was given.
                    dataDocsAdapter =
                        DataDocsAdapter(list, requireContext(), interfaceSize!!, interfaceSelected)
                    view!!.findViewById<RecyclerView>(R.id.files_recycler).layoutManager =
                        GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false)
                    view!!.findViewById<RecyclerView>(R.id.files_recycler).adapter =
                        dataDocsAdapter
                    // An empty result swaps the grid's content for the not_found view.
                    if (list.size == 0) {
                        view!!.findViewById<LinearLayout>(R.id.not_found).visibility =
                            View.VISIBLE
                    } else {
                        view!!.findViewById<LinearLayout>(R.id.not_found).visibility =
                            View.GONE
                    }
                }
            }
        }
    }

    /**
     * Queries the external Files collection for rows that are neither images nor videos, newest
     * first. It keeps only names with the requested suffixes under a size limit. Matching uses
     * case-sensitive endsWith, so "notes.PDF" and "plan.docx" are skipped.
     */
    suspend fun load_data(
        context: Context,
        pdf: String,
        doc: String,
        ppt: String,
        zip: String
    ): MutableList<DataModelDocs> {
        val list = mutableListOf<DataModelDocs>()
        val projection: Array<String> = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.TITLE
        )

        // Keeps every MediaStore file row that is neither image nor video; ordering comes from the
        // last query argument.
        var selection =
            "media_type!=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " AND media_type!=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO

        val cursor = context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selection,
            null,
            MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
        )

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // Looked up by raw column names, which match the _ID, DATA and SIZE entries in
                    // the projection.
                    var pathIndex = cursor.getColumnIndexOrThrow("_data")
                    var sizeIndex = cursor.getColumnIndexOrThrow("_size")
                    var fileLength: Long = cursor.getLong(sizeIndex)
                    var idIndex = cursor.getColumnIndexOrThrow("_id")
                    var contentUri = Uri.parse(
                        MediaStore.Files.getContentUri("external").toString() + "/" +
                                cursor.getInt(idIndex)
                    )
                    val file = File(cursor.getString(pathIndex))
                    if (pdf == ".pdf") {
                        // Only sizes strictly below 30728640 pass; a file of exactly that size is
                        // dropped.
                        if (file.name.endsWith(".pdf") && fileLength < 30728640L) {
                            list.add(DataModelDocs(file.name, contentUri, fileLength, false))
                        }
                    }
                    if (doc == ".doc") {
                        if (file.name.endsWith(doc) && fileLength < 30728640L) {
                            list.add(DataModelDocs(file.name, contentUri, fileLength, false))
                        }
                    }
                    if (ppt == ".ppt") {
                        if (file.name.endsWith(ppt) && fileLength < 30728640L) {
                            list.add(DataModelDocs(file.name, contentUri, fileLength, false))
                        }
                    }
                    if (zip == ".zip") {
                        // This branch also accepts .rar names and uses a larger limit of 70728640.
                        if (file.name.endsWith(".zip") || file.name.endsWith(".rar")) {
                            if (fileLength < 70728640L) {
                                list.add(DataModelDocs(file.name, contentUri, fileLength, false))
                            }
                        }
                    }
                }
                // Reached only when the loop finishes without throwing.
                cursor.close();
            } catch (ex: IllegalStateException) {

            }

        }

        return list
    }

    /**
     * Called back by the adapter with the count already as text; for example, "3" shows "3 files
     * picked."
     */
    override fun on_picked(count: String) {
        view!!.findViewById<TextView>(R.id.tv_selectedfileFiles).text = "$count files picked."
    }
}
