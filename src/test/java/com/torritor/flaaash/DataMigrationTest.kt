/*
 * Checks that a hand-written version 1 SQLite file upgrades through Migration1To2, Migration2To3
 * and Migration3To4 in a single open. writeVersion1 creates the old tables with raw SQL under the
 * file name that Room later opens, and the test then reads options and records back through the
 * DAOs. Each step is checked by the values it leaves behind: an option sequence per book, a
 * positive cost, its text and the option's display text.
 */
package com.torritor.flaaash

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.torritor.flaaash.db.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataMigrationTest {
    private val context = RuntimeEnvironment.getApplication()

    /** A version 1 file: options without sequence, records with a signed cost and no texts. */
    private fun writeVersion1() {
        // Room's databaseBuilder with the same name resolves to this path, so the upgrade runs on
        // this file. mkdirs creates the databases folder in case the sandbox does not have it yet.
        val file = context.getDatabasePath("flaaash.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `books` (`book_id` TEXT NOT NULL, `book_name` TEXT NOT NULL, `book_type` TEXT NOT NULL, `book_mode` INTEGER NOT NULL, `statis_type` INTEGER NOT NULL, `is_show_date` INTEGER NOT NULL, `is_hide` INTEGER NOT NULL, `currency_code` TEXT NOT NULL, `order` INTEGER NOT NULL, `last_option_type` INTEGER, `last_option_name` TEXT, `last_option_icon` TEXT, `daily_budget` INTEGER, `monthly_budget` INTEGER, `totalBudget` INTEGER, `statisMethod` INTEGER, PRIMARY KEY(`book_id`))")
            execSQL("CREATE TABLE `records` (`record_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `record_book_id` TEXT NOT NULL, `currency_code` TEXT NOT NULL, `cost` INTEGER NOT NULL, `cost_type` INTEGER NOT NULL, `option_icon` TEXT NOT NULL, `option_name` TEXT NOT NULL, `option_type` INTEGER NOT NULL, `date` TEXT NOT NULL, `mark` TEXT NOT NULL)")
            execSQL("CREATE TABLE `options` (`option_book_id` TEXT NOT NULL, `option_type` INTEGER NOT NULL, `option_name` TEXT NOT NULL, `option_icon` TEXT NOT NULL, PRIMARY KEY(`option_name`, `option_icon`, `option_book_id`))")
            execSQL("CREATE TABLE `bmob_book_list` (`book_list_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `year` TEXT, `synced` INTEGER NOT NULL, PRIMARY KEY(`book_list_id`))")
            execSQL("INSERT INTO books VALUES ('b1', 'Daily', 'normal', 0, 0, 1, 0, 'RMB', 0, NULL, NULL, NULL, NULL, NULL, NULL, NULL)")
            // Options are inserted with b1's rows interleaved with b2's. The test expects each
            // book's sequence to follow insertion order within that book, numbered from 0: b1 gets
            // traffic 0, food 1 and Coffee 2, and b2 gets food 0.
            for ((book, type, name, icon) in listOf(listOf("b1", 0, "normal_traffic", "normal_traffic"),
                    listOf("b2", 0, "normal_food", "normal_food"), listOf("b1", 0, "normal_food", "normal_food"),
                    listOf("b1", 1, "Coffee", "normal_food"))) {
                execSQL("INSERT INTO options VALUES (?, ?, ?, ?)", arrayOf(book, type, name, icon))
            }
            // The cost is stored as -1250. After the upgrade, costValue reads 1250 and costText
            // reads "12.5".
            execSQL("INSERT INTO records (record_book_id, currency_code, cost, cost_type, option_icon, option_name, option_type, date, mark) " +
                "VALUES ('b1', 'RMB', -1250, 0, 'normal_food', 'normal_food', 0, '2024-03-05T12:00:00+08:00', 'lunch')")
            // Setting the user version to 1 makes Room start its migration chain from 1 when it
            // opens the file.
            version = 1
            close()
        }
    }

    @Test
    fun upgradeFromVersion1KeepsOptionOrderAndFillsTheNewColumns() = runBlocking {
        writeVersion1()
        // The chain runs 1 to 2, 2 to 3 and 3 to 4, and each step builds on the tables the
        // previous one left.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "flaaash.db")
            .addMigrations(AppDatabase.Migration1To2(), AppDatabase.Migration2To3(), AppDatabase.Migration3To4())
            .allowMainThreadQueries().build()
        assertEquals(listOf("normal_traffic" to 0, "normal_food" to 1, "Coffee" to 2),
            db.optionDao.getByBook("b1").map { it.optionName to it.sequence })
        assertEquals(0, db.optionDao.getByBook("b2").single().sequence)
        val record = db.recordDao.searchByText("lunch").first().single()
        assertEquals(1250L, record.costValue)
        assertEquals("12.5", record.costText)
        // optionText is filled from the string resource for the option, so the expected value
        // comes from the test's own resources.
        assertEquals(context.getString(R.string.category_normal_food), record.optionText)
        db.close()
    }
}
