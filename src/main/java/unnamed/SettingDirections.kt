package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torritor.flaaash.R

/** Where the settings screen leads: the "more apps" screen. */
object SettingDirections {
    /**
     * No arguments; the action id alone picks the destination.
     */
    fun toMoreApps(): NavDirections = ActionOnlyNavDirections(R.id.action_settingPage_to_moreAppPage)
}
