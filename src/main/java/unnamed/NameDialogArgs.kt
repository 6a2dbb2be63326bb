/*
 * Carries the book's name through navigation as a Bundle: toBundle stores it under "name", and
 * fromBundle reads it back and requires it to be present.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of editBookNameDialog: the book's current name. */
data class NameDialogArgs(val name: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("name", name) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NameDialogArgs {
            bundle.classLoader = NameDialogArgs::class.java.classLoader
            // An absent or null name throws IllegalArgumentException.
            val name = requireNotNull(bundle.getString("name")) { "Argument \"name\" is missing" }
            return NameDialogArgs(name)
        }
    }
}
