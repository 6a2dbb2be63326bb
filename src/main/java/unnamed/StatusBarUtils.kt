package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat

/** The status bar of an activity: its colour, and dark or light icons. */
object StatusBarUtils {
    /** Colours the bar, darkened by [statusBarAlpha] (0 keeps the colour as it is, 255 is black). */
    fun setColor(activity: Activity, color: Int, statusBarAlpha: Int) {
        val window = activity.window
        // A translucent status bar ignores statusBarColor. Clearing that flag and drawing the bar
        // background lets the colour apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Example: statusBarAlpha 51 mixes in 51/255 = 20% black, 0 keeps the colour, and 255
        // gives black.
        window.statusBarColor = ColorUtils.blendARGB(color, Color.BLACK, statusBarAlpha / 255f)
    }

    /** Light icons, for a dark bar (night mode). */
    fun setDarkMode(activity: Activity) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
    }

    /** Dark icons, for a light bar. */
    fun setLightMode(activity: Activity) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }
}
