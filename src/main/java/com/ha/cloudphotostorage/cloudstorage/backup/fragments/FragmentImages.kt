/*
 * Shows the device's images in a three-column grid and reports how many the user has picked.
 * onViewCreated wires the select-all checkbox, shows the progress bar and calls start_coroutine.
 * That method runs load_data off the main thread once the fragment is started. load_data reads
 * MediaStore into DataClassInformation rows, and the method then builds a fresh adapter on the
 * main thread. The list and adapter fields are replaced wholesale after loading, and the checkbox
 * listener always acts on whichever adapter is current. The adapter reports selection changes back
 * through on_picked, because the fragment passes itself as the InterfaceSelected.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.fragments

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.adapters.DataImageAdapter
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelVideos
import com.ha.cloudphotostorage.cloudstorage.backup.dataclass.DataClassInformation
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceSelected
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceSize

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentImages : Fragment(),InterfaceSelected {
    lateinit var recyclerView : RecyclerView
    lateinit var bar: ProgressBar
    /**
     * Empty until loading finishes, then reassigned to the list returned by load_data rather than
     * filled in place.
     */
    var list = java.util.ArrayList<DataClassInformation>()
    lateinit var adapter: DataImageAdapter
    /**
     * Set from the host activity in onViewCreated, and stays null if the activity does not
     * implement InterfaceSize.
     */
    var interfaceSize : InterfaceSize? = null
    private var rootView: View? = null
    lateinit var interfaceSelected: InterfaceSelected

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the view to the container to the fragment manager.
        rootView =
            inflater.inflate(R.layout.layout_fragment_images, container, false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty builder installs a VM policy with no detections, replacing whatever VM policy
        // was active.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        //Initializing the interface # 1
        try {
            // If the cast fails, interfaceSize remains null, and the interfaceSize!! when the
            // adapter is built below then throws, so the host activity must implement
            // InterfaceSize.
            interfaceSize = this.activity as InterfaceSize
        } catch (castException: ClassCastException) {
            /** The activity does not implement the listener.  */
        }
        // Handing the adapter this fragment routes its selection callbacks to on_picked.
        interfaceSelected = this
        //Initializing the Adapter
        adapter =  DataImageAdapter(list,requireActivity(), interfaceSize!!,interfaceSelected)

        //*************************************************************


        //Onclick Listeners
        getView()!!.findViewById<LinearLayout>(R.id.checkboxLinearLayoutImages).setOnClickListener {
            // Tapping the surrounding row flips the checkbox, which in turn fires the change
            // listener below.
            getView()!!.findViewById<CheckBox>(R.id.checkboxText).isChecked = !getView()!!.findViewById<CheckBox>(R.id.checkboxText).isChecked
        }
        getView()!!.findViewById<CheckBox>(R.id.checkboxText).setOnCheckedChangeListener(fun(_: CompoundButton, isChecked: Boolean) {
            if (adapter != null) {
                try {
                    // Sends the new checked state to the current adapter, and any exception thrown
                    // is ignored.
                    adapter.fetch_on_off(isChecked)
                } catch (e: java.lang.Exception) {
                }
            }
        })

        //*************************************************************

        //Resource files
        bar = view.findViewById(R.id.imagesProgressLoader)
        recyclerView = view.findViewById(R.id.galleryGridView)

        bar.visibility = View.VISIBLE
        getView()!!.findViewById<LinearLayout>(R.id.no_item).visibility = View.GONE

        start_coroutine()

    }

    private fun start_coroutine() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The block suspends until the lifecycle reaches STARTED, so loading never begins
            // while the fragment is only created.
            whenStarted {

                val deferred = async(Dispatchers.IO) {
                    load_data()
                }
                //Load data
                list = deferred.await()
                withContext(Dispatchers.Main) {
                    if (list.size == 0) {
                        getView()!!.findViewById<LinearLayout>(R.id.no_item).visibility = View.VISIBLE
                    }

                    //Fetch Adapter
                    adapter = DataImageAdapter(list, requireActivity(),interfaceSize!!,interfaceSelected)
                    recyclerView.layoutManager = GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false)
                    recyclerView.adapter =  adapter
                    bar.visibility = View.GONE
                    // The empty-state view shows only when the query returned no rows and is
                    // hidden otherwise.
                    if (list.size == 0){
                        getView()!!.findViewById<LinearLayout>(R.id.no_item).visibility = View.VISIBLE
                    }else{
                        getView()!!.findViewById<LinearLayout>(R.id.no_item).visibility = View.GONE
                    }

                }
            }
        }
    }



    /**
     * Returns a new list, which is empty when the query yields a null cursor or no rows. The query
     * blocks, so callers run it on Dispatchers.IO.
     */
    suspend fun load_data() : java.util.ArrayList<DataClassInformation>{
        val list : java.util.ArrayList<DataClassInformation> = java.util.ArrayList()

        // A null projection asks for every column, so each column lookup below can find its
        // column.
        val projection = null
        val cursor: Cursor? = requireActivity().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,    // Target the external (public) storage
            projection,
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"      // Sort by creation descending for newest first
        )
        cursor?.apply {

            if (moveToFirst()) {
                // Accessing image indices for the column required
                val idColumn = getColumnIndex(MediaStore.Images.Media._ID)
                val titleColumn = getColumnIndex(MediaStore.Images.Media.TITLE)
                val displayNameColumn = getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                val bucketDisplayNameColumn =
                    getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                val createdAtColumn = getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                val imageSizeColumn = getColumnIndex(MediaStore.Images.Media.SIZE)
                val mimeTypeColumn = getColumnIndex(MediaStore.Images.Media.MIME_TYPE)
                // Unlike the lookups above, which give -1 for a missing column, this one throws if
                // the DATA column is absent.
                val column_index_data = getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)


                do {
                    val absolutePathOfImage =
                        getString(column_index_data)
                    val imageId = getLong(idColumn)
                    val title = getString(titleColumn)
                    val imageFileName = getString(displayNameColumn)
                    val bucketName = getString(bucketDisplayNameColumn)
                    val mimeType = getString(mimeTypeColumn)
                    // DATE_ADDED is stored in seconds, so multiplying by 1000 gives milliseconds,
                    // e.g. 1700000000 becomes 1700000000000.
                    val createdAtMillis = getLong(createdAtColumn) * 1000
                    val imageSize = getLong(imageSizeColumn)
                    // Appends the row id to the external images URI, so id 42 gives that URI
                    // followed by /42.
                    val imageUri = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/${getInt(idColumn)}")

                    // Create a new image object
                    val image = DataModelVideos(
                        imageId,
                        title,
                        imageFileName,
                        bucketName,
                        mimeType,
                        createdAtMillis,
                        imageSize,
                        imageUri
                    )


                    // Add it to the list
                    list.add(DataClassInformation(image.uri,image.name,image.size,false, absolutePathOfImage))
                } while (moveToNext())
            }

            // Closing happens only when the cursor is non-null, after all rows have been read.
            close()
        }

       return list
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun on_picked(count: String) {
        // The count is shown as given, so "3" displays as "3 images picked.".
        getView()!!.findViewById<TextView>(R.id.tv_selectedfileImages).setText(count + " images picked.")


    }

    companion object {

        /**
         * Takes no arguments, because all state is loaded from MediaStore once the view is
         * created.
         */
        fun newInstance() = FragmentImages()
    }
}
