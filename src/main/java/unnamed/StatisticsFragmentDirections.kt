/*
 * Builds the statistics page's navigation actions. The two filter dialogs take no arguments, while
 * the option and month record dialogs carry their records in a Bundle. The private data classes
 * are reached only through the companion factories, which return them as NavDirections.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torritor.flaaash.R
import com.torritor.flaaash.book.view.RecordItemData
import com.torritor.flaaash.db.model.OptionData
import java.io.Serializable
import java.time.YearMonth

class StatisticsFragmentDirections private constructor() {
    private data class ActionStatisticsPageToOptionItemDialog(
        val option: OptionData,
        val records: Array<RecordItemData>
    ) : NavDirections {
        override val actionId: Int = R.id.action_statisticsPage_to_optionItemDialog

        /**
         * A new Bundle is built on each read. option must be Parcelable, since the cast fails
         * otherwise, and the records go in as a Parcelable array under "records".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelable("option", this.option as Parcelable)
                result.putParcelableArray("records", this.records)
                return result
            }
    }

    private data class ActionStatisticsPageToTimelineItemDialog(
        val yearMonth: YearMonth,
        val records: Array<RecordItemData>
    ) : NavDirections {
        override val actionId: Int = R.id.action_statisticsPage_to_timelineItemDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The YearMonth is stored through Java serialization under "yearMonth", next to
                // the same "records" array as the option action.
                result.putSerializable("yearMonth", this.yearMonth as Serializable)
                result.putParcelableArray("records", this.records)
                return result
            }
    }

    companion object {
        fun actionToOptionFilter(): NavDirections =
                ActionOnlyNavDirections(R.id.action_statisticsPage_to_optionFilterDialog)

        fun actionToTimelineFilter(): NavDirections =
                ActionOnlyNavDirections(R.id.action_statisticsPage_to_timelineFilterDialog)

        fun actionToOptionRecords(option: OptionData, records: Array<RecordItemData>): NavDirections =
                ActionStatisticsPageToOptionItemDialog(option, records)

        fun actionToMonthRecords(yearMonth: YearMonth, records: Array<RecordItemData>): NavDirections =
                ActionStatisticsPageToTimelineItemDialog(yearMonth, records)
    }
}
