package unnamed

/**
 * Implemented by the host activity to run a cloud backup of the books.
 */
interface ActivityCallback {
    fun startBackup(showProgress: Boolean)
}
