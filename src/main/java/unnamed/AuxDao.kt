package unnamed

import com.torritor.flaaash.db.model.BmobBookListData

/**
 * Data access for the `bmob_book_list` table (the cloud book lists and whether each is synced);
 * BmobBookListDao holds the SQL.
 */
interface AuxDao {
    suspend fun insertOrReplace(vararg data: BmobBookListData)

    suspend fun delete(vararg datas: BmobBookListData)

    suspend fun update(data: BmobBookListData)

    suspend fun deleteAll()

    suspend fun getUnsynced(): List<BmobBookListData>

    suspend fun getBooksByBookId(bookId: String): List<BmobBookListData>

    suspend fun getAll(): List<BmobBookListData>
}
