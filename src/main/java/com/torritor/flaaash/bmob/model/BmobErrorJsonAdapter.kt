package com.torritor.flaaash.bmob.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.Jw
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Adapter for BmobError. Only code is required. message and error may be absent or null.
 */
internal class BmobErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BmobError>() {
  /**
   * Order fixes the selectName indices: 0 for code, 1 for message, 2 for error.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(Jw.a(-249808162606741L),
      Jw.a(-249829637443221L),
      Jw.a(-249863997181589L))

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), Jw.a(-249924126723733L))

  /**
   * A separate nullable adapter lets message and error accept JSON null without throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), Jw.a(-250001436135061L))

  override fun fromJson(reader: JsonReader): BmobError {
    var code: Int? = null
    var message: String? = null
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = intAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-250319263714965L), Jw.a(-250340738551445L), reader)
        // No null check, so an explicit null and an absent key both leave message null.
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> error = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only code can raise missingProperty. The two optional strings pass through as null.
    return BmobError(
        code ?: throw missingProperty(Jw.a(-250362213387925L), Jw.a(-250383688224405L), reader),
        message,
        error
    )
  }

  /**
   * message and error are always written, even when null, so their keys appear with a null value
   * rather than being left out.
   */
  override fun toJson(writer: JsonWriter, value: BmobError?) {
    if (value == null) {
      throw NullPointerException(Jw.a(-250435227831957L))
    }
    writer.beginObject()
    writer.name(Jw.a(-250705810771605L))
    intAdapter.toJson(writer, value.code)
    writer.name(Jw.a(-250727285608085L))
    nullableStringAdapter.toJson(writer, value.message)
    writer.name(Jw.a(-250761645346453L))
    nullableStringAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
    append(Jw.a(-250091630448277L)).append(Jw.a(-250186119728789L)).append(')')
  }
}
