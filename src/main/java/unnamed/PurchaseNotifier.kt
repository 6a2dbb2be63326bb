package unnamed

import android.content.Context
import android.widget.Toast
import com.torritor.flaaash.R

/** Tells the user that a payment was received. */
object PurchaseNotifier {
    fun show(context: Context) {
        // Toast needs a thread with a Looper, so call this from the main thread.
        Toast.makeText(context, context.getString(R.string.purchase_success), Toast.LENGTH_SHORT).show()
    }
}
