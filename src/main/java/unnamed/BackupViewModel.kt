package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Whether the book list shows its backup button: a reminder to back up, cleared once the user
 * acts on it.
 */
class BackupViewModel : ViewModel() {
    private val backupReminder = MutableLiveData(false)

    val noBackupUrlStatus: LiveData<Boolean> = backupReminder

    fun setBackupReminder(show: Boolean) {
        backupReminder.value = show
    }
}
