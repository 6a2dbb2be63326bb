package unnamed

/** A value a LiveData hands out once (a dialog to show, a result to act on), however often it is observed. */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else {
            // Marked before returning, so every later call returns null.
            hasBeenHandled = true
            content
        }

    /**
     * Returns the content even after it was handled, without marking it.
     */
    fun peekContent(): T = content
}
