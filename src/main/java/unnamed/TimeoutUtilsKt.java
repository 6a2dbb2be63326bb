/*
 * Runs a suspending block with a time limit. withTimeout rejects a limit of zero or less, wraps
 * the caller's continuation in a timed scope, and schedules a timeout on the delay support of that
 * continuation's context. The block is then started undispatched. If it suspends, the debug probe
 * is told and the suspension marker goes back to the caller.
 */
package unnamed;

public final class TimeoutUtilsKt {
    public static final CoroutineTimeoutException timeoutException(long timeoutDelay, CoroutineJob timeoutJob) {
        // The message gives the delay in milliseconds, and the job is attached to the exception.
        CoroutineTimeoutException exception = new CoroutineTimeoutException("Timed out waiting for " + timeoutDelay + " ms", timeoutJob);
        return exception;
    }

    private static final <U, T extends U> Object runTimeoutCoroutine(TimedScopeCoroutine<U, ? super T> scope, TwoArgFunction<? super CoroutineScopeHandle, ? super CoroutineContinuation<? super T>, ? extends Object> block) {
        // schedule the timeout and drop that schedule once the scope completes
        JobHooks.disposeOnCompletion(scope, DelaySupport.getDelay(scope.continuation.getContext()).invokeOnTimeout(scope.time, scope, scope.getContext()));
        return UndispatchedStarter.startUndispatchedOrReturnIgnoreTimeout(scope, scope, block);
    }

    public static final <T> Object withTimeout(long timeMillis, TwoArgFunction<? super CoroutineScopeHandle, ? super CoroutineContinuation<? super T>, ? extends Object> block, CoroutineContinuation<? super T> $completion) {
        // A limit of zero or less throws at once, and the block is never started.
        if (timeMillis <= 0L) {
            throw new CoroutineTimeoutException("Timed out immediately");
        } else {
            Object coroutine = runTimeoutCoroutine(new TimedScopeCoroutine<>(timeMillis, $completion), block);
            // The marker means the block has not finished yet, and its result will later reach
            // $completion.
            if (coroutine == SuspensionMarker.coroutineSuspended()) {
                DebugProbeHooks.probeCoroutineSuspended($completion);
            }
            return coroutine;
        }
    }
}
