/*
 * Converts BmobServerTime to and from a JSON object with a long field and a string field, using
 * adapters that it gets from Moshi when it is constructed. fromJson keeps each value in a nullable
 * local as its name is matched, in any order, and builds the object once the loop ends. toJson
 * writes timestamp and then datetime.
 */
package com.torritor.flaaash.bmob.model

import unnamed.EncodedStrings
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

/**
 * Reads and writes BmobServerTime; both timestamp and datetime are required.
 */
public class BmobServerTimeJsonAdapter(moshi: Moshi) : JsonAdapter<BmobServerTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of(EncodedStrings.decode(-281247323213461L),
      EncodedStrings.decode(-281290272886421L))

  /**
   * Built from the primitive long type, so timestamp is handled as a plain long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      EncodedStrings.decode(-281363287330453L))

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      EncodedStrings.decode(-281462071578261L))

  public override fun toString(): String = EncodedStrings.decode(-281556560858773L) +
      EncodedStrings.decode(-281651050139285L) + ')'

  public override fun fromJson(reader: JsonReader): BmobServerTime {
    reader.b()

    // Kept as Long? so that a missing timestamp can be told apart from a real value of 0, which is
    // accepted.
    var timestamp: Long? = null
    var datetime: String? = null
    while (reader.f()) {
      when (reader.I(options)) {
        0 -> {
          // A timestamp that reads as null throws the error returned by Util.v right away, without
          // waiting for the end of the object.
          timestamp = longAdapter.fromJson(reader) ?: throw Util.v(EncodedStrings.decode(-281805668961941L),
              EncodedStrings.decode(-281848618634901L), reader)
        }
        1 -> {
          datetime = stringAdapter.fromJson(reader) ?: throw Util.v(EncodedStrings.decode(-281891568307861L),
              EncodedStrings.decode(-281930223013525L), reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.T()
          reader.U()
        }
      }
    }
    reader.d()
    // The arguments are positional: timestamp first, then datetime. A missing timestamp is
    // reported first, through Util.n, and datetime is never checked in that case.
    return BmobServerTime(
        timestamp ?: throw Util.n(EncodedStrings.decode(-281968877719189L),
            EncodedStrings.decode(-282011827392149L), reader),
        datetime ?: throw Util.n(EncodedStrings.decode(-282054777065109L),
            EncodedStrings.decode(-282093431770773L), reader)
    )
  }

  /**
   * A null value throws NullPointerException before any call on writer, so no partial object is
   * written.
   */
  public override fun toJson(writer: JsonWriter, `value`: BmobServerTime?) {
    if (`value` == null) {
      throw NullPointerException(EncodedStrings.decode(-282162151247509L))
    }
    writer.b()
    writer.j(EncodedStrings.decode(-282432734187157L))
    longAdapter.toJson(writer, `value`.timestamp)
    writer.j(EncodedStrings.decode(-282475683860117L))
    stringAdapter.toJson(writer, `value`.datetime)
    writer.e()
  }
}
