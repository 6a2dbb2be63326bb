package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine the record screen launches in the app scope when it opens and on each save: the
 * app-signature check, checkSignature() in SignatureCheckCoroutine.kt, which fails when the app's
 * signing certificate is not among the ones the server allows.
 * TODO(records): that file needs BmobApi (the cloud area) to compile; until it comes into the
 * build this task has nothing to run. Then the body is the one line `checkSignature()`.
 */
class BackgroundTask(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
