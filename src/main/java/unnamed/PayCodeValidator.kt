package unnamed

/**
 * Checks a typed pay code before it is looked up on the server. The form rule (prefix, length, check digit) was
 * lost with the build, so only a blank code is refused here; the server decides on every other code.
 */
class PayCodeValidator {
    fun validate(code: String?): PayCodeCheckResult =
        if (code.isNullOrBlank()) PayCodeCheckResult.EMPTY else PayCodeCheckResult.SUCCESS
}
