/*
 * Lets the user pick a side of a phone-to-phone copy and stores that choice in MyApplication
 * before opening the next screen. The old device opens the gallery for images, and the new device
 * opens RemoteDownloadActivity. Going back clears the choice.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication

class SmartPhoneCopyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smart_phone_copy)

        // Sets both shared flags, then opens the gallery in a new, cleared task, so this screen is
        // not on the back stack.
        findViewById<LinearLayout>(R.id.ll_old_device).setOnClickListener(View.OnClickListener {
            MyApplication.IS_FROM = "phone_clone"
            MyApplication.SELECT_CLONE_OPTION = "old_device_clone"
            val intent = Intent(this, AllGalleryActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("file_type","Images")
            startActivity(intent)
        })
        findViewById<LinearLayout>(R.id.ll_new_device).setOnClickListener(View.OnClickListener {
            // The new device receives the files by code.
            MyApplication.SELECT_CLONE_OPTION = "new_device_clone"
            startActivity(Intent(this, RemoteDownloadActivity::class.java))
        })
    }

    /**
     * Clears the choice after the default back handling, so a later screen does not see a stale
     * clone option.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        MyApplication.SELECT_CLONE_OPTION = ""
    }
}
