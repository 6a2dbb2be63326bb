// Stand-in for the direct (Alipay) payment of the settings screen: the Alipay SDK it drives is not
// served. It opens no payment and never reports one, so no order is ever paid (no onOrderPaid).
// See README "Stand-ins".
package unnamed

import android.app.Activity
import androidx.lifecycle.ViewModel

class DirectPayViewModel : ViewModel() {
    /** Would start the payment of [price] for [subject]; with no payment SDK nothing is started. */
    fun pay(activity: Activity, price: Float, subject: String) {
    }
}
