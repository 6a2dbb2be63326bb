/*
 * Carries the book's currency code through navigation as a Bundle: toBundle stores it under
 * "currencyCode" and fromBundle reads it back, refusing to build arguments without it.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of editBookCurrencyDialog: the code of the book's current currency. */
data class CurrencyDialogArgs(val currencyCode: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("currencyCode", currencyCode) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CurrencyDialogArgs {
            bundle.classLoader = CurrencyDialogArgs::class.java.classLoader
            // An absent or null value throws IllegalArgumentException.
            val code = requireNotNull(bundle.getString("currencyCode")) { "Argument \"currencyCode\" is missing" }
            return CurrencyDialogArgs(code)
        }
    }
}
