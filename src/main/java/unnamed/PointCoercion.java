/*
 * Clamps a packed offset into a rectangle, one axis at a time, and packs the result again. For
 * example, the point (15, -3) in a rectangle with left 0, right 10, top 0 and bottom 10 becomes
 * (10, 0). A point already inside is returned with the same coordinates.
 */
package unnamed;

public final class PointCoercion {
    public static final long coerceOffset(long coercedOffset, FloatRect rect) {
        // Public entry point that passes straight to the clamping routine.
        return PointCoercion.clampOffset(coercedOffset, rect);
    }

    private static final long clampOffset(long offset, FloatRect rect) {
        float clampedX;
        if (PackedOffset.x(offset) < rect.getLeft()) {
            clampedX = rect.getLeft();
        } else if (PackedOffset.x(offset) > rect.getRight()) {
            clampedX = rect.getRight();
        } else {
            clampedX = PackedOffset.x(offset);
        }

        float clampedY;
        if (PackedOffset.y(offset) < rect.getTop()) {
            clampedY = rect.getTop();
        } else if (PackedOffset.y(offset) > rect.getBottom()) {
            clampedY = rect.getBottom();
        } else {
            clampedY = PackedOffset.y(offset);
        }

        return OffsetPacker.pack(clampedX, clampedY);
    }
}
