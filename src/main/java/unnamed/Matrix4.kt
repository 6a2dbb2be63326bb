/*
 * Gives static helpers for a 4x4 matrix held in a 16-element FloatArray in column-major order, so
 * m[12] and m[13] carry the x and y translation. The transform helpers change the array passed in.
 * Each one multiplies its new transform onto the right, so the last one applied acts on points
 * first. Points go in and out as Longs built with OffsetPacker and read with PackedOffset.
 */
package unnamed

import kotlin.math.cos
import kotlin.math.sin

class Matrix4 {
    companion object {
        /**
         * Returns the given array unchanged, without checking its length. With no argument it
         * returns a new identity array.
         */
        fun requireValues(
            values: FloatArray = floatArrayOf(
                1f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f,
                0f, 0f, 1f, 0f,
                0f, 0f, 0f, 1f
            )
        ): FloatArray {
            return values
        }

        /**
         * Treats the point as (x, y, 0, 1). For example, the identity with m[12]=10 maps (2, 3) to
         * w=1, giving (12, 3).
         */
        fun mapPoint(m: FloatArray, point: Long): Long {
            val px = PackedOffset.x(point)
            val py = PackedOffset.y(point)
            // Perspective divide; a zero w maps the point to the origin
            var w = px * m[3] + py * m[7] + m[15]
            if (w != 0f) {
                w = 1f / w
            }
            return OffsetPacker.pack(
                w * (px * m[0] + py * m[4] + m[12]),
                w * (px * m[1] + py * m[5] + m[13])
            )
        }

        /**
         * Changes rect in place to the axis-aligned bounds of its four mapped corners. For
         * example, after a 90-degree rotateZ on the identity, a point (x, y) maps to about (-y,
         * x). So (0,0,2,1) becomes left -1, top 0, right 0, bottom 2.
         */
        fun transformRect(m: FloatArray, rect: Rect2) {
            val p0 = mapPoint(m, OffsetPacker.pack(rect.left, rect.top))
            val p1 = mapPoint(m, OffsetPacker.pack(rect.left, rect.bottom))
            val p2 = mapPoint(m, OffsetPacker.pack(rect.right, rect.top))
            val p3 = mapPoint(m, OffsetPacker.pack(rect.right, rect.bottom))
            rect.left = minOf(PackedOffset.x(p0), PackedOffset.x(p1), PackedOffset.x(p2), PackedOffset.x(p3))
            rect.top = minOf(PackedOffset.y(p0), PackedOffset.y(p1), PackedOffset.y(p2), PackedOffset.y(p3))
            rect.right = maxOf(PackedOffset.x(p0), PackedOffset.x(p1), PackedOffset.x(p2), PackedOffset.x(p3))
            rect.bottom = maxOf(PackedOffset.y(p0), PackedOffset.y(p1), PackedOffset.y(p2), PackedOffset.y(p3))
        }

        fun setIdentity(m: FloatArray) {
            for (i in 0..15) {
                // Indices 0, 5, 10 and 15 are exactly those with i % 5 == 0, which is the
                // diagonal.
                m[i] = if (i % 5 == 0) 1f else 0f
            }
        }

        fun rotateZ(matrix: FloatArray, degrees: Float) {
            val radians = degrees * Math.PI / 180.0
            val cosAngle = cos(radians).toFloat()
            val sinAngle = sin(radians).toFloat()
            // The old values of columns 0 and 1 are cached first, because each new entry reads
            // both old columns.
            val v0 = matrix[0]
            val v4 = matrix[4]
            val v1 = matrix[1]
            val v5 = matrix[5]
            val v2 = matrix[2]
            val v6 = matrix[6]
            val v3 = matrix[3]
            val v7 = matrix[7]
            matrix[0] = (cosAngle * v0 + sinAngle * v4)
            matrix[1] = (cosAngle * v1 + sinAngle * v5)
            matrix[2] = (cosAngle * v2 + sinAngle * v6)
            matrix[3] = (cosAngle * v3 + sinAngle * v7)
            matrix[4] = (v0 * -sinAngle + v4 * cosAngle)
            matrix[5] = (v1 * -sinAngle + v5 * cosAngle)
            matrix[6] = (v2 * -sinAngle + v6 * cosAngle)
            matrix[7] = (v3 * -sinAngle + v7 * cosAngle)
        }

        /**
         * Scales columns 0, 1 and 2 and leaves the translation column alone, which equals the
         * matrix times a scale matrix.
         */
        fun scale(matrix: FloatArray, sx: Float, sy: Float, sz: Float) {
            matrix.apply {
                set(0, get(0) * sx)
                set(1, get(1) * sx)
                set(2, get(2) * sx)
                set(3, get(3) * sx)
                set(4, get(4) * sy)
                set(5, get(5) * sy)
                set(6, get(6) * sy)
                set(7, get(7) * sy)
                set(8, get(8) * sz)
                set(9, get(9) * sz)
                set(10, get(10) * sz)
                set(11, get(11) * sz)
            }
        }

        fun translate(matrix: FloatArray, dx: Float = 0f, dy: Float = 0f, dz: Float = 0f) {
            // Column 3 becomes the matrix times (dx, dy, dz, 1), so the offset is taken in the
            // current scaled or rotated frame. After scale(2, 2, 1) on the identity,
            // translate(dx=3) sets m[12] to 6.
            val t0 = matrix[0] * dx + matrix[4] * dy + matrix[8] * dz + matrix[12]
            val t1 = matrix[1] * dx + matrix[5] * dy + matrix[9] * dz + matrix[13]
            val t2 = matrix[2] * dx + matrix[6] * dy + matrix[10] * dz + matrix[14]
            val t3 = matrix[3] * dx + matrix[7] * dy + matrix[11] * dz + matrix[15]
            matrix[12] = (t0)
            matrix[13] = (t1)
            matrix[14] = (t2)
            matrix[15] = (t3)
        }
    }
}
