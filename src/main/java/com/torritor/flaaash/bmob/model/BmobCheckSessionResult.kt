package com.torritor.flaaash.bmob.model

import com.squareup.moshi.Json

/**
 * The answer of a session check: Bmob's checkSession answers "ok" under the key msg for a valid session.
 */
data class BmobCheckSessionResult(
    @Json(name = "msg") val session: String
) {
    /**
     * The match is exact and case-sensitive: any other msg, even "OK", counts as invalid.
     */
    fun isValid(): Boolean = session == "ok"
}
