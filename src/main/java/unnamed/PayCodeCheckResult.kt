package unnamed

/** What PayCodeValidator finds in a typed pay code. */
enum class PayCodeCheckResult {
    EMPTY,
    PREFIX_ERROR,
    LENGTH_ERROR,
    CHECK_DIGIT_ERROR,
    SUCCESS,
}
