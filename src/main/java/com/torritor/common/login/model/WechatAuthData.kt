/*
 * Holds a WeChat access token, its expiry value and openid, which Moshi maps from the same-named
 * JSON keys, and carries them between Android components as a Parcel.
 */
package com.torritor.common.login.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import com.squareup.moshi.Json

@Serializable
data class WechatAuthData(
    @Json(name = "access_token")
    val accessToken: String,
    @Json(name = "expires_in")
    val expiresIn: Long,
    @Json(name = "openid")
    val openid: String
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes string, long, string; createFromParcel must read them back in this same order or the
     * fields come out garbled.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeLong(expiresIn)
        dest.writeString(openid)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<WechatAuthData> {

            // Both readString results use !!, which holds only for parcels written by
            // writeToParcel above, where the strings cannot be null.
            override fun createFromParcel(src: Parcel): WechatAuthData {
                return WechatAuthData(
                    accessToken = src.readString()!!,
                    expiresIn = src.readLong(),
                    openid = src.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WechatAuthData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
