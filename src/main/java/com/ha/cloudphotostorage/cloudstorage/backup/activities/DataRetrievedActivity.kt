/*
 * Downloads one zip file from Amplify Storage into a public Downloads subfolder and shows its
 * progress as a 0/1 then 1/1 counter. onCreate reads the package status and token through
 * ClassUtility, sets the package space and banner visibility for that status, fills in the
 * counters and then starts download_file. The download callbacks update the screen. The back arrow
 * and the system back button both dismiss success_dialog and then ask for confirmation before
 * returning to HomeMenuActivity in a fresh task.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageDownloadFileOptions
import com.amplifyframework.storage.result.StorageDownloadFileResult
import com.amplifyframework.storage.result.StorageTransferProgress
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.utils.BaseActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication
import java.io.File

class DataRetrievedActivity : BaseActivity() {
    /**
     * The value is compared against "basic", "classic" and "premium". Any other value leaves
     * total_package_space at 0 and leaves the banner layout as the layout defines it.
     */
    var status = ""
    var identityId = ""
    /**
     * The value is in bytes, so the basic tier's 10000000000L is 10 GB.
     */
    var total_package_space:Long=0
    var path:String=""
    lateinit var progressbar: ProgressBar
    lateinit var success_dialog: Dialog
    lateinit var cancel: TextView
    var sub_folder_name=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_retrieved)

        // success_dialog is lateinit, so it has to be assigned here before the back listener or
        // onBackPressed reads isShowing, or the app throws.
        success_dialog = Dialog(this)
        success_dialog.setContentView(R.layout.db_successed)
        success_dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        success_dialog.setTitle(null)

        status = ClassUtility.get_pkge_stats(this)
        identityId = ClassUtility.get_token(this).toString()
        findViewById<TextView>(R.id.tv_file_name).setText(MyApplication.ZIP_FILE_NAME)
        findViewById<AppCompatImageView>(R.id.iv_back_cloud).setOnClickListener {
            if (success_dialog.isShowing) {
                success_dialog.dismiss()
            }
            back_pressed()
        }

        if (status.equals("basic")) {
            total_package_space = 10000000000L
            // Only the basic tier can show a banner, and only while
            // MyApplication.file_download_banner is true.
            if (MyApplication.file_download_banner) {
                init_banner("top")

            } else {
                findViewById<View>(R.id.banner_layout).visibility = View.GONE
            }
        } else if (status.equals("classic")) {
            findViewById<View>(R.id.banner_layout).visibility = View.GONE
            total_package_space = 25000000000L
        } else if (status.equals("premium")) {
            findViewById<View>(R.id.banner_layout).visibility = View.GONE
            total_package_space = 50000000000L
        }
        findViewById<TextView>(R.id.tv_total_files).setText("Total Files\n1")

        findViewById<TextView>(R.id.tv_uploaded_files).setText("Downloaded\n0/1")

        download_file()

    }
    fun download_file(){
        var rootPath = ""
        sub_folder_name="Remote Transfer"
        // Downloads/<app name without spaces>/Remote Transfer
        rootPath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toString() + File.separator + this.getString(R.string.app_name)
                .replace(" ", "") + File.separator + sub_folder_name
        // The folder and any missing parents are created before the download so the destination
        // file has a parent directory.
        val folder_main = File(rootPath)
        if (!folder_main.exists()) {
            folder_main.mkdirs()
        }


        // The key is looked up under the public access level rather than a level tied to
        // identityId.
        val options = StorageDownloadFileOptions.builder()
            .accessLevel(StorageAccessLevel.PUBLIC)
            .build()

        // Only the last path segment is kept, so a key such as "a/b/photos.zip" is saved as
        // folder_main/photos.zip while the remote download still uses the full key.
        val zip_path =  File(MyApplication.ZIP_FILE_NAME).name


        // The progress callback is empty, so the screen changes only on success or failure. The
        // success UI changes are posted with runOnUiThread because the callback may arrive off the
        // main thread.
        Amplify.Storage.downloadFile(
            MyApplication.ZIP_FILE_NAME,
            File(folder_main.toString()+"/"+ zip_path),
            options,
            { progress: StorageTransferProgress ->},
            { result: StorageDownloadFileResult ->
                runOnUiThread {
                    findViewById<LottieAnimationView>(R.id.animation_view).setAnimation(R.raw.done_anim)
                    findViewById<TextView>(R.id.tv_heading_1).setText("File Received Successfully.")
                    findViewById<TextView>(R.id.tv_uploaded_files).setText("Downloaded\n1/1")
                }
            },
            {
                // On failure the counter stays at 0/1 and only the transfer_failed message is
                // shown.
                set_message(this, getString(R.string.transfer_failed))
            }
        )
    }

    override fun onBackPressed() {
        if (success_dialog.isShowing) {
            success_dialog.dismiss()
        }
        back_pressed()
    }

    /**
     * Each call builds and shows a new confirmation dialog, and the no button just dismisses it.
     */
    private fun back_pressed(){
        val db_closeProcess = Dialog(this)
        db_closeProcess.setContentView(R.layout.db_close_process)
        db_closeProcess.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        db_closeProcess.setTitle(null)
        val noBtn = db_closeProcess.findViewById<Button>(R.id.noBtn)
        noBtn.setOnClickListener {
            if (db_closeProcess.isShowing) {
                db_closeProcess.dismiss()
            }
        }
        val yesBtn = db_closeProcess.findViewById<Button>(R.id.yesBtn)
        yesBtn.setOnClickListener {
            if (db_closeProcess.isShowing) {
                db_closeProcess.dismiss()
            }
            val mIntent = Intent(this, HomeMenuActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes this activity and the rest of the task, so
            // pressing back from the home screen cannot return here.
            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(mIntent)
        }
        db_closeProcess.show()
    }
}
