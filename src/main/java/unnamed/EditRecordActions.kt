/*
 * Builds the navigation directions the record-editing page uses to reopen itself, open the option
 * editor or open the currency dialog. Each public factory wraps its arguments in a private data
 * class that implements NavDirections. In that class, actionId picks the navigation action, and
 * the arguments getter packs the fields into a new Bundle under fixed string keys every time it is
 * read. Callers see only the NavDirections type, never the concrete classes.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torritor.flaaash.R
import com.torritor.flaaash.db.model.OptionData
import com.torritor.flaaash.db.model.RecordData
import java.io.Serializable

object EditRecordActions {
    /**
     * Returns a direction that leads back to the editing page itself. Because it is a data class,
     * two calls with equal arguments give equal directions.
     */
    fun editRecordSelf(
        bookId: String,
        record: RecordData?,
        isUpdate: Boolean,
        fromRecordAgain: Boolean
    ): NavDirections = EditRecordSelfAction(bookId, record, isUpdate, fromRecordAgain)

    fun editOption(bookId: String, option: OptionData?): NavDirections = EditOptionAction(bookId, option)

    fun selectCurrency(bookId: String, currencyCode: String): NavDirections =
        SelectCurrencyAction(bookId, currencyCode)

    private data class EditRecordSelfAction(
        val bookId: String,
        val record: RecordData?,
        val isUpdate: Boolean,
        val fromRecordAgain: Boolean
    ) : NavDirections {
        // The navigation action id comes from the generated resource class, so it must exist in
        // the navigation graph resources.
        override val actionId: Int = R.id.action_editRecordPage_self

        override val arguments: Bundle get() = Bundle().apply {
            putString("bookId", bookId)
            // Chooses Parcelable first, then Serializable, by checking RecordData's class. If it
            // is neither, no "record" entry is written at all. A null record is stored as a null
            // value under the key.
            if (Parcelable::class.java.isAssignableFrom(RecordData::class.java)) {
                putParcelable("record", record as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RecordData::class.java)) {
                putSerializable("record", record as Serializable?)
            }
            putBoolean("isUpdate", isUpdate)
            putBoolean("fromRecordAgain", fromRecordAgain)
        }

        // Replaces the data-class default so that logs show the action name instead of the private
        // class name.
        override fun toString(): String =
            "ActionEditRecordPageSelf(bookId=$bookId, record=$record, isUpdate=$isUpdate, fromRecordAgain=$fromRecordAgain)"
    }

    private data class EditOptionAction(val bookId: String, val option: OptionData?) : NavDirections {
        override val actionId: Int = R.id.action_editRecordPage_to_editOptionPage

        override val arguments: Bundle get() = Bundle().apply {
            putString("bookId", bookId)
            // Uses the same Parcelable-then-Serializable choice as the record argument. A null
            // option is stored as null, and a type that is neither leaves the key absent.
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
    ) : NavDirections {
        override val actionId: Int = R.id.action_editRecordPage_to_selectCurrencyDialog

        /**
         * Both values are plain strings, so no type check is needed here.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("bookId", bookId)
            putString("currencyCode", currencyCode)
        }

        override fun toString(): String =
            "ActionEditRecordPageToSelectCurrencyDialog(bookId=$bookId, currencyCode=$currencyCode)"
    }
}
