/*
 * Runs ImportDataDialog end to end. It is shown on a bare activity, and its Compose button opens a
 * list of file kinds. The chosen kind starts an ACTION_OPEN_DOCUMENT picker, whose result the test
 * feeds back with a local file, and OK starts the import. The outcome is read from the latest
 * toast, from whether the dialog is still added, and from what the database holds. A successful
 * import dismisses the dialog and saves the book with its records and options; a failure keeps the
 * dialog and saves nothing.
 */
package com.torritor.flaaash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.torritor.flaaash.data.user.UserBookData
import com.torritor.flaaash.data.user.UserCostData
import com.torritor.flaaash.data.user.UserOptionData
import com.torritor.flaaash.db.AppDatabase
import com.torritor.flaaash.setting.ImportDataDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.Jw
import java.io.File

/** The import dialog (nothing in the app opens it) with the app's own backup file: a JSON object whose books array holds UserBookData. */
@RunWith(RobolectricTestRunner::class)
class ImportDataTest {
    // A fresh database: another test's books may still be in the one that AppDatabase keeps.
    init { RecordTestHost.dropDatabase() }

    /**
     * Property initializers run after the init block, so getInstance opens the database made after
     * the drop.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val db = AppDatabase.getInstance(activity)

    /** Opens the dialog, picks the file kind at [option] (the app's own unless given), hands back a file with [json], confirms, and waits for the toast. */
    private fun import(json: String, option: Int = 0): ImportDataDialog {
        // The file is written to cacheDir and handed over by file Uri as the picked document.
        val file = File(activity.cacheDir, "backup.json").apply { writeText(json) }
        val dialog = ImportDataDialog()
        dialog.show(activity.supportFragmentManager, "import")
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView() as ComposeView
        view.click(activity.getString(R.string.import_pick_file))
        // The file-kind list is a plain AlertDialog shown over the Compose dialog.
        val options = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        options.performItemClick(options, option, option.toLong())
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // No picker really runs; receiveResult delivers RESULT_OK with the file Uri as if the user
        // had chosen it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
        view.click(activity.getString(android.R.string.ok))
        // Pumps the main looper until a toast appears, since that marks the end of the import.
        waitFor { ShadowToast.getLatestToast() != null }
        return dialog
    }

    @Test
    fun backupFileBooksWithTheirRecordsAndOptionsAreSaved() {
        // Amounts are decimal strings, and the saved costs are in cents: 12.5 becomes 1250 and 300
        // becomes 30000.
        val costs = listOf(
            UserCostData("", "Taxi", 1, "RMB", "12.5", 0, "airport", 1_700_000_000.0),
            UserCostData("", "Hotel", 1, "RMB", "300", 0, null, 1_700_090_000.0),
        )
        // The budget "2000" is saved as monthlyBudget 200000, so it is scaled to cents as well.
        val book = UserBookData("trip1", "Trip", "travel", 1, 1, "RMB", 1, 0, 0, costs,
            listOf(UserOptionData("", "Taxi", 1)), null, "2000", null, 1)
        val books = Moshi.Builder().build()
            .adapter<List<UserBookData>>(Types.newParameterizedType(List::class.java, UserBookData::class.java))
        // The book list is wrapped in an object under the key that Jw.a returns for this number.
        val dialog = import("{\"${Jw.a(-463336756694677L)}\":${books.toJson(listOf(book))}}")

        assertEquals(activity.getString(R.string.import_success), ShadowToast.getTextOfLatestToast())
        // A successful import dismisses the dialog.
        assertTrue(!dialog.isAdded)
        runBlocking {
            val saved = db.bookDao.getBookById("trip1")!!
            assertEquals("Trip" to 200000L, saved.bookName to saved.monthlyBudget)
            assertEquals(listOf(1250L, 30000L), db.recordDao.getByBook("trip1").map { it.costValue }.sorted())
            assertEquals(listOf("Taxi"), db.optionDao.getByBook("trip1").map { it.optionName })
        }
    }

    @Test
    fun fileWithoutBooksShowsFailureAndKeepsTheDialog() {
        // Any other top-level key means no books are found, so the import fails.
        val dialog = import("{\"other\":[]}")
        assertEquals(activity.getString(R.string.import_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        // A count of 0 shows nothing was saved; it relies on the database dropped in init.
        assertEquals(0, runBlocking { db.bookDao.getBookCount() })
    }

    @Test
    fun anotherAppsFileThatCannotBeReadShowsFailureAndKeepsTheDialog() {
        // Option 1 picks another app's file kind; this text cannot be read as one, so the import
        // fails in the same way.
        val dialog = import("category,date\nFood,yesterday", option = 1)
        assertEquals(activity.getString(R.string.import_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        assertEquals(0, runBlocking { db.bookDao.getBookCount() })
    }
}
