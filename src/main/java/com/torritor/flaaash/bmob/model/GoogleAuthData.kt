/*
 * Carries accessToken, expiresIn and uid, annotated with JSON keys access_token, expires_in and
 * openid, and can also be parcelled or serialized.
 */
package com.torritor.flaaash.bmob.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
data class GoogleAuthData(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "expires_in") val expiresIn: Long,
    @Json(name = "openid") val uid: String
) : Parcelable
