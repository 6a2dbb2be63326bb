package unnamed

import com.torritor.flaaash.db.model.BookData

/** A book offered by ImportDataScreen as the one to import records into. */
data class BookItem(val data: BookData)
