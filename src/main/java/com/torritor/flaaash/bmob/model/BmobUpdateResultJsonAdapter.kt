/*
 * Reads and writes the single-property JSON object for BmobUpdateResult. fromJson scans the names,
 * reads the one known value through a non-null string delegate, skips all others, and then builds
 * the result. toJson writes that one property back inside an object.
 */
package com.torritor.flaaash.bmob.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import unnamed.Strings

/**
 * Moshi adapter for BmobUpdateResult, whose only property, updatedAt, is required and non-null.
 */
class BmobUpdateResultJsonAdapter(moshi: Moshi) : JsonAdapter<BmobUpdateResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        Strings.decode(-243795208392341L)
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        Strings.decode(-243872517803669L)
    )

    override fun fromJson(reader: JsonReader): BmobUpdateResult {
        var updatedAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here through unexpectedNull. If the name appears twice, the
                // later value replaces the earlier one.
                0 -> updatedAt = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(Strings.decode(-244229000089237L),
                            Strings.decode(-244271949762197L),
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the name never appeared, updatedAt is still null after the loop and missingProperty
        // is thrown, so an empty object {} fails here.
        return BmobUpdateResult(
                updatedAt ?: throw Util.missingProperty(Strings.decode(-244314899435157L),
                        Strings.decode(-244357849108117L),
                        reader)
        )
    }

    /**
     * A null value is rejected with NullPointerException rather than written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BmobUpdateResult?) {
        if (value == null) {
            throw NullPointerException(Strings.decode(-244430863552149L))
        }
        writer.beginObject()
        writer.name(Strings.decode(-244701446491797L))
        stringAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }

    override fun toString(): String =
        Strings.decode(-243971302051477L).plus(Strings.decode(-244065791331989L)).plus(')')
}
