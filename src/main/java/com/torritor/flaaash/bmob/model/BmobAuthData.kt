/*
 * Holds optional weixin and google auth data, with @Json mapping google to the key "qq". It is
 * also Parcelable and @Serializable.
 */
package com.torritor.flaaash.bmob.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
internal data class BmobAuthData(
    @Json(name = "weixin")
    val weixin: WeixinAuthData?,
    @Json(name = "qq")
    val google: GoogleAuthData?,
) : Parcelable
