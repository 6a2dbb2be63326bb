package unnamed

/** Told when the VIP state changes (a pay code activated, a purchase confirmed). */
interface VipStateListener {
    /**
     * Carries the new state, not just that a change happened.
     */
    fun onVipChanged(isVip: Boolean)
}

/** Told when a purchase notice arrives for the screen to show. */
interface PurchaseNotifyListener {
    fun onPurchaseNotice()
}

/** Implemented by the host activity to hear that the signed-in account changed. */
interface HostCallbacks {
    fun onAccountChanged()
}
