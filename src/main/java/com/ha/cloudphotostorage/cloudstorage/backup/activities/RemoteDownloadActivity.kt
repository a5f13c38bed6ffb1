/*
 * Sets the shared archive name from the typed code, then opens the download screen, which reads
 * that name.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.activities

import android.content.Intent
import android.os.Bundle

import com.ha.cloudphotostorage.cloudstorage.backup.databinding.ActivityRemoteDownloadBinding
import com.ha.cloudphotostorage.cloudstorage.backup.utils.BaseActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication

/**
 * Receives files by code: the typed code names the archive that DataRetrievedActivity downloads.
 */
class RemoteDownloadActivity : BaseActivity() {

    lateinit var binding: ActivityRemoteDownloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemoteDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.acbDownload.setOnClickListener {
            // Works in reverse of QrGeneratorActivity: a typed code "a1b2" becomes "a1b2.zip". The
            // name is written before the next screen starts, so that screen sees it.
            MyApplication.ZIP_FILE_NAME = binding.etFileCode.text.toString() + ".zip"
            startActivity(Intent(this, DataRetrievedActivity::class.java))
        }
    }
}
