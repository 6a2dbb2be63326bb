/*
 * Declares the data operations on stored records: insert, update, save and delete-all, lookups by
 * day, month, year, type, name and book, and aggregate summaries of costs, categories, currencies
 * and usage counts. Methods that return Flow2 give an observable stream of results. Methods that
 * take a Continuation and return Object follow the shape of Kotlin suspend functions, with the
 * result delivered through that continuation.
 */
package unnamed;

import com.torritor.flaaash.db.model.RecordCost;
import com.torritor.flaaash.db.model.RecordData;
import com.torritor.flaaash.db.model.UsedCurrency;
import com.torritor.flaaash.db.model.UsedOption;

import java.util.List;

public interface RecordDao {
    Object insertRecords(RecordData[] records, Continuation<? super Unit> continuation);

    Object updateRecords(RecordData[] records, Continuation<? super Unit> continuation);

    /**
     * The period is passed as a string key, with one query per granularity: month, day and year.
     */
    Flow2<List<RecordData>> getRecordsForMonth(String month);

    Flow2<List<RecordData>> getRecordsForDay(String date);

    Flow2<List<RecordData>> getRecordsForYear(String year);

    Object queryRecordsByName(String optionName, Continuation<? super List<RecordData>> continuation);

    Object countRecords(String time, Continuation<? super Integer> continuation);

    Flow2<List<String>> getRecordNames(String bookId);

    Flow2<List<UsedOption>> getUsedOptions(String bookId);

    Object getLatestName(String bookId, Continuation<? super String> continuation);

    Object queryCategoryTotals(String date, String bookId, Continuation<? super List<OptionCostSummary>> continuation);

    Flow2<List<RecordData>> getRecordsByType(int type);

    Object deleteAllRecords(Continuation<? super Unit> continuation);

    /**
     * Usage counts for an option name are observed as a stream, while countByCategory and
     * countRecordsOf are one-shot calls.
     */
    Flow2<Integer> countUsages(String optionName);

    Flow2<List<RecordCost>> getRecordCosts(String bookId);

    Flow2<List<UsedCurrency>> getUsedCurrencies(String bookId);

    Object queryRecordSummaries(String bookId, String date, String costType, String optionType, Continuation<? super List<OptionCostSummary>> continuation);

    Object queryCosts(String date, String optionType, Continuation<? super List<RecordCost>> continuation);

    Object queryCostsByCurrency(String date, String optionType, Continuation<? super List<RecordCost>> continuation);

    Object getDefaultCurrency(String bookId, Continuation<? super String> continuation);

    Object queryRecordsWithTags(String bookId, String tag, Continuation<? super List<MonthlyCostSummary>> continuation);

    /**
     * Takes a start and end time plus a book period index, and returns monthly summaries rather
     * than raw records.
     */
    Object queryRecordsForPeriod(String bookId, String startTime, String endTime, String costType, int bookPeriodIndex, Continuation<? super List<MonthlyCostSummary>> continuation);

    Object queryRecordsInRange(String bookId, String costType, String currencyCode, Continuation<? super List<RecordData>> continuation);

    Object queryRecordsByFilter(String bookId, String costType, String currencyCode, String optionName, String tag, int optionType, Continuation<? super List<RecordData>> continuation);

    /**
     * Returns at most limit records ordered by the given sortBy string, up to endTime.
     */
    Object queryFilteredRecords(String bookId, String costType, int optionType, String endTime, String sortBy, int limit, Continuation<? super List<RecordData>> continuation);

    Object countByCategory(String optionType, String name, Continuation<? super Integer> continuation);

    Object countRecordsOf(String bookId, Continuation<? super Integer> continuation);

    /**
     * The overall count comes back as a Long, unlike the Integer counts above.
     */
    Object getTotalCount(Continuation<? super Long> continuation);

    /**
     * Combines a time range, limit and sort order with a keyword for searching.
     */
    Object searchRecords(String bookId, String costType, int optionType, String startTime, String endTime, int limit, String sortBy, String keyword, Continuation<? super List<RecordData>> continuation);

    Object saveRecord(RecordData record, Continuation<? super Unit> continuation);
}
