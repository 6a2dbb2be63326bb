package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the book detail page: the book to show and, when not -1, the record to scroll to
 * and highlight.
 */
data class BookDetailFragmentArgs(val bookId: String, val recordId: Int = -1) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("bookId", this.bookId)
        result.putInt("recordId", this.recordId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookDetailFragmentArgs {
            bundle.setClassLoader(BookDetailFragmentArgs::class.java.classLoader)
            val bookId = bundle.getString("bookId")
                ?: throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            val recordId = if (bundle.containsKey("recordId")) bundle.getInt("recordId") else -1
            return BookDetailFragmentArgs(bookId, recordId)
        }
    }
}
