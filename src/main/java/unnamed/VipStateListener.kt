package unnamed

/** Told when the VIP state changes (VipStore). */
interface VipStateListener {
    fun onVipChanged(isVip: Boolean)
}
