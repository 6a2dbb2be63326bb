package unnamed

import com.torritor.flaaash.db.model.OptionData
import kotlinx.coroutines.flow.Flow

/**
 * Data access for the `options` table; a book's options come back in their sequence order.
 * OptionDaoImpl holds the SQL.
 */
interface OptionDao {
    /**
     * An option with the same name, icon and book replaces the stored one.
     */
    suspend fun insert(vararg options: OptionData)

    suspend fun delete(vararg options: OptionData)

    suspend fun deleteAll()

    suspend fun getByBook(bookId: String): List<OptionData>

    fun getOptions(bookId: String): Flow<List<OptionData>>
}
