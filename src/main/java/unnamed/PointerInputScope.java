/*
 * Extends cy with access to the current pointer event, a wm2 configuration, size and timestamp. It
 * also declares calls taking a Continuation: one awaits the next event for an ee1 pass, and two
 * run a block under a time limit.
 */
package unnamed;

public interface PointerInputScope extends cy {
    ce1 getCurrentEvent();

    wm2 getViewConfiguration();

    long getSizeNanos();

    long getTimestamp();

    Object awaitPointerEvent(ee1 pass, Continuation<? super ce1> continuation);

    <T> Object withTimeout(long timeMillis, Function2<? super PointerInputScope, ? super Continuation<? super T>, ? extends Object> function2, Continuation<? super T> continuation);

    <T> Object withTimeoutOrNull(long timeMillis, Function2<? super PointerInputScope, ? super Continuation<? super T>, ? extends Object> function2, Continuation<? super T> continuation);

    public static final class DefaultImpls {

        public static Object awaitPointerEvent$default(final PointerInputScope pointerInputScope, ee1 pass, final Continuation<? super ce1> continuation, final int n, final Object o) {
            // A non-null final argument is refused with UnsupportedOperationException.
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: awaitPointerEvent");
            }
            // Bit 0 of the mask n marks pass as omitted: n = 1 replaces it with ee1.Main, and n =
            // 0 keeps the caller's value.
            if ((n & 0x1) != 0x0) {
                pass = ee1.Main;
            }
            return pointerInputScope.awaitPointerEvent(pass, continuation);
        }
    }
}
