/*
 * Exposes the coroutine-suspended marker through a static getter.
 */
package unnamed;

class CoroutineUtils extends CoroutineHelper {
    public static Object getSuspended() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
