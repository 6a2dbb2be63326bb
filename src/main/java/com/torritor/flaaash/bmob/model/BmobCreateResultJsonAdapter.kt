/*
 * Converts between BmobCreateResult and the given reader and writer, and objectId and createdAt
 * are required strings sharing one string adapter from moshi. b reads them by option index and
 * passes them to the constructor by position, createdAt first. j sends objectId, then createdAt.
 */
package com.torritor.flaaash.bmob.model

import unnamed.StringDecoder
import unnamed.X60
import unnamed.ZU
import unnamed.hU
import unnamed.pV
import unnamed.qS0
import unnamed.sz0

internal class BmobCreateResultJsonAdapter(moshi: X60) : hU<BmobCreateResult>() {

    /**
     * b maps index 0 to objectId and index 1 to createdAt, which is the reverse of the
     * constructor's parameter order, so edits must account for both orders.
     */
    private val options: ZU.a = ZU.a.a(
        StringDecoder.decode(-250813184954005L),
        StringDecoder.decode(-250856134626965L),
    )
    private val stringAdapter: hU<String> = moshi.f(
        String::class.java,
        sz0.d(),
        StringDecoder.decode(-250929149070997L),
    )

    /**
     * A null read of either field throws qS0.v's exception at once, and a repeated field keeps its
     * last value.
     */
    override fun b(reader: ZU): BmobCreateResult {
        reader.b()
        var objectId: String? = null
        var createdAt: String? = null
        while (reader.f()) {
            when (reader.I(options)) {
                -1 -> {
                    reader.T()
                    reader.U()
                }
                0 -> objectId = stringAdapter.b(reader)
                    ?: throw qS0.v(StringDecoder.decode(-251285631356565L), StringDecoder.decode(-251328581029525L), reader)
                1 -> createdAt = stringAdapter.b(reader)
                    ?: throw qS0.v(StringDecoder.decode(-251371530702485L), StringDecoder.decode(-251410185408149L), reader)
            }
        }
        reader.d()
        // A field that never appears throws through qS0.n, so an empty object fails on createdAt
        // first, the constructor's first parameter.
        return BmobCreateResult(
            createdAt ?: throw qS0.n(StringDecoder.decode(-251534739459733L), StringDecoder.decode(-251573394165397L), reader),
            objectId ?: throw qS0.n(StringDecoder.decode(-251448840113813L), StringDecoder.decode(-251491789786773L), reader)
        )
    }

    /**
     * A null value_ throws NullPointerException. Otherwise objectId goes out before createdAt,
     * unlike the constructor's createdAt-first order.
     */
    override fun j(writer: pV, value_: BmobCreateResult?) {
        if (value_ == null) {
            throw NullPointerException(StringDecoder.decode(-251642113642133L))
        }

        writer.b()
        writer.j(StringDecoder.decode(-251912696581781L))
        stringAdapter.j(writer, value_.objectId)
        writer.j(StringDecoder.decode(-251955646254741L))
        stringAdapter.j(writer, value_.createdAt)
        writer.e()
    }

    override fun toString(): String = StringDecoder.decode(-251027933318805L) + StringDecoder.decode(-251122422599317L) + ')'
}
