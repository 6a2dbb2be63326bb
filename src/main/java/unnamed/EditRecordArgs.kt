package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.torritor.flaaash.db.model.RecordData

/**
 * Navigation arguments of the record screen (editRecordPage), under the keys EditRecordActions and
 * the book detail screen write: "record" is the record to edit or to start from, "isUpdate" makes
 * the save an update, "fromRecordAgain" marks the screen opened by "record another".
 */
data class EditRecordArgs(
    val bookId: String,
    val record: RecordData? = null,
    val isEdit: Boolean = false,
    val isSlideFromEnd: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditRecordArgs {
            // Needed so the RecordData parcelable can be unparcelled.
            bundle.classLoader = EditRecordArgs::class.java.classLoader
            // bookId is the one required key; a missing one throws IllegalArgumentException.
            val bookId = requireNotNull(bundle.getString("bookId")) { "Required argument \"bookId\" is missing" }
            // Bundle keys differ from property names: "isUpdate" fills isEdit and
            // "fromRecordAgain" fills isSlideFromEnd; missing ones default to null and false.
            @Suppress("DEPRECATION")
            return EditRecordArgs(
                bookId,
                bundle.getParcelable("record"),
                bundle.getBoolean("isUpdate", false),
                bundle.getBoolean("fromRecordAgain", false)
            )
        }
    }
}
