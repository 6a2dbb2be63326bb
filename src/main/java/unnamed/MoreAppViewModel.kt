package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritor.flaaash.bmob.model.BmobMyApp

/**
 * The "more apps" list. loadMyApps() publishes the apps this view model holds; the list read from the
 * server (BmobApi.getAppList) comes with the cloud account work, which also reports its failures on
 * loadError.
 */
class MoreAppViewModel : ViewModel() {
    private val apps = MutableLiveData<List<BmobMyApp>>()
    val myApps: LiveData<List<BmobMyApp>> = apps

    private val error = MutableLiveData<Throwable>()
    val loadError: LiveData<Throwable> = error

    fun loadMyApps() {
        apps.value = apps.value ?: emptyList()
    }
}
