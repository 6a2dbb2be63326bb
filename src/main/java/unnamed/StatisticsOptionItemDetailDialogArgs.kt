/*
 * Rebuilds the option detail dialog's two required arguments from a navigation Bundle. A missing
 * key or a null value under either key ends in an IllegalArgumentException, so a built instance
 * always holds both an option and a records array.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.torritor.flaaash.book.view.RecordItemData
import com.torritor.flaaash.db.model.OptionData

/**
 * Navigation arguments for the statistics option item detail dialog.
 */
data class StatisticsOptionItemDetailDialogArgs(
    val option: OptionData,
    val records: Array<out RecordItemData>
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StatisticsOptionItemDetailDialogArgs {
      // The bundle's class loader is set first so that OptionData and RecordItemData can be
      // unparcelled from it.
      bundle.classLoader = StatisticsOptionItemDetailDialogArgs::class.java.classLoader
      val __option : OptionData?
      if (bundle.containsKey("option")) {
        __option = bundle.getParcelable("option")
        if (__option == null) {
          throw IllegalArgumentException("Argument \"option\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"option\" is missing and does not have an android:defaultValue")
      }
      val __records : Array<RecordItemData>?
      if (bundle.containsKey("records")) {
        // getParcelableArray gives Parcelable elements, and each is cast to RecordItemData, so an
        // element of any other type throws ClassCastException rather than the
        // IllegalArgumentException below.
        __records = bundle.getParcelableArray("records")?.map { it as RecordItemData }?.toTypedArray()
        if (__records == null) {
          throw IllegalArgumentException("Argument \"records\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"records\" is missing and does not have an android:defaultValue")
      }
      return StatisticsOptionItemDetailDialogArgs(__option, __records)
    }
  }
}
