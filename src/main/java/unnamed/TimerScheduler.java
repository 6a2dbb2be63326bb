package unnamed;

public interface TimerScheduler {
    /**
     * Default scheduleDelayed passes the work to the shared default delay, ignoring the scheduler
     * argument.
     */
    final class Defaults {

        public static DisposableHandle scheduleDelayedDefault(TimerScheduler timerScheduler, long delayMs, Runnable runnable, CoroutineContext context) {
            return DefaultExecutorKt.getDefaultDelay().scheduleDelayed(delayMs, runnable, context);
        }
    }

    void delay(long delayMs, CancellableContinuation<? super Unit> continuation);

    DisposableHandle scheduleDelayed(long delayMs, Runnable runnable, CoroutineContext context);
}
