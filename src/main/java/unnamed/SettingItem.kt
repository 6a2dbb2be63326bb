package unnamed

/**
 * One row of the settings list, as SettingFragment builds it and SettingsAdapter binds it: a switch
 * row shows no arrow, and the last row of a group gets the full-width divider.
 */
class SettingItem(
    val key: SettingKey,
    val title: String,
    val iconRes: Int = 0,
    val desc: String? = null,
    val switchable: Boolean = false,
    val checked: Boolean = false,
    val isLastInGroup: Boolean = false,
    val showBadge: Boolean = false,
) {
    /**
     * The key doubles as the row's id.
     */
    fun getId(): SettingKey = key

    /**
     * The same 0 for every row.
     */
    fun getTitleColor(): Int = 0

    fun isArrowVisible(): Boolean = !switchable

    fun getRightText(): String? = desc

    /**
     * 0, the default, is not a valid resource id, so it means no image.
     */
    fun getRightImageRes(): Int = iconRes

    fun hasSwitch(): Boolean = switchable

    fun isChecked(): Boolean = checked

    fun showDivider(): Boolean = isLastInGroup
}
