package com.torritor.flaaash.bmob.model

import com.squareup.moshi.Json

/**
 * The answer to a delete: Bmob answers "ok" under the key msg.
 */
data class BmobDeleteResult(
    @Json(name = "msg") val status: String
)
