package unnamed

/** Switches for parts of the settings screen. The footer row is off. */
object FeatureFlags {
    /**
     * Always false, so the footer row is never shown.
     */
    fun showFooter(): Boolean = false
}
