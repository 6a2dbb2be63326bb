/*
 * Two-value enum naming a horizontal or vertical layout direction.
 */
package unnamed;

public enum Orientation {
    Horizontal,

    Vertical
}
