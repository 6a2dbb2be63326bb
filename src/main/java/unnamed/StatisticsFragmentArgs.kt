/*
 * Reads the statistics page's required book id from a navigation Bundle. It throws
 * IllegalArgumentException when the "bookId" key is absent or holds null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the statistics page.
 */
data class StatisticsFragmentArgs(
    val bookId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StatisticsFragmentArgs {
      // The class loader is set before any value is read, so values unparcelled from the bundle
      // resolve against this app's classes.
      bundle.classLoader = StatisticsFragmentArgs::class.java.classLoader
      val __bookId : String?
      if (bundle.containsKey("bookId")) {
        __bookId = bundle.getString("bookId")
        if (__bookId == null) {
          throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
      }
      return StatisticsFragmentArgs(__bookId)
    }
  }
}
