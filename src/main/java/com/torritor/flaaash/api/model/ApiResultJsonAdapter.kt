/*
 * Converts between ApiResult<T> and the given reader and writer for one type argument T. The
 * constructor checks the type array and builds one adapter per field from moshi. b collects code,
 * message and data by option index before it constructs the result, and j sends code, msg and data
 * out in that order.
 */
package com.torritor.flaaash.api.model

import java.lang.reflect.Type
import unnamed.StringDecoder
import unnamed.X60
import unnamed.ZU
import unnamed.hU
import unnamed.pV
import unnamed.qS0
import unnamed.sz0

internal class ApiResultJsonAdapter<T>(
    moshi: X60,
    types: Array<Type>,
) : hU<ApiResult<T>>() {

    /**
     * Initializers run top to bottom, so this check runs before types[0] is read below. An empty
     * array fails here with IllegalArgumentException, and two types give a message ending in 2.
     */
    init {
        // The adapter is built for exactly one type argument, T.
        require(types.size == 1) {
            StringDecoder.decode(-451882078916245L) + "1" + StringDecoder.decode(-452028107804309L) +
                StringDecoder.decode(-452178431659669L) + StringDecoder.decode(-452187021594261L) + types.size
        }
    }

    /**
     * b maps indexes 0, 1 and 2 to courseCode, message and data, so this list and those branches
     * must change together.
     */
    private val options: ZU.a = ZU.a.a(
        StringDecoder.decode(-452320165580437L),
        StringDecoder.decode(-452341640416917L),
        StringDecoder.decode(-452358820286101L),
    )
    private val intAdapter: hU<Int> = moshi.f(
        Int::class.java,
        sz0.d(),
        StringDecoder.decode(-452414654860949L),
    )
    private val stringAdapter: hU<String> = moshi.f(
        String::class.java,
        sz0.d(),
        StringDecoder.decode(-452491964272277L),
    )
    /**
     * Unlike intAdapter and stringAdapter, its result in b is not null-checked, so data can hold a
     * null.
     */
    private val nullableTNullableAnyAdapter: hU<T?> = moshi.f(
        types[0],
        sz0.d(),
        StringDecoder.decode(-452564978716309L),
    )

    /**
     * A null from intAdapter or stringAdapter throws qS0.v's exception during the loop. A repeated
     * index overwrites the earlier value, so the last value wins.
     */
    override fun b(reader: ZU): ApiResult<T> {
        reader.b()
        var courseCode: Int? = null
        var message: String? = null
        var data: T? = null
        while (reader.f()) {
            when (reader.I(options)) {
                -1 -> {
                    reader.T()
                    reader.U()
                }
                0 -> courseCode = intAdapter.b(reader)
                    ?: throw qS0.v(StringDecoder.decode(-452869921394325L), StringDecoder.decode(-452891396230805L), reader)
                1 -> message = stringAdapter.b(reader)
                    ?: throw qS0.v(StringDecoder.decode(-452912871067285L), StringDecoder.decode(-452930050936469L), reader)
                2 -> data = nullableTNullableAnyAdapter.b(reader)
            }
        }
        reader.d()
        // data may be missing or null and still gives a result. courseCode and message are
        // required. ApiResult is a Java class, so its constructor takes code, msg and data by
        // position.
        return ApiResult(
            courseCode ?: throw qS0.n(StringDecoder.decode(-452947230805653L), StringDecoder.decode(-452968705642133L), reader),
            message ?: throw qS0.n(StringDecoder.decode(-452990180478613L), StringDecoder.decode(-453007360347797L), reader),
            data
        )
    }

    /**
     * Only a null value_ throws; a null data is still passed to its adapter.
     */
    override fun j(writer: pV, value_: ApiResult<T>?) {
        if (value_ == null) {
            throw NullPointerException(StringDecoder.decode(-453054604988053L))
        }

        writer.b()
        writer.j(StringDecoder.decode(-453325187927701L))
        intAdapter.j(writer, value_.code)
        writer.j(StringDecoder.decode(-453346662764181L))
        stringAdapter.j(writer, value_.msg)
        writer.j(StringDecoder.decode(-453363842633365L))
        nullableTNullableAnyAdapter.j(writer, value_.data)
        writer.e()
    }

    override fun toString(): String = StringDecoder.decode(-452642288127637L) + StringDecoder.decode(-452736777408149L) + ')'
}
