/*
 * Four side constants; ordinals run BOTTOM 0, TOP 1, LEFT 2, RIGHT 3.
 */
package unnamed;

public enum EdgePosition {
    BOTTOM,
    TOP,
    LEFT,
    RIGHT;
}
