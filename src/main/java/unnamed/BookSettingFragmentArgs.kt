package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of bookSettingPage: the book whose settings are shown. */
data class BookSettingFragmentArgs(val bookId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookSettingFragmentArgs {
            bundle.classLoader = BookSettingFragmentArgs::class.java.classLoader
            val bookId = requireNotNull(bundle.getString("bookId")) { "Argument \"bookId\" is missing" }
            return BookSettingFragmentArgs(bookId)
        }
    }
}
