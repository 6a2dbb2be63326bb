package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ViewDelegate
import com.torritor.flaaash.db.model.BookData

/**
 * One book card on the book list. A tap opens the book; a long press hands the card's holder to
 * [checkSyncStarter], which starts the drag that reorders the books.
 */
class NewBookItemFactory(
    private val onClickItem: (BookData) -> Unit,
    private val checkSyncStarter: (RecyclerView.ViewHolder, Boolean) -> Unit,
) : ViewDelegate<BookWithStats, BookItemView>() {

    override fun onCreateView(context: Context): BookItemView {
        return BookItemView(context).apply {
            // Layout params are set here because the view is built without a parent.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onBindView(view: BookItemView, item: BookWithStats) {
        view.setData(item)
        // Listeners are set on every bind, since views are recycled across books.
        view.setOnClickListener { onClickItem(item.bookData) }
        view.setOnLongClickListener {
            checkSyncStarter(view.holder, true)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }
}
