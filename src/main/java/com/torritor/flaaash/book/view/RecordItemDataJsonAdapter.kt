/*
 * Converts RecordItemData to and from a JSON object with eight fixed keys, handing each value to
 * an adapter obtained from the Moshi instance passed to the constructor. fromJson collects fields
 * into nullable locals while scanning the object, then builds RecordItemData only after the whole
 * object has been read. toJson writes the same eight keys in a fixed order. The adapters are
 * created once per instance and reused across calls, and one Boolean adapter serves all five flag
 * fields.
 */
package com.torritor.flaaash.book.view

import com.torritor.flaaash.db.model.RecordData
import unnamed.DateStyle
import unnamed.DividerStyle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecordItemDataJsonAdapter(moshi: Moshi) : JsonAdapter<RecordItemData>() {
    /**
     * selectName returns a name's index in this list, so the when branches 0 to 7 in fromJson
     * depend on this order; for example, "dateStyle" is index 3. Reordering the list without
     * renumbering those branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("record", "isIncome", "showDate",
        "dateStyle", "showOptionIcon", "dividerStyle", "showFlashAnimation",
        "isShare")
    private val recordAdapter: JsonAdapter<RecordData> = moshi.adapter(RecordData::class.java,
        kotlin.collections.setOf(), "record")
    /**
     * The "isIncome" name here only labels the lookup; this same adapter also reads and writes
     * showDate, showOptionIcon, showFlashAnimation and isShare.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        kotlin.collections.setOf(), "isIncome")
    private val dateStyleAdapter: JsonAdapter<DateStyle> = moshi.adapter(DateStyle::class.java,
        kotlin.collections.setOf(), "dateStyle")
    private val dividerStyleAdapter: JsonAdapter<DividerStyle> = moshi.adapter(DividerStyle::class.java,
        kotlin.collections.setOf(), "dividerStyle")

    override fun fromJson(reader: JsonReader): RecordItemData {
        // Each local starts as null, so a value still null after the loop means its key never
        // appeared.
        var record: RecordData? = null
        var isIncome: Boolean? = null
        var showDate: Boolean? = null
        var dateStyle: DateStyle? = null
        var showOptionIcon: Boolean? = null
        var dividerStyle: DividerStyle? = null
        var showFlashAnimation: Boolean? = null
        var isShare: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An index of -1 means the name is not in options; both the name and its value
                    // are skipped, so unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a known key throws here at once, which is a
                    // different error from the missing-key error raised after the loop.
                    record = recordAdapter.fromJson(reader) ?: throw Util.unexpectedNull("record", "record", reader)
                }
                1 -> {
                    isIncome = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isIncome", "isIncome",
                            reader)
                }
                2 -> {
                    showDate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showDate", "showDate",
                            reader)
                }
                3 -> {
                    dateStyle = dateStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateStyle", "dateStyle",
                            reader)
                }
                4 -> {
                    showOptionIcon = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showOptionIcon",
                            "showOptionIcon", reader)
                }
                5 -> {
                    dividerStyle = dividerStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dividerStyle", "dividerStyle",
                            reader)
                }
                6 -> {
                    showFlashAnimation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showFlashAnimation",
                            "showFlashAnimation", reader)
                }
                7 -> {
                    isShare = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShare", "isShare",
                            reader)
                }
            }
        }
        reader.endObject()
        // Fields are checked in argument order, so when several keys are absent the error names
        // the first one, e.g. record before isIncome. If a key appears twice, the last value read
        // is kept.
        return RecordItemData(
                record ?: throw Util.missingProperty("record", "record", reader),
                isIncome ?: throw Util.missingProperty("isIncome", "isIncome", reader),
                showDate ?: throw Util.missingProperty("showDate", "showDate", reader),
                dateStyle ?: throw Util.missingProperty("dateStyle", "dateStyle", reader),
                showOptionIcon ?: throw Util.missingProperty("showOptionIcon", "showOptionIcon",
                        reader),
                dividerStyle ?: throw Util.missingProperty("dividerStyle", "dividerStyle", reader),
                showFlashAnimation ?: throw Util.missingProperty("showFlashAnimation",
                        "showFlashAnimation", reader),
                isShare ?: throw Util.missingProperty("isShare", "isShare", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecordItemData?) {
        // Null values are rejected; callers that need nullable output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("record")
        recordAdapter.toJson(writer, value_.record)
        writer.name("isIncome")
        // The income property is written under the key "isIncome", and share under "isShare",
        // matching the names fromJson reads.
        booleanAdapter.toJson(writer, value_.income)
        writer.name("showDate")
        booleanAdapter.toJson(writer, value_.showDate)
        writer.name("dateStyle")
        dateStyleAdapter.toJson(writer, value_.dateStyle)
        writer.name("showOptionIcon")
        booleanAdapter.toJson(writer, value_.showOptionIcon)
        writer.name("dividerStyle")
        dividerStyleAdapter.toJson(writer, value_.dividerStyle)
        writer.name("showFlashAnimation")
        booleanAdapter.toJson(writer, value_.showFlashAnimation)
        writer.name("isShare")
        booleanAdapter.toJson(writer, value_.share)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type; 36 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RecordItemData").append(')')
    }
}
