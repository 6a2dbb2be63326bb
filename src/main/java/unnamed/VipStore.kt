package unnamed

/**
 * The VIP state as the app stored it after a purchase or an activated pay code. Nothing stored
 * means not VIP.
 */
object VipStore {
    private const val KEY_VIP = "vip_activated"

    fun isVip(): Boolean = Kv.get().getBoolean(KEY_VIP, false)

    /** Stores the VIP state once a purchase or a pay code has been confirmed. */
    fun markVip() {
        Kv.get().putBoolean(KEY_VIP, true)
    }
}
