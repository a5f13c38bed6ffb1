/*
 * Tests of sending by code. setUp resets state and installs the fake media store with access
 * granted. transfer() ticks the first photo, taps Transfer and names the archive.
 * RemoteUploadActivity then zips MyApplication.FINAL_LIST_NEW into
 * Downloads/CloudBackup/Archives/<name>, and the upload shows up as public/<name> in the temp
 * cloud folder. The outcome arrives on other threads, so tests wait with waitFor, which keeps
 * idling the looper for up to 10 s. The last two tests skip the picker and fill FINAL_LIST_NEW and
 * ZIP_FILE_NAME before starting the upload screen.
 */
package com.ha.cloudphotostorage.cloudstorage.backup

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.offline
import com.ha.cloudphotostorage.cloudstorage.backup.FakeMedia.Companion.DOC
import com.ha.cloudphotostorage.cloudstorage.backup.FakeMedia.Companion.IMAGE
import com.ha.cloudphotostorage.cloudstorage.backup.FakeMedia.Companion.lists
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.text
import com.ha.cloudphotostorage.cloudstorage.backup.FakeMedia.Companion.tick
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.app
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.idle
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.next
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.nextName
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.start
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.waitFor
import com.ha.cloudphotostorage.cloudstorage.backup.activities.AllGalleryActivity
import com.ha.cloudphotostorage.cloudstorage.backup.activities.HomeMenuActivity
import com.ha.cloudphotostorage.cloudstorage.backup.activities.RemoteUploadActivity
import com.ha.cloudphotostorage.cloudstorage.backup.activities.SmartPhoneCopyActivity
import com.ha.cloudphotostorage.cloudstorage.backup.models.DataModelSend
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class TransferTest {
    private lateinit var cloud: File

    @Before fun setUp() { cloud = TestSupport.reset(); FakeMedia.install(); FakeMedia.grant() }

    private fun archive(name: String) = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CloudBackup/Archives/$name")

    /**
     * Reads every entry as text into a name-to-content map, which fits the short text contents the
     * fake files are given.
     */
    private fun entries(zip: File) = ZipFile(zip).use { z -> z.entries().toList().associate { it.name to z.getInputStream(it).reader().readText() } }

    /** Ticks the first photo, taps Transfer and names the archive in the dialog that follows. */
    private fun transfer(picker: AllGalleryActivity, code: String) {
        assertEquals("Transfer", text(picker, R.id.btn_send))
        tick(lists(picker)[0], 0)
        picker.findViewById<View>(R.id.btn_send).performClick()
        // The 3 s idle lets the zip-name dialog appear; assertNotNull then fails with a clear
        // message instead of a null error.
        idle(3000)
        val dialog = ShadowDialog.getLatestDialog()
        val name = dialog.findViewById<EditText?>(R.id.et_path)
        assertNotNull("no zip-name dialog", name)
        // The code is typed without ".zip"; the archive and the cloud object still come out as
        // <code>.zip.
        name!!.setText(code)
        dialog.findViewById<View>(R.id.btn_save).performClick()
    }

    // Home's file transfer zips the picked files, uploads the zip publicly and gives its code as text and QR.
    @Test fun fileTransferSendsZipByCode() {
        FakeMedia.add("cat.jpg", IMAGE, "a cat")
        val home = start(HomeMenuActivity::class.java)
        home.findViewById<View>(R.id.ll_file_transfer).performClick()
        transfer(next() as AllGalleryActivity, "mycode")
        val upload = next() as RemoteUploadActivity
        // tv_heading_3 becomes visible with the code only at the end, so it serves as the signal
        // that the upload has finished.
        waitFor("the code") { upload.findViewById<View>(R.id.tv_heading_3).visibility == View.VISIBLE }
        assertEquals(mapOf("cat.jpg" to "a cat"), entries(archive("mycode.zip")))
        // Compared as lists so a failure prints the contents; the cloud copy must match the local
        // archive byte for byte.
        assertEquals(archive("mycode.zip").readBytes().toList(), File(cloud, "public/mycode.zip").readBytes().toList())
        assertEquals("Uploaded\n1/1", text(upload, R.id.tv_uploaded_files))
        assertEquals("Use Code mycode to download \nfile on other phone.", text(upload, R.id.tv_heading_3))
        upload.findViewById<View>(R.id.acb_generate_qr).performClick()
        // The QR button starts a new screen, which next() builds; qr() then decodes the code from
        // it.
        assertEquals("mycode", qr(next()))
    }

    /**
     * Casts the ImageView's drawable to BitmapDrawable and decodes its pixels with ZXing; decode
     * throws when no QR code is found, which fails the test.
     */
    private fun qr(screen: Activity): String {
        val bitmap = (screen.findViewById<ImageView>(R.id.idIVQrcode).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    // Phone clone: the old device transfers by code, the new one receives.
    @Test fun phoneCloneOldDeviceSendsNewDeviceReceives() {
        FakeMedia.add("cat.jpg", IMAGE)
        val home = start(HomeMenuActivity::class.java)
        home.findViewById<View>(R.id.ll_phone_clone).performClick()
        val clone = next() as SmartPhoneCopyActivity
        clone.findViewById<View>(R.id.ll_old_device).performClick()
        transfer(next() as AllGalleryActivity, "clone1")
        // nextName only consumes the upload intent without building it, so no upload runs in this
        // test.
        assertEquals(".activities.RemoteUploadActivity", nextName())
        // The name typed in the dialog gets ".zip" appended before it is stored in the shared
        // static.
        assertEquals("clone1.zip", MyApplication.ZIP_FILE_NAME)
        clone.findViewById<View>(R.id.ll_new_device).performClick()
        assertEquals(".activities.RemoteDownloadActivity", nextName())
    }

    // Two picked files of one name make one entry, the first; offline the archive stays on the phone.
    @Test fun archiveKeepsFirstOfSameNameAndWaitsForNetwork() {
        for ((folder, text) in listOf("DCIM" to "first", "Pictures" to "second")) {
            // Both files are named same.jpg but sit in DCIM and Pictures, holding "first" and
            // "second", and are queued in that order.
            MyApplication.FINAL_LIST_NEW += DataModelSend().apply {
                path = FakeMedia.add("same.jpg", IMAGE, text, folder).path; name = "same.jpg"; type = "Images"
            }
        }
        MyApplication.ZIP_FILE_NAME = "twins.zip"
        // Set offline before the upload screen starts, so that it finds no network.
        offline()
        start(RemoteUploadActivity::class.java)
        idle(2000)
        waitFor("the archive") { TestSupport.toast() != null }
        assertEquals(app.getString(R.string.no_internet), TestSupport.toast())
        // One entry holding "first": the later file with the same name is skipped, not written
        // over the earlier one.
        assertEquals(mapOf("same.jpg" to "first"), entries(archive("twins.zip")))
        assertFalse(File(cloud, "public/twins.zip").exists())
    }

    // A picked file that cannot be read stops the transfer: no archive is sent, no code shown.
    @Test fun unreadableFileSendsNoArchive() {
        // The path points into the cloud temp folder but no file is ever written there, so it
        // cannot be read.
        MyApplication.FINAL_LIST_NEW += DataModelSend().apply { path = File(cloud, "gone.jpg").path; name = "gone.jpg"; type = "Images" }
        MyApplication.ZIP_FILE_NAME = "gone.zip"
        start(RemoteUploadActivity::class.java)
        idle(2000)
        // Waits for whichever comes first, the toast or the cloud object, so a wrong upload fails
        // the assertions instead of timing out.
        waitFor("the outcome") { TestSupport.toast() != null || File(cloud, "public/gone.zip").exists() }
        assertEquals(app.getString(R.string.transfer_failed), TestSupport.toast())
        assertFalse(File(cloud, "public/gone.zip").exists())
    }
}
