package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the currency picker (selectCurrencyDialog): the book whose used
 * currencies are listed first, and the code shown as selected.
 */
data class SelectCurrencyDialogArgs(val bookId: String, val currencyCode: String) : NavArgs {
    companion object {
        /**
         * A missing argument, or one present as null, throws IllegalArgumentException naming it.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectCurrencyDialogArgs = SelectCurrencyDialogArgs(
            requireNotNull(bundle.getString("bookId")) { "Required argument \"bookId\" is missing" },
            requireNotNull(bundle.getString("currencyCode")) { "Required argument \"currencyCode\" is missing" }
        )
    }
}
