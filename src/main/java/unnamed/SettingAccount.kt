/*
 * Holds an optional user name, which is null when none is given.
 */
package unnamed

public data class SettingAccount(
    val userName: String? = null
)
