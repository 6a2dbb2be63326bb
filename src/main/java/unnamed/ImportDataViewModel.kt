package unnamed

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import com.torritor.flaaash.data.user.UserBookData
import com.torritor.flaaash.data.user.UserCostData
import com.torritor.flaaash.db.AppDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** State and work of ImportDataDialog: the picked file (type tag and uri), the books to import into, the imports. */
class ImportDataViewModel(app: Application) : AndroidViewModel(app) {
    private val database = AppDatabase.getInstance(app)
    /**
     * Null until a file is picked; even then the uri in the pair may be null.
     */
    private val file = MutableStateFlow<Pair<String, Uri?>?>(null)
    val importFile: StateFlow<Pair<String, Uri?>?> = file
    /**
     * Re-emits whenever the books table changes.
     */
    val books: Flow<List<BookItem>> = database.bookDao.observeAllBooks().map { list -> list.map(::BookItem) }

    fun setImportFile(type: String, uri: Uri?) {
        file.value = type to uri
    }

    /** Saves the books of the app's own backup file, with their records and options, as the cloud restore does. */
    fun importBooks(list: List<UserBookData>, onComplete: () -> Unit) {
        viewModelScope.launch {
            // All books go in one transaction, so a failure saves none of them.
            database.withTransaction { list.forEach { DataManager.saveUserBookData(database, it) } }
            // Not called when the transaction throws.
            onComplete()
        }
    }

    /** Adds the records to the book with [bookId], or to a new daily book named [name] when none was chosen. */
    fun importRecords(bookId: String?, name: String, list: List<UserCostData>, onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Any failure in the lookup, the book creation or the insert is caught and reported as
            // false.
            val success = runCatching {
                // A bookId that matches no book also falls back to a new book.
                val book = bookId?.let { database.bookDao.getBookById(it) }
                    ?: BookType.Normal.toBook(getApplication()).copy(bookName = name).also { database.addBook(it) }
                // Built so each record can be mapped onto this book's id and currency.
                val target = UserBookData(book.bookId, book.bookName, book.bookType, book.bookMode, book.statisType,
                    book.currencyCode, 1, 0, null, list, emptyList(), null, null, null, null)
                // All records go in one insert call, after the book exists.
                database.recordDao.insert(*list.map { it.toRecordData(target) }.toTypedArray())
            }.isSuccess
            onComplete(success)
        }
    }
}
