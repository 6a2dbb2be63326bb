package unnamed

import com.android.billingclient.api.Purchase

/** Told of a confirmed Google Play purchase or a paid direct order (VipStore). */
interface PayResultListener {
    fun onPurchased(purchase: Purchase)

    /**
     * Called for a paid direct order, with its number rather than a Purchase.
     */
    fun onOrderPaid(orderNumber: String)
}
