/*
 * Converts between BmobCheckSessionResult and the given reader and writer for a single required
 * session string. b reads it with the string adapter built from moshi and j sends it back out, so
 * both directions share one adapter instance.
 */
package com.torritor.flaaash.bmob.model

import unnamed.StringDecoder
import unnamed.X60
import unnamed.ZU
import unnamed.hU
import unnamed.pV
import unnamed.qS0
import unnamed.sz0

internal class BmobCheckSessionResultJsonAdapter(moshi: X60) : hU<BmobCheckSessionResult>() {

    /**
     * b handles only index 0, session, and the -1 branch calls T and U.
     */
    private val options: ZU.a = ZU.a.a(
        StringDecoder.decode(-244770165968533L),
    )
    private val stringAdapter: hU<String> = moshi.f(
        String::class.java,
        sz0.d(),
        StringDecoder.decode(-244821705576085L),
    )

    /**
     * A null from stringAdapter throws qS0.v's exception during the loop. If index 0 never comes
     * up, session stays null and qS0.n's exception is thrown after reader.d().
     */
    override fun b(reader: ZU): BmobCheckSessionResult {
        reader.b()
        var session: String? = null
        while (reader.f()) {
            when (reader.I(options)) {
                -1 -> {
                    reader.T()
                    reader.U()
                }
                0 -> session = stringAdapter.b(reader)
                    ?: throw qS0.v(StringDecoder.decode(-245178187861653L), StringDecoder.decode(-245195367730837L), reader)
            }
        }
        reader.d()
        return BmobCheckSessionResult(
            session = session ?: throw qS0.n(StringDecoder.decode(-245212547600021L), StringDecoder.decode(-245229727469205L), reader)
        )
    }

    override fun j(writer: pV, value_: BmobCheckSessionResult?) {
        if (value_ == null) {
            throw NullPointerException(StringDecoder.decode(-245276972109461L))
        }

        writer.b()
        writer.j(StringDecoder.decode(-245547555049109L))
        stringAdapter.j(writer, value_.session)
        writer.e()
    }

    override fun toString(): String = StringDecoder.decode(-244894720020117L) + StringDecoder.decode(-244989209300629L) + ')'
}
