package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torritor.flaaash.R
import com.torritor.flaaash.db.model.RecordData

class BookDetailFragmentDirections private constructor() {
    private data class ActionBookDetailPageToStatisticsPage(val bookId: String) : NavDirections {
        override val actionId: Int = R.id.action_bookDetailPage_to_statisticsPage

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("bookId", this.bookId)
                return result
            }
    }

    private data class ActionBookDetailPageToBookSettingPage(val bookId: String) : NavDirections {
        override val actionId: Int = R.id.action_bookDetailPage_to_bookSettingPage

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("bookId", this.bookId)
                return result
            }
    }

    /** The keys are the ones the record page reads (see EditRecordActions). */
    private data class ActionBookDetailPageToEditRecordPage(
        val bookId: String,
        val record: RecordData?,
        val isUpdate: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_bookDetailPage_to_editRecordPage

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("bookId", this.bookId)
                result.putParcelable("record", this.record)
                result.putBoolean("isUpdate", this.isUpdate)
                result.putBoolean("fromRecordAgain", false)
                return result
            }
    }

    companion object {
        fun actionToStatistic(bookId: String): NavDirections = ActionBookDetailPageToStatisticsPage(bookId)

        fun actionToBookSetting(bookId: String): NavDirections = ActionBookDetailPageToBookSettingPage(bookId)

        fun actionToRecord(bookId: String, record: RecordData? = null, isUpdate: Boolean = false): NavDirections =
            ActionBookDetailPageToEditRecordPage(bookId, record, isUpdate)
    }
}
