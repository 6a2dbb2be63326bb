/*
 * Keeps a chosen locale in Kv storage as a "language-country" string and builds Contexts whose
 * configuration uses it. applyLocale saves the locale before building the Context, and
 * attachSavedLocale reads it back, falling back to the JVM default locale. Every Context build
 * also replaces that JVM default.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

public object LocaleHelper {

    public data class LocaleData(val language: String, val country: String) {

        companion object {

            // Reads the stored "language-country" value; null when nothing usable is saved.
            fun load() = Kv.get().getString("locale", null)?.takeIf { it.isNotEmpty() }?.let {
                // A locale with an empty country is saved as e.g. "zh-", which splits into two
                // parts and loads as ("zh", ""); a value with more than one dash loads as null.
                val ss = it.split("-")
                when (ss.size) {
                    1 -> LocaleData(ss[0], "")
                    2 -> LocaleData(ss[0], ss[1])
                    else -> null
                }
            }

            fun fromLocale(locale: Locale) = LocaleData(locale.language, locale.country)

        }

        fun save() {
            Kv.get().putString("locale", "$language-$country")
        }

        fun toLocale() = Locale(language, country)

    }

    private fun createLocalizedContext(context: Context?, locale: Locale): Context? {
        // This runs before the null check, so the JVM default changes even when no Context is
        // returned.
        Locale.setDefault(locale)
        // Works on a copy so the passed Context's own configuration is left unchanged.
        val configuration = Configuration(context?.resources?.configuration ?: return null)
        configuration.setLocale(locale)
        return context?.createConfigurationContext(configuration)
    }

    public fun getCurrentLocale(context: Context): Locale {
        val configuration = context.resources.configuration
        return when {
            // From API 24 the configuration holds a locale list, and its first entry is the
            // primary locale.
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N -> configuration.locales[0]
            else -> configuration.locale
        }
    }

    public fun getSavedLocale(): Locale? = LocaleData.load()?.toLocale()


    public fun isChinese(context: Context): Boolean {
        // Compares only the language, so both zh-CN and zh-TW count as Chinese.
        return getCurrentLocale(context).language == Locale.CHINESE.language
    }

    public fun isSimplifiedChinese(context: Context): Boolean {
        val locale = getCurrentLocale(context)
        return locale.language == Locale.SIMPLIFIED_CHINESE.language &&
                locale.country == Locale.SIMPLIFIED_CHINESE.country
    }

    public fun attachSavedLocale(context: Context?): Context? {
        // Locale.getDefault may already have been replaced by an earlier createLocalizedContext
        // call.
        return createLocalizedContext(context, getSavedLocale() ?: Locale.getDefault())
    }

    public fun applyLocale(context: Context?, locale: Locale): Context? {
        LocaleData.fromLocale(locale).save()
        return createLocalizedContext(context, locale)
    }

}
