/*
 * Drives the backup flow under Robolectric, from the home screen's Images tile through the picker,
 * the confirm screen and the upload screen, then checks the files under the directory that
 * TestSupport.reset returns. Each test starts from a reset store, one image named cat.jpg and a
 * guest sign-in whose identity id forms the stored path. confirm and send are the two halves of
 * the flow, so a test can change network or sign-in state between them.
 */
package com.ha.cloudphotostorage.cloudstorage.backup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.mobile.client.AWSMobileClient
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.offline
import com.ha.cloudphotostorage.cloudstorage.backup.FakeMedia.Companion.IMAGE
import com.ha.cloudphotostorage.cloudstorage.backup.FakeMedia.Companion.lists
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.text
import com.ha.cloudphotostorage.cloudstorage.backup.FakeMedia.Companion.tick
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.app
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.idle
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.next
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.nextName
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.start
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.toast
import com.ha.cloudphotostorage.cloudstorage.backup.activities.AllGalleryActivity
import com.ha.cloudphotostorage.cloudstorage.backup.activities.AllowActivity
import com.ha.cloudphotostorage.cloudstorage.backup.activities.HomeMenuActivity
import com.ha.cloudphotostorage.cloudstorage.backup.activities.ServerUploadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private lateinit var cloud: File
    private lateinit var id: String
    private lateinit var home: HomeMenuActivity

    @Before fun setUp() {
        cloud = TestSupport.reset()
        FakeMedia.install()
        id = TestSupport.signInGuest()
        FakeMedia.add("cat.jpg", IMAGE, "a photo of a cat")
        home = start(HomeMenuActivity::class.java)
    }

    /**
     * Path shape is protected/<identity>/<type>/<name>, for example protected/<id>/Images/cat.jpg
     * for the photo.
     */
    private fun stored(type: String, name: String) = File(cloud, "protected/$id/$type/$name")

    /** Home's Images tile, tick the first photo, Backup, then the confirm screen. */
    private fun confirm(): AllowActivity {
        home.findViewById<View>(R.id.ll_images).performClick()
        val picker = next() as AllGalleryActivity
        // Ticks the first entry of the picker's first list, which is cat.jpg, the only media added
        // in setUp.
        tick(lists(picker)[0], 0)
        picker.findViewById<View>(R.id.btn_send).performClick()
        idle(3000)
        return next() as AllowActivity
    }

    private fun send(allow: AllowActivity): ServerUploadActivity {
        allow.findViewById<View>(R.id.btn_send).performClick()
        return (next() as ServerUploadActivity).also { idle() }
    }

    // The picked photo lands in the cloud store under protected/<identity>/Images/.
    @Test fun imagesTileBacksUpPickedPhoto() {
        val allow = confirm()
        // One row, matching the single ticked photo.
        assertEquals(1, allow.findViewById<RecyclerView>(R.id.rvSelectedFiles).adapter!!.itemCount)
        val upload = send(allow)
        assertEquals("a photo of a cat", stored("Images", "cat.jpg").readText())
        // The counter reads done/total after a newline: one of one here.
        assertEquals("Uploaded\n1/1", text(upload, R.id.tv_uploaded_files))
        assertEquals("All files are successfully uploaded to cloud.", toast())
    }

    // The cloud already holds a (sparse) file near, then over, the basic plan's 50 GB quota.
    @Test fun overQuotaShowsLimitMessages() {
        val old = stored("Videos", "old.mp4").apply { parentFile!!.mkdirs() }
        old.deleteOnExit()
        // The old file is 10 bytes under 50,000,000,000, and the 16-byte photo would take the
        // total 6 bytes past that, so nothing is stored and no other screen opens.
        RandomAccessFile(old, "rw").use { it.setLength(50_000_000_000L - 10) }
        send(confirm())
        assertEquals("Limit exceeded. You are uploading data higher than your subscribed package.", toast())
        assertFalse(stored("Images", "cat.jpg").exists())
        assertNull(nextName())

        // Now the stored data alone is 1 byte over, which gives the other message and opens the
        // purchase screen.
        RandomAccessFile(old, "rw").use { it.setLength(50_000_000_001L) }
        send(confirm())
        assertEquals("Limit exceeded. Your upload data limit is full. please subscribe to higher package.", toast())
        assertEquals(".activities.PurchaseActivity", nextName())
        assertFalse(stored("Images", "cat.jpg").exists())
    }

    @Test fun offlineUploadStoresNothing() {
        val allow = confirm()
        // The network goes off only after confirm, so picking and confirming still work and only
        // the upload is affected.
        offline()
        send(allow)
        assertEquals(app.getString(R.string.no_internet), toast())
        assertFalse(stored("Images", "cat.jpg").exists())
    }

    @Test fun failedUploadSaysSo() {
        val allow = confirm()
        // Signing out after confirm makes the upload itself fail: the server error shows and the
        // counter stays at 0/1.
        AWSMobileClient.getInstance().signOut()
        val upload = send(allow)
        assertEquals(app.getString(R.string.server_error), toast())
        assertEquals("Uploaded\n0/1", text(upload, R.id.tv_uploaded_files))
    }
}
