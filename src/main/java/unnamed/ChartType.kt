package unnamed

/**
 * How the timeline chart draws its months: bars or lines.
 */
enum class ChartType {
    BAR, LINE
}
