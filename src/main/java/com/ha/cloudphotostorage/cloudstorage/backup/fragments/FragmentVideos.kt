/*
 * Lists the device's videos in a three-column grid and relays selection changes. Once the view
 * exists, onViewCreated wires the select-all row and checkbox to the adapter, shows a progress bar
 * and calls start_coroutine. start_coroutine waits for the STARTED state, runs load_data off the
 * main thread, then swaps in a new DataVideoAdapter over the result. load_data reads MediaStore
 * newest first and keeps only rows within a size limit. The adapter reports picks back through
 * on_picked, because the fragment passes itself as the InterfaceSelected callback.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.fragments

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
import androidx.recyclerview.widget.RecyclerView

import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.adapters.DataVideoAdapter
import com.ha.cloudphotostorage.cloudstorage.backup.dataclass.DataClassVideos
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceSelected
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceSize
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelVideos

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every adapter this fragment builds receives the host activity as InterfaceSize and the fragment
 * itself as InterfaceSelected.
 */
class FragmentVideos : Fragment(),
    InterfaceSelected {

    companion object {
        fun newInstance() = FragmentVideos()
    }

    lateinit var adapter: DataVideoAdapter
    lateinit var bar:ProgressBar
    /**
     * Starts empty and is replaced, not filled, by the loaded result in start_coroutine, so the
     * first adapter keeps the empty list.
     */
    var list = arrayListOf<DataClassVideos>()
    var interfaceSize: InterfaceSize? = null
    lateinit var recyclerView: RecyclerView
    lateinit var selected : InterfaceSelected
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installs a VM policy built with no detections enabled, replacing any VM policy set
        // earlier in the process.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        try {
            // The host activity is expected to implement InterfaceSize; a failed cast is swallowed
            // here and leaves the field null.
            interfaceSize = activity as InterfaceSize
        } catch (_: ClassCastException) {
        }
        selected = this
        // A placeholder adapter over the still-empty list gives the checkbox listener an adapter
        // before loading ends; start_coroutine replaces it.
        adapter = DataVideoAdapter(list, requireActivity(), interfaceSize!!,selected)

        // Tapping anywhere on the row flips the checkbox, which in turn fires the change listener
        // registered below.
        this.view!!.findViewById<LinearLayout>(R.id.checkboxLinearLayoutVideos)
            .setOnClickListener {
                val checkBox = this.view!!.findViewById<CheckBox>(R.id.checkboxTextVideos)
                checkBox.isChecked = !checkBox.isChecked
            }

        this.view!!.findViewById<CheckBox>(R.id.checkboxTextVideos)
            .setOnCheckedChangeListener { _, isChecked ->
                if (adapter != null) {
                    try {
                        // The field is read when the event fires, so once loading is done this
                        // reaches the adapter that holds the videos.
                        adapter.fetch_on_off(isChecked)
                    } catch (_:Exception){

                    }
                }
            }
        this.view!!.findViewById<LinearLayout>(R.id.no_item).visibility = View.GONE

        bar = view.findViewById(R.id.videosProgressLoader)
        recyclerView = view.findViewById(R.id.galleryGridView)
        bar.visibility = View.VISIBLE
        start_coroutine()
    }

    private fun start_coroutine() {
        lifecycleScope.launch(Dispatchers.IO){
            // whenStarted suspends the block until the lifecycle is at least STARTED and pauses it
            // whenever the lifecycle drops below that state.
            whenStarted {
                val deferred = async(Dispatchers.IO) {
                    load_data()
                }
                list = deferred.await()
                withContext(Dispatchers.Main){

                    if(list.size == 0){
                        view!!.findViewById<LinearLayout>(R.id.no_item).visibility = View.VISIBLE
                    }
                    // The new adapter wraps the loaded list, so earlier changes made through the
                    // placeholder adapter are not carried over.
                    adapter = DataVideoAdapter(list, requireActivity(), interfaceSize!!,selected)
                    // Three columns per row, so for example seven videos fill two full rows and
                    // put one item on a third.
                    recyclerView.layoutManager = GridLayoutManager(context,3,RecyclerView.VERTICAL,false)
                    recyclerView.adapter = adapter
                    bar.visibility = View.GONE
                    if(list.size == 0){
                        view!!.findViewById<LinearLayout>(R.id.no_item).visibility = View.VISIBLE
                    }else {
                        view!!.findViewById<LinearLayout>(R.id.no_item).visibility = View.GONE
                    }
                }
            }
        }
    }

    private var rootView: View? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.layout_fragment_videos, container, false)
        return rootView
    }

    suspend fun load_data():ArrayList<DataClassVideos>{
        val tempList = arrayListOf<DataClassVideos>()
        // A null projection returns every column, which includes the path column read with
        // getColumnIndexOrThrow below.
        val projection = null
        var cursor = requireActivity().contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Video.Media.DATE_ADDED + " DESC"
        )
        if (cursor != null) {
            // moveToFirst is false on an empty result, so no rows are read and an empty list comes
            // back.
            if (cursor.moveToFirst()) {
                val idCol = cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID)
                val titleCol = cursor.getColumnIndex(MediaStore.Video.VideoColumns.TITLE)
                val nameCol = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME)
                val bucketCol =
                    cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME)
                val dateCol = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_ADDED)
                val sizeCol = cursor.getColumnIndex(MediaStore.Video.VideoColumns.SIZE)
                val mimeTypeCol = cursor.getColumnIndex(MediaStore.Video.VideoColumns.MIME_TYPE)
                // Unlike the getColumnIndex calls above, which give -1 for a missing column, this
                // throws IllegalArgumentException.
                var column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                do {
                    var absolutePathOfVideo = cursor.getString(column_index)

                    val id = cursor.getLong(idCol)
                    val title = cursor.getString(titleCol)
                    val name = cursor.getString(nameCol)
                    val bucket = cursor.getString(bucketCol)
                    val mimeType = cursor.getString(mimeTypeCol)
                    // DATE_ADDED is stored in seconds, so multiplying gives milliseconds; for
                    // example, 60 becomes 60000.
                    val dateAdded = cursor.getLong(dateCol) * 1000
                    val size = cursor.getLong(sizeCol)
                    // Builds the content URI for the row by appending its id; for example, id 42
                    // gives the video collection URI followed by /42.
                    val uri = Uri.parse(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString() + "/" + (cursor.getInt(
                            idCol
                        ))
                    )
                    val video = DataModelVideos(
                        id = id,
                        title = title,
                        name = name,
                        album = bucket,
                        type = mimeType,
                        date = dateAdded,
                        size = size,
                        uri = uri,
                    )
                    // Only videos up to the size limit are listed
                    if(video.size<= 50428800L) {
                        tempList.add(DataClassVideos(video.uri, video.name, video.size,false,absolutePathOfVideo))
                    }
                } while (cursor.moveToNext())
            }
            cursor.close();
        }
        return tempList
    }

    /**
     * Called back by the adapter; a count of "3" shows "3 videos picked."
     */
    override fun on_picked(count: String) {
        // The count from the adapter is shown in the selection label.
        view!!.findViewById<TextView>(R.id.tv_selectedfileVideos).text = "$count videos picked."
    }

}
