/*
 * Single method mapping a zk0 receiver, fraction, kr0 and constraints to a long.
 */
package unnamed;

public interface DurationCalculator {
    public long computeDuration(zk0 $this$computeDuration, long fractionFromStart, kr0 layoutDirection, long constraints);
}
