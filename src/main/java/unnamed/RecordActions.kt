package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Whether the local records are in step with the last backup. Any change to a record marks them
 * as not synced.
 */
object RecordActions {
    private const val KEY_SYNCED = "records_synced"

    private val syncedState = MutableLiveData(isSynced())

    /** Whether the records and the books (RefreshState) are both in step with the last backup. */
    val synced: LiveData<Boolean> = syncedState

    @JvmStatic
    fun markChanged(synced: Boolean) {
        Kv.get().putBoolean(KEY_SYNCED, synced)
        refresh()
    }

    /** Tells [synced]'s observers the stored state, on the main thread (backups end on background threads). */
    fun refresh() {
        // The value is read when the post runs, so all queued refreshes show the latest stored
        // state.
        Handler(Looper.getMainLooper()).post { syncedState.value = isSynced() }
    }

    /**
     * A flag that was never written counts as synced.
     */
    private fun isSynced() = Kv.get().getBoolean(KEY_SYNCED, true) && Kv.get().getBoolean(RefreshState.KEY_BOOKS_SYNCED, true)
}
