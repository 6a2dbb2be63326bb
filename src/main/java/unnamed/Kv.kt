/*
 * Wraps SharedPreferences files in Kv objects cached by file name, so every caller of the same
 * name shares one instance. A read returns the given default when the key is missing. Each put or
 * remove commits with apply: the write reaches disk asynchronously, while later reads in the same
 * process already see it.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's key-value store over SharedPreferences. KvInitializer (a manifest provider) calls [init] before
 * Application.onCreate; [get] is the app's default file, [getInstance] a named one (such as "user_data").
 */
class Kv private constructor(private val prefs: SharedPreferences) {

    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun remove(key: String) = prefs.edit().remove(key).apply()

    companion object {
        private const val DEFAULT_NAME = "kv"

        // Calling get or getInstance before init throws UninitializedPropertyAccessException.
        private lateinit var context: Context
        private val instances = ConcurrentHashMap<String, Kv>()

        fun init(context: Context) {
            // Keeping the application context means the cached stores never hold on to an
            // activity; the given context is used only if that is null.
            this.context = context.applicationContext ?: context
            // Clearing the cache makes later lookups open their preferences through the new
            // context.
            instances.clear()
        }

        fun get(): Kv = getInstance(DEFAULT_NAME)

        fun getInstance(name: String): Kv =
            instances.getOrPut(name) { Kv(context.getSharedPreferences(name, Context.MODE_PRIVATE)) }
    }
}
