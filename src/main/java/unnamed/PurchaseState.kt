package unnamed

import com.torritor.flaaash.billing.PurchaseResult

/** The state of a purchase restore: loading, then its result. */
data class PurchaseState(
    val loading: Boolean = false,
    val result: PurchaseResult? = null,
)
