/*
 * Converts the user's account books between the local Room database with a key-value store and the
 * UserData and UserBookList shapes. createUserData and createUserBookList read books, records,
 * options and aux entries to build those objects, and createUserBookList splits large books into
 * per-year lists. saveUserData takes the shapes back, can merge them with a snapshot of the local
 * books, and replaces all database content in one transaction. The key-value store named user_data
 * is shared state: saveUserData and saveUserIdAndName write the user ID and name that the create
 * functions later read, and createUserBookList returns nothing until a user name is stored.
 */
package unnamed

import androidx.room.withTransaction
import com.torritor.flaaash.FlaaashApp
import com.torritor.flaaash.R
import com.torritor.flaaash.data.PresetCurrency
import com.torritor.flaaash.data.user.BaseUserBookData
import com.torritor.flaaash.data.user.UserBookData
import com.torritor.flaaash.data.user.UserBookList
import com.torritor.flaaash.data.user.UserCostData
import com.torritor.flaaash.data.user.UserData
import com.torritor.flaaash.data.user.UserOptionData
import com.torritor.flaaash.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DataManager {

    private val prefs = Kv.getInstance("user_data")

    suspend fun createUserBookList(): List<UserBookList> = withContext(Dispatchers.IO) {
        // Without a stored user name no list keys can be built, so the result is an empty list
        // rather than an error.
        val userName = prefs.getString("userName", null) ?: return@withContext emptyList()

        val db = AppDatabase.getInstance(FlaaashApp.appContext)
        val bookArr = db.bookDao.getAllBooks()
        val bookListArr = db.auxDao.getAll()

        val userBookListArr = mutableListOf<UserBookList>()
        for (bookData in bookArr) {
            val costArr = db.recordDao.getByBook(bookData.bookId)
            // Books with many records are split into one list per year
            if (costArr.size > 1000) {
                val userCostArr = costArr.map { it.toUserCostData(bookData) }
                // Example: user u and book 7 with 1500 records from 2019 and 2020 give two lists
                // keyed u_7_2019 and u_7_2020, each carrying its year as text and its own record
                // count.
                userCostArr.groupBy { it.dateTime.year }.toList().map {
                    UserBookList(
                        null,
                        "${userName}_${bookData.bookId}_${it.first}",
                        userName,
                        bookData.bookId,
                        bookData.bookName,
                        it.second,
                        it.first.toString(),
                        it.second.size
                    )
                }.run {
                    userBookListArr.addAll(this)
                }
            } else {
                // Up to 1000 records stay in one list keyed userName_bookId with no year; a book
                // with no records still gets a list with an empty record list.
                val userBookList = UserBookList(
                    null,
                    "${userName}_${bookData.bookId}",
                    userName,
                    bookData.bookId,
                    bookData.bookName,
                    costArr.map { it.toUserCostData(bookData) },
                    null,
                    costArr.size
                )
                userBookListArr.add(userBookList)
            }
        }

        // Each built list is matched to the stored aux entries by key: with no match it is kept as
        // is, while every match yields a copy holding that entry's bookListId, so one list can
        // appear more than once.
        val newUserBookList = mutableListOf<UserBookList>()
        userBookListArr.forEach { userBookList ->
            bookListArr.filter { it.toBookListDataKey() == userBookList.bookListDataKey }
                .map { it.bookListId }
                .let {
                    if (it.isEmpty()) {
                        newUserBookList.add(userBookList)
                    } else {
                        newUserBookList.addAll(it.map {
                            UserBookList.`copy$default`(userBookList, it, null, null, userBookList.bookId, null, null, null, null, 0xFE, null)
                        })
                    }
                }
        }

        // Stored aux entries whose key matches none of the built lists are still returned,
        // converted with toUserBookList and placed after all built lists.
        val lastUserBookList = bookListArr
            .filter { !newUserBookList.map { it.bookListDataKey }.contains(it.toBookListDataKey()) }
            .map { it.toUserBookList() }
        newUserBookList.addAll(lastUserBookList)

        return@withContext newUserBookList
    }

    suspend fun createUserData(): UserData = withContext(Dispatchers.IO) {
        val userId = prefs.getString("userID", null)
        val userName = prefs.getString("userName", null)
        // A missing form falls back to bookList, so the value passed on is never null.
        val newBookForm = prefs.getString("newBookForm", null) ?: "bookList"
        val dataVersion = "20201112"

        val db = AppDatabase.getInstance(FlaaashApp.appContext)
        val bookArr = db.bookDao.getAllBooks()

        // Currency codes are normalised through PresetCurrency.findByCode, and the two flags
        // become 1 or 0; options are read with one query per book.
        val baseUserBookDataArr = bookArr.map {
            BaseUserBookData(
                it.bookId, it.bookName, it.bookType,
                it.bookMode, it.statisType,
                PresetCurrency.findByCode(it.currencyCode).code,
                if (it.isShowDate) 1 else 0,
                if (it.isHide) 1 else 0,
                it.order,
                db.optionDao.getByBook(it.bookId).map { it.toUserOptionData() },
                it.dailyBudgetText, it.monthlyBudgetText,
                it.totalBudgetText, it.statisMethod
            )
        }

        // Example: books with 12, 40 and 3 records give maxCost 40 and totalCost 55; with no books
        // both are 0.
        val costCountArr = bookArr.map { db.recordDao.countAllRecords(it.bookId) }

        val maxCost = costCountArr.maxOrNull() ?: 0

        val totalCost = costCountArr.sum()

        return@withContext UserData(
            userId,
            userName,
            null, null,
            "1.5.1", listOf(),
            newBookForm,
            baseUserBookDataArr,
            dataVersion,
            maxCost, totalCost, bookArr.size
        )
    }

    suspend fun saveUserData(
        userData: UserData,
        userBookListArr: List<UserBookList>,
        mergeLocal: Boolean
    ): Unit = withContext(Dispatchers.IO) {
        // Preferences are written before any database work, so they stay changed even if the
        // transaction below fails.
        prefs.putString("userID", userData.userID)
        prefs.putString("userName", userData.userName)
        prefs.putString("newBookForm", userData.newBookForm)
        prefs.putString("dataVersion", userData.dataVersion)

        val db = AppDatabase.getInstance(FlaaashApp.appContext)
        val localBookArr = mutableListOf<UserBookData>()

        // The local snapshot has to be taken here, before deleteAllData runs inside the
        // transaction; records are deduplicated through a set using UserCostData equality.
        if (mergeLocal) {
            val localBookData = db.bookDao.getAllBooks().map { bookData ->
                val costArr = db.recordDao.getByBook(bookData.bookId)
                val userCostDataArr = costArr.map { it.toUserCostData(bookData) }
                val optionArr = db.optionDao.getByBook(bookData.bookId)
                UserBookData(
                    bookData.bookId, bookData.bookName, bookData.bookType,
                    bookData.bookMode, bookData.statisType,
                    bookData.currencyCode, if (bookData.isShowDate) 1 else 0,
                    if (bookData.isHide) 1 else 0, bookData.order,
                    userCostDataArr.toSet().toList(), optionArr.map { it.toUserOptionData() },
                    bookData.dailyBudgetText, bookData.monthlyBudgetText,
                    bookData.totalBudgetText, bookData.statisMethod
                )
            }

            localBookArr.addAll(localBookData)
        }

        // A non-empty newBookForm selects the newBookArr data with records taken from
        // userBookListArr; otherwise the older bookArr shape is used.
        if (!userData.newBookForm.isNullOrEmpty()) {
            val newBookArr = userData.newBookArr

            // Reversing before indexing gives the last incoming book order 0, so [A, B, C] becomes
            // C=0, B=1, A=2. Records are gathered from every list with the same bookId, which
            // joins per-year lists of one book again, and the set drops duplicates.
            val newBookListData = newBookArr.orEmpty().reversed().mapIndexed { index, userBookData ->
                val costDataArr = mutableSetOf<UserCostData>()
                userBookListArr.filter { it.bookId == userBookData.bookID }.forEach {
                    if (!it.costList.isNullOrEmpty()) {
                        costDataArr.addAll(it.costList)
                    }
                }
                userBookData.toUserBookData(costDataArr.toList()).withOrder(index)
            }

            mergeUserBookLists(localBookArr, newBookListData).run {
                // Deleting and reinserting inside one Room transaction means a failure leaves the
                // old data in place instead of a half-written database.
                db.withTransaction {
                    db.deleteAllData()

                    forEach {
                        saveUserBookData(db, it)
                    }

                    // Aux entries are rebuilt from the incoming lists; lists for which
                    // toBmobBookListData(true) gives null are left out, and insertOrReplace
                    // overwrites an existing row with the same primary key.
                    userBookListArr.mapNotNull { it.toBmobBookListData(true) }
                        .run {
                            db.auxDao.insertOrReplace(*this.toTypedArray())
                        }
                }
            }
        } else {
            // The older form carries records inside each book, so only the order is renumbered,
            // using the same reversed scheme.
            val oldBookListData = userData.bookArr.orEmpty().reversed().mapIndexed { index, userBookData ->
                userBookData.withOrder(index)
            }

            mergeUserBookLists(localBookArr, oldBookListData).run {
                db.withTransaction {
                    db.deleteAllData()

                    forEach {
                        saveUserBookData(db, it)
                    }
                }
            }
        }
    }

    /**
     * Writes only the two preference keys and leaves the database untouched.
     */
    suspend fun saveUserIdAndName(userId: String?, userName: String?) = withContext(Dispatchers.IO) {
        prefs.putString("userID", userId)
        prefs.putString("userName", userName)
    }

    // Books found only in the left list get a marker appended to their name
    private fun mergeUserBookLists(
        left: List<UserBookData>,
        right: List<UserBookData>
    ): List<UserBookData> {
        // Left is the local snapshot and right the incoming data; the output keeps left's order
        // and then appends right-only books. With mergeLocal false, left is empty and the result
        // equals right.
        val merged = mutableListOf<UserBookData>()
        for (l in left) {
            val r = right.find { it.bookID == l.bookID }
            val name = FlaaashApp.appContext?.getString(R.string.cloud_only)

            // When the string resource is missing or empty, the name stays as it was.
            val nameString = if (name.isNullOrEmpty()) l.bookName else l.bookName + name

            merged.add(r?.let { mergeUserBookData(l, it) } ?: l.withName(nameString))
        }
        right.forEach { r -> if (left.none { it.bookID == r.bookID }) merged.add(r) }
        return merged
    }

    private fun mergeUserBookData(left: UserBookData, right: UserBookData): UserBookData {
        val costSet = mutableSetOf<UserCostData>()
        costSet.addAll(left.costList)
        costSet.addAll(right.costList)

        val optionSet = mutableSetOf<UserOptionData>()
        optionSet.addAll(left.optionArr)
        optionSet.addAll(right.optionArr)

        // The book with more records supplies every other field, and on a tie left wins. Example:
        // left with 3 records and right with 5, 2 of them shared, gives right's fields with 6
        // records.
        return if (right.costList.size > left.costList.size) {
            right.withLists(costSet.toList(), optionSet.toList())
        } else {
            left.withLists(costSet.toList(), optionSet.toList())
        }
    }

    /**
     * Inserts the book, then its records, then its options, numbering options by list position; it
     * opens no transaction itself, so saveUserData calls it inside one.
     */
    suspend fun saveUserBookData(db: AppDatabase, bookData: UserBookData) {
        db.bookDao.insertBooks(bookData.toBookData())
        db.recordDao.insert(*bookData.costList.map { it.toRecordData(bookData) }.toTypedArray())
        db.optionDao
            .insert(*bookData.optionArr.mapIndexed { index, any -> any.toOptionData(bookData.bookID, index) }
                .toTypedArray())
    }
}

// UserBookData is a Java class: these are its copies with one field or two changed, the others kept (copy$default).
private fun UserBookData.withOrder(order: Int): UserBookData =
    UserBookData.`copy$default`(this, null, null, null, 0, null, null, 0, null, order, null, null, null, null, null, null, 0x7EFF, null)

/**
 * Used for books found only in the local snapshot.
 */
private fun UserBookData.withName(name: String?): UserBookData =
    UserBookData.`copy$default`(this, null, name, null, 0, null, null, 0, null, null, null, null, null, null, null, null, 0x7FFD, null)

/**
 * Keeps the chosen book's other fields while swapping in the merged record and option lists.
 */
private fun UserBookData.withLists(costList: List<UserCostData>, optionArr: List<UserOptionData>): UserBookData =
    UserBookData.`copy$default`(this, null, null, null, 0, null, null, 0, null, null, costList, optionArr, null, null, null, null, 0x79FF, null)
