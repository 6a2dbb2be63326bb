package com.torritor.flaaash.bmob.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import unnamed.gU
import unnamed.lU

/**
 * The JSON key "qq" maps to the property google. Serialized data uses "qq", not "google".
 */
@Serializable
@lU(generateAdapter = true)
@Parcelize
internal data class BmobAuthData(
    @gU(name = "weixin")
    val weixin: WeixinAuthData?,
    @gU(name = "qq")
    val google: GoogleAuthData?,
) : Parcelable
