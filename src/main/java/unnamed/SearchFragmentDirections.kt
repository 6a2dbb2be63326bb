/*
 * Builds the navigation action from the search page to the book detail page. The companion
 * function wraps the book id and record id in a private data class, and its arguments put them in
 * a Bundle under the keys bookId and recordId.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torritor.flaaash.R

class SearchFragmentDirections private constructor() {
    private data class ActionSearchPageToBookDetailPage(val bookId: String, val recordId: Int) : NavDirections {
        override val actionId: Int = R.id.action_searchPage_to_bookDetailPage
        
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments.
                val result = Bundle()
                result.putString("bookId", this.bookId)
                result.putInt("recordId", this.recordId)
                return result
            }
    }
    
    companion object {
        fun actionSearchToBookDetail(bookId: String, recordId: Int): NavDirections =
                ActionSearchPageToBookDetailPage(bookId, recordId)
    }
}
