package unnamed

/** A backup was asked for without a valid session. */
class NotLoggedInException : RuntimeException()
