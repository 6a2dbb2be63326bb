package unnamed

import androidx.lifecycle.ViewModel

/**
 * The data MainActivity loads on each launch. Nothing in the app reads a result from it, so there is
 * nothing to load.
 */
class MainViewModel : ViewModel() {
    fun load() {
    }
}
