/*
 * Exposes a book and its options as LiveData and edits that book's records in the Room database.
 * Setting a book id switches the observed stream to that book. Each add, delete or update runs the
 * record change and the unsynced marking of the book's yearly lists in one transaction, then calls
 * the optional callback.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import com.torritor.flaaash.db.AppDatabase
import com.torritor.flaaash.db.model.BookData
import com.torritor.flaaash.db.model.OptionData
import com.torritor.flaaash.db.model.RecordData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class RecordViewModel(app: Application) : AndroidViewModel(app) {
    private val database = AppDatabase.getInstance(app)

    suspend fun countRecords(): Long = database.recordDao.count()


    private val bookIdSource = MutableLiveData<String>()
    /**
     * switchMap drops the previous book's stream when a new id arrives, and nothing is emitted
     * until the book row exists, because null books are filtered out.
     */
    val bookAndOptionList: LiveData<Pair<BookData, List<OptionData>>> = bookIdSource.switchMap { bookId ->
        liveData {
            database.bookDao.observeBookById(bookId).filterNotNull().combine(database.optionDao.getOptions(bookId)) { book, options ->
                Pair(book, options)
            }.collect {
                emit(it)
            }
        }
    }

    fun setBookId(bookId: String) {
        // This must be called on the main thread, as LiveData.setValue requires.
        bookIdSource.value = bookId
    }

    fun addRecord(data: RecordData, callback: (() -> Unit)?) {
        viewModelScope.launch {
            database.withTransaction {
                database.recordDao.insert(data)
                handleBookListData(data)
            }
            // The callback runs only after the transaction commits, so a failed write never
            // reaches it.
            callback?.invoke()
        }
    }

    fun deleteRecord(data: RecordData, callback: (() -> Unit)?) {
        viewModelScope.launch {
            database.withTransaction {
                database.recordDao.delete(data)
                handleBookListData(data)
            }
            callback?.invoke()
        }
    }

    fun updateRecord(data: RecordData, callback: (() -> Unit)?) {
        viewModelScope.launch {
            database.withTransaction {
                database.recordDao.update(data)
                handleBookListData(data)
            }
            callback?.invoke()
        }
    }

    // 将记录所在年份的账单列表标记为未同步，没有匹配年份时标记全部
    private suspend fun handleBookListData(data: RecordData) {
        val bookLists = database.auxDao.getBooksByBookId(data.recordBookId)
        val filtered = bookLists.filter { it.year == data.date.year.toString() }
        // If the record's year has no list, every list of the book is marked. A book with no lists
        // marks nothing.
        if (filtered.isEmpty()) {
            bookLists
        } else {
            filtered
        }.forEach {
            database.auxDao.insertOrReplace(it.copy(it.bookListId, it.bookId, it.year, false))
        }
    }
}
