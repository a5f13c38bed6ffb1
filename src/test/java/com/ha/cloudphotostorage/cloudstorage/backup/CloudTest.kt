/*
 * Drives the cloud screens end to end under Robolectric: the usage summary per category and plan,
 * the per-type file list with its tick, restore and delete actions, and what happens when signed
 * out or offline. Each test starts from TestSupport.reset, which gives a fresh local folder
 * holding the store's objects. It also signs in a guest, and that guest's id names the protected
 * folder the objects live under. Objects arrive through Amplify's upload or are written straight
 * into that folder. An activity is then started, and idle() is run so its asynchronous listing and
 * callbacks land before the assertions read the views.
 */
package com.ha.cloudphotostorage.cloudstorage.backup

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.mobile.client.AWSMobileClient
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.offline
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.text
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.app
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.idle
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.next
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.nextName
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.start
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.toast
import com.ha.cloudphotostorage.cloudstorage.backup.activities.HomeMenuActivity
import com.ha.cloudphotostorage.cloudstorage.backup.activities.ServerDataActivity
import com.ha.cloudphotostorage.cloudstorage.backup.activities.ServerFilesActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassNotify
import com.ha.cloudphotostorage.cloudstorage.backup.utils.ClassUtility
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class CloudTest {
    /**
     * Root folder of the store's objects, returned by reset. Protected objects sit under
     * protected/<id>/, and the whole folder is deleted after each test.
     */
    private lateinit var cloud: File
    /**
     * Guest identity from signInGuest. It is the path segment between protected/ and the object
     * key, so bigObject and the folder checks need it.
     */
    private lateinit var id: String

    @Before fun setUp() {
        cloud = TestSupport.reset()
        id = TestSupport.signInGuest()
        ClassNotify().deleteNotification() // its builder and manager are statics that outlive a test
    }

    @After fun tearDown() { cloud.deleteRecursively() }

    /** Stores [bytes] under the user's protected [key] through the app's store. */
    private fun upload(key: String, bytes: ByteArray) {
        val local = File(cloud, "upload.tmp").apply { writeBytes(bytes) } // outside the levels, gone with the folder
        // The upload callbacks are empty, so a failed upload shows only as a file missing later.
        // idle() lets the upload finish before the caller goes on.
        Amplify.Storage.uploadFile(key, local, StorageUploadFileOptions.builder()
            .accessLevel(StorageAccessLevel.PROTECTED).build(), {}, {})
        idle()
    }

    /** A protected object of [size] bytes put straight into the cloud folder, sparse so it costs no disk. */
    private fun bigObject(key: String, size: Long) {
        // Writes to the same protected/<id>/<key> path an upload would use, so listings see it
        // like any other object. The path always has folders, so parentFile is never null here.
        val f = File(cloud, "protected/$id/$key").apply { parentFile!!.mkdirs() }
        // setLength extends the file without writing data, for example 5,000,000,000 bytes for the
        // video in the first test.
        RandomAccessFile(f, "rw").use { it.setLength(size) }
    }

    private fun Activity.shown(viewId: Int) = findViewById<View>(viewId).visibility == View.VISIBLE
    private fun ring(a: Activity) = a.findViewById<CircularProgressBar>(R.id.progressBarCloudStorage)

    private fun files(type: String): ServerFilesActivity {
        val a = start(ServerFilesActivity::class.java,
            Intent(app, ServerFilesActivity::class.java).putExtra("file_type", type))
        idle()
        return a
    }

    /** Taps the row whose title is [title], as the user ticks a cloud file. */
    private fun tap(a: ServerFilesActivity, title: String) {
        val list = a.findViewById<RecyclerView>(R.id.recycler)
        // Only rows the RecyclerView has laid out are children. first throws when none shows the
        // title, so a row off screen fails the test.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text == title }
        row.findViewById<View>(R.id.RelativeLayoutMain).performClick()
        idle()
    }

    private fun titles(a: ServerFilesActivity): List<String> {
        val list = a.findViewById<RecyclerView>(R.id.recycler)
        // Titles in on-screen child order, which the tests expect to follow the keys' order, for
        // example a.jpg then b.jpg.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }


    /**
     * Restore target: public Downloads/<app name without spaces>/<type>, where type is the cloud
     * folder name such as Images.
     */
    private fun downloads(type: String) = File(Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS), app.getString(R.string.app_name).replace(" ", "") + "/" + type)

    // Home's view details lists the cloud per category, sums it against the plan and opens a category.
    @Test fun cloudUsageFromHomeShowsCategoriesTotalAndOpensFiles() {
        upload("Images/a.jpg", ByteArray(500))
        bigObject("Videos/big.mp4", 5_000_000_000)
        upload("Files/d.pdf", ByteArray(2048))
        start(HomeMenuActivity::class.java).findViewById<View>(R.id.acb_view_details).performClick()
        idle()
        // next() takes the activity the tap started. The second idle lets its listing finish
        // before the labels are read.
        val usage = next() as ServerDataActivity
        idle()
        assertEquals("Plan: basic", text(usage, R.id.availableStorage))
        assertEquals("Total 50 GB", text(usage, R.id.headerCloudLimit))
        assertEquals("1 Files", text(usage, R.id.totalImagesCloud))
        assertEquals("500 B", text(usage, R.id.totalImagesCloudSize))
        // 5,000,000,000 bytes over 1024³ is about 4.66, and the label drops the fraction.
        assertEquals("4 GB", text(usage, R.id.totalVideosCloudSize))
        assertEquals("0 Files", text(usage, R.id.totalMusicCloud))
        assertEquals("1 Files", text(usage, R.id.totalFilesCloud))
        assertEquals("2 KB", text(usage, R.id.totalFilesCloudSize))
        assertEquals("Used 4 GB", text(usage, R.id.usedStorage))
        // Used sums all three objects: 500 + 5,000,000,000 + 2,048 = 5,000,002,548 bytes, which is
        // 10.0% of the basic plan's 50,000,000,000.
        assertEquals("10.0%", text(usage, R.id.usedStoragePercentage))
        // The ring's values equal quota and used each divided by 100,000: 50,000,000,000 gives
        // 500,000, and 5,000,002,548 gives 50,000.
        assertEquals(500_000f, ring(usage).progressMax)
        assertEquals(50_000f, ring(usage).progress)

        usage.findViewById<View>(R.id.cloudDocsBtn).performClick()
        idle()
        // The docs button opens the list for the Files folder only, so the image and the video are
        // not in it.
        val docs = next() as ServerFilesActivity
        idle()
        assertEquals("Backup Cloud Docs", text(docs, R.id.title_text_filetype))
        assertEquals(listOf("d.pdf"), titles(docs))
    }

    // Each paid plan has its own total, and the used share is taken of it.
    @Test fun paidPlansShowTheirTotalAndShare() {
        // 10,000,000,000 bytes gives 10.0% of 100 GB and 5.0% of 200 GB.
        bigObject("Images/big.jpg", 10_000_000_000)
        for ((plan, total, share) in listOf(Triple("classic", "Total 100 GB", "10.0%"), Triple("premium", "Total 200 GB", "5.0%"))) {
            // The plan is stored before each start so the new activity reads it.
            ClassUtility.set_pkge_stats(app, plan)
            val usage = start(ServerDataActivity::class.java)
            idle()
            assertEquals("Plan: $plan", text(usage, R.id.availableStorage))
            assertEquals(total, text(usage, R.id.headerCloudLimit))
            assertEquals(share, text(usage, R.id.usedStoragePercentage))
        }
    }

    // A category opens only when signed in to the cloud and online.
    @Test fun categoryNeedsSignInAndNetwork() {
        // Signed out, the tap shows the generic error toast and starts nothing, which a null
        // nextName() confirms.
        AWSMobileClient.getInstance().signOut()
        val usage = start(ServerDataActivity::class.java)
        idle()
        usage.findViewById<View>(R.id.cloudPhotosBtn).performClick()
        idle()
        assertEquals("Something went wrong, Please try again in some time.", toast())
        assertNull(nextName())

        // Offline, the usage screen still shows the plan total but warns at start and refuses to
        // open a category.
        offline()
        val offline = start(ServerDataActivity::class.java)
        idle()
        assertEquals(app.getString(R.string.no_internet), toast())
        assertEquals("Total 50 GB", text(offline, R.id.headerCloudLimit))
        offline.findViewById<View>(R.id.cloudVideosBtn).performClick()
        idle()
        assertEquals(app.getString(R.string.no_internet), toast())
        assertNull(nextName())
    }

    // Picked cloud files are restored into Downloads/<app name>/<type>/ with dialog and notification.
    @Test fun restorePickedFilesIntoDownloads() {
        // copyOf(500) pads the text with zero bytes up to 500, so the size label reads 500 B and
        // the first seven bytes checked after restore are the text.
        upload("Images/a.jpg", "photo-a".toByteArray().copyOf(500))
        upload("Images/b.jpg", ByteArray(3000))
        val a = files("image")
        assertEquals("Backup Cloud Images", text(a, R.id.title_text_filetype))
        assertEquals(listOf("a.jpg", "b.jpg"), titles(a))
        val sizes = a.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).findViewById<TextView>(R.id.tv_size)
        assertEquals("Size: 500 B | Cloud Backup File", sizes.text.toString())

        // Ticking b.jpg shows the action bar and unticking it hides it again, so only a.jpg is
        // picked when restore is tapped.
        tap(a, "b.jpg")
        assertTrue(a.shown(R.id.cardViewButtonsLayout))
        tap(a, "b.jpg")
        assertFalse(a.shown(R.id.cardViewButtonsLayout))
        tap(a, "a.jpg")
        a.findViewById<View>(R.id.ivRestore).performClick()
        idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("File Downloaded Successfully.", dialog.findViewById<TextView>(R.id.tvMessageDialog).text)
        assertEquals("100%", dialog.findViewById<TextView>(R.id.tvPercentage).text)
        // Only the picked file arrives. list() gives null if the folder was never made, which
        // fails the comparison.
        assertEquals(listOf("a.jpg"), downloads("Images").list()?.toList())
        assertEquals("photo-a", File(downloads("Images"), "a.jpg").readBytes().copyOf(7).decodeToString())
        // single() fails on zero or several notifications, so exactly one download notification
        // must be posted.
        val note = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Downloading files from cloud ...", shadowOf(note).contentTitle)
    }

    // Deleting: the ring ends full at the file count and the files leave the cloud.
    @Test fun deleteAsksThenRemovesWithFullProgress() {
        for (n in listOf("a.mp3", "b.mp3", "c.mp3")) upload("Music/$n", ByteArray(1500))
        val a = files("audio")
        // Ticks every listed row. titles is read once, before the taps.
        for (n in titles(a)) tap(a, n)
        a.findViewById<View>(R.id.ivDelete).performClick()
        idle()
        // The first dialog asks. Its delete button starts the removal, and the dialog read next
        // shows the finished progress.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDeleteDialog).performClick()
        idle()

        val dialog = ShadowDialog.getLatestDialog()
        val ring = dialog.findViewById<CircularProgressBar>(R.id.pbDownloadsDialog)
        // The ring counts files, not bytes: three deleted of three gives 3 of 3 and 100%.
        assertEquals(3f, ring.progressMax)
        assertEquals(3f, ring.progress)
        assertEquals("100%", dialog.findViewById<TextView>(R.id.tvPercentage).text)
        assertEquals("Files Deleted Successfully.", dialog.findViewById<TextView>(R.id.tvMessageDialog).text)
        // list()!! needs the Music folder to remain, now emptied of its three objects.
        assertEquals(0, File(cloud, "protected/$id/Music").list()!!.size)
    }

    // A type with nothing in the cloud shows the empty view, not the list.
    @Test fun emptyTypeShowsEmptyView() {
        // An image exists, so the video list is empty because of its type and not because the
        // cloud is empty.
        upload("Images/a.jpg", ByteArray(10))
        val a = files("video")
        assertTrue(a.shown(R.id.iv_no_data))
        assertEquals("No files in the cloud yet.", text(a, R.id.tv_msg))
        assertTrue(a.shown(R.id.tv_msg))
        assertFalse(a.shown(R.id.recycler))
    }

    // Offline, restore and delete only say so; nothing is downloaded or removed.
    @Test fun restoreAndDeleteOfflineSayNoInternet() {
        upload("Images/a.jpg", ByteArray(10))
        val a = files("image")
        tap(a, "a.jpg")
        offline()
        // Dialog count before the taps. An unchanged count afterwards shows that neither action
        // opened a dialog.
        val dialogs = ShadowDialog.getShownDialogs().size
        for (button in listOf(R.id.ivRestore, R.id.ivDelete)) {
            a.findViewById<View>(button).performClick()
            idle()
            assertEquals(app.getString(R.string.no_internet), toast())
        }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertFalse(File(downloads("Images"), "a.jpg").exists())
        // The object is still in the cloud folder, and no copy reached Downloads.
        assertTrue(File(cloud, "protected/$id/Images/a.jpg").isFile)
    }

    // A listing the cloud refuses closes the progress dialog and says so.
    @Test fun failedListingClosesProgressAndSays() {
        // Signed out, the listing that files() starts fails. The progress dialog is dismissed and
        // the server error toast is shown.
        AWSMobileClient.getInstance().signOut()
        files("image")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(app.getString(R.string.server_error), toast())
    }
}
