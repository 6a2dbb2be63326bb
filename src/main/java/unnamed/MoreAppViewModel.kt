package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torritor.flaaash.bmob.model.BmobMyApp
import kotlinx.coroutines.launch

/**
 * The "more apps" list, read from the server (BmobApi.getAppList, in the server's order); a failed read is
 * reported on loadError.
 */
class MoreAppViewModel : ViewModel() {
    private val apps = MutableLiveData<List<BmobMyApp>>()
    val myApps: LiveData<List<BmobMyApp>> = apps

    private val error = MutableLiveData<Throwable>()
    val loadError: LiveData<Throwable> = error

    /**
     * Each call starts another read, and reads can finish in any order.
     */
    fun loadMyApps() {
        viewModelScope.launch {
            try {
                // Runs on the main thread, so value can be set directly.
                apps.value = BmobApi.getAppList()
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure myApps keeps its last value.
                error.value = e
            }
        }
    }
}
