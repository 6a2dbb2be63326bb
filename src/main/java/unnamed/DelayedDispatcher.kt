/*
 * Sealed main-thread coroutine dispatcher that also schedules timers; subclasses supply
 * normalize().
 */
package unnamed

import kotlinx.coroutines.MainCoroutineDispatcher

sealed class DelayedDispatcher : MainCoroutineDispatcher(), TimerScheduler {

    abstract fun normalize(): DelayedDispatcher
}
