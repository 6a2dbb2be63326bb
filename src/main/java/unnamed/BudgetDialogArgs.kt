package unnamed

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.torritor.flaaash.db.model.BookData

/** Arguments of editBookBudgetDialog: the book whose budget is edited. */
data class BudgetDialogArgs(val book: BookData) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("book", book) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BudgetDialogArgs {
            bundle.classLoader = BudgetDialogArgs::class.java.classLoader
            val book = requireNotNull(BundleCompat.getParcelable(bundle, "book", BookData::class.java)) {
                "Argument \"book\" is missing"
            }
            return BudgetDialogArgs(book)
        }
    }
}
