package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.torritor.flaaash.db.AppDatabase
import com.torritor.flaaash.db.model.BookData
import com.torritor.flaaash.db.model.RecordData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import org.json.JSONArray

/**
 * The search page's state: the texts searched before (newest first, kept in the key-value store) and the
 * records whose option or note matches the current text, each with its book.
 */
class SearchViewModel(app: Application) : AndroidViewModel(app) {

    private val database = AppDatabase.getInstance(app)

    /**
     * The history is read once, synchronously, when the model is created.
     */
    private val historyState = MutableStateFlow(readHistory())

    // A StateFlow drops a repeated value, so calling search with the same text again starts no new query.
    private val searchText = MutableStateFlow("")

    val searchHistory: Flow<List<String>> = historyState

    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResults: Flow<List<Pair<RecordData, BookData?>>> = searchText.flatMapLatest { text ->
        val match = toMatchQuery(text)
        // Text made only of spaces or symbols gives an empty result without a query. "Coffee,
        // bar!" becomes "coffee* bar*". Results are emitted again whenever the books change.
        if (match.isEmpty()) flowOf(emptyList()) else database.recordDao.searchByText(match)
    }.combine(database.bookDao.observeAllBooks()) { records, books ->
        records.map { record -> record to books.find { it.bookId == record.recordBookId } }
    }

    fun search(text: String) {
        searchText.value = text
    }

    fun saveSearchText(text: String) {
        // Blank text is never saved.
        if (text.isBlank()) return
        // The text moves to the front and its older copy is dropped, keeping at most 10. With [a,
        // tea, b], saving "tea" gives [tea, a, b].
        writeHistory((listOf(text) + historyState.value.filter { it != text }).take(MAX_HISTORY))
    }

    fun deleteSearchHistory(text: String) {
        writeHistory(historyState.value.filter { it != text })
    }

    private fun readHistory(): List<String> {
        // A missing key reads as an empty history.
        val json = JSONArray(Kv.get().getString(KEY_HISTORY, null) ?: "[]")
        return List(json.length()) { json.getString(it) }
    }

    private fun writeHistory(history: List<String>) {
        // Written to the store before the state changes, so observers never see a list that is not
        // saved.
        Kv.get().putString(KEY_HISTORY, JSONArray(history).toString())
        historyState.value = history
    }

    companion object {
        private const val KEY_HISTORY = "search_history"
        private const val MAX_HISTORY = 10

        /**
         * Each word of the text as a prefix term ("lun" finds "lunch"); all words must match. Only letters and
         * digits are kept, in lower case, so nothing typed reads as a full-text operator.
         */
        private fun toMatchQuery(text: String): String =
            text.split(Regex("[^\\p{L}\\p{M}\\p{N}]+")).filter { it.isNotEmpty() }
                .joinToString(" ") { it.lowercase() + "*" }
    }
}
