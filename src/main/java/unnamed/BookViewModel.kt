package unnamed

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.torritor.flaaash.db.AppDatabase
import com.torritor.flaaash.db.model.BookData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BookViewModel(app: Application) : ViewModelBase(app) {

    private val database = AppDatabase.getInstance(app)
    private val budgetShowTypeKey = stringPreferencesKey("budget_show_type")

    private val settingsDataStore = app.dataStore

    /**
     * Rebuilt whenever the book table emits; collectLatest cancels the inner per-book combine so a
     * stale book list never emits after a newer one.
     */
    val bookList: LiveData<List<BookItemState>> = liveData {
        database.bookDao.observeBooks().collectLatest { bookDataList ->
            if (bookDataList.isEmpty()) {
                emit(emptyList())
            } else {
                bookDataList.map { bookData ->
                    combine(
                        database.observeRecordCountByBook(bookData),
                        database.observeRecordCostsByBook(bookData),
                        settingsDataStore.data.map {
                            // Missing setting falls back to Percent; a stored name that matches no
                            // enum constant makes valueOf throw.
                            BudgetShowType.valueOf(
                                it[budgetShowTypeKey] ?: BudgetShowType.Percent.name
                            )
                        }
                    ) { count, costs, budgetShowType ->
                        BookItemState(
                            bookData,
                            count.count,
                            count.totalCount,
                            costs,
                            budgetShowType,
                        )
                    }
                }.let {
                    // Emits only after every per-book flow has produced a value, then again
                    // whenever any one changes, preserving book order.
                    combine(it) { array -> array.toList() }
                }.collect {
                    emit(it)
                }
            }
        }
    }

    // 添加账本
    fun addBook(bookData: BookData, onComplete: (() -> Unit)?) {
        // Runs in viewModelScope, so the callback is skipped if the ViewModel is cleared before
        // the insert finishes.
        viewModelScope.launch {
            database.addBook(bookData)
            onComplete?.invoke()
        }
    }

    // 更新账本
    fun updateBook(book: BookData, onComplete: (() -> Unit)?) {
        viewModelScope.launch {
            database.bookDao.updateBook(book)
            onComplete?.invoke()
        }
    }

    fun copyBook(context: Context, book: BookData, copyRecord: Boolean, onComplete: (() -> Unit)?) {
        viewModelScope.launch {
            database.copyBook(context, book, copyRecord)
            onComplete?.invoke()
        }
    }

    // 删除账本
    fun deleteBook(book: BookData, onComplete: (() -> Unit)?) {
        viewModelScope.launch {
            database.deleteBook(book)
            onComplete?.invoke()
        }
    }

    suspend fun getBookCount(): Int {
        return database.bookDao.getBookCount()
    }

    /**
     * An unknown name counts as not hidden.
     */
    suspend fun getBookIsHide(name: String): Boolean {
        val bookData = database.bookDao.getBookByName(name)
        return bookData?.isHide ?: false
    }

    /**
     * Keys are book names mapped to their new positions; the write is fire-and-forget with no
     * completion callback.
     */
    fun swapBook(books: Map<String, Int>) {
        viewModelScope.launch {
            database.swapBook(books)
        }
    }
}
