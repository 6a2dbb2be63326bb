package unnamed

/** Asked to show the purchase notice. */
interface PurchaseNotifyListener {
    fun onPurchaseNotice()
}
