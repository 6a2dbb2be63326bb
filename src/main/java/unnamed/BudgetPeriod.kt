package unnamed

/** The span a book's budget covers, which follows the book's mode. */
enum class BudgetPeriod {
    Total,
    Monthly,
    Daily
}
