package unnamed

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torritor.flaaash.R

/**
 * The dark-mode row of the settings screen: a three-way choice (follow the system, light, dark),
 * kept in the app's store and handed to AppCompatDelegate, which recreates the running activities.
 */
object DarkModeHelper {
    private const val KEY = "dark_mode"
    /**
     * modes and names are parallel: index i of one belongs to index i of the other, and the
     * dialog's choice index picks from both.
     */
    private val modes = intArrayOf(
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES
    )
    private val names = intArrayOf(R.string.dark_mode_system, R.string.dark_mode_light, R.string.dark_mode_dark)

    /**
     * A stored value not in modes gives indexOf -1, which falls back to index 0, following the
     * system.
     */
    private fun savedIndex(): Int =
        modes.indexOf(Kv.get().getInt(KEY, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)).coerceAtLeast(0)

    /** At start: the saved mode (FlaaashApp). */
    fun applySavedMode() = AppCompatDelegate.setDefaultNightMode(modes[savedIndex()])

    fun getModeName(context: Context): String = context.getString(names[savedIndex()])

    /** [onChosen] runs once the choice is stored: AppCompat recreates the activity only when the night mode really changes. */
    fun showModeDialog(activity: Activity, onChosen: () -> Unit) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.dark_mode)
            .setSingleChoiceItems(names.map { activity.getString(it) }.toTypedArray(), savedIndex()) { dialog, which ->
                Kv.get().putInt(KEY, modes[which])
                dialog.dismiss()
                onChosen()
                // Applied last, after the choice is stored, the dialog dismissed and onChosen run,
                // since applying it can recreate the activity.
                AppCompatDelegate.setDefaultNightMode(modes[which])
            }
            .show()
    }
}
