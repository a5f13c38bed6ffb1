/*
 * Lists the signed-in user's protected cloud files for one category, and lets the user download a
 * selection to shared storage or remove it from the cloud. onCreate reads the "file_type" extra,
 * sets the title and the ad banner, wires the view model's list to the RecyclerView, and starts
 * the Amplify listing. Each listed key is added to the view model, which rebuilds the adapter. The
 * adapter reports selections back through InterfaceClick, and the restore and delete buttons act
 * on that stored selection.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.StorageItem
import com.amplifyframework.storage.options.StorageDownloadFileOptions
import com.amplifyframework.storage.options.StorageListOptions
import com.amplifyframework.storage.options.StorageRemoveOptions
import com.ha.cloudphotostorage.cloudstorage.backup.R
import com.ha.cloudphotostorage.cloudstorage.backup.adapters.DataServerAdapter
import com.ha.cloudphotostorage.cloudstorage.backup.factory.FactoryServer
import com.ha.cloudphotostorage.cloudstorage.backup.listener.InterfaceClick
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelServer
import com.ha.cloudphotostorage.cloudstorage.backup.utils.BaseActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassNotify
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication
import com.ha.cloudphotostorage.cloudstorage.backup.viewmodels.ViewModelServer
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import kotlinx.coroutines.async
import java.io.File

class ServerFilesActivity : BaseActivity(), InterfaceClick {
    /**
     * Full-screen progress dialog, shown while the cloud listing runs and dismissed by every
     * listing callback.
     */
    lateinit var dialog: Dialog
    var interfaceClick:InterfaceClick?=null
    var path=""
    private lateinit var viewModelServer: ViewModelServer
    /**
     * One span, so the grid shows a single column.
     */
    private val gridLayoutManager = GridLayoutManager(this, 1)

    var file_type=""
    var identityId=""
    var type=""
    var status=""
    var sub_folder_name=""
    /**
     * Selection last reported by the adapter through on_restore; empty until the user selects
     * something, and used by both the restore and delete buttons.
     */
    var dataModelServers=ArrayList<DataModelServer>()
    var key=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_server_files)
        dialog= Dialog(this)
        dialog.setContentView(R.layout.layout_app_progress)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent))

        interfaceClick=this
        // The package status picks the banner behaviour below; a status other than the three
        // listed leaves the banner layout untouched.
        status = ClassUtility.get_pkge_stats(this)
        findViewById<AppCompatImageView>(R.id.backBtn).setOnClickListener {
            onBackPressed()
        }
        findViewById<AppCompatImageView>(R.id.aci_in_app).setOnClickListener {
            startActivity(Intent(this, PurchaseActivity::class.java))
        }
        if (!check_net(applicationContext)) {
            when (status) {
                "basic" -> {
                    findViewById<View>(R.id.banner_layout).visibility = View.GONE
                }

                "classic" -> {
                    findViewById<View>(R.id.banner_layout).visibility = View.GONE
                }

                "premium" -> {
                    findViewById<View>(R.id.banner_layout).visibility = View.GONE
                }
            }
        } else {
            check_subs_pkge()
        }
        // A missing extra becomes the text "null" through Kotlin's nullable toString, which
        // matches no branch and leaves type empty.
        file_type = intent.getStringExtra("file_type").toString()
        if (file_type == "image") {
            type = "Images"
        }
        else if (file_type == "video") {
            type = "Videos"
        }
        else if (file_type == "audio") {
            type = "Music"
        }
        else if (file_type == "docs") {
            type = "Docs"
        }
        else if (file_type == "apps") {
            type = "Apps"
        }
        findViewById<TextView>(R.id.title_text_filetype).text="Backup Cloud $type"
        val server = FactoryServer()
        // The view model must exist before adapter(), because fetch_data observes its list.
        viewModelServer =
            ViewModelProviders.of(this, server)[ViewModelServer::class.java]
        adapter()
        // Runs after adapter() so the observer is already attached when the listing starts adding
        // items.
        get_token()
        findViewById<LinearLayout>(R.id.ivRestore).setOnClickListener {
            if (check_net(this)){
                storing_to_local(dataModelServers, file_type)
            }
            else{
                set_message(this,getString(R.string.no_internet))
            }
        }
        findViewById<LinearLayout>(R.id.ivDelete).setOnClickListener {
            if (check_net(this)){
                server_files_deleting()
            }else{
                set_message(this,getString(R.string.no_internet))
            }
        }
    }

    fun server_files_deleting() {
        val cardDialog = Dialog(this@ServerFilesActivity)
        cardDialog.setContentView(R.layout.db_close_data)
        cardDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cardDialog.setTitle(null)
        val close = cardDialog.findViewById<TextView>(R.id.btnCancelDialog)
        val cardDeleteClearData = cardDialog.findViewById<TextView>(R.id.btnDeleteDialog)
        cardDeleteClearData.setOnClickListener {
            if (cardDialog.isShowing) {
                cardDialog.dismiss()
            }
            closing_data(dataModelServers)
        }
        close.setOnClickListener {
            cardDialog.dismiss()
        }
        cardDialog.show()
    }

    fun check_subs_pkge(){

        when (status) {
            "basic" -> {
                // Only basic users get a banner, and only while aws_files_banner is set; every
                // other listed status hides it.
                if (MyApplication.aws_files_banner){
                    init_banner("top")
                }else{
                    findViewById<View>(R.id.banner_layout).visibility=View.GONE
                }
            }
            "classic" -> {
                findViewById<View>(R.id.banner_layout).visibility = View.GONE
            }
            "premium" -> {
                findViewById<View>(R.id.banner_layout).visibility = View.GONE
            }
        }
    }
    fun get_token(){
            dialog.show()
            // identityId is read by the list observer each time it fires, so adapters built after
            // this line get the value set here.
            identityId = ClassUtility.get_token(this).toString()
            fetch_all_server_data(file_type)
    }

    private fun adapter() {
        findViewById<RecyclerView>(R.id.recycler).layoutManager = gridLayoutManager
        fetch_data()
    }

    fun fetch_data(){
        // Each emission builds a new DataServerAdapter from the full list, and the cache size
        // grows to match so every row stays bound.
        viewModelServer.mutableList.observe(this) { datas ->
            findViewById<RecyclerView>(R.id.recycler).setItemViewCacheSize(datas.size)

            findViewById<RecyclerView>(R.id.recycler).adapter = DataServerAdapter(
                datas,
                this,file_type,identityId,interfaceClick
            )

        }

    }


    private fun fetch_all_server_data(file_type: String) {
        val options: StorageListOptions =
            StorageListOptions.builder().accessLevel(StorageAccessLevel.PROTECTED).build()
        // The cloud prefix differs from the title word for docs, which are listed under "Files/".
        // An unmatched type keeps the previous value of path.
        when (file_type) {
            "image" -> path="Images/"
            "video" -> path = "Videos/"
            "audio" -> path = "Music/"
            "docs" -> path = "Files/"
            "apps" -> path = "Apps/"
            "contact" -> path="Contacts/"
        }
        try{
            // Lists under the PROTECTED access level, so only the current identity's protected
            // files come back. Callbacks switch to the UI thread before touching views.
            Amplify.Storage.list(
                path,
                options, { result ->

                    if (result.items.size == 0) {
                     // An empty result swaps the list for the no-data image and message.
                     runOnUiThread {
                         findViewById<ImageView>(R.id.iv_no_data).visibility= View.VISIBLE
                         findViewById<TextView>(R.id.tv_msg).visibility=View.VISIBLE
                         findViewById<RecyclerView>(R.id.recycler).visibility=View.GONE
                         // An IllegalArgumentException from dismiss is swallowed so the rest of
                         // this UI update still completes.
                         try {
                             dialog.dismiss()
                         }catch (e:IllegalArgumentException){

                         }
                     }

                    } else {

                        for (item: StorageItem in result.items) {
                            // Each item is posted as its own UI task; the block below is posted
                            // after the loop, so it runs after every add.
                            runOnUiThread {
                                viewModelServer.add(
                                    DataModelServer(
                                        item.key.toString(), item.size.toString()
                                    )
                                )
                            }
                        }

                        runOnUiThread {
                            findViewById<ImageView>(R.id.iv_no_data).visibility=View.GONE
                            findViewById<TextView>(R.id.tv_msg).visibility=View.GONE
                            findViewById<RecyclerView>(R.id.recycler).visibility=View.VISIBLE
                            try {
                                dialog.dismiss()
                            }catch (e:IllegalArgumentException){

                            }
                        }
                        }
                   },
                { error ->
                    runOnUiThread {
                        try {
                            dialog.dismiss()
                        }catch (e:IllegalArgumentException){

                        }
                        // A listing failure closes the progress dialog and shows a server error
                        // message.
                        set_message(this, getString(R.string.server_error))
                    }
                })
        }
        catch (e:IllegalStateException){
        }
    }

    override fun on_clicked(isEmptyList:Boolean){
        // Called by the adapter; the restore/delete button bar is shown only while the selection
        // is not empty.
        if (isEmptyList) {
            findViewById<LinearLayout>(R.id.cardViewButtonsLayout).visibility = View.GONE
        }else{
            findViewById<LinearLayout>(R.id.cardViewButtonsLayout).visibility = View.VISIBLE
        }
    }

    override fun on_share(sendingList: ArrayList<String>) {
        // Keeps only the string form of the list, e.g. "[a, b]".
        key=sendingList.toString()
    }

    override fun on_delete(sendingList: ArrayList<DataModelServer>) {
    }

    override fun on_restore(sendingList: ArrayList<DataModelServer>) {
        // Keeps the adapter's list itself, so the buttons act on whatever it holds when they are
        // tapped.
        dataModelServers=sendingList
    }

    /**
     * Removes each selected key from protected storage in a modal dialog that counts completed
     * removals. For an empty list no removal starts and the bar stays indeterminate.
     */
    fun closing_data(list: ArrayList<DataModelServer>) {
        val cardDialog = Dialog(this@ServerFilesActivity)
        cardDialog.setContentView(R.layout.db_fetching)
        cardDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cardDialog.setTitle(null)
        val close = cardDialog.findViewById<TextView>(R.id.cancel)
        val ok = cardDialog.findViewById<TextView>(R.id.view)
        val message=cardDialog.findViewById<TextView>(R.id.tvMessageDialog)
        val percentText=cardDialog.findViewById<TextView>(R.id.tvPercentage)
        val progressBar=cardDialog.findViewById<CircularProgressBar>(R.id.pbDownloadsDialog)

        message.text="Files Deleting ..."
        progressBar.indeterminateMode = true
        // Progress counts finished removals, so the maximum is the number of files.
        progressBar.progressMax=list.size.toFloat()
        ok.text="OK"
        close.text="Cancel"
        close.setOnClickListener {
            if (cardDialog.isShowing) {
                cardDialog.dismiss()
            }
        }

        val options: StorageRemoveOptions = StorageRemoveOptions.builder().accessLevel(StorageAccessLevel.PROTECTED).build()
        // All removals are started together; their callbacks can finish in any order, and each one
        // only advances the shared counter.
        for(i in 0 .. list.size-1){
            Amplify.Storage.remove(
                list[i].name, options,
                { result ->
                    runOnUiThread {
                        progressBar.indeterminateMode = false
                        // The percentage uses progress before the increment below. With 4 files
                        // the first success shows (0+1)/4*100 = 25%, and the fourth shows 100%.
                        percentText.text=(((progressBar.progress + 1f) / list.size) * 100).toInt().toString() + "%"
                        // When progress is size-1 this is the last pending success, so the
                        // finished message is set before the final increment.
                        if (progressBar.progress.toInt() == list.size - 1) {
                            message.text = "Files Deleted Successfully."
                            close.visibility = View.GONE
                            ok.isEnabled=true
                        }
                        progressBar.progress++
                    }
                },
                { error -> set_message(this, getString(R.string.server_error)) })

            // Reassigned on each pass; every listener does the same thing. OK returns to
            // ServerDataActivity and rebinds the list.
            ok.setOnClickListener {
                if (cardDialog.isShowing) {
                    cardDialog.dismiss()
                }
                startActivity(Intent(this, ServerDataActivity::class.java))
                adapter()

            }
        }



        if (cardDialog.isShowing){
            cardDialog.dismiss()
        }
        cardDialog.show()
    }

    /**
     * Downloads each selected key into a per-category folder under the public Downloads directory,
     * counting finished downloads in a dialog and a notification.
     */
    fun storing_to_local(list: ArrayList<DataModelServer>,fileType:String){
        val cardDialog = Dialog(this@ServerFilesActivity)
        cardDialog.setContentView(R.layout.db_fetching)
        cardDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cardDialog.setTitle(null)
        val close = cardDialog.findViewById<TextView>(R.id.cancel)
        val ok = cardDialog.findViewById<TextView>(R.id.view)
        val message=cardDialog.findViewById<TextView>(R.id.tvMessageDialog)
        val percentText=cardDialog.findViewById<TextView>(R.id.tvPercentage)
        val progressBar=cardDialog.findViewById<CircularProgressBar>(R.id.pbDownloadsDialog)
        progressBar.progressMax=list.size.toFloat()
        ok.visibility = View.GONE

        // An unmatched fileType keeps the previous sub_folder_name.
        if (fileType == "audio"){
            sub_folder_name="Music"
        }
        else if (fileType == "video"){
            sub_folder_name="Videos"
        }
        else if (fileType == "docs"){
            sub_folder_name="Docs"
        }
        else if (fileType == "apps") {
            sub_folder_name="Apps"
        }
        else if (fileType == "image") {
            sub_folder_name="Images"
        }
        // Spaces are removed from the app name when building this folder. Opening a file below
        // uses the same saved path.
        val storageDir =Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + getString(R.string.app_name).replace(" ", "") + File.separator + sub_folder_name
        val file_storage = File(storageDir)
        // mkdirs creates any missing parent folders as well.
        if (!file_storage.exists()) {
            file_storage.mkdirs()
        }

        val options: StorageDownloadFileOptions =
            StorageDownloadFileOptions.builder().accessLevel(StorageAccessLevel.PROTECTED).build()
        // The loop only starts the downloads; each finishes later in its own callback.
        lifecycleScope.async {
            for (i in 0..list.size-1) {
                // Uses the key's last segment as the local name, e.g. "Images/cat.jpg" becomes
                // "cat.jpg".
                var file_name = File(list[i].name).name
                val file_save =
                    File(file_storage.toString() + "/"+ file_name)
                // Uses the PROTECTED level to match the listing that produced these keys.
                Amplify.Storage.downloadFile(list[i].name,
                    file_save,
                    options,
                    { progress ->

                    },
                    { result ->
                        runOnUiThread {
                            // The increment comes first, so with 4 files the second success shows
                            // 2/4*100 = 50%.
                            progressBar.progress++
                            percentText.text=(progressBar.progress/list.size*100).toInt().toString() + "%"
                            // Passes the same percentage twice along with the label text.
                            ClassNotify().notification(
                                (progressBar.progress/list.size*100).toInt(),
                                (progressBar.progress/list.size*100).toInt(),"Downloading files from cloud ...",
                                this@ServerFilesActivity)
                            // Completion is detected when the count reaches the list size, which
                            // does not depend on the order in which downloads finish.
                            if (progressBar.progress.toInt() == list.size) {
                                close.text="Ok"
                                message.text = "File Downloaded Successfully."
                                ok.isEnabled=true
                            }
                        }
                    },
                    { error ->
                        set_message(this@ServerFilesActivity, getString(R.string.server_error))
                    })

                // Both branches set the same close text. Docs and apps also overwrite the type
                // field with "application".
                if (fileType == "docs" ||fileType == "apps"){
                    close.text = "Close"
                    type="application"
                }
                else{
                    close.text="Close"
                }
                close.setOnClickListener {
                    if (cardDialog.isShowing) {
                        cardDialog.dismiss()
                    }
                    // Closing the dialog also removes the download notification.
                    ClassNotify().deleteNotification()
                }
                // Reassigned on every pass, so the listener left in place opens the file from the
                // last pass.
                ok.setOnClickListener {
                    if (cardDialog.isShowing){
                        cardDialog.dismiss()
                    }

                    // The authority must match a FileProvider entry declared in the manifest under
                    // packageName plus ".fileprovider", or getUriForFile throws.
                    val uri = FileProvider.getUriForFile(this@ServerFilesActivity, packageName+".fileprovider", file_save)
                    // The resolver must report a MIME type for the file, since the !! throws on
                    // null.
                    val mime = contentResolver.getType(uri)!!
                    val openFile = Intent()
                    openFile.action = Intent.ACTION_VIEW
                    openFile.setDataAndType(uri, mime)
                    // Lets the receiving app read the content URI without storage permission.
                    openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        // If no installed app handles this type, the ActivityNotFoundException is
                        // caught and nothing opens.
                        startActivity(openFile)
                    } catch (a: ActivityNotFoundException) {

                    }
                }
            }
        }
        if (cardDialog.isShowing){
            cardDialog.dismiss()
        }
        cardDialog.show()
    }

}
