package unnamed

import android.app.Activity
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.View

/**
 * Blurs the activity's pages (the view given to [setup]) while a dialog is over them. The platform blurs
 * views from API 31; below that the pages stay sharp.
 */
class BlurController {
    private var view: View? = null

    fun setup(activity: Activity, blurView: View) {
        view = blurView
    }

    fun enable() {
        if (Build.VERSION.SDK_INT >= 31) {
            view?.setRenderEffect(RenderEffect.createBlurEffect(RADIUS, RADIUS, Shader.TileMode.CLAMP))
        }
    }

    fun disable() {
        if (Build.VERSION.SDK_INT >= 31) {
            view?.setRenderEffect(null)
        }
    }

    fun release() {
        disable()
        view = null
    }

    private companion object {
        const val RADIUS = 24f
    }
}
