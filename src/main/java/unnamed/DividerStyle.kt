package unnamed

/** The line under a record row: across the whole row, indented past the icon, or none. */
enum class DividerStyle {
    Full,
    Inset,
    None
}
