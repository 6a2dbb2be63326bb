package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element that carries a throwable.
 */
class ThrowableContextElement(
    @JvmField val throwable: Throwable
) : CoroutineContext.Element {
    /**
     * Key under which the element is stored in and looked up from a context.
     */
    companion object Key : CoroutineContext.Key<ThrowableContextElement>
    override val key: CoroutineContext.Key<*> = Key
}
