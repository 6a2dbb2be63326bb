package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import com.torritor.flaaash.db.AppDatabase
import com.torritor.flaaash.db.model.OptionData
import kotlinx.coroutines.launch

/**
 * Writes the option editor's changes. An option's key is its name, icon and book, so a rename
 * replaces the old row with the new one in one transaction. Each callback runs after the write.
 */
class EditOptionViewModel(app: Application) : AndroidViewModel(app) {
    private val database = AppDatabase.getInstance(app)

    fun addOption(option: OptionData, callback: () -> Unit) {
        viewModelScope.launch {
            database.optionDao.insert(option)
            // Runs on the main thread after the insert; if the write throws or the scope is
            // cancelled, the callback is not called.
            callback()
        }
    }

    fun updateOption(old: OptionData, new: OptionData, callback: () -> Unit) {
        viewModelScope.launch {
            // Delete and insert share one transaction, so a failure never leaves the option gone
            // or both rows present.
            database.withTransaction {
                database.optionDao.delete(old)
                database.optionDao.insert(new)
            }
            // Not called when the transaction throws.
            callback()
        }
    }

    fun deleteOption(option: OptionData, callback: () -> Unit) {
        viewModelScope.launch {
            database.optionDao.delete(option)
            // Not called when the delete throws.
            callback()
        }
    }
}
