/*
 * Builds one zip archive from every file in MyApplication.FINAL_LIST_NEW, then uploads it to
 * Amplify Storage and shows the archive name, without ".zip", as the code for fetching it on
 * another phone. onCreate sums the source sizes and applies plan settings, then after two seconds
 * starts ZipFileTask. The task writes the archive on a background thread, and its onPostExecute
 * asks for a media scan. After one more second it calls share_to_server, which checks the network
 * before upload_server compares the archive size against the quota in MyApplication. ZipFileTask
 * and upload_server build the same Downloads path, and both write path_name.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceState
import com.ha.cloudphotostorage.cloudstorage.backup.utils.BaseActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class RemoteUploadActivity : BaseActivity(), InterfaceState {
    lateinit var bar: ProgressBar
    var total_package_space: Long = 0
    var id: String = ""
    lateinit var cancel: TextView
    /**
     * Counts successful upload callbacks; it is shown against a fixed total of one, and the
     * finished view appears only when it reaches 1.
     */
    var count = 0
    var free_space: Long = 0
    /**
     * Storage key of the upload, set to the bare archive name just before uploadFile.
     */
    var path: String = ""
    lateinit var interfaceState: InterfaceState
    var type:String=""

    var status = ""
    /**
     * Absolute archive path, written by doInBackground on a worker thread and later by
     * upload_server; onPostExecute reads it for the media scan.
     */
    var path_name: String = ""
    /**
     * Holds the sum of the source file sizes after onCreate; upload_server replaces it with the
     * archive's own length before the quota check.
     */
    var totalsize: Long = 0
    lateinit var success_dialog: Dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remote_upload)

        // Must be created here, before any click or upload callback runs, because those read this
        // lateinit dialog and would otherwise throw.
        success_dialog= Dialog(this)
        success_dialog.setContentView(R.layout.db_successed)
        success_dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        success_dialog.setTitle(null);

        status = ClassUtility.get_pkge_stats(this).toString()
        id = "${ClassUtility.get_token(this)}"
        findViewById<TextView>(R.id.tv_file_name).text = MyApplication.ZIP_FILE_NAME
        // File.length returns 0 for a missing file, so such entries add nothing; files of 1500 and
        // 2500 bytes give 4000, which readable_size formats for display.
        for (i in 0 until MyApplication.FINAL_LIST_NEW.size) {
            totalsize += File(MyApplication.FINAL_LIST_NEW[i].path).length()
        }
        findViewById<TextView>(R.id.tv_file_size).text = "${ClassUtility.readable_size(totalsize)}"

        findViewById<AppCompatImageView>(R.id.iv_back_cloud).setOnClickListener(View.OnClickListener {
            if(success_dialog.isShowing){
                success_dialog.dismiss()
            }
           back_pressed()
        })


        // Only "basic" may show the top banner, and only when file_transfer_banner is set; any
        // status outside the three names leaves total_package_space at 0 and the banner layout as
        // inflated.
        status = ClassUtility.get_pkge_stats(this).toString()
        if (status.equals("basic")) {
            total_package_space = 10000000000
            if (MyApplication.file_transfer_banner) {
                init_banner("top")
            } else {
                findViewById<View>(R.id.banner_layout).visibility = View.GONE
            }
        } else if (status.equals("classic")) {

            findViewById<View>(R.id.banner_layout).visibility = View.GONE
            total_package_space = 25000000000

        } else if (status.equals("premium")) {

            findViewById<View>(R.id.banner_layout).visibility = View.GONE
            total_package_space = 50000000000

        }

        // The template turns a missing extra into the text "null", so type is never a null
        // reference.
        type = "${ intent.getStringExtra("file_type")}"
        // The counters are fixed at one because the whole selection goes up as a single archive.
        findViewById<TextView>(R.id.tv_total_files).text="Total Files"+ "\n" +"1"
        findViewById<TextView>(R.id.tv_uploaded_files).text="Uploaded"+ "\n" +"0/1"
        interfaceState = this

        // Runs on the main looper after 2000 ms, so runOnUiThread executes at once, and the task
        // starts after the heading changes.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            runOnUiThread{
                findViewById<TextView>(R.id.tv_heading_1).text="Creating archive."
            }
               ZipFileTask(this).execute()
        },2000)



