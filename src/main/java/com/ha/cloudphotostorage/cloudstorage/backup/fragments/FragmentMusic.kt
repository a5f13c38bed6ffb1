/*
 * Loads the device's audio files from MediaStore and shows them in a three-column grid, with a
 * select-all checkbox and a label for the picked count. onCreateView inflates the layout into
 * rootView. onViewCreated builds the progress dialog, wires the checkbox to the adapter, shows the
 * loader and starts the coroutine. start_coroutine runs load_data on the IO dispatcher, then on
 * Main installs a new adapter over the loaded list and sets the empty-state view. The fragment
 * passes itself to each adapter as InterfaceSelected, so on_picked updates the label, and the
 * hosting activity is cast to InterfaceSize.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.fragments

import android.app.Dialog
import android.content.Context
import android.database.Cursor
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
import com.ha.cloudphotostorage.cloudstorage.backup.adapters.DataMusicAdapter
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceSelected
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceSize
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelMusic

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentMusic:Fragment(),InterfaceSelected {
 /**
  * Assigned from the hosting activity in onViewCreated and stays null when that cast fails.
  */
 var interfaceSize: InterfaceSize?= null
 lateinit var interfaceSelected: InterfaceSelected
 var rootView:View?=null
 lateinit var adapter:DataMusicAdapter
 lateinit var bar: ProgressBar
 /**
  * Starts empty and is replaced as a whole by the loaded list in start_coroutine, not filled in
  * place.
  */
 var list:MutableList<DataModelMusic> = ArrayList()
 lateinit var dialog: Dialog

    companion object{
        fun newInstance(): FragmentMusic {
            return FragmentMusic()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installs a VM policy built with no detections enabled, replacing the process-wide VM
        // policy.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        dialog= Dialog(requireActivity())
        this.dialog.setContentView(R.layout.layout_app_progress)
        this.dialog.setCancelable(false)
        this.dialog.window!!.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))
        try {
            interfaceSize=activity as InterfaceSize
        } catch (e: ClassCastException) {

        }

        interfaceSelected=this@FragmentMusic


        // This first adapter gets the still-empty list, so the checkbox listener has an adapter
        // before loading ends; start_coroutine later assigns a fresh adapter over the loaded list.
        adapter= DataMusicAdapter(list,requireContext(),interfaceSize!!,interfaceSelected)


        // Tapping the row flips the checkbox, which fires the listener below, so row taps and box
        // taps reach the adapter the same way.
        this.view!!.findViewById<LinearLayout>(R.id.checkboxLinearLayout).setOnClickListener {
            this.view!!.findViewById<CheckBox>(R.id.checkboxTextMusic).isChecked = !this.view!!.findViewById<CheckBox>(R.id.checkboxTextMusic).isChecked
        }
        this.view!!.findViewById<CheckBox>(R.id.checkboxTextMusic).setOnCheckedChangeListener { buttonView, isChecked ->
            if (adapter!=null){
                try {
                    // Sends the new checked state to whichever adapter is current, and any
                    // exception it throws is swallowed.
                    adapter.fetch_on_off(isChecked)
                }catch (e:Exception){

                }
            }
        }

        // The empty-state view stays hidden and the loader visible until the coroutine's Main
        // block decides from the loaded list.
        this.view!!.findViewById<LinearLayout>(R.id.no_item_all_music).visibility=View.GONE
        bar=view.findViewById(R.id.musicProgressLoader)
        bar.visibility=View.VISIBLE
        // Must come after bar is assigned, because the coroutine's Main block hides it.
        start_coroutine()





    }

    private fun start_coroutine(){
        lifecycleScope.launch(Dispatchers.IO) {
            // Suspends the block until the lifecycle is at least STARTED and pauses it while the
            // lifecycle is below that.
            whenStarted {
                val deferred=async(Dispatchers.IO) {
                    load_data(requireContext())
                }
                list=deferred.await()


                withContext(Dispatchers.Main) {

                    // rootView is the view inflated in onCreateView.
                    val recyclerview:RecyclerView=rootView!!.findViewById(R.id.music_recycler)

                    if (list.size==0){
                        view!!.findViewById<LinearLayout>(R.id.no_item_all_music).visibility=View.VISIBLE
                    }
                    adapter= DataMusicAdapter(
                        list,
                        requireContext(),
                        interfaceSize!!,
                        interfaceSelected
                    )
                    // Three spans per row, scrolling vertically, not reversed.
                    recyclerview.layoutManager=GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false)
                    recyclerview.adapter= adapter
                    adapter.notifyDataSetChanged()
                    bar.visibility=View.GONE
                    if (list.size==0){
                        view!!.findViewById<LinearLayout>(R.id.no_item_all_music).visibility=View.VISIBLE
                    }
                    else{
                        view!!.findViewById<LinearLayout>(R.id.no_item_all_music).visibility=View.GONE
                    }


                }

            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in rootView so start_coroutine can find the recycler; attachToRoot is false because
        // the fragment manager attaches the view.
        rootView=inflater.inflate(R.layout.layout_fragment_music,container,false)
        return rootView
    }

    /**
     * Queries the external Files table for MEDIA_TYPE_AUDIO rows, newest DATE_ADDED first, and
     * builds one model per row within the size limit. It has no suspension points of its own, so
     * it runs on the caller's dispatcher, IO in start_coroutine.
     */
    suspend fun load_data(context: Context): MutableList<DataModelMusic> {

        val dataList = ArrayList<DataModelMusic>()
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.TITLE
        )

        // The audio type is written into the selection text, so selectionArgs is passed as null.
        val selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO

        val sortOrder =
            MediaStore.Files.FileColumns.DATE_ADDED + " DESC"

        val queryUri = MediaStore.Files.getContentUri("external")

        val cursor: Cursor? = context.contentResolver.query(
            queryUri,
            projection,
            selection,
            null,
            sortOrder
        )
        // A null cursor skips the loop and returns an empty list.
        cursor?.let {
            while (it.moveToNext()) {
                val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                val size = it.getLong(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))


                val id = it.getInt(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                // Appends the row _ID to the external files URI, so id 42 gives that URI followed
                // by "/42".
                val contentUri = Uri.parse(
                    MediaStore.Files.getContentUri("external").toString() + "/" +
                            id
                )

                // The File only supplies the last path segment of DATA as the display name. The
                // check below keeps rows up to 5*3*1024*1024 = 15,728,640 bytes inclusive, so a
                // file of exactly that size is listed.
                val fileObj = File(path)


                // only audio files up to 15 MB are listed
                if (size <= (5 * 3 * 1024 * 1024)) {
                    val name = fileObj.name
                    dataList.add(DataModelMusic(name,contentUri ,size,false))
                }

            }
            it.close()
        }

        return dataList
    }

    /**
     * The count arrives as text, so "3" shows as "3 audios picked."
     */
    override fun on_picked(count: String) {
        // Reached through InterfaceSelected, which this fragment hands to every adapter it builds.
        // It needs the fragment's view to exist.
        this.view!!.findViewById<TextView>(R.id.tv_selectedfileMusic).setText(count+" audios picked.")
    }


}
