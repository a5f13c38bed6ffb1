/*
 * Shows the files chosen for upload, can show a native ad, and moves on to the upload screen.
 * onCreate first takes the selected list through start_data, then decides whether the ad frame
 * stays visible, then builds the adapter over that list and wires the back and send buttons.
 * start_data must run before the adapter is built, because the adapter receives whatever list the
 * field holds at that moment.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAdView
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.adapters.DataConfirmAdapter
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceState
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelSend
import com.ha.cloudphotostorage.cloudstorage.backup.utils.AdManager
import com.ha.cloudphotostorage.cloudstorage.backup.utils.BaseActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication
import com.ha.cloudphotostorage.cloudstorage.backup.viewmodels.ViewModelSelection

class AllowActivity : BaseActivity(), InterfaceState {

    var nativeMediumAdViewContent: NativeAdView? = null
    lateinit var dataConfirmAdapter: DataConfirmAdapter
    lateinit var interfaceState: InterfaceState
    var list: ArrayList<DataModelSend> = ArrayList()
    var path:String = ""
    var status:String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_allow)

        val sharedViewModel: ViewModelSelection =
                ViewModelProviders.of(this).get(ViewModelSelection::class.java)



        start_data(sharedViewModel)
        status = ClassUtility.get_pkge_stats(this)

        frameLayoutMediumNative=findViewById<FrameLayout>(R.id.nativeMedium)

        this.nativeMediumAdViewContent = findViewById<NativeAdView>(R.id.nativeMediumAdViewContent)
        // The ad stays on screen only when this flag is on and the package status is "basic". In
        // every other case both the frame and the ad view are hidden.
        if (MyApplication.confirm_scr_native) {
            // The native ad is only shown on the "basic" package
            if (ClassUtility.get_pkge_stats(this) == "basic") {
                // Only an ad that is already held in AdManager is displayed here. When none is
                // held, a load is requested and nothing is displayed by this method.
                if (AdManager.nativeAdLang != null) {
                    displayNativeAd(AdManager.nativeAdLang!!)
                }
                else  {
                    AdManager.loadAd()
                 }
            }
            else
            {

                // The !! operator throws if the layout lacks either view id.
                frameLayoutMediumNative!!.visibility = View.GONE
                nativeMediumAdViewContent!!.visibility = View.GONE

            }
        } else {
            frameLayoutMediumNative!!.visibility = View.GONE
            nativeMediumAdViewContent!!.visibility = View.GONE

        }









        interfaceState = this


        // The adapter gets the list assigned in start_data, so it must be built after that call.
        dataConfirmAdapter = DataConfirmAdapter(list )

         findViewById<RecyclerView>(R.id.rvSelectedFiles).apply {

            adapter = dataConfirmAdapter
        }
        findViewById<AppCompatImageView>(R.id.iv_back_cloud).setOnClickListener {
            onBackPressed()
        }
        findViewById<AppCompatButton>(R.id.btn_send).setOnClickListener {
            // No extras are attached, so the upload screen gets nothing through this intent.
            startActivity(Intent(this, ServerUploadActivity::class.java))
        }
    }

    private fun start_data(sharedViewModel: ViewModelSelection) {
        list = MyApplication.FINAL_LIST_NEW

        }


    /**
     * The body is empty, so progress changes reported here have no effect.
     */
    override fun on_change(progress: Boolean) {

    }
}
