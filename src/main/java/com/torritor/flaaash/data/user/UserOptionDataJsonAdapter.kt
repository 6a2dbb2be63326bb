/*
 * Converts UserOptionData to and from a JSON object with three required keys, two strings and one
 * int. fromJson collects values by options index and throws on an explicit null for any of them or
 * on any missing key. It then calls the constructor directly with the three values in positional
 * order. toJson writes the optionIcon, optionName and optionType properties in that order.
 */
package com.torritor.flaaash.data.user

import unnamed.Jw
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [UserOptionData].
 */
internal class UserOptionDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserOptionData>() {
  /**
   * Three names, matched by index to the branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(Jw.a(-508025891409557L), Jw.a(-508073136049813L), Jw.a(-508120380690069L))

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      Jw.a(-508201985068693L))

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      Jw.a(-508305064283797L))

  public override fun toString(): String = buildString(36) {
    append(Jw.a(-508408143498901L)).append(Jw.a(-508502632779413L)).append(')')
  }

  /**
   * No default-argument constructor is involved; with no mask, every field has to be present.
   */
  public override fun fromJson(reader: JsonReader): UserOptionData {
    var userIcon: String? = null
    var symbol: String? = null
    var group: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any of the three fails at once instead of being stored.
        0 -> userIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-508657251602069L),
            Jw.a(-508704496242325L), reader)
        1 -> symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-508751740882581L),
            Jw.a(-508798985522837L), reader)
        2 -> group = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-508846230163093L),
            Jw.a(-508893474803349L), reader)
      }
    }
    reader.endObject()
    // Arguments are passed by position, so they must follow the constructor's parameter order.
    return UserOptionData(
      userIcon ?: throw Util.missingProperty(Jw.a(-508940719443605L), Jw.a(-508987964083861L), reader),
      symbol ?: throw Util.missingProperty(Jw.a(-509035208724117L), Jw.a(-509082453364373L), reader),
      group ?: throw Util.missingProperty(Jw.a(-509129698004629L), Jw.a(-509176942644885L),
          reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: UserOptionData?) {
    if (value == null) {
      // Null input is refused outright.
      throw NullPointerException(Jw.a(-509254252056213L))
    }

    writer.beginObject()
    writer.name(Jw.a(-509524834995861L))
    stringAdapter.toJson(writer, value.optionIcon)
    writer.name(Jw.a(-509572079636117L))
    stringAdapter.toJson(writer, value.optionName)
    writer.name(Jw.a(-509619324276373L))
    intAdapter.toJson(writer, value.optionType)
    writer.endObject()
  }
}
