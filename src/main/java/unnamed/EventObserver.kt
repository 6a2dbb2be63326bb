package unnamed

import androidx.lifecycle.Observer

/** Observes an [Event] and runs [onEventUnhandledContent] only for content not handled before. */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        // Already-handled content is skipped, and so is content that is itself null.
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
