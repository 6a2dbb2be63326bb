package unnamed

/** The local check of a pay code before it is looked up on the server. */
enum class PayCodeCheckResult { EMPTY, PREFIX_ERROR, LENGTH_ERROR, CHECK_DIGIT_ERROR, SUCCESS }

/**
 * Checks a pay code before the server lookup. The app's own prefix, length and check-digit rule is
 * lost, so only a blank code is refused here; the server decides the rest.
 */
class PayCodeValidator {
    /**
     * Whitespace-only text counts as empty. Any other text, whatever its length, passes to the
     * server.
     */
    fun validate(code: String): PayCodeCheckResult =
        if (code.isBlank()) PayCodeCheckResult.EMPTY else PayCodeCheckResult.SUCCESS
}