// The upload success callback is what makes this button visible.
findViewById<AppCompatButton>(R.id.acb_generate_qr).setOnClickListener {
    startActivity(Intent(this, QrGeneratorActivity::class.java))
}

    }


    /**
     * Asks for confirmation: "no" only closes the dialog, while "yes" starts HomeMenuActivity with
     * NEW_TASK and CLEAR_TASK, so the existing task and this screen are cleared.
     */
    private fun back_pressed(){

        var dialog = Dialog(this)
        dialog.setContentView(R.layout.db_close_process)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog.setTitle(null);
        dialog.findViewById<Button>(R.id.noBtn).setOnClickListener {
            if(dialog.isShowing) {
                dialog.dismiss()
            }
        }
        dialog.findViewById<Button>(R.id.yesBtn).setOnClickListener {
            if(dialog.isShowing) {
                dialog.dismiss()
            }
             startActivity(Intent(this, HomeMenuActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        dialog.show()


    }

    /**
     * The back key goes through the same confirmation as the toolbar arrow instead of finishing
     * the activity.
     */
    override fun onBackPressed() {

        if(success_dialog.isShowing){
            success_dialog.dismiss()
        }
        back_pressed()


    }


    /**
     * Without a connection only a message is shown, and the archive stays on disk.
     */
    fun share_to_server() {
        if (check_net(this)) {
            upload_server()
        } else {
            set_message(this, getString(R.string.no_internet))
        }
    }

    private fun upload_server() {

        // Must match the path built in doInBackground, with spaces removed from the app name, or
        // the archive just written would not be found.
        val baseDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toString() + File.separator + getString(
                R.string.app_name
            )
                .replace(" ", "") + File.separator + "Archives"
        val dir = File(baseDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val zipFile = File(dir, MyApplication.ZIP_FILE_NAME)
        path_name = zipFile.toString()

        // From here totalsize is the size of the compressed archive rather than the sum of the
        // sources.
        totalsize = File(path_name).length()

        try {
            //remaining free space of the subscribed package
            free_space = MyApplication.TOTAL_SIZE - MyApplication.USED_SPACE_IN_BYTES

            // Two checks in order: first whether any quota is left at all (which opens
            // PurchaseActivity when none is), then whether this archive fits in what remains. With
            // TOTAL_SIZE 100 and USED_SPACE_IN_BYTES 60, free_space is 40, so a 40-byte archive
            // passes and a 41-byte one only shows the limit message.
            if (MyApplication.USED_SPACE_IN_BYTES <= MyApplication.TOTAL_SIZE) {

                if (totalsize <= free_space) {


                val myFile = File(path_name)

                totalsize = myFile.length()

                // PUBLIC access level lets other users of the app fetch the object by key, which
                // the code shown to the user depends on.
                val options = StorageUploadFileOptions.builder()
                    .accessLevel(StorageAccessLevel.PUBLIC)
                    .build()

                // For an archive named "ab12.zip" the key is "ab12.zip", and the heading tells the
                // user to use code "ab12".
                path = MyApplication.ZIP_FILE_NAME
                Amplify.Storage.uploadFile(
                    path,
                    myFile,
                    options,
                    { result ->
                        count += 1

                        // The views may only be changed on the main thread, so the success UI is
                        // posted with runOnUiThread.
                        runOnUiThread{
                            findViewById<TextView>(R.id.tv_uploaded_files).text="Uploaded"+ "\n" +"$count/1"
                            if (count == 1) {
                                if(success_dialog.isShowing){
                                    success_dialog.dismiss()
                                }

                                findViewById<LottieAnimationView>(R.id.animation_view)
                                    .setAnimation(R.raw.done_anim)
                                findViewById<TextView>(R.id.tv_heading_1).text=getString(R.string.link_generated)
                                findViewById<AppCompatButton>(R.id.acb_generate_qr).visibility=View.VISIBLE
                                findViewById<TextView>(R.id.tv_heading_2).visibility=View.VISIBLE
                                findViewById<TextView>(R.id.tv_heading_3).visibility=View.VISIBLE
                                findViewById<TextView>(R.id.tv_heading_3).text="Use Code ${MyApplication.ZIP_FILE_NAME.replace(".zip","")} to download \nfile on other phone."
                            }
                        }

                    },
                    { error ->
                        Log.e("MyAmplifyApp", "Upload failed", error)
                        if (success_dialog.isShowing()) {
                            success_dialog.dismiss()
                        }
                        set_message(this, getString(R.string.transfer_failed))

                    }
                )

                } else {
                    // The archive is larger than the remaining quota, but some quota is left, so
                    // only the toast and the heading appear, with no purchase screen.
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.limit_exceeded_your_upload_data_limit_is_full_please_subscribe_to_higher_package),
                        Toast.LENGTH_LONG
                    ).show()
                    findViewById<TextView>(R.id.tv_heading_1).text=getString(R.string.limit_exceeded_you_are_uploading_data_higher_than_your_subscribed_package)
                }


            }

            else {
                // Used space already exceeds the plan total, so the user is also sent to
                // PurchaseActivity.
                findViewById<TextView>(R.id.tv_heading_1).text=getString(R.string.limit_exceeded_you_are_uploading_data_higher_than_your_subscribed_package)
                Toast.makeText(
                    applicationContext,
                    getString(R.string.limit_exceeded_your_upload_data_limit_is_full_please_subscribe_to_higher_package),
                    Toast.LENGTH_LONG
                ).show()
                startActivity(Intent(this,PurchaseActivity::class.java))

            }
        }catch (e: Exception){

        }



    }


    /**
     * Inner class, so it can set path_name, reach the activity's views and call share_to_server;
     * it returns the archive File, or null on any failure.
     */
    inner class ZipFileTask(private val context: Context) : AsyncTask<Unit, Unit, File?>()  {

        override fun doInBackground(vararg params: Unit): File? {

            val baseDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + context.getString(
                    R.string.app_name
                ).replace(" ", "") + File.separator + "Archives"
            val dir = File(baseDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }

            val zipFile = File(dir, MyApplication.ZIP_FILE_NAME)
            path_name = zipFile.toString()
            // Declared outside the try so the catch can close a partly written stream.
            var zos: ZipOutputStream? = null
            try {

                var fos = FileOutputStream(zipFile)
                var bos = BufferedOutputStream(fos)
                zos = ZipOutputStream(bos)
                // Names of entries already written. ZipOutputStream rejects duplicate entry names,
                // so only the first file with a given name is kept: two paths ending in photo.jpg
                // give one entry.
                var added: MutableSet<String> = mutableSetOf()

                for (image in MyApplication.FINAL_LIST_NEW) {
                    val filePath = image.path
                    val file = File(filePath)
                    val fileName = file.name
                    if (added.contains(fileName)) {
                        continue
                    }
                    val fis = FileInputStream(file)
                    val bis = BufferedInputStream(fis)
                    val entry = ZipEntry(fileName)
                    zos.putNextEntry(entry)
                    // Copies in 1024-byte chunks until read returns -1, writing only count bytes
                    // so a short final chunk adds no stale data.
                    val buffer = ByteArray(1024)
                    var count: Int
                    try {
                        while (bis.read(buffer, 0, 1024).also { count = it } != -1) {
                            zos.write(buffer, 0, count)
                        }
                    } finally {
                        bis.close()
                    }
                    zos.closeEntry()
                    added.add(fileName)

                }
                // Closing writes the zip's central directory and closes the buffered and file
                // streams, so the file is complete before it is returned.
                zos.close()
                return zipFile
            } catch (e: Exception) {
                e.printStackTrace()
                try { zos?.close() } catch (_: Exception) {}
            }
            return null
        }

        /**
         * Runs even when doInBackground returned null; then the user is told and nothing is
         * uploaded.
         */
        override fun onPostExecute(result: File?) {
            if (result == null) {
                set_message(context, getString(R.string.transfer_failed))
                return
            }
            findViewById<TextView>(R.id.tv_heading_1).text=("Archive created.")
            // The broadcast asks the media scanner to index the new archive so other apps can see
            // it.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(File(path_name))
            context.sendBroadcast(intent)

            // After one second on the main thread, share_to_server starts the quota check and the
            // upload.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                runOnUiThread{
                    findViewById<TextView>(R.id.tv_heading_1).text=("Creating file link.")
                }

                share_to_server()
            },1000)



        }
    }


    /**
     * Required by InterfaceState; this screen ignores the progress flag.
     */
    override fun on_change(progress: Boolean) {
    }


}
