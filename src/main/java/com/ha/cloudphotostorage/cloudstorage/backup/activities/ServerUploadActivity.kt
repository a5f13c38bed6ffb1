/*
 * Uploads the shared selection list in MyApplication.FINAL_LIST_NEW to Amplify Storage and shows
 * the progress as it goes. onCreate reads the plan name and login token from ClassUtility, builds
 * the counters and the list adapter, then calls store_to_server. That method checks the network
 * and hands off to storing_data. storing_data checks the selection's total size against the free
 * space and starts one asynchronous upload per file. Each success callback increments count on the
 * UI thread, and the run counts as finished when count reaches list.size.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.adapters.DataConfirmAdapter
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceState
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelSend
import com.ha.cloudphotostorage.cloudstorage.backup.utils.BaseActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication
import com.ha.cloudphotostorage.cloudstorage.backup.viewmodels.ViewModelSelection

import java.io.File

class ServerUploadActivity : BaseActivity(),InterfaceState {
    lateinit var interfaceState: InterfaceState
    lateinit var progressbar: ProgressBar
    lateinit var success_dialog: Dialog
    lateinit var cancel: TextView
    lateinit var adapter: DataConfirmAdapter
    /**
     * Reassigned to the same ArrayList object as MyApplication.FINAL_LIST_NEW, so the adapter and
     * the upload loop both read that shared list.
     */
    var list = ArrayList<DataModelSend>()
    var identityId: String = ""
    /**
     * Byte total of the selected files. It is never reset, so a second call to storing_data adds
     * on top of the earlier sum.
     */
    var totalsize: Long = 0
    var total_package_space: Long = 0
    var free_space: Long = 0
    var path: String = ""
    var type: String = ""
    var status: String = ""
    /**
     * Number of successful uploads. Failures do not increment it.
     */
    var count: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_server_upload)

        val viewModelSelection = ViewModelProviders.of(this).get(ViewModelSelection::class.java)
        fetch(viewModelSelection)
        success_dialog = Dialog(this)
        success_dialog.setContentView(R.layout.db_successed)
        success_dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        success_dialog.setTitle(null)

        status = ClassUtility.get_pkge_stats(this)
        identityId = ClassUtility.get_token(this).toString()

        findViewById<AppCompatImageView>(R.id.iv_back_cloud).setOnClickListener(View.OnClickListener {
            if (success_dialog.isShowing()) {
                success_dialog.dismiss()
            }
            back_press()
        })

        status = ClassUtility.get_pkge_stats(this)
        // The plan name sets the quota in bytes: basic 10,000,000,000, classic 25,000,000,000 and
        // premium 50,000,000,000. Any other value leaves total_package_space at 0 and the banner
        // as the layout defines it.
        if (status.equals("basic")) {
            total_package_space = 10000000000
            findViewById<View>(R.id.banner_layout).setVisibility(View.VISIBLE)

            // On the basic plan, the banner is shown only while the application-wide
            // aws_upload_banner flag is set.
            if (MyApplication.aws_upload_banner) {
                init_banner("bottom")
            } else {
                findViewById<View>(R.id.banner_layout).setVisibility(View.GONE)
            }

        } else if (status.equals("classic")) {
            findViewById<View>(R.id.banner_layout).setVisibility(View.GONE)
            total_package_space = 25000000000
        } else if (status.equals("premium")) {
            findViewById<View>(R.id.banner_layout).setVisibility(View.GONE)
            total_package_space = 50000000000
        }

        // The string template turns a missing extra into the text "null" rather than a Kotlin
        // null.
        type = "${intent.getStringExtra("file_type")}"

        // Both counters take list.size from the list that fetch set, before any upload has
        // finished.
        findViewById<TextView>(R.id.tv_total_files).setText("Total Files\n"+list.size)
        findViewById<TextView>(R.id.tv_uploaded_files).setText("Uploaded\n0/"+list.size)

        interfaceState = this
        adapter = DataConfirmAdapter(list)
        val recyclerView = findViewById<RecyclerView>(R.id.rvSelectedFiles)
        recyclerView.adapter = adapter

        // Uploading starts as soon as the screen is created, without waiting for any user action.
        store_to_server()
    }

    /**
     * Asks for confirmation before leaving. "No" only closes the dialog, so the uploads keep
     * running.
     */
    private fun back_press()
    {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.db_close_process)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setTitle(null)

        val noBtn: Button =dialog.findViewById(R.id.noBtn)
        noBtn.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        val yesBtn: Button =dialog.findViewById(R.id.yesBtn)
        yesBtn.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            // Opens the home menu without calling finish on this activity.
            startActivity(Intent(this,HomeMenuActivity::class.java))
        }

        dialog.show()
    }

    override fun onBackPressed() {
        if (success_dialog.isShowing()) {
            success_dialog.dismiss()
        }
        back_press()
    }

    /**
     * With no connection it only shows the no-internet message. No retry is scheduled.
     */
    fun store_to_server() {
        if (check_net(this)) {
            storing_data()
        } else {
            set_message(this, getString(R.string.no_internet))
        }
    }

    private fun fetch(viewModelSelection: ViewModelSelection?) {
        // Takes the list by reference. The view model argument is not read.
        list = MyApplication.FINAL_LIST_NEW
    }

    /**
     * First sums File.length over all entries; a path that does not exist counts as 0 bytes.
     * Uploads start only when used space is within the total and the sum fits the free space.
     */
    private fun storing_data() {
        list = MyApplication.FINAL_LIST_NEW
        try {
            for (index in list.indices) {
                val file = File(list[index].path)
                totalsize = totalsize + file.length()
            }
            // Example: TOTAL_SIZE 10,000,000,000 and USED_SPACE_IN_BYTES 9,000,000,000 give
            // free_space 1,000,000,000.
            free_space = MyApplication.TOTAL_SIZE - MyApplication.USED_SPACE_IN_BYTES
            if (MyApplication.USED_SPACE_IN_BYTES <= MyApplication.TOTAL_SIZE) {
                // Continuing the example, two files of 600,000,000 bytes each sum to
                // 1,200,000,000, which exceeds 1,000,000,000. No file is uploaded and the limit
                // toast is shown.
                if (totalsize <= free_space) {
                    for (index in list.indices) {
                        val file = File(list[index].path)
                        totalsize = totalsize + file.length()

                        val option = StorageUploadFileOptions.builder().accessLevel(StorageAccessLevel.PROTECTED).build()
                        // Build the remote key from the file type and name
                        val name: String = list[index].name
                        // The remote key is the type folder plus the file name, for example
                        // "Images/a.jpg". A type outside these five keeps the path left by the
                        // previous entry, or an empty path for the first one.
                        if (list[index].type == "Images") {
                            path = "Images/"+ name
                        }else if (list[index].type == "Apps") {
                            path = "Apps/"+ name
                        }else if (list[index].type == "Files") {
                            path = "Files/"+ list[index].name
                        }else if (list[index].type == "Music") {
                            path = "Music/"+ name
                        }else if (list[index].type == "Videos") {
                            path = "Videos/"+ name
                        }

                        // Starts one upload per entry at the PROTECTED access level. The call
                        // returns at once, so all uploads are started before any callback runs.
                        Amplify.Storage.uploadFile(
                            path,file, option,
                            { result ->
                                // The success callback may run off the main thread; the count, the
                                // counter text, the completion toast and animation are posted to
                                // the UI thread.
                                runOnUiThread {
                                    count++

                                    findViewById<TextView>(R.id.tv_uploaded_files).setText("Uploaded\n$count/"+list.size)

                                    // Completion is reached only when every upload has succeeded.
                                    // For example, with three files and one failure, count stops
                                    // at 2 and neither the toast nor the done animation appears.
                                    if (count == list.size) {
                                        if (success_dialog.isShowing()) {
                                            success_dialog.dismiss()
                                        }
                                        Toast.makeText(applicationContext,"All files are successfully uploaded to cloud.", Toast.LENGTH_LONG).show()
                                        findViewById<LottieAnimationView>(R.id.animation_view).setAnimation(R.raw.done_anim)
                                    }
                                }
                            }, { exception ->
                                if (success_dialog.isShowing()) {
                                    success_dialog.dismiss()
                                }
                                // Each failed upload shows its own server-error message.
                                set_message(this, getString(R.string.server_error))
                            }
                        )

                    }
                } else {
                    Toast.makeText(applicationContext, "Limit exceeded. You are uploading data higher than your subscribed package.", Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(applicationContext, "Limit exceeded. Your upload data limit is full. please subscribe to higher package.", Toast.LENGTH_LONG).show()
                // Used space is already over the total, so the purchase screen is opened with the
                // task cleared. This removes this screen from the back stack.
                val intent = Intent(this, PurchaseActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)

            }
        } catch (ex: Exception) {

        }
    }

    /**
     * Required by InterfaceState; the progress flag is ignored here.
     */
    override fun on_change(progress: Boolean) {

    }
}
