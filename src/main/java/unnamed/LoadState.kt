package unnamed

/** Whether the home's left-days and settle figures are loaded for this process (MainActivity.loadIfNeeded). */
object LoadState {
    /**
     * Plain fields, not stored, so both are false again in a new process.
     */
    private var leftDaysLoaded = false
    private var settleLoaded = false

    fun isLeftDaysLoaded(): Boolean = leftDaysLoaded

    fun setLeftDaysLoaded(loaded: Boolean) {
        leftDaysLoaded = loaded
    }

    fun isSettleLoaded(): Boolean = settleLoaded

    fun setSettleLoaded(loaded: Boolean) {
        settleLoaded = loaded
    }
}
