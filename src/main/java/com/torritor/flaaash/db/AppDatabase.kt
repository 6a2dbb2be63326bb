/*
 * Wraps the Room database that holds books, records, options and book-list data, and builds one
 * shared instance of it. The multi-table operations on books each run inside a single Room
 * transaction, so a book, its records and its options are added, copied or deleted together. The
 * two observe methods turn each change signalled by a record query Flow into the count or cost
 * list that fits the book's mode. The nested Migration classes upgrade an existing file step by
 * step from schema 1 to 4, and the companion object registers them when it builds the database.
 */
package com.torritor.flaaash.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.core.content.contentValuesOf
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torritor.flaaash.FlaaashApp
import com.torritor.flaaash.R
import unnamed.AuxDao
import unnamed.BookDao
import unnamed.OptionDao
import unnamed.RecordDao
import com.torritor.flaaash.db.model.BmobBookListData
import unnamed.BookCategory
import com.torritor.flaaash.db.model.BookData
import com.torritor.flaaash.db.model.Migrate3To4Record
import com.torritor.flaaash.db.model.OptionData
import com.torritor.flaaash.db.model.RecordCost
import com.torritor.flaaash.db.model.RecordCount
import com.torritor.flaaash.db.model.RecordData
import com.torritor.flaaash.util.currencyFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Database(
    entities = [BookData::class, RecordData::class, OptionData::class, BmobBookListData::class],
    version = 4
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * DAO accessors whose implementations Room generates; the methods below combine them across
     * tables.
     */
    abstract val bookDao: BookDao
    abstract val recordDao: RecordDao
    abstract val optionDao: OptionDao
    abstract val auxDao: AuxDao

    // region method

    suspend fun addBook(book: BookData) {
        withTransaction {
            // A null maximum means there are no books yet, so the first book gets order 0; if the
            // highest order is 3, the new book gets 4.
            val newSequence = (bookDao.getMaxOrder() ?: -1) + 1
            bookDao.insertBooks(book.copy(order = newSequence))

            // Each category of the book's type becomes an option row whose position in the list is
            // passed along as its index, giving a fresh book its default options in a fixed order.
            val options = BookCategory.findByBookType(book.bookType)
                .mapIndexed { index, bookCategory -> bookCategory.toOptionData(book.bookId, index) }
            optionDao.insert(*options.toTypedArray())
        }
    }

    suspend fun copyBook(context: Context, sourceBook: BookData, includeRecords: Boolean) {
        withTransaction {
            // The current time in milliseconds, as a string, is the new book's id, so the copy
            // never shares the source's key.
            val newBookId = System.currentTimeMillis().toString()
            val newSequence = (bookDao.getMaxOrder() ?: -1) + 1
            // The copy's name is the source name followed by a hyphen and the transfer_flag string
            // resource.
            val newName = "${sourceBook.bookName}-${context.getString(R.string.transfer_flag)}"
            if (includeRecords) {
                bookDao.insertBooks(sourceBook.copy(bookId = newBookId, order = newSequence, bookName = newName))
            } else {
                // A copy without records drops the record-derived fields
                bookDao.insertBooks(
                    sourceBook.copy(
                        bookId = newBookId, order = newSequence, bookName = newName,
                        lastOptionType = null, lastOptionName = null, lastOptionIcon = null
                    )
                )
            }

            if (includeRecords) {
                val newRecords = recordDao.getByBook(sourceBook.bookId)
                    .map {
                        // The arguments are positional: the first is replaced with 0, the second
                        // with the new book id, and the rest are carried over, so this list must
                        // follow RecordData's constructor order.
                        it.copy(
                            0, newBookId, it.currencyCode, it.costValue, it.costText, it.costType,
                            it.optionIcon, it.optionName, it.optionText, it.optionType, it.date, it.mark
                        )
                    }
                recordDao.insert(*newRecords.toTypedArray())
            }
            // Options are copied whether or not records are, so a copy always has the source
            // book's option set.
            val newOptions = optionDao.getByBook(sourceBook.bookId)
                .map { it.copy(bookId = newBookId) }
            optionDao.insert(*newOptions.toTypedArray())
        }
    }

    suspend fun deleteBook(book: BookData) {
        withTransaction {
            bookDao.deleteBook(book)
            // The book's records and options are loaded by id and then deleted as entities within
            // the same transaction as the book row.
            val records = recordDao.getByBook(book.bookId).toTypedArray()
            recordDao.delete(*records)
            val options = optionDao.getByBook(book.bookId).toTypedArray()
            optionDao.delete(*options)
        }
    }

    /**
     * Clears all four tables through their DAOs in the order book, record, option, aux.
     */
    suspend fun deleteAllData() {
        bookDao.deleteAllBooks()
        recordDao.deleteAll()
        optionDao.deleteAll()
        auxDao.deleteAll()
    }

    /**
     * Each entry gives a book id and its new order. Running all updates in one transaction means
     * observers never see a state where only one of two swapped books has moved.
     */
    suspend fun swapBook(idToSequenceMap: Map<String, Int>) {
        withTransaction {
            idToSequenceMap.forEach { (id, order) ->
                bookDao.updateBookOrder(id, order)
            }
        }
    }

    /**
     * Each value from the record count Flow triggers this mapping. Outside default mode the same
     * count fills both fields. In default mode the first field is replaced by either the book's
     * total count or the count for the key that getRecordKey returns, and the emitted count is
     * kept as the second field.
     */
    fun observeRecordCountByBook(book: BookData): Flow<RecordCount> {
        return recordDao.countRecords(book.bookId).map {
            when {
                !book.isDefaultMode -> RecordCount(it, it)
                book.isStatisMethodOne -> RecordCount(
                    recordDao.countAllRecords(book.bookId), it
                )
                else -> RecordCount(
                    recordDao.countRecordsByKey(
                        book.bookId, recordDao.getRecordKey(book.bookId)
                    ), it
                )
            }
        }
    }
    /**
     * Outside default mode the emitted costs pass through unchanged. Otherwise the Flow only
     * signals a change, and the list is queried again, by record key or by getBookNameForExpense's
     * result depending on isStatisMethodOne.
     */
    fun observeRecordCostByBook(book: BookData): Flow<List<RecordCost>> {
        return recordDao.getRecordCosts(book.bookId).map {
            when {
                !book.isDefaultMode -> it
                !book.isStatisMethodOne -> recordDao.getRecordCostsByKey(
                    book.bookId, recordDao.getRecordKey(book.bookId)
                )
                else -> recordDao.getRecordCostsByName(
                    book.bookId, recordDao.getBookNameForExpense(book.bookId)
                )
            }
        }
    }
    // endregion

    // region migration

    class Migration1To2 : Migration(1, 2) {
        /**
         * Existing rows get sequence 0 from the column default. The code then rewrites sequence as
         * each option's position within its book, in cursor order, so three options of one book
         * become 0, 1 and 2.
         */
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "ALTER TABLE options ADD COLUMN sequence INTEGER NOT NULL DEFAULT 0"
            )
            val optionMap = mutableMapOf<String, MutableList<OptionData>>()
            // Rows with a null book id, type, name or icon are skipped and keep sequence 0.
            db.query("SELECT * FROM options")?.use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        val optionBookId = cursor.getColumnIndex("option_book_id").let { idx ->
                            if (cursor.isNull(idx)) null else cursor.getString(idx)
                        }
                        val optionType = cursor.getColumnIndex("option_type").let { idx ->
                            if (cursor.isNull(idx)) null else cursor.getInt(idx)
                        }
                        val optionName = cursor.getColumnIndex("option_name").let { idx ->
                            if (cursor.isNull(idx)) null else cursor.getString(idx)
                        }
                        val optionIcon = cursor.getColumnIndex("option_icon").let { idx ->
                            if (cursor.isNull(idx)) null else cursor.getString(idx)
                        }
                        if (optionBookId != null &&
                            optionType != null &&
                            optionName != null &&
                            optionIcon != null
                        ) optionMap.getOrPut(optionBookId) { mutableListOf() }.add(
                            OptionData(optionBookId, optionType, optionName, optionIcon)
                        )
                    } while (cursor.moveToNext())
                }
            }
            // The update matches rows by book id, icon and name, so rows that share all three end
            // up with the index of the last one read.
            db.beginTransaction()
            try {
                optionMap.forEach { (_, listOption) ->
                    listOption.forEachIndexed { idx, option ->
                        db.update(
                            "options",
                            SQLiteDatabase.CONFLICT_REPLACE,
                            contentValuesOf("sequence" to idx),
                            "option_book_id = ? and option_icon = ? and option_name = ?",
                            arrayOf(option.bookId, option.optionIcon, option.optionName)
                        )
                    }
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    class Migration2To3 : Migration(2, 3) {
        /**
         * The records table is rebuilt by copying into a new table and swapping names, because
         * SQLite's ALTER TABLE cannot rename and change the constraints of a column in one step.
         */
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE records_new (" +
                    "record_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "record_book_id TEXT NOT NULL, " +
                    "currency_code TEXT NOT NULL, " +
                    "cost_value INTEGER NOT NULL, " +
                    "cost_type INTEGER NOT NULL, " +
                    "option_icon TEXT NOT NULL, " +
                    "option_name TEXT NOT NULL, " +
                    "option_type INTEGER NOT NULL, " +
                    "date TEXT NOT NULL, " +
                    "mark TEXT NOT NULL" +
                    ")"
            )
            // The old cost column is copied into cost_value as its absolute value, so a stored
            // -1250 becomes 1250. cost_type is copied unchanged alongside it.
            db.execSQL(
                "INSERT INTO records_new (" +
                    "record_id, record_book_id, currency_code, cost_value, cost_type, option_icon," +
                    " option_name, option_type, date, mark" +
                    ") SELECT " +
                    "record_id, record_book_id, currency_code, ABS(cost), cost_type, option_icon," +
                    " option_name, option_type, date, mark " +
                    "FROM records"
            )
            // The new table takes the old name only after the copy, so the old data is still there
            // if the INSERT fails.
            db.execSQL("DROP TABLE records")
            db.execSQL("ALTER TABLE records_new RENAME TO records")
        }
    }

    class Migration3To4 : Migration(3, 4) {
        /**
         * Both new columns default to an empty string so the NOT NULL constraint holds for
         * existing rows until the loop below fills them in.
         */
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "ALTER TABLE records ADD COLUMN cost_text TEXT NOT NULL DEFAULT ''"
            )
            db.execSQL(
                "ALTER TABLE records ADD COLUMN option_text TEXT NOT NULL DEFAULT ''"
            )
            val recordList = mutableListOf<Migrate3To4Record>()
            db.query("SELECT * FROM records")?.use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        val recordId = cursor.getColumnIndex("record_id").let { idx ->
                            if (cursor.isNull(idx)) null else cursor.getInt(idx)
                        }
                        val costValue = cursor.getColumnIndex("cost_value").let { idx ->
                            if (cursor.isNull(idx)) null else cursor.getLong(idx)
                        }
                        val optionName = cursor.getColumnIndex("option_name").let { idx ->
                            if (cursor.isNull(idx)) null else cursor.getString(idx)
                        }
                        val optionType = cursor.getColumnIndex("option_type").let { idx ->
                            if (cursor.isNull(idx)) null else cursor.getInt(idx)
                        }
                        if (recordId != null &&
                            costValue != null &&
                            optionName != null &&
                            optionType != null
                        ) recordList.add(
                            Migrate3To4Record(recordId, costValue, optionName, optionType)
                        )
                    } while (cursor.moveToNext())
                }
            }
            db.beginTransaction()
            try {
                // FlaaashApp.appContext must be set before this migration runs, since the option
                // label is resolved through it.
                recordList.forEach { record ->
                    val optionText = OptionData.resolveName(
                        FlaaashApp.appContext,
                        record.optionType,
                        record.optionName
                    )
                    // The stored value is in hundredths, so cost_value 1250 is formatted from
                    // 12.5.
                    val costText = (record.costValue.toDouble() / 100).currencyFormat(false)
                    db.update(
                        "records",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        contentValuesOf("option_text" to optionText, "cost_text" to costText),
                        "record_id = ?",
                        arrayOf(record.recordId)
                    )
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            // The FTS4 table is an external-content index over records; with content= set, SQLite
            // does not index the existing rows by itself.
            db.execSQL(
                "CREATE VIRTUAL TABLE IF NOT EXISTS records_fts USING FTS4(" +
                    "option_text TEXT NOT NULL, " +
                    "cost_text TEXT NOT NULL, " +
                    "mark TEXT NOT NULL, " +
                    "tokenize=icu, " +
                    "content=`records`)"
            )
            // Fills the index once from the text columns computed above, using record_id as each
            // entry's rowid so matches map back to records.
            db.execSQL(
                "INSERT INTO records_fts (rowid, option_text, cost_text, mark) " +
                    "SELECT record_id, option_text, cost_text, mark FROM records"
            )
        }
    }
    // endregion

    companion object {
        private val MIGRATION_1_2 = Migration1To2()
        private val MIGRATION_2_3 = Migration2To3()
        private val MIGRATION_3_4 = Migration3To4()

        /**
         * The cached instance is shared across callers once built.
         */
        private var INSTANCE: AppDatabase? = null

        /**
         * The lock is taken only while no instance exists, and the null check is repeated inside
         * it so two threads racing on the first call do not both build a database.
         */
        fun getInstance(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        /**
         * The application context is used so the database does not hold on to a shorter-lived
         * context. Migrations 1→2, 2→3 and 3→4 are registered so that a file at any of these
         * versions can be upgraded step by step to version 4.
         */
        private fun buildDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(
                context.applicationContext, AppDatabase::class.java, "flaaash.db"
            ).addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4).build()
    }
}
