package unnamed

import com.torritor.flaaash.db.model.RecordCost
import com.torritor.flaaash.db.model.RecordData
import com.torritor.flaaash.db.model.UsedCurrency
import com.torritor.flaaash.db.model.UsedOption
import kotlinx.coroutines.flow.Flow

/**
 * Data access for records. Suspending methods deliver one result; methods returning Flow return a
 * stream rather than a single result. Months are passed as yyyyMM and days as yyyyMMdd text.
 */
interface RecordDao {
    suspend fun insert(vararg records: RecordData)

    suspend fun delete(vararg records: RecordData)

    /**
     * The month, day and search variants differ only in the key they filter on.
     */
    fun observeRecords(bookId: String): Flow<List<RecordData>>

    fun searchByText(text: String): Flow<List<RecordData>>

    suspend fun getByBook(bookId: String): List<RecordData>

    /**
     * Results are scoped to one book by bookId.
     */
    fun getUsedMonths(bookId: String): Flow<List<String>>

    fun getUsedOptions(bookId: String): Flow<List<UsedOption>>

    suspend fun getRecordKey(bookId: String): String?

    suspend fun getOptionCostsAll(bookId: String, currencyCode: String): List<OptionCostSummary>

    suspend fun deleteAll()

    fun countRecords(bookId: String): Flow<Int>

    fun getRecordCosts(bookId: String): Flow<List<RecordCost>>

    fun getUsedCurrencies(bookId: String): Flow<List<UsedCurrency>>

    /**
     * Pass both days as full eight-digit text. Fixed-width digit strings sort in the same order as
     * the days they stand for.
     */
    suspend fun getOptionCosts(bookId: String, startDate: String, endDate: String, currencyCode: String): List<OptionCostSummary>

    suspend fun getRecordCostsByKey(bookId: String, key: String?): List<RecordCost>

    suspend fun getRecordCostsByName(bookId: String, name: String?): List<RecordCost>

    suspend fun getBookNameForExpense(bookId: String): String?

    suspend fun getMonthlyCostsAll(bookId: String, currencyCode: String): List<MonthlyCostSummary>

    /**
     * The option is named by its icon, name and type together, the same key as OptionCostSummary's
     * id apart from cost type.
     */
    suspend fun getMonthlyCosts(bookId: String, currencyCode: String, optionIcon: String, optionName: String, optionType: Int): List<MonthlyCostSummary>

    suspend fun getRecordsByMonth(bookId: String, currencyCode: String, yearMonth: String): List<RecordData>

    /**
     * yearMonth is six-digit yyyyMM text. The option is matched by the same three fields as in
     * getMonthlyCosts.
     */
    suspend fun getRecordsByMonthAndOption(bookId: String, currencyCode: String, yearMonth: String, optionIcon: String, optionName: String, optionType: Int): List<RecordData>

    /**
     * Takes the same option and cost-type fields that an OptionCostSummary row carries.
     */
    suspend fun getRecords(bookId: String, currencyCode: String, costType: Int, optionIcon: String, optionName: String, optionType: Int): List<RecordData>

    suspend fun countRecordsByKey(bookId: String, key: String?): Int

    suspend fun countAllRecords(bookId: String): Int

    /**
     * Unlike the other counts, this total arrives as a Long.
     */
    suspend fun count(): Long

    /**
     * startDate and endDate (yyyyMMdd, both included) narrow the results in addition to the
     * option, currency and cost type.
     */
    suspend fun getRecordsInRange(bookId: String, currencyCode: String, costType: Int, optionIcon: String, optionName: String, optionType: Int, startDate: String, endDate: String): List<RecordData>

    suspend fun update(record: RecordData)
}
