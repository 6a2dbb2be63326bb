/*
 * Backs the book screens with a live list of every book and its stats, plus one selected book
 * chosen by id. Writes go to AppDatabase in viewModelScope coroutines, and each may call an
 * optional callback when done. The field setters copy the selected book's loaded value, so they
 * need book to have loaded first.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.torritor.flaaash.data.PresetCurrency
import com.torritor.flaaash.db.AppDatabase
import com.torritor.flaaash.db.model.BookData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BookViewModel(app: Application) : AndroidViewModel(app) {

    private val database = AppDatabase.getInstance(app)
    private val budgetShowTypeKey = stringPreferencesKey("budget_show_type")

    private val settingsDataStore = app.dataStore

    /**
     * Each new book list from the DAO cancels the previous collection. Every book's count flow,
     * cost flow and budget display setting merge into one BookWithStats, and all books merge into
     * a list that is re-emitted when any input changes.
     */
    val bookList: LiveData<List<BookWithStats>> = liveData {
        database.bookDao.observeAllBooks().collectLatest { bookDataList ->
            if (bookDataList.isEmpty()) {
                emit(emptyList())
            } else {
                bookDataList.map { bookData ->
                    combine(
                        database.observeRecordCountByBook(bookData),
                        database.observeRecordCostByBook(bookData),
                        settingsDataStore.data.map {
                            // A missing key falls back to Percent; a stored name matching no
                            // BudgetShowType constant makes valueOf throw.
                            BudgetShowType.valueOf(
                                it[budgetShowTypeKey] ?: BudgetShowType.Percent.name
                            )
                        }
                    ) { count, costs, budgetShowType ->
                        BookWithStats(
                            bookData,
                            count.count,
                            count.totalCount,
                            costs,
                            budgetShowType,
                        )
                    }
                }.let {
                    // Keeps DAO order, and emits only after every book's flows have each produced
                    // a value.
                    combine(it) { array -> array.toList() }
                }.collect {
                    emit(it)
                }
            }
        }
    }

    // 添加账本
    fun addBook(bookData: BookData, onComplete: (() -> Unit)?) {
        // The callback runs after the write on the scope's main dispatcher, and is skipped if the
        // ViewModel is cleared first.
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
     * An unknown id counts as not hidden.
     */
    suspend fun getBookIsHide(bookId: String): Boolean {
        val bookData = database.bookDao.getBookById(bookId)
        return bookData?.isHide ?: false
    }

    /**
     * Keys are book ids mapped to their new positions; the write is fire-and-forget with no
     * completion callback.
     */
    fun swapBook(books: Map<String, Int>) {
        viewModelScope.launch {
            database.swapBook(books)
        }
    }

    private val bookId = MutableLiveData<String>()

    /**
     * The book whose settings page is open; the page sets it with [setBookId], and the edit
     * dialogs change it through the setters below.
     */
    val book: LiveData<BookData?> = bookId.switchMap { database.bookDao.observeBookById(it).asLiveData() }

    fun setBookId(id: String) {
        // Skipping an unchanged id stops switchMap from opening a new database observer for the
        // same book.
        if (bookId.value != id) bookId.value = id
    }

    private fun updateCurrentBook(change: (BookData) -> BookData) {
        // Does nothing until book holds a loaded row, which needs an active observer.
        book.value?.let { updateBook(change(it), null) }
    }

    fun setName(name: String) = updateCurrentBook { it.copy(bookName = name) }

    fun setCurrency(currency: PresetCurrency) = updateCurrentBook { it.copy(currencyCode = currency.code) }

    // The cumulative budget of a timeline book is its daily budget.
    fun setCumulativeBudget(budget: Long) = updateCurrentBook { it.copy(dailyBudget = budget) }

    fun setMonthlyBudget(budget: Long) = updateCurrentBook { it.copy(monthlyBudget = budget) }

    fun setTotalBudget(budget: Long) = updateCurrentBook { it.copy(totalBudget = budget) }
}
