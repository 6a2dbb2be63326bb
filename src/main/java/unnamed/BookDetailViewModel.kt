/*
 * Exposes one book's data to the UI as LiveData, all keyed by a book id that the caller pushes in
 * through setBookId. Each exposed stream switches to new database and DataStore flows whenever
 * that id changes. bookDetail merges the book row, its costs, its records, the budget display type
 * and per-section folded flags into one BookDetailData. The setter methods write preferences
 * asynchronously, and the open flows then re-emit the merged detail.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

class BookDetailViewModel(app: Application) : AndroidViewModel(app) {

    private val database: AppDatabase = AppDatabase.getInstance(app)
    /**
     * Nothing below emits until setBookId gives this a value, because every stream is built by
     * switchMap over it.
     */
    private val bookId = MutableLiveData<String>()
    private val budgetShowTypeKey = stringPreferencesKey("budget_show_type")
    private val foldedStateStore = app.dataStore
    private val budgetStore = app.budgetDataStore

    val book: LiveData<BookData?> = bookId.switchMap {
        liveData {
            // Null rows are skipped, so after a deletion book keeps showing its last value.
            database.bookDao.observeBookById(it).collect {data ->
                data?.let { emit(it) }
            }
        }
    }

    val bookDetail: LiveData<BookDetailData> = bookId.switchMap { id ->
        liveData {
            // collectLatest cancels the running combine each time the book row emits again, so the
            // merge restarts with the fresh bookData; a null row leaves nothing collecting.
            database.bookDao.observeBookById(id).collectLatest {bookData ->
                bookData?.let {
                    combine(
                        database.observeRecordCostByBook(bookData),
                        database.recordDao.observeRecords(id),
                        foldedStateStore.data.map { prefs ->
                            BudgetShowType.valueOf(prefs[budgetShowTypeKey] ?: BudgetShowType.Percent.name)
                        },
                        budgetStore.data.map { prefs ->
                            // folded-state keys have the form "<bookId>_<foldedKey>"
                            prefs.asMap().keys.filter { it.name.startsWith(id) }.map { key ->
                                val name = key.name.split("_", limit = 2)[1]
                                // A non-Boolean value under a matching key reads as false.
                                FoldedState(id, name, prefs[key] as? Boolean ?: false)
                            }
                        }
                    ) { costs, records, type, foldedState ->
                        BookDetailData(bookData, costs, records, type, foldedState)
                    }.collect { bookDetailData ->
                        emit(bookDetailData)
                    }
                }
            }
        }
    }

    fun clearAllFoldedState(bookId: String) {
        viewModelScope.launch {
            // The removals use the same prefix match as the reader, so bookDetail re-emits with an
            // empty folded list.
            budgetStore.edit {
                it.asMap().keys.filter {
                    it.name.startsWith(bookId)
                }.forEach{key ->
                    it.remove(key)
                }
            }
        }
    }

    val usedCurrencyList: LiveData<List<PresetCurrency>> = bookId.switchMap { bookId ->
        liveData {
            database.recordDao.getUsedCurrencies(bookId).collect {
                emit(it.map { PresetCurrency.findByCode(it.currencyCode) })
            }
        }
    }

    val recordCount: LiveData<Int> = bookId.switchMap { bookId ->
        liveData {
            database.recordDao.countRecords(bookId).collect {
                emit(it)
            }
        }
    }

    fun setBookId(bookId: String) {
        // LiveData's value setter must run on the main thread.
        this.bookId.value = bookId
    }

    fun setBudgetShowType(budgetShowType: BudgetShowType) {
        viewModelScope.launch {
            foldedStateStore.edit {
                it[budgetShowTypeKey] = budgetShowType.name
            }
        }
    }

    fun setFoldedState(bookId: String, foldedKey: String, folded: Boolean) {
        viewModelScope.launch {
            // This key layout matches the "<bookId>_<foldedKey>" form that bookDetail parses back.
            val key = booleanPreferencesKey("${bookId}_$foldedKey")
            budgetStore.edit {
                it[key] = folded
            }
        }
    }

}
