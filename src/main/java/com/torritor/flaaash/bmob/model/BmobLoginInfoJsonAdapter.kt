/*
 * Converts BmobLoginInfo to and from a JSON object with four named fields, using adapters that it
 * gets from the Moshi instance when it is constructed. fromJson stores each value in a nullable
 * local when its name is matched, and it builds the object only after the loop ends, so the fields
 * may arrive in any order. username and loggedIn must be present and non-null, while nickname and
 * avatar may be absent or null. toJson writes all four names in a fixed order, and each name is
 * followed by its value through the matching adapter.
 */
package com.torritor.flaaash.bmob.model

import unnamed.EncodedStrings
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

public class BmobLoginInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BmobLoginInfo>() {
  /**
   * The names are listed in the same order as the indexes 0 to 3 handled in fromJson, so
   * reordering them here changes which local each name fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(EncodedStrings.decode(-248326398889621L),
      EncodedStrings.decode(-248356463660693L), EncodedStrings.decode(-248395118366357L),
      EncodedStrings.decode(-248450952941205L))

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      EncodedStrings.decode(-248523967385237L))

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      EncodedStrings.decode(-248609866731157L))

  /**
   * Built from the primitive boolean type, unlike the boxed Boolean adapter that
   * BmobPayCodeJsonAdapter uses for its optional flag.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), EncodedStrings.decode(-248704356011669L))

  public override fun toString(): String = EncodedStrings.decode(-248798845292181L) +
      EncodedStrings.decode(-248893334572693L) + ')'

  public override fun fromJson(reader: JsonReader): BmobLoginInfo {
    reader.b()

    var username: String? = null
    var nickname: String? = null
    var avatar: String? = null
    // Kept as Boolean? so that a field that was never seen can be told apart from false when the
    // object is built.
    var loggedIn: Boolean? = null
    while (reader.f()) {
      when (reader.I(options)) {
        0 -> {
          // A value that reads as null throws the error returned by Util.v right away, inside the
          // loop; username is not left unset.
          username = stringAdapter.fromJson(reader) ?: throw Util.v(EncodedStrings.decode(-249043658428053L),
              EncodedStrings.decode(-249073723199125L), reader)
        }
        // Optional fields accept null, and a repeated name overwrites the value read earlier.
        1 -> nickname = nullableStringAdapter.fromJson(reader)
        2 -> avatar = nullableStringAdapter.fromJson(reader)
        3 -> {
          loggedIn = booleanAdapter.fromJson(reader) ?: throw Util.v(EncodedStrings.decode(-249103787970197L),
              EncodedStrings.decode(-249142442675861L), reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.T()
          reader.U()
        }
      }
    }
    reader.d()
    // A required field whose name never appeared gets past the loop, and it is reported here
    // through Util.n, with username checked before loggedIn.
    return BmobLoginInfo(
        username = username ?: throw Util.n(EncodedStrings.decode(-249181097381525L),
            EncodedStrings.decode(-249211162152597L), reader),
        nickname = nickname,
        avatar = avatar,
        loggedIn = loggedIn ?: throw Util.n(EncodedStrings.decode(-249241226923669L),
            EncodedStrings.decode(-249279881629333L), reader)
    )
  }

  /**
   * A null value throws before any call is made on writer, so nothing is partly written.
   */
  public override fun toJson(writer: JsonWriter, `value`: BmobLoginInfo?) {
    if (`value` == null) {
      throw NullPointerException(EncodedStrings.decode(-249348601106069L))
    }
    writer.b()
    writer.j(EncodedStrings.decode(-249619184045717L))
    stringAdapter.toJson(writer, `value`.username)
    writer.j(EncodedStrings.decode(-249649248816789L))
    nullableStringAdapter.toJson(writer, `value`.nickname)
    writer.j(EncodedStrings.decode(-249687903522453L))
    nullableStringAdapter.toJson(writer, `value`.avatar)
    writer.j(EncodedStrings.decode(-249743738097301L))
    booleanAdapter.toJson(writer, `value`.loggedIn)
    writer.e()
  }
}
