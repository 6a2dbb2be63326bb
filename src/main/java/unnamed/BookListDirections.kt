package unnamed

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torritor.flaaash.R

/** The actions of bookListPage. */
class BookListDirections private constructor() {
    private data class ToBookDetail(val bookId: String, val recordId: Int) : NavDirections {
        override val actionId: Int = R.id.action_bookListPage_to_bookDetailPage

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("bookId", bookId)
                putInt("recordId", recordId)
            }
    }

    companion object {
        fun toBookDetail(bookId: String, recordId: Int = -1): NavDirections = ToBookDetail(bookId, recordId)

        fun toAddBook(): NavDirections = ActionOnlyNavDirections(R.id.action_bookListPage_to_addBookDialog)
    }
}
