package unnamed

import com.torritor.flaaash.db.model.BookData
import kotlinx.coroutines.flow.Flow

/**
 * Data access for the `books` table; BookDaoImpl holds the SQL.
 */
interface BookDao {
    suspend fun getBookById(id: String): BookData?

    suspend fun deleteAllBooks()

    fun observeAllBooks(): Flow<List<BookData>>

    suspend fun getMaxOrder(): Int?

    fun observeBookById(id: String): Flow<BookData?>

    suspend fun updateBook(book: BookData)

    suspend fun insertBooks(vararg books: BookData)

    suspend fun updateBookOrder(bookId: String, newOrder: Int)

    suspend fun getAllBooks(): List<BookData>

    suspend fun getBookCount(): Int

    suspend fun deleteBook(book: BookData)
}
