/*
 * Tests of receiving a transfer by code. setUp takes the fresh temp cloud folder from reset and
 * writes the archive to public/K7Q2.zip in it. receive() drives Home, then RemoteDownloadActivity,
 * then DataRetrievedActivity, and the tests check that screen's texts and the file under
 * Downloads. tearDown deletes the folder because reset creates a new temp directory for every
 * test.
 */
package com.ha.cloudphotostorage.cloudstorage.backup

import android.app.Activity
import android.os.Environment
import android.view.View
import android.widget.EditText
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.text
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.app
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.idle
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.next
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.start
import com.ha.cloudphotostorage.cloudstorage.backup.activities.DataRetrievedActivity
import com.ha.cloudphotostorage.cloudstorage.backup.activities.HomeMenuActivity
import com.ha.cloudphotostorage.cloudstorage.backup.activities.RemoteDownloadActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReceiveTest {
    /**
     * Set in setUp from reset, which also points the S3 storage plugin's directory property at it;
     * files under it stand for stored objects.
     */
    private lateinit var cloud: File
    private val zip = byteArrayOf(0x50, 0x4b, 0x05, 0x06) + ByteArray(18) // an empty zip archive

    @Before fun setUp() {
        cloud = TestSupport.reset()
        // mkdirs runs first because writeBytes creates no folders.
        File(cloud, "public/K7Q2.zip").apply { parentFile!!.mkdirs() }.writeBytes(zip)
    }

    @After fun tearDown() { cloud.deleteRecursively() }


    /**
     * A getter, re-read on each use: the app name with its spaces removed, so a name "A B" gives
     * Downloads/AB/Remote Transfer.
     */
    private val received get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
        app.getString(R.string.app_name).replace(" ", "") + "/Remote Transfer")

    /** Home's file receive tile, the code typed, Download tapped: the screen that receives it. */
    private fun receive(code: String): DataRetrievedActivity {
        start(HomeMenuActivity::class.java).findViewById<View>(R.id.ll_file_receive).performClick()
        // Idling lets the tile's click finish before next() takes the started code screen.
        idle()
        val codeScreen = next() as RemoteDownloadActivity
        codeScreen.findViewById<EditText>(R.id.et_file_code).setText(code)
        codeScreen.findViewById<View>(R.id.acb_download).performClick()
        val retrieved = next() as DataRetrievedActivity
        // The idle comes after the retrieved screen is built, since the download runs from that
        // screen and must finish before its texts are read.
        idle()
        return retrieved
    }

    // The typed code's zip comes from the cloud's public level into Downloads/<app>/Remote Transfer.
    @Test fun codeDownloadsZipIntoRemoteTransfer() {
        val screen = receive("K7Q2")
        assertEquals("K7Q2.zip", text(screen, R.id.tv_file_name))
        assertEquals("File Received Successfully.", text(screen, R.id.tv_heading_1))
        // One of one file, matching the single archive for the code.
        assertEquals("Downloaded\n1/1", text(screen, R.id.tv_uploaded_files))
        assertArrayEquals(zip, File(received, "K7Q2.zip").readBytes())
    }

    // A code with no archive behind it receives nothing, does not claim success and says so.
    @Test fun unknownCodeReceivesNothing() {
        // Nothing exists at public/NOPE.zip, so the heading keeps its in-progress text and the
        // counter stays at 0/1.
        val screen = receive("NOPE")
        assertEquals(app.getString(R.string.transfer_failed), TestSupport.toast())
        assertEquals("Receiving file...", text(screen, R.id.tv_heading_1))
        assertEquals("Downloaded\n0/1", text(screen, R.id.tv_uploaded_files))
        assertFalse(File(received, "NOPE.zip").exists())
    }
}
