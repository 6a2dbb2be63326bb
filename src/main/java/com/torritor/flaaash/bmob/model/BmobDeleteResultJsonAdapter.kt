/*
 * Reads and writes BmobDeleteResult as a JSON object with one required string key, which the
 * Options table maps to index 0. Any other key is skipped.
 */
package com.torritor.flaaash.bmob.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.Jw
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class BmobDeleteResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BmobDeleteResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of(Jw.a(-246810275434133L))

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), Jw.a(-246861815041685L))

  override fun fromJson(reader: JsonReader): BmobDeleteResult {
    var result: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once. An absent key fails later, when the object is built
        // after endObject.
        0 -> result = stringAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-247192527523477L), Jw.a(-247209707392661L), reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BmobDeleteResult(
        result ?: throw missingProperty(Jw.a(-247226887261845L), Jw.a(-247244067131029L), reader)
    )
  }

  /**
   * Writes the status property under the single key. A null value is rejected before the object is
   * opened.
   */
  override fun toJson(writer: JsonWriter, value: BmobDeleteResult?) {
    if (value == null) {
      throw NullPointerException(Jw.a(-247291311771285L))
    }
    writer.beginObject()
    writer.name(Jw.a(-247561894710933L))
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append(Jw.a(-246934829485717L)).append(Jw.a(-247029318766229L)).append(')')
  }
}
