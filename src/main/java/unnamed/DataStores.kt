package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's preferences that the view models read as flows (budget show type, folded groups). */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/** The budget board's stored state of the book detail. */
val Context.budgetDataStore: DataStore<Preferences> by preferencesDataStore(name = "budget")
