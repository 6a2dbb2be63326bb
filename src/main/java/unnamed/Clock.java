/*
 * A static wrapper that returns the system wall-clock time in milliseconds.
 */
package unnamed;

public final class Clock {
    public static final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
