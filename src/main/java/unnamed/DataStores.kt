package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's two preference files: "settings" holds the budget display type, "budget" the
 * folded flags of the book detail sections (keys "<bookId>_<foldedKey>").
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

val Context.budgetDataStore: DataStore<Preferences> by preferencesDataStore(name = "budget")
