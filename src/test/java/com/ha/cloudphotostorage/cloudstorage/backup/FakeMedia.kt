package com.ha.cloudphotostorage.cloudstorage.backup

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Files.FileColumns
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.ha.cloudphotostorage.cloudstorage.backup.TestSupport.idle
import com.ha.cloudphotostorage.cloudstorage.backup.activities.AllGalleryActivity
import com.ha.cloudphotostorage.cloudstorage.backup.fragments.FragmentDocs
import com.ha.cloudphotostorage.cloudstorage.backup.fragments.FragmentImages
import com.ha.cloudphotostorage.cloudstorage.backup.fragments.FragmentMusic
import com.ha.cloudphotostorage.cloudstorage.backup.fragments.FragmentVideos
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.nio.file.Files

/**
 * The phone's MediaStore for the picker: a content provider for authority "media" answering the
 * images, video and files tables (whole table, or one row by id, with the media_type selections
 * the fragments use) from rows that point at real files the test writes.
 */
class FakeMedia : ContentProvider() {
    class Row(val id: Long, val file: File, val type: Int, val size: Long)

    companion object {
        const val IMAGE = FileColumns.MEDIA_TYPE_IMAGE
        const val AUDIO = FileColumns.MEDIA_TYPE_AUDIO
        const val VIDEO = FileColumns.MEDIA_TYPE_VIDEO
        const val DOC = FileColumns.MEDIA_TYPE_NONE
        /**
         * Rows live in the companion, so they outlast a test until install() clears them.
         */
        private val rows = mutableListOf<Row>()
        /** Whole-table queries made on the main thread, where a large MediaStore would freeze the screen. */
        var listedOnMain = 0
        private lateinit var dir: File

        /**
         * Call before the picker starts. It clears the rows and the counter, uses a new temp
         * folder and registers the provider under "media".
         */
        fun install() {
            rows.clear()
            listedOnMain = 0
            dir = Files.createTempDirectory("phone").toFile()
            Robolectric.setupContentProvider(FakeMedia::class.java, "media")
        }

        /** Writes [text] to <phone>/[folder]/[name] and lists it; [size] is the size MediaStore reports. */
        fun add(name: String, type: Int, text: String = "content of $name", folder: String = "DCIM", size: Long = -1): File {
            val file = File(File(dir, folder).apply { mkdirs() }, name)
            file.writeText(text)
            // Ids run 1, 2, 3 in the order added. A negative size reports the written length:
            // "content of a.jpg" gives 16.
            rows += Row(rows.size + 1L, file, type, if (size < 0) file.length() else size)
            return file
        }

        /** Takes [file]'s row out, as when it is deleted after a list has loaded. */
        fun drop(file: File) = rows.removeAll { it.file == file }

        /** What Home's ask_perms wants on SDK 35: the media permissions and all-files access. */
        fun grant() {
            shadowOf(TestSupport.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
            ShadowEnvironment.addExternalDir("sdcard") // the app-op of all-files access is allowed by default
        }

        inline fun <reified T : View> find(view: View?): T? = find(view, T::class.java)

        /**
         * Depth-first. It checks the view itself first and returns the first match, or null.
         */
        fun <T : View> find(view: View?, type: Class<T>): T? = when {
            type.isInstance(view) -> type.cast(view)
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
            else -> null
        }

        /** The picker's lists (images, videos, audio, documents) once every tab's query has answered. */
        fun lists(picker: AllGalleryActivity): List<RecyclerView> {
            val tabs = listOf(FragmentImages::class.java, FragmentVideos::class.java, FragmentMusic::class.java, FragmentDocs::class.java)
            val fragments = { picker.supportFragmentManager.fragments }
            TestSupport.waitFor("the picker's lists") {
                // Each tab shows a progress bar until its query answers, so four tabs with every
                // bar gone means all lists loaded.
                fragments().size == 4 && fragments().all { find<ProgressBar>(it.view)?.visibility == View.GONE }
            }
            // Gives the adapters time to bind rows after the last answer.
            idle(100)
            return tabs.map { tab -> find<RecyclerView>(fragments().first { tab.isInstance(it) }.view)!! }
        }

        /** Taps the check box of one row, as the user does. */
        fun tick(list: RecyclerView, row: Int) {
            // findViewHolderForAdapterPosition is null for a row not laid out, so only shown rows
            // can be ticked.
            find<CheckBox>(list.findViewHolderForAdapterPosition(row)!!.itemView)!!.performClick()
            idle(100)
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val table = mapOf("images" to IMAGE, "video" to VIDEO, "audio" to AUDIO)[uri.pathSegments.getOrNull(1)]
        // A numeric last segment selects one row; anything else lists the whole table.
        val id = uri.lastPathSegment?.toLongOrNull()
        if (id == null && Looper.myLooper() == Looper.getMainLooper()) listedOnMain++
        val columns = projection ?: arrayOf("_id", "_data", "_display_name", "title", "bucket_display_name",
            "date_added", "_size", "mime_type", "media_type")
        val cursor = MatrixCursor(columns)
        // Newest added first, by highest id.
        rows.filter { (table == null || it.type == table) && (id == null || it.id == id) && matches(selection, it.type) }
            .sortedByDescending { it.id }
            .forEach { row -> cursor.addRow(columns.map { value(row, it) }.toTypedArray()) }
        return cursor
    }

    /** "media_type=2", "media_type!=1 AND media_type!=3", or none. */
    private fun matches(selection: String?, type: Int) = selection.isNullOrBlank() ||
        selection.split(" AND ").all { clause ->
            val (op, n) = Regex("media_type\\s*(!=|=)\\s*(\\d+)").find(clause)!!.destructured
            (type == n.toInt()) == (op == "=")
        }

    /**
     * Columns outside this set come back null, and every row reports the same mime type.
     */
    private fun value(row: Row, column: String): Any? = when (column) {
        "_id" -> row.id
        "_data" -> row.file.path
        "_display_name" -> row.file.name
        "title" -> row.file.nameWithoutExtension
        "bucket_display_name" -> row.file.parentFile!!.name
        "date_added" -> 1700000000L + row.id
        "_size" -> row.size
        "mime_type" -> "application/octet-stream"
        "media_type" -> row.type
        else -> null
    }

    /**
     * Returns true so the provider answers queries. Writes are ignored; rows change only through
     * add and drop.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
