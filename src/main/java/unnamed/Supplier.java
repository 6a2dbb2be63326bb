/*
 * Single-method contract that returns an untyped Object from get.
 */
package unnamed;

public interface Supplier {
    Object get();
}
