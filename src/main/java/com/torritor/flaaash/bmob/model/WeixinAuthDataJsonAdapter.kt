/*
 * Converts WeixinAuthData to and from a JSON object with Moshi. fromJson matches each key against
 * a fixed option table, reads values through shared string and long adapters into nullable locals,
 * and constructs the result only when all three were found. toJson emits the properties in a fixed
 * order.
 */
package com.torritor.flaaash.bmob.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import unnamed.Jw

class WeixinAuthDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeixinAuthData>() {
  /**
   * selectName maps a name to its index in this table, so this order ties branches 0, 1 and 2 to
   * accessToken, expiresIn and openid; names outside the table give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(Jw.a(-258750284517013),
      Jw.a(-258806119091861), Jw.a(-258853363732117))

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      Jw.a(-258917788241557))

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), Jw.a(-259025162423957))

  override fun fromJson(reader: JsonReader): WeixinAuthData {
    // Each local stays null until its key is read; if a key repeats, the last value wins.
    var accessToken: String? = null
    var expiresIn: Long? = null
    var openid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key fails immediately rather than being left as
        // missing.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-259373054774933),
            Jw.a(-259424594382485), reader)
        1 -> expiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-259480428957333),
            Jw.a(-259523378630293), reader)
        2 -> openid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-259570623270549),
            Jw.a(-259600688041621), reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local still null here means its key never occurred; for example, an object lacking openid
    // throws for openid.
    return WeixinAuthData(
        accessToken = accessToken ?: throw Util.missingProperty(Jw.a(-259630752812693), Jw.a(-259682292420245),
            reader),
        expiresIn = expiresIn ?: throw Util.missingProperty(Jw.a(-259738126995093), Jw.a(-259781076668053),
            reader),
        openid = openid ?: throw Util.missingProperty(Jw.a(-259828321308309), Jw.a(-259858386079381),
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WeixinAuthData?) {
    // Null input throws instead of producing JSON null.
    if (value == null) {
      throw NullPointerException(Jw.a(-259918515621525))
    }
    writer.beginObject()
    writer.name(Jw.a(-260189098561173))
    stringAdapter.toJson(writer, value.accessToken)
    writer.name(Jw.a(-260244933136021))
    longAdapter.toJson(writer, value.expiresIn)
    writer.name(Jw.a(-260292177776277))
    stringAdapter.toJson(writer, value.openid)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append(Jw.a(-259123946671765)).append(Jw.a(-259218435952277)).append(')')
  }
}
