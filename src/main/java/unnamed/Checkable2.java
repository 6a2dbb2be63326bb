/*
 * Exposes one query, isChecked, reporting a boolean checked state.
 */
package unnamed;

public interface Checkable2 {
    boolean isChecked();
}
