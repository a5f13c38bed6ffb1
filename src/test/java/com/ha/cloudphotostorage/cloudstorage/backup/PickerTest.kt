/*
 * Robolectric tests of the file picker screen (AllGalleryActivity) and the Home tiles that lead to
 * it. Each test fills the fake media store and opens the picker, either from Home or directly with
 * a "file_type" extra. It then ticks rows or taps the select-all checkboxes and checks the
 * counters, the button text and MyApplication.FINAL_LIST_NEW. The picked-file list and IS_FROM are
 * statics that the activities share, so every test starts from TestSupport.reset. lists(picker)
 * returns images, videos, audios and documents in that order, as the tab counts and checkbox ids
 * below rely on.
 */
package com.ha.cloudphotostorage.cloudstorage.backup

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import com.ha.cloudphotostorage.cloudstorage.backup.FakeMedia.Companion.AUDIO
import com.ha.cloudphotostorage.cloudstorage.backup.FakeMedia.Companion.DOC
import com.ha.cloudphotostorage.cloudstorage.backup.FakeMedia.Companion.IMAGE
import com.ha.cloudphotostorage.cloudstorage.backup.FakeMedia.Companion.VIDEO
import com.ha.cloudphotostorage.cloudstorage.backup.FakeMedia.Companion.find
import com.ha.cloudphotostorage.cloudstorage.backup.FakeMedia.Companion.lists
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.text
import com.ha.cloudphotostorage.cloudstorage.backup.FakeMedia.Companion.tick
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.app
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.idle
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.next
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.nextName
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.start
import com.ha.cloudphotostorage.cloudstorage.backup.activities.AllGalleryActivity
import com.ha.cloudphotostorage.cloudstorage.backup.activities.HomeMenuActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication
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

