/*
 * Converts BmobPayCode to and from a JSON object with seven named fields, using string and
 * boxed-boolean adapters that it gets from Moshi when it is constructed. fromJson fills one
 * nullable local for each field as names are matched, in any order, and calls the constructor only
 * after the loop. code, title, image and qr must be present and non-null. name, description and
 * intlShare may be absent or null. toJson writes all seven names in a fixed order through the same
 * adapters.
 */
package com.torritor.flaaash.bmob.model

import unnamed.EncodedStrings
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

public class BmobPayCodeJsonAdapter(moshi: Moshi) : JsonAdapter<BmobPayCode>() {
  /**
   * The index order is code, name, description, intlShare, title, image, qr, which matches
   * branches 0 to 6 below; inserting a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(EncodedStrings.decode(-263710971743893L),
      EncodedStrings.decode(-263732446580373L), EncodedStrings.decode(-263762511351445L),
      EncodedStrings.decode(-263796871089813L), EncodedStrings.decode(-263839820762773L),
      EncodedStrings.decode(-263878475468437L), EncodedStrings.decode(-263921425141397L))

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      EncodedStrings.decode(-263998734552725L))

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      EncodedStrings.decode(-264076043964053L))

  /**
   * The boxed Boolean type lets intlShare be null, both when it is read and when it is written.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), EncodedStrings.decode(-264161943309973L))

  public override fun toString(): String = EncodedStrings.decode(-264260727557781L) +
      EncodedStrings.decode(-264355216838293L) + ')'

  public override fun fromJson(reader: JsonReader): BmobPayCode {
    reader.b()

    var code: String? = null
    var name: String? = null
    var description: String? = null
    // intlShare stays null when its name is absent and also when its value is null, and the
    // constructor receives null in both cases.
    var intlShare: Boolean? = null
    var title: String? = null
    var image: String? = null
    var qr: String? = null
    while (reader.f()) {
      when (reader.I(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.v(EncodedStrings.decode(-264496950759061L),
              EncodedStrings.decode(-264518425595541L), reader)
        }
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> intlShare = nullableBooleanAdapter.fromJson(reader)
        // title, image and qr follow the same rule as code: a value that reads as null throws
        // through Util.v at once, instead of waiting for the constructor call.
        4 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.v(EncodedStrings.decode(-264539900432021L),
              EncodedStrings.decode(-264578555137685L), reader)
        }
        5 -> {
          image = stringAdapter.fromJson(reader) ?: throw Util.v(EncodedStrings.decode(-264617209843349L),
              EncodedStrings.decode(-264660159516309L), reader)
        }
        6 -> {
          qr = stringAdapter.fromJson(reader) ?: throw Util.v(EncodedStrings.decode(-264703109189269L),
              EncodedStrings.decode(-264746058862229L), reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.T()
          reader.U()
        }
      }
    }
    reader.d()
    // The required checks run in argument order and stop at the first throw, so an object that
    // holds only code and qr fails on title, and image is never checked.
    return BmobPayCode(
        code = code ?: throw Util.n(EncodedStrings.decode(-264789008535189L),
            EncodedStrings.decode(-264810483371669L), reader),
        name = name,
        description = description,
        intlShare = intlShare,
        title = title ?: throw Util.n(EncodedStrings.decode(-264831958208149L),
            EncodedStrings.decode(-264870612913813L), reader),
        image = image ?: throw Util.n(EncodedStrings.decode(-264909267619477L),
            EncodedStrings.decode(-264952217292437L), reader),
        qr = qr ?: throw Util.n(EncodedStrings.decode(-264995166965397L),
            EncodedStrings.decode(-265038116638357L), reader)
    )
  }

  /**
   * A null value throws before any call on writer. Otherwise the optional fields go through the
   * nullable adapters and the required ones through stringAdapter.
   */
  public override fun toJson(writer: JsonWriter, `value`: BmobPayCode?) {
    if (`value` == null) {
      throw NullPointerException(EncodedStrings.decode(-265111131082389L))
    }
    writer.b()
    writer.j(EncodedStrings.decode(-265381714022037L))
    stringAdapter.toJson(writer, `value`.code)
    writer.j(EncodedStrings.decode(-265403188858517L))
    nullableStringAdapter.toJson(writer, `value`.name)
    writer.j(EncodedStrings.decode(-265433253629589L))
    nullableStringAdapter.toJson(writer, `value`.description)
    writer.j(EncodedStrings.decode(-265467613367957L))
    nullableBooleanAdapter.toJson(writer, `value`.intlShare)
    writer.j(EncodedStrings.decode(-265510563040917L))
    stringAdapter.toJson(writer, `value`.title)
    writer.j(EncodedStrings.decode(-265549217746581L))
    stringAdapter.toJson(writer, `value`.image)
    writer.j(EncodedStrings.decode(-265592167419541L))
    stringAdapter.toJson(writer, `value`.qr)
    writer.e()
  }
}
