/*
 * Converts arrays of color components from one color space to another. The general path takes a
 * value through the source's XYZ form and out through the destination's. For RGB sides it uses the
 * spaces returned by adapt(Illuminant.D50). For the absolute intent, when exactly one side is RGB,
 * it also scales X, Y and Z by the ratio of the two white points. ChromaticAdapter handles RGB to
 * RGB with one precomputed 3x3 matrix placed between the source eotf and the destination oetf.
 * createAdapter returns an adapter that gives back its input untouched.
 */
package unnamed

/**
 * The constructor is private, so instances come only through the secondary constructor,
 * ChromaticAdapter or createAdapter. fromAdapted and toAdapted are the spaces the conversion
 * actually uses, and adaptationMatrix holds three per-axis XYZ factors or null.
 */
open class ColorAdapter private constructor(
    private val from: ColorSpace,
    private val to: ColorSpace,
    private val fromAdapted: ColorSpace,
    private val toAdapted: ColorSpace,
    private val renderingIntent: RenderIntent,
    private val adaptationMatrix: FloatArray?
) {
    /**
     * RGB sides are replaced by their D50-adapted form so that both sides meet in one XYZ frame,
     * while the factors are computed from the unadapted spaces.
     */
    private constructor(
        from: ColorSpace,
        to: ColorSpace,
        renderingIntent: RenderIntent
    ) : this(
        from = from, to = to,
        fromAdapted = if (from.model == ColorModel.Rgb) from.adapt(Illuminant.D50) else from,
        toAdapted = if (to.model == ColorModel.Rgb) to.adapt(Illuminant.D50) else to,
        renderingIntent = renderingIntent,
        adaptationMatrix = buildAdaptationMatrix(
            from, to, renderingIntent
        )
    )

    open fun adapt(v: FloatArray): FloatArray {
        val source = fromAdapted.toXyz(v)

        // The factors are non-null only for the absolute intent with exactly one RGB side, and
        // each one is source white over destination white for its axis.
        if (adaptationMatrix != null) {
            source[0] *= adaptationMatrix[0] // X
            source[1] *= adaptationMatrix[1] // Y
            source[2] *= adaptationMatrix[2] // Z
        }

        return toAdapted.fromXyz(source)
    }

    internal class ChromaticAdapter internal constructor(
        private val source: Rgb,
        private val destination: Rgb,
        renderingIntent: RenderIntent
    ) : ColorAdapter(
        from = source,
        to = destination,
        fromAdapted = source,
        toAdapted = destination,
        renderingIntent = renderingIntent,
        adaptationMatrix = null
    ) {
        /**
         * Built once at construction, and buildMatrix reads only its arguments, never the base
         * class state.
         */
        private val matrix: FloatArray = buildMatrix(source, destination, renderingIntent)

        private fun buildMatrix(
            from: Rgb,
            to: Rgb,
            intent: RenderIntent
        ): FloatArray {
            // With equal white points no adaptation is needed, so the matrix maps source RGB to
            // XYZ and straight back out through the destination inverse.
            if (compare(from.whitePoint, to.whitePoint)) {
                return mul3x3(to.inverseTransform, from.transform)
            }

            var transform = from.transform
            var inverse = to.inverseTransform
            val sourceWhitePoint = from.whitePoint.toXyz()
            val destWhitePoint = to.whitePoint.toXyz()

            // Bring both spaces to the reference white point before combining them
            if (!compare(from.whitePoint, Illuminant.D50)) {
                // Bradford adaptation from the source white to D50, given a copy of D50Xyz so the
                // call gets its own array instead of the shared constant.
                val sourceAdaptation = chromaticAdaptation(
                    Adaptation.Bradford.transform,
                    sourceWhitePoint, Illuminant.D50Xyz.copyOf()
                )
                transform = mul3x3(sourceAdaptation, from.transform)
            }

            if (!compare(to.whitePoint, Illuminant.D50)) {
                val destAdaptation = chromaticAdaptation(
                    Adaptation.Bradford.transform,
                    destWhitePoint, Illuminant.D50Xyz.copyOf()
                )
                // The destination is adapted the same way and the product is inverted, so the
                // final matrix ends in destination RGB from D50 XYZ.
                inverse = inverse3x3(mul3x3(destAdaptation, to.transform))
            }

            // Products apply right to left: source RGB to D50 XYZ, then, for the absolute intent
            // only, a diagonal scale by source over destination white per axis, then the
            // destination inverse.
            return mul3x3(
                inverse,
                if (intent == RenderIntent.Absolute)
                    mul3x3Diag(
                        floatArrayOf( // X
                            sourceWhitePoint[0] / destWhitePoint[0],
                            // Y
                            sourceWhitePoint[1] / destWhitePoint[1],
                            // Z
                            sourceWhitePoint[2] / destWhitePoint[2]
                        ),
                        transform
                    ) else transform
            )
        }

        /**
         * Works in place: the caller's array, which needs at least three components, is decoded by
         * the source eotf, mixed by the matrix, encoded by the destination oetf, and returned as
         * the same array.
         */
        override fun adapt(v: FloatArray): FloatArray {
            v[0] = source.eotf(v[0].toDouble()).toFloat()
            v[1] = source.eotf(v[1].toDouble()).toFloat()
            v[2] = source.eotf(v[2].toDouble()).toFloat()

            mul3x3Float3(matrix, v)

            v[0] = destination.oetf(v[0].toDouble()).toFloat()
            v[1] = destination.oetf(v[1].toDouble()).toFloat()
            v[2] = destination.oetf(v[2].toDouble()).toFloat()

            return v
        }
    }

    companion object {

        /**
         * Returns null when both or neither side is RGB. Otherwise D50Xyz stands for the non-RGB
         * side, so an RGB source whose white X is half of D50Xyz's X gets an X factor of 0.5.
         */
        private fun buildAdaptationMatrix(
            source: ColorSpace,
            destination: ColorSpace,
            intent: RenderIntent
        ): FloatArray? {
            // Only computed for the absolute rendering intent
            if (intent != RenderIntent.Absolute) {
                return null
            }

            val sourceModel = source.model
            val sourceIsRgb = sourceModel == ColorModel.Rgb
            val destIsRgb = destination.model == ColorModel.Rgb
            if (sourceIsRgb && destIsRgb) {
                return null
            }
            if (!sourceIsRgb && !destIsRgb) {
                return null
            }

            val rgb = (if (!sourceIsRgb) destination else source) as Rgb
            val sourceWhitePoint =
                if (sourceIsRgb) rgb.whitePoint.toXyz() else Illuminant.D50Xyz
            val destWhitePoint =
                if (destIsRgb) rgb.whitePoint.toXyz() else Illuminant.D50Xyz
            return floatArrayOf(
                sourceWhitePoint[0] / destWhitePoint[0], // X
                sourceWhitePoint[1] / destWhitePoint[1], // Y
                sourceWhitePoint[2] / destWhitePoint[2]  // Z
            )
        }

        fun createAdapter(
            source: ColorSpace
        ): ColorAdapter {
            // The perceptual intent keeps adaptationMatrix null, and the override returns v itself
            // without converting it.
            return object : ColorAdapter(source, source, RenderIntent.Perceptual) {
                override fun adapt(v: FloatArray): FloatArray = v
            }
        }

    }
}
