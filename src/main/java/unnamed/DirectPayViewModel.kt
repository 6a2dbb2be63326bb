/*
 * Stand-in (README "Stand-ins"): the direct (Alipay) payment. The Alipay SDK is not served, so pay() opens no
 * payment and no order is ever reported paid (nothing calls VipStore's pay listeners' onOrderPaid).
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.ViewModel

class DirectPayViewModel : ViewModel() {
    fun pay(activity: Activity, price: Float, subject: String) {
    }
}
