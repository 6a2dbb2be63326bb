package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torritor.flaaash.R
import com.torritor.flaaash.db.model.BookData

/** The actions of bookSettingPage: the three book edit dialogs. */
class BookSettingFragmentDirections private constructor() {
    private class ToDialog(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionToEditName(name: String): NavDirections =
            ToDialog(R.id.action_bookSettingPage_to_editBookNameDialog, NameDialogArgs(name).toBundle())

        fun actionToEditCurrency(currencyCode: String): NavDirections =
            ToDialog(R.id.action_bookSettingPage_to_editBookCurrencyDialog, CurrencyDialogArgs(currencyCode).toBundle())

        fun actionToEditBudget(book: BookData): NavDirections =
            ToDialog(R.id.action_bookSettingPage_to_editBookBudgetDialog, BudgetDialogArgs(book).toBundle())
    }
}
