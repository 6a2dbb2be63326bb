/*
 * Wraps a platform locale and treats its language tag as its identity, so equality, hashing and
 * the string form all go through languageTag.
 */
package unnamed

class AppLocale(val locale: PlatformLocale) {
    constructor(languageTag: String) : this(LocaleProvider.delegate().fromLanguageTag(languageTag))

    val languageTag: String get() = locale.toLanguageTag()

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is AppLocale) return false
        if (this === other) return true
        // Two instances that wrap distinct locale objects with the same tag compare equal.
        return languageTag == other.languageTag
    }

    override fun hashCode() = languageTag.hashCode()

    override fun toString() = languageTag

    companion object {
        /** The first of the platform's current locales. */
        fun current(): AppLocale {
            return AppLocale(LocaleProvider.delegate().currentLocales().get(0))
        }
    }
}
