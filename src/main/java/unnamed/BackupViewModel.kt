package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

/**
 * Whether the book list shows its backup button: a reminder to back up, shown while the records or books have
 * changed since the last backup (RecordActions.synced) and cleared once the user acts on it, until the next change.
 */
class BackupViewModel : ViewModel() {
    private val backupReminder = MediatorLiveData<Boolean>().apply { addSource(RecordActions.synced) { value = !it } }

    val noBackupUrlStatus: LiveData<Boolean> = backupReminder

    fun setBackupReminder(show: Boolean) {
        backupReminder.value = show
    }
}
