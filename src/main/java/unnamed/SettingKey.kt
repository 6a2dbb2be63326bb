package unnamed

/** The rows of the settings screen; SettingsAdapter reports clicks and switch toggles by this key. */
enum class SettingKey {
    SwitchLang, RateUs, ContactUs, ShareApp, MoreApp, Remind, Privacy, NoWatermark, RemindNotWorkingTip,
    /**
     * Ordinals shift when a key is inserted, so compare keys rather than positions.
     */
    SwitchDarkMode, RemindSwitch, PrivacySwitch, NoWatermarkSwitch, ThousandsSeparatorsSwitch, VibrationSwitch
}
