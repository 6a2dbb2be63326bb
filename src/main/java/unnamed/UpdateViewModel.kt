package unnamed

import androidx.lifecycle.ViewModel

/**
 * The update check MainActivity starts on each launch. The app holds no update source or prompt (no server
 * call, layout or string for one), so the check finds nothing to offer.
 */
class UpdateViewModel : ViewModel() {
    /**
     * Empty: each call returns at once and changes no state.
     */
    fun checkUpdate() {
    }
}
