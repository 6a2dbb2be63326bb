/*
 * Builds the decode options for a LoadRequest and the failure result for a request that throws.
 * createOptions keeps the request's own bitmap config only when isConfigAllowed and canReadAt both
 * pass; otherwise it uses ARGB_8888. canUseConfig only limits hardware configs, checking the
 * request's flag and the target's view.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Build

class BitmapOptionsFactory(
    private val dimensionResolver: DimensionResolver
) {
    private val sizeValidator = SizeValidator.create()

    private fun canReadAt(request: LoadRequest, size: TargetSize): Boolean {
        return canUseConfig(request, request.bitmapConfig())
            && sizeValidator.isAllowed(size, dimensionResolver)
    }

    /**
     * Requests without transformations may keep any config. With transformations, only
     * SUPPORTED_CONFIGS pass, so RGB_565 plus a transformation falls back to ARGB_8888.
     */
    private fun isConfigAllowed(request: LoadRequest): Boolean {
        return request.transformations().isEmpty() || SUPPORTED_CONFIGS.contains(request.bitmapConfig())
    }

    /**
     * A MissingDataException picks the fallback drawable, and any other throwable picks the error
     * drawable.
     */
    fun errorResult(request: LoadRequest, throwable: Throwable): FailureResult {
        return FailureResult(
            if (throwable is MissingDataException) request.fallbackDrawable() else request.errorDrawable(),
            request,
            throwable
        )
    }

    fun canUseConfig(request: LoadRequest, config: Bitmap.Config): Boolean {
        // Non-hardware configs pass at once, and only hardware configs reach the request and view
        // checks.
        if (!BitmapConfigs.isHardware(config)) return true
        if (!request.allowHardware()) return false
        val target = request.target()
        if (target is ViewProvider) {
            val view = target.getView()
            // An attached view without hardware acceleration can't draw a hardware bitmap.
            if (androidx.core.view.d.V(view) && !view.isHardwareAccelerated) {
                return false
            }
        }
        return true
    }

    fun createOptions(request: LoadRequest, size: TargetSize, allowRemoteSource: Boolean): DecodeOptions {
        val config = if (isConfigAllowed(request) && canReadAt(request, size)) {
            request.bitmapConfig()
        } else {
            Bitmap.Config.ARGB_8888
        }

        // Without a remote source, the network policy is forced to DISABLED whatever the request
        // asks.
        val networkPolicy = if (allowRemoteSource) request.networkCachePolicy() else CacheMode.DISABLED

        // True only when config changes are allowed, no transformations apply and the chosen
        // config isn't ALPHA_8.
        val disallowConfigModifications = request.allowConfigChange()
            && request.transformations().isEmpty()
            && config != Bitmap.Config.ALPHA_8

        return DecodeOptions(
            request.context(),
            config,
            request.colorSpace(),
            request.scale(),
            RequestDimensions.resolve(request),
            disallowConfigModifications,
            request.allowRgb565(),
            request.premultipliedAlpha(),
            request.headers(),
            request.parameters(),
            request.diskCacheKey(),
            networkPolicy
        )
    }

    companion object {
        @JvmField
        val SUPPORTED_CONFIGS = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> arrayOf(
                Bitmap.Config.ARGB_8888,
                Bitmap.Config.RGBA_F16
            )
            else -> arrayOf(Bitmap.Config.ARGB_8888)
        }
    }
}
