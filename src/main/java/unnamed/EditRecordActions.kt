package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.torritor.flaaash.R
import com.torritor.flaaash.db.model.OptionData
import com.torritor.flaaash.db.model.RecordData
import java.io.Serializable

object EditRecordActions {
    fun editRecordSelf(
        bookId: String,
        record: RecordData?,
        isUpdate: Boolean,
        fromRecordAgain: Boolean
    ): NavigationAction = EditRecordSelfAction(bookId, record, isUpdate, fromRecordAgain)

    fun editOption(bookId: String, option: OptionData?): NavigationAction = EditOptionAction(bookId, option)

    fun selectCurrency(bookId: String, currencyCode: String): NavigationAction =
        SelectCurrencyAction(bookId, currencyCode)

    private data class EditRecordSelfAction(
        val bookId: String,
        val record: RecordData?,
        val isUpdate: Boolean,
        val fromRecordAgain: Boolean
    ) : NavigationAction {
        override val actionId: Int = R.id.action_edit_record_page_self

        override fun toBundle(): Bundle = Bundle().apply {
            putString("bookId", bookId)
            if (Parcelable::class.java.isAssignableFrom(RecordData::class.java)) {
                putParcelable("record", record as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RecordData::class.java)) {
                putSerializable("record", record as Serializable?)
            }
            putBoolean("isUpdate", isUpdate)
            putBoolean("fromRecordAgain", fromRecordAgain)
        }

        override fun toString(): String =
            "ActionEditRecordPageSelf(bookId=$bookId, record=$record, isUpdate=$isUpdate, fromRecordAgain=$fromRecordAgain)"
    }

    private data class EditOptionAction(val bookId: String, val option: OptionData?) : NavigationAction {
        override val actionId: Int = R.id.action_edit_record_page_to_edit_option_page

        override fun toBundle(): Bundle = Bundle().apply {
            putString("bookId", bookId)
            if (Parcelable::class.java.isAssignableFrom(OptionData::class.java)) {
                putParcelable("option", option as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OptionData::class.java)) {
                putSerializable("option", option as Serializable?)
            }
        }

        override fun toString(): String =
            "ActionEditRecordPageToEditOptionPage(bookId=$bookId, option=$option)"
    }

    private data class SelectCurrencyAction(
        val bookId: String,
        val currencyCode: String
    ) : NavigationAction {
        override val actionId: Int = R.id.action_edit_record_page_to_select_currency_dialog

        override fun toBundle(): Bundle = Bundle().apply {
            putString("bookId", bookId)
            putString("currencyCode", currencyCode)
        }

        override fun toString(): String =
            "ActionEditRecordPageToSelectCurrencyDialog(bookId=$bookId, currencyCode=$currencyCode)"
    }
}
