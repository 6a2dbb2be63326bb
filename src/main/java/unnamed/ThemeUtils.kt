package unnamed

import android.content.Context
import android.content.res.Configuration

/**
 * uiMode also holds the UI mode type, so it is masked to its night bits before the comparison.
 */
object ThemeUtils {
    /** Whether the context's configuration is in night mode (set by the system or by AppCompatDelegate). */
    fun isNightMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
