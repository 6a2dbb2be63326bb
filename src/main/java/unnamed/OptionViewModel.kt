package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.torritor.flaaash.db.model.OptionData

/**
 * Navigation arguments of the option editor (editOptionPage): the book, and the option to edit
 * ("option", absent when a new option is added).
 */
data class OptionViewModel(val bookId: String, val optionData: OptionData? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OptionViewModel {
            // Unmarshalling a Parcelable of the app's own classes needs the app's class loader.
            bundle.classLoader = OptionViewModel::class.java.classLoader
            // A missing bookId throws IllegalArgumentException with this message.
            val bookId = requireNotNull(bundle.getString("bookId")) { "Required argument \"bookId\" is missing" }
            @Suppress("DEPRECATION")
            return OptionViewModel(bookId, bundle.getParcelable("option"))
        }
    }
}
