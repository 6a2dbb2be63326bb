/*
 * Closed set of restore outcomes: nothing found, query failed, success carrying its pay code,
 * rejection with a message, or a thrown error.
 */
package com.torritor.flaaash.billing

import com.torritor.flaaash.bmob.model.BmobPayCode

/** How a purchase restore ended. */
sealed class PurchaseResult {
    object NotFound : PurchaseResult()

    object QueryFailed : PurchaseResult()

    data class Success(val payCode: BmobPayCode) : PurchaseResult()

    data class Rejected(val message: String) : PurchaseResult()

    data class Failure(val error: Throwable) : PurchaseResult()
}