/**
 * The Robolectric runner supplies the Android framework, so activities can be built, laid out and
 * clicked on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class PickerTest {
    /**
     * Runs before every test, so each one starts with the statics and ad flags reset and the fake
     * media store installed, reset first.
     */
    @Before fun setUp() { TestSupport.reset(); FakeMedia.install() }

    /**
     * Opens the picker directly, skipping Home and its permission check; the tests that use it set
     * MyApplication.IS_FROM to "file_manager" beforehand, since reset leaves it empty.
     */
    private fun picker(type: String) = start(AllGalleryActivity::class.java,
        Intent(app, AllGalleryActivity::class.java).putExtra("file_type", type))

    // See all opens the four tabs on MediaStore, queried off the main thread (videos over the
    // size limit and other documents left out); ticking a photo counts it and queues its file.
    @Test fun seeAllListsPhoneFilesAndPicksOne() {
        // Without grant, the See all tap shows the permission dialog instead of starting the
        // picker, as missingPermissionsAskFirst shows.
        FakeMedia.grant()
        FakeMedia.add("dog.png", IMAGE)
        val cat = FakeMedia.add("cat.jpg", IMAGE)
        FakeMedia.add("clip.mp4", VIDEO)
        // Seven files go in but only five are listed (2, 1, 1, 1): film.mp4 at 60,000,000 bytes
        // and notes.txt are the two left out.
        FakeMedia.add("film.mp4", VIDEO, size = 60_000_000)
        FakeMedia.add("song.mp3", AUDIO)
        FakeMedia.add("cv.pdf", DOC)
        FakeMedia.add("notes.txt", DOC)
        start(HomeMenuActivity::class.java).findViewById<View>(R.id.tv_see_all).performClick()
        // next() takes the intent that See all started and builds the activity from it, because
        // Robolectric only records started activities.
        val picker = next() as AllGalleryActivity
        val tabs = lists(picker)
        assertEquals(listOf(2, 1, 1, 1), tabs.map { it.adapter!!.itemCount })
        assertEquals(0, FakeMedia.listedOnMain) // the tabs query MediaStore off the main thread
        assertEquals("Backup", text(picker, R.id.btn_send))
        // Row 0 of the image tab is cat.jpg although dog.png was added first, which is why the
        // queued path checked below is cat's.
        tick(tabs[0], 0)
        assertEquals("1 images picked.", text(picker, R.id.tv_selectedfileImages))
        assertEquals(listOf(cat.path), MyApplication.FINAL_LIST_NEW.map { it.path })
    }

    /**
     * No grant here, so See all starts nothing; the agree button on the dialog requests the three
     * READ_MEDIA permissions, compared as a set so their order does not matter.
     */
    @Test fun missingPermissionsAskFirst() {
        val home = start(HomeMenuActivity::class.java)
        home.findViewById<View>(R.id.tv_see_all).performClick()
        assertNull(nextName())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAgreePermissionDialogBox).performClick()
        assertEquals(setOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO), shadowOf(home).lastRequestedPermission.requestedPermissions.toSet())
    }

    /**
     * idle(3000) advances the main looper by 3 s, so any work the click posts with a delay has run
     * before the toast and the started activity are checked.
     */
    @Test fun backupWithNothingPickedAsksToSelect() {
        MyApplication.IS_FROM = "file_manager"
        val picker = picker("Images")
        picker.findViewById<View>(R.id.btn_send).performClick()
        idle(3000)
        assertEquals("Please select files to upload.", TestSupport.toast())
        assertNull(nextName())
    }

    // After file transfer each Home tile opens a backup picker.
    @Test fun homeTilesBackUpAfterTransfer() {
        FakeMedia.grant()
        FakeMedia.add("cat.jpg", IMAGE)
        val home = start(HomeMenuActivity::class.java)
        // ll_images comes last in the list, and each pass first taps file transfer again so that
        // IS_FROM is "file_transfer" when the tile is tapped.
        for (tile in listOf(R.id.ll_videos, R.id.ll_audios, R.id.ll_docs, R.id.ll_bottom_files, R.id.ll_images)) {
            home.findViewById<View>(R.id.ll_file_transfer).performClick()
            // nextName consumes the picker intent that file transfer started, so the next() below
            // builds the tile's picker and not that one.
            assertEquals(".activities.AllGalleryActivity", nextName())
            assertEquals("file_transfer", MyApplication.IS_FROM)
            home.findViewById<View>(tile).performClick()
            val picker = next() as AllGalleryActivity
            assertEquals("Backup", text(picker, R.id.btn_send))
            // Only cat.jpg exists, so only the images tile goes through a tick and Backup; the
            // other tiles check only the button text.
            if (tile != R.id.ll_images) continue
            tick(lists(picker)[0], 0)
            picker.findViewById<View>(R.id.btn_send).performClick()
            idle(3000)
            assertEquals(".activities.AllowActivity", nextName())
        }
    }

    // After Select all, an unticked document stays unticked.
    @Test fun docUntickedAfterSelectAllStaysUnticked() {
        // Three documents, so select all should count 3, and unticking row 0 leaves 2 in the
        // counter, on screen and in the queue.
        listOf("a.pdf", "b.doc", "c.ppt").forEach { FakeMedia.add(it, DOC) }
        MyApplication.IS_FROM = "file_manager"
        val picker = picker("Docs")
        val docs = lists(picker)[3]
        picker.findViewById<View>(R.id.checkboxTextFiles).performClick()
        // The 100 ms idle lets the update that the select-all click posts run before the counter
        // is read.
        idle(100)
        assertEquals("3 files picked.", text(picker, R.id.tv_selectedfileFiles))
        tick(docs, 0)
        // findViewHolderForAdapterPosition works only on rows that are laid out; the !! fails the
        // test if row 0 has no holder.
        assertFalse(find<CheckBox>(docs.findViewHolderForAdapterPosition(0)!!.itemView)!!.isChecked)
        assertTrue(find<CheckBox>(docs.findViewHolderForAdapterPosition(1)!!.itemView)!!.isChecked)
        assertEquals("2 files picked.", text(picker, R.id.tv_selectedfileFiles))
        assertEquals(2, MyApplication.FINAL_LIST_NEW.size)
    }

    // Rules: in each list a row ticked, then select all, another row unticked, then deselect
    // all: every file is queued once, and at the end none is queued, counted or shown ticked.
    @Test fun selectAllAfterATickThenDeselectAll() {
        // Two files of each type, so every list has rows 0 and 1 for the two rounds of ticks
        // below.
        listOf("a.jpg" to IMAGE, "b.jpg" to IMAGE, "a.mp4" to VIDEO, "b.mp4" to VIDEO, "a.mp3" to AUDIO,
            "b.mp3" to AUDIO, "a.pdf" to DOC, "b.pdf" to DOC).forEach { FakeMedia.add(it.first, it.second) }
        MyApplication.IS_FROM = "file_manager"
        val picker = picker("Images")
        val tabs = lists(picker)
        // Taps the four select-all checkboxes (images, videos, music, files), idling 100 ms after
        // each so every toggle has settled before the next one.
        val all = { listOf(R.id.checkboxText, R.id.checkboxTextVideos, R.id.checkboxTextMusic, R.id.checkboxTextFiles)
            .forEach { picker.findViewById<View>(it).performClick(); idle(100) } }
        tabs.forEach { tick(it, 0) }
        all()
        // Four rows were already ticked, yet select all leaves 8 queued, not 4 + 8 = 12: every
        // file is queued once.
        assertEquals(8, MyApplication.FINAL_LIST_NEW.size)
        assertEquals(2, picker.transfer_names().size)
        tabs.forEach { tick(it, 1) }
        all()
        // The three sizes are summed, so a single assertion checks that all of them are zero.
        assertEquals(0, MyApplication.FINAL_LIST_NEW.size + picker.transfer_names().size + picker.selected_names().size)
        assertEquals(listOf("0 images", "0 videos", "0 audios", "0 files"), listOf(R.id.tv_selectedfileImages,
            R.id.tv_selectedfileVideos, R.id.tv_selectedfileMusic, R.id.tv_selectedfileFiles).map { text(picker, it).substringBefore(" picked") })
        assertTrue(tabs.all { list -> (0..1).none { find<CheckBox>(list.findViewHolderForAdapterPosition(it)!!.itemView)!!.isChecked } })
    }

    // Error path: a file gone from MediaStore since the lists loaded is queued with no path, not the
    // path of the image picked before it, and ticking it in any list doesn't crash.
    @Test fun fileGoneSinceListingIsQueuedWithNoPath() {
        // dog.jpg is added first and so sits in row 1 of the image tab, while the four files in
        // gone are each row 0 of their tabs.
        val dog = FakeMedia.add("dog.jpg", IMAGE)
        val gone = listOf("cat.jpg" to IMAGE, "clip.mp4" to VIDEO, "song.mp3" to AUDIO, "cv.pdf" to DOC)
            .map { FakeMedia.add(it.first, it.second) }
        MyApplication.IS_FROM = "file_manager"
        val tabs = lists(picker("Images"))
        // The files are dropped after the lists have loaded, so their rows stay on screen while
        // MediaStore no longer has them.
        gone.forEach { FakeMedia.drop(it) }
        tick(tabs[0], 1)
        tabs.forEach { tick(it, 0) }
        // Traced: dog is ticked first and keeps its path, then the four dropped files follow, each
        // with "".
        assertEquals(listOf(dog.path, "", "", "", ""), MyApplication.FINAL_LIST_NEW.map { it.path })
    }
}
