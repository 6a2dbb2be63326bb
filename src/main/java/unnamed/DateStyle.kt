package unnamed

/** What a record row shows beside its option: the time of day or the date. */
enum class DateStyle {
    Time,
    Date
}
