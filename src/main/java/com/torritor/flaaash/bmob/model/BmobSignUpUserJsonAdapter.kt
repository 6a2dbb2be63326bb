/*
 * Converts between JSON objects and BmobSignUpUser, whose five properties are all nullable.
 * Because of that, fromJson needs no required checks, mask or reflective constructor. Each
 * recognised name is read through the nullable string delegate or the boxed int delegate; absent
 * names leave their property null, and unknown names are skipped. toJson writes the five
 * properties in a fixed order and rejects a null value.
 */
package com.torritor.flaaash.bmob.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Strings

class BmobSignUpUserJsonAdapter(moshi: Moshi) : JsonAdapter<BmobSignUpUser>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        Strings.decode(-245659224198805L),
        Strings.decode(-245697878904469L),
        Strings.decode(-245753713479317L),
        Strings.decode(-245796663152277L),
        Strings.decode(-245818137988757L)
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), Strings.decode(-245878267530901L))

    /**
     * The boxed Integer type is requested so that age can be read and written as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), Strings.decode(-245972756811413L))

    /**
     * If a name appears twice, the later value wins. An empty object {} yields a BmobSignUpUser
     * with every property null.
     */
    override fun fromJson(reader: JsonReader): BmobSignUpUser {
        var mobile: String? = null
        var email: String? = null
        var password: String? = null
        var age: Int? = null
        var avatar: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mobile = nullableStringAdapter.fromJson(reader)
                1 -> email = nullableStringAdapter.fromJson(reader)
                2 -> password = nullableStringAdapter.fromJson(reader)
                3 -> age = nullableIntAdapter.fromJson(reader)
                4 -> avatar = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five arguments may be null, so no missingProperty check is done before construction.
        return BmobSignUpUser(
                mobile = mobile,
                email = email,
                password = password,
                age = age,
                avatar = avatar
        )
    }

    /**
     * A null value throws NullPointerException. Otherwise every property, null or not, is handed
     * to its delegate under its name.
     */
    override fun toJson(writer: JsonWriter, value: BmobSignUpUser?) {
        if (value == null) {
            throw NullPointerException(Strings.decode(-246329239096981L))
        }
        writer.beginObject()
        writer.name(Strings.decode(-246599822036629L))
        nullableStringAdapter.toJson(writer, value.mobile)
        writer.name(Strings.decode(-246638476742293L))
        nullableStringAdapter.toJson(writer, value.email)
        writer.name(Strings.decode(-246694311317141L))
        nullableStringAdapter.toJson(writer, value.password)
        writer.name(Strings.decode(-246737260990101L))
        nullableIntAdapter.toJson(writer, value.age)
        writer.name(Strings.decode(-246758735826581L))
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.endObject()
    }

    override fun toString(): String =
        Strings.decode(-246050066222741L).plus(Strings.decode(-246144555503253L)).plus(')')
}
