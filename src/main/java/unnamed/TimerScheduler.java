/*
 * Contract for suspending delays and timed callbacks used by coroutines. Defaults supplies a
 * fallback scheduleDelayed that hands the runnable to kotlinx.coroutines' default delay.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.DisposableHandle;

public interface TimerScheduler {
    final class Defaults {

        /**
         * Ignores the given scheduler and schedules the runnable on the shared default delay;
         * disposing the returned handle cancels the pending call.
         */
        public static DisposableHandle scheduleDelayedDefault(TimerScheduler timerScheduler, long delayMs, Runnable runnable, CoroutineContext context) {
            return DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(delayMs, runnable, context);
        }
    }

    void delay(long delayMs, CancellableContinuation<? super Unit> continuation);

    DisposableHandle scheduleDelayed(long delayMs, Runnable runnable, CoroutineContext context);
}
