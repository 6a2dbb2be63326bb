package unnamed

/**
 * How a budget board reports what is left or exceeded: as a percentage of the budget or as an
 * amount. A tap on the board switches between the two.
 */
enum class BudgetShowType {
    Percent,
    Amount
}
