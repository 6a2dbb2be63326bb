/*
 * Generic source of a single value of type T, read through getValue.
 */
package unnamed;

public interface ValueProvider<T> {
    T getValue();
}
