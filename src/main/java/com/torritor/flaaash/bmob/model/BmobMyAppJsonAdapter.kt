/*
 * Converts BmobMyApp objects to and from a JSON object with nine keys: eight string fields and an
 * integer order. Reading makes one pass over the object, matching each key by its index in a fixed
 * options table. The object is built only after the closing brace, so a required field that is
 * absent or null causes an exception. Writing emits all nine keys in one fixed order, using the
 * same two shared value adapters.
 */
package com.torritor.flaaash.bmob.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [BmobMyApp] with Moshi.
 */
class BmobMyAppJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BmobMyApp>() {
    /**
     * selectName returns a key's position in this list, so "icon" is 0 and "order" is 8; the
     * branches in fromJson rely on this order, and reordering keys without renumbering the
     * branches would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "name", "nameFan",
            "nameEng", "desc", "descFan", "descEng", "pkgName", "order")

    /**
     * A single String adapter is shared by all eight text fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "icon")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "order")

    override fun toString(): String = "GeneratedJsonAdapter(BmobMyApp)"

    /**
     * Values are held in nullable locals so that a missing key can be told apart from a present
     * one; a key that appears twice keeps its last value, so {"name":"a","name":"b"} yields "b".
     */
    override fun fromJson(reader: JsonReader): BmobMyApp {
        var icon: String? = null
        var name: String? = null
        var nameFan: String? = null
        var nameEng: String? = null
        var desc: String? = null
        var descFan: String? = null
        var descEng: String? = null
        var pkgName: String? = null
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key not in options gives -1.
            when (reader.selectName(options)) {
                // An explicit JSON null for a present key fails here at once, rather than being
                // treated as a missing key.
                0 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                        "icon", reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)

                2 -> nameFan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameFan",
                        "nameFan", reader)

                3 -> nameEng = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameEng",
                        "nameEng", reader)

                4 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc",
                        "desc", reader)

                5 -> descFan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("descFan",
                        "descFan", reader)

                6 -> descEng = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("descEng",
                        "descEng", reader)

                7 -> pkgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pkgName",
                        "pkgName", reader)

                8 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                        "order", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown key and its whole value, including nested objects, are
                    // skipped, so extra fields do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked in declaration order, so {"icon":"a"} throws for "name"
        // first.
        return BmobMyApp(
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                nameFan = nameFan ?: throw Util.missingProperty("nameFan", "nameFan", reader),
                nameEng = nameEng ?: throw Util.missingProperty("nameEng", "nameEng", reader),
                desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
                descFan = descFan ?: throw Util.missingProperty("descFan", "descFan", reader),
                descEng = descEng ?: throw Util.missingProperty("descEng", "descEng", reader),
                pkgName = pkgName ?: throw Util.missingProperty("pkgName", "pkgName", reader),
                order = order ?: throw Util.missingProperty("order", "order", reader)
        )
    }

    /**
     * Null input is rejected; a nullSafe wrapper is needed to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BmobMyApp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("nameFan")
        stringAdapter.toJson(writer, value_.nameFan)
        writer.name("nameEng")
        stringAdapter.toJson(writer, value_.nameEng)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("descFan")
        stringAdapter.toJson(writer, value_.descFan)
        writer.name("descEng")
        stringAdapter.toJson(writer, value_.descEng)
        writer.name("pkgName")
        stringAdapter.toJson(writer, value_.pkgName)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.endObject()
    }
}
