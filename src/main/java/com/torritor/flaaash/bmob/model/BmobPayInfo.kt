package com.torritor.flaaash.bmob.model

/**
 * The price of the premium version for one app (Bmob class PayInfo, found by its tag).
 */
data class BmobPayInfo(
    val tag: String? = null,
    val price: String? = null,
    var appName: String? = null,
) {
    companion object {
        /** The price shown when the server gives none: the stored price string. */
        fun defaultPrice(app: String, priceStr: String): String = priceStr
    }
}
