package unnamed

/** The QQ group offered in the contact dialog. None is configured, so the dialog leaves the group entry out. */
object QqGroupInfo {
    /**
     * Callers must handle null from both getters.
     */
    fun getGroupKey(): CharSequence? = null

    fun getGroupNumber(): String? = null
}
