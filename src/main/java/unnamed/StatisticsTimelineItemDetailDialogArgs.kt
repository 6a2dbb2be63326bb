/*
 * Rebuilds the dialog's arguments from a navigation Bundle: fromBundle reads the required
 * "yearMonth" and "records" entries, rejects any that is missing or null with
 * IllegalArgumentException, and passes both to the constructor.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torritor.flaaash.book.view.RecordItemData
import java.io.Serializable
import java.time.YearMonth

/**
 * Navigation arguments for the statistics timeline item detail dialog.
 */
data class StatisticsTimelineItemDetailDialogArgs(
    val yearMonth: YearMonth,
    val records: Array<out RecordItemData>
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StatisticsTimelineItemDetailDialogArgs {
      // The class loader is set before any reads so that parcelled or serialized entries can be
      // rebuilt with this app's classes.
      bundle.classLoader = StatisticsTimelineItemDetailDialogArgs::class.java.classLoader
      val __yearMonth : YearMonth?
      if (bundle.containsKey("yearMonth")) {
        // java.time.YearMonth implements Serializable, so this branch is taken and the value is
        // cast straight from the Bundle.
        if (Parcelable::class.java.isAssignableFrom(YearMonth::class.java) ||
            Serializable::class.java.isAssignableFrom(YearMonth::class.java)) {
          __yearMonth = bundle.get("yearMonth") as YearMonth?
        } else {
          throw UnsupportedOperationException(YearMonth::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__yearMonth == null) {
          throw IllegalArgumentException("Argument \"yearMonth\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"yearMonth\" is missing and does not have an android:defaultValue")
      }
      val __records : Array<RecordItemData>?
      if (bundle.containsKey("records")) {
        val __array = bundle.getParcelableArray("records")
        // Each element is cast to RecordItemData, so an element of another type throws
        // ClassCastException; a null array leaves __records null.
        __records = __array?.map { it as RecordItemData }?.toTypedArray()
        if (__records == null) {
          throw IllegalArgumentException("Argument \"records\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"records\" is missing and does not have an android:defaultValue")
      }
      return StatisticsTimelineItemDetailDialogArgs(__yearMonth, __records)
    }
  }
}
