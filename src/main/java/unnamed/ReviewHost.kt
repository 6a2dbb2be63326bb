package unnamed

/** The host activity, asked for an app review after the user changes data (a record deleted). */
interface ReviewHost {
    /**
     * Called from a screen after the change; the activity does the asking.
     */
    fun askForReview()
}
