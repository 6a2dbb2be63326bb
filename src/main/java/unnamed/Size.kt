package unnamed

/**
 * Both floats share one Long, with width in the high 32 bits and height in the low 32.
 */
@JvmInline
value class Size(
    val packedValue: Long,
) {
    /**
     * The horizontal aspect of the size. Throws an [IllegalStateException] when accessed
     * if the size is unspecified.
     */
    val width: Float
        get() {
            // Compares the packed bits rather than the floats, because NaN never equals itself as
            // a Float.
            check(packedValue != Unspecified.packedValue) { "Size is unspecified" }
            // The width is stored in the upper 32 bits.
            return Float.fromBits((packedValue shr 32).toInt())
        }

    /**
     * The vertical aspect of the size. Throws an [IllegalStateException] when accessed
     * if the size is unspecified.
     */
    val height: Float
        get() {
            check(packedValue != Unspecified.packedValue) { "Size is unspecified" }
            // The height is stored in the lower 32 bits.
            return Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
        }

    /**
     * The smaller of the absolute [width] or [height].
     * Throws an [IllegalStateException] when accessed if the size is unspecified.
     */
    fun minDimension(): Float {
        // Signs are dropped first, so a size of (-3, 2) gives 2.
        return Math.min(Math.abs(width), Math.abs(height))
    }

    /**
     * Formats this Size as "Size.Unspecified" or with the width and height to one decimal place.
     */
    override fun toString(): String = if (packedValue != Unspecified.packedValue) {
        "Size(${width.toStringAsFixed(1)}, " +
            "${height.toStringAsFixed(1)})"
    } else {
        "Size.Unspecified"
    }

    companion object {
        /** A zero size, with width and height values of 0. */
        val Zero = Size(0.0f, 0.0f)

        /**
         * A size with unspecified width and height.
         *
         * Throws an [IllegalStateException] when [width] or [height] are accessed on it.
         */
        val Unspecified = Size(Float.NaN, Float.NaN)
    }
}
