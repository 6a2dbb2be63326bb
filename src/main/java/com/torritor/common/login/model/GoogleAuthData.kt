/*
 * Holds a Google access token, its expiry value and a user id, which Moshi maps from access_token,
 * expires_in and openid, and carries them between Android components as a Parcel.
 */
package com.torritor.common.login.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import com.squareup.moshi.Json

@Serializable
data class GoogleAuthData(
    @Json(name = "access_token")
    val accessToken: String,
    @Json(name = "expires_in")
    val expiresIn: Long,
    @Json(name = "openid")
    val uid: String
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly, since a Parcel is read back by
     * position, not by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeLong(expiresIn)
        dest.writeString(uid)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<GoogleAuthData> {

            // The !! holds because writeToParcel only writes non-null strings, the constructor
            // forbidding null for both.
            override fun createFromParcel(src: Parcel): GoogleAuthData {
                return GoogleAuthData(
                    accessToken = src.readString()!!,
                    expiresIn = src.readLong(),
                    uid = src.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GoogleAuthData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
