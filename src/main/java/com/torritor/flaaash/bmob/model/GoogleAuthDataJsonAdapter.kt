/*
 * Converts GoogleAuthData to and from a JSON object with Moshi. fromJson matches each key against
 * a fixed option table, fills nullable locals through shared string and long adapters, and builds
 * the object only after every property has appeared. toJson writes the three properties back in a
 * fixed order.
 */
package com.torritor.flaaash.bmob.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import unnamed.Jw

class GoogleAuthDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoogleAuthData>() {
  /**
   * selectName returns an index into this table, so the order of these three names decides that
   * branches 0, 1 and 2 fill accessToken, expiresIn and uid; any unlisted name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(Jw.a(-253510424415893),
      Jw.a(-253566258990741), Jw.a(-253613503630997))

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      Jw.a(-253677928140437))

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), Jw.a(-253785302322837))

  override fun fromJson(reader: JsonReader): GoogleAuthData {
    // Null marks a property not yet seen; a repeated key overwrites the earlier value.
    var accessToken: String? = null
    var expiresIn: Long? = null
    var uid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but holds JSON null throws here instead of counting as absent.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-254133194673813),
            Jw.a(-254184734281365), reader)
        1 -> expiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-254240568856213),
            Jw.a(-254283518529173), reader)
        2 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-254330763169429),
            Jw.a(-254347943038613), reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null never appeared in the object; for example, input with only accessToken
    // and expiresIn throws for uid.
    return GoogleAuthData(
        accessToken = accessToken ?: throw Util.missingProperty(Jw.a(-254378007809685), Jw.a(-254429547417237),
            reader),
        expiresIn = expiresIn ?: throw Util.missingProperty(Jw.a(-254485381992085), Jw.a(-254528331665045),
            reader),
        uid = uid ?: throw Util.missingProperty(Jw.a(-254575576305301), Jw.a(-254592756174485),
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GoogleAuthData?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException(Jw.a(-254652885716629))
    }
    writer.beginObject()
    writer.name(Jw.a(-254923468656277))
    stringAdapter.toJson(writer, value.accessToken)
    writer.name(Jw.a(-254979303231125))
    longAdapter.toJson(writer, value.expiresIn)
    writer.name(Jw.a(-255026547871381))
    stringAdapter.toJson(writer, value.uid)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append(Jw.a(-253884086570645)).append(Jw.a(-253978575851157)).append(')')
  }
}
