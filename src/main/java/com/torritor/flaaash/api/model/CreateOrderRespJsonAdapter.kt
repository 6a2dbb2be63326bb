/*
 * Converts between CreateOrderResp and the given reader and writer, and both orderId and payInfo
 * are required strings. One string adapter from moshi serves both fields. b collects them by
 * option index and then builds the object, and j sends orderId, then payInfo.
 */
package com.torritor.flaaash.api.model

import unnamed.StringDecoder
import unnamed.X60
import unnamed.ZU
import unnamed.hU
import unnamed.pV
import unnamed.qS0
import unnamed.sz0

internal class CreateOrderRespJsonAdapter(moshi: X60) : hU<CreateOrderResp>() {

    /**
     * b treats index 0 as orderId and index 1 as payInfo, so this order and those branches go
     * together.
     */
    private val options: ZU.a = ZU.a.a(
        StringDecoder.decode(-453411087273621L),
        StringDecoder.decode(-453454036946581L),
    )
    private val stringAdapter: hU<String> = moshi.f(
        String::class.java,
        sz0.d(),
        StringDecoder.decode(-453539936292501L),
    )

    /**
     * A null from stringAdapter throws qS0.v's exception at once. A field that never appears
     * throws qS0.n's exception at construction, with orderId checked before payInfo. A repeated
     * field keeps its last value.
     */
    override fun b(reader: ZU): CreateOrderResp {
        reader.b()
        var orderId: String? = null
        var payInfo: String? = null
        while (reader.f()) {
            when (reader.I(options)) {
                -1 -> {
                    reader.T()
                    reader.U()
                }
                0 -> orderId = stringAdapter.b(reader)
                    ?: throw qS0.v(StringDecoder.decode(-453892123610773L), StringDecoder.decode(-453935073283733L), reader)
                1 -> payInfo = stringAdapter.b(reader)
                    ?: throw qS0.v(StringDecoder.decode(-453978022956693L), StringDecoder.decode(-454029562564245L), reader)
            }
        }
        reader.d()
        return CreateOrderResp(
            orderId = orderId ?: throw qS0.n(StringDecoder.decode(-454081102171797L), StringDecoder.decode(-454124051844757L), reader),
            payInfo = payInfo ?: throw qS0.n(StringDecoder.decode(-454167001517717L), StringDecoder.decode(-454218541125269L), reader)
        )
    }

    /**
     * A null value_ throws NullPointerException before writer.b is called.
     */
    override fun j(writer: pV, value_: CreateOrderResp?) {
        if (value_ == null) {
            throw NullPointerException(StringDecoder.decode(-454300145503893L))
        }

        writer.b()
        writer.j(StringDecoder.decode(-454570728443541L))
        stringAdapter.j(writer, value_.orderId)
        writer.j(StringDecoder.decode(-454613678116501L))
        stringAdapter.j(writer, value_.payInfo)
        writer.e()
    }

    override fun toString(): String = StringDecoder.decode(-453638720540309L) + StringDecoder.decode(-453733209820821L) + ')'
}
