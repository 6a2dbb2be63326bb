/*
 * Converts between BmobAuthData and the given reader and writer, and both weixin and google are
 * optional. Each field has its own nullable adapter from moshi. b keeps whatever those adapters
 * return, including null, and j sends weixin, then google.
 */
package com.torritor.flaaash.bmob.model

import unnamed.StringDecoder
import unnamed.X60
import unnamed.ZU
import unnamed.hU
import unnamed.pV
import unnamed.sz0

internal class BmobAuthDataJsonAdapter(moshi: X60) : hU<BmobAuthData>() {

    /**
     * b treats index 0 as weixin and index 1 as google, so this list and those branches must stay
     * in step.
     */
    private val options: ZU.a = ZU.a.a(
        StringDecoder.decode(-275552196578965L),
        StringDecoder.decode(-275582261350037L),
    )
    private val nullableWeixinAuthDataAdapter: hU<WeixinAuthData?> = moshi.f(
        WeixinAuthData::class.java,
        sz0.d(),
        StringDecoder.decode(-275629505990293L),
    )
    private val nullableGoogleAuthDataAdapter: hU<GoogleAuthData?> = moshi.f(
        GoogleAuthData::class.java,
        sz0.d(),
        StringDecoder.decode(-275715405336213L),
    )

    /**
     * No field is required and nothing is null-checked, so if neither index comes up the result is
     * BmobAuthData(null, null). A repeated field keeps its last value.
     */
    override fun b(reader: ZU): BmobAuthData {
        reader.b()
        var weixin: WeixinAuthData? = null
        var google: GoogleAuthData? = null
        while (reader.f()) {
            when (reader.I(options)) {
                -1 -> {
                    reader.T()
                    reader.U()
                }
                0 -> weixin = nullableWeixinAuthDataAdapter.b(reader)
                1 -> google = nullableGoogleAuthDataAdapter.b(reader)
            }
        }
        reader.d()
        return BmobAuthData(
            weixin = weixin,
            google = google
        )
    }

    /**
     * Null fields are still passed to their adapters; only a null value_ itself throws.
     */
    override fun j(writer: pV, value_: BmobAuthData?) {
        if (value_ == null) {
            throw NullPointerException(StringDecoder.decode(-276071887621781L))
        }

        writer.b()
        writer.j(StringDecoder.decode(-276342470561429L))
        nullableWeixinAuthDataAdapter.j(writer, value_.weixin)
        writer.j(StringDecoder.decode(-276372535332501L))
        nullableGoogleAuthDataAdapter.j(writer, value_.google)
        writer.e()
    }

    override fun toString(): String = StringDecoder.decode(-275801304682133L) + StringDecoder.decode(-275895793962645L) + ')'
}
