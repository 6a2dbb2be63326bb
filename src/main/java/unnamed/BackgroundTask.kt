package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine the record screen launches in the app scope when it opens and on each save: the
 * app-signature check (SignatureCheckCoroutine.kt), which fails when the app's signing certificate
 * is not among the ones the server allows.
 */
class BackgroundTask(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        checkSignature()
    }
}
