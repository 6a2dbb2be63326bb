package unnamed

import com.torritor.flaaash.db.model.BookData

/** What the pages ask of the activity that hosts them (MainActivity): reloads and book changes. */
interface HomeCallback {
    fun loadSettle(animated: Boolean = false)

    fun loadLeftDays(animated: Boolean = false)

    fun onBookUpdated(bookData: BookData)

    fun onBookDeleted(bookData: BookData)

    fun onBookSaved(bookData: BookData, toDeleteAccount: Boolean)

    /**
     * Unlike the two loads, animated has no default here.
     */
    fun loadIfNeeded(animated: Boolean)
}
