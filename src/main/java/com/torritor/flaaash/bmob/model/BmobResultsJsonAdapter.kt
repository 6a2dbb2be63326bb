/*
 * Reads and writes BmobResults<T>, a wrapper around one list field, for any element type T. The
 * element type comes from the single Type passed in types, and the constructor asks Moshi for an
 * adapter of List of that type. Both directions then hand the whole array to that list adapter.
 */
package com.torritor.flaaash.bmob.model

import java.lang.reflect.Type
import unnamed.EncodedStrings
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Types
import unnamed.Util

public class BmobResultsJsonAdapter<T>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<BmobResults<T>>()
    {
  private val options: JsonReader.Options

  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>>

  init {
    // Exactly one type argument is accepted, which stands for T; with zero or two arguments,
    // require throws IllegalArgumentException, and its message ends with the actual count, for
    // example 2.
    require(types.size == 1) { EncodedStrings.decode(-255262771072661L) + "1" +
        EncodedStrings.decode(-255408799960725L) + EncodedStrings.decode(-255559123816085L) +
        EncodedStrings.decode(-255567713750677L) + types.size }

    this.options = JsonReader.Options.of(EncodedStrings.decode(-255700857736853L))

    // newParameterizedType builds List<types[0]>, for example List<BmobPayCode>, so the elements
    // are handled by Moshi's adapter for that type.
    this.listOfTNullableAnyAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]),
        emptySet(), EncodedStrings.decode(-255769577213589L))
  }

  public override fun toString(): String = EncodedStrings.decode(-255859771526805L) +
      EncodedStrings.decode(-255954260807317L) + ')'

  public override fun fromJson(reader: JsonReader): BmobResults<T> {
    reader.b()

    var results: List<T>? = null
    while (reader.f()) {
      when (reader.I(options)) {
        0 -> results = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.v(
            EncodedStrings.decode(-256095994728085L), EncodedStrings.decode(-256130354466453L), reader)
        -1 -> {
          // Unknown name, skip it.
          reader.T()
          reader.U()
        }
      }
    }
    reader.d()
    // results is required: a missing name fails here through Util.n, and a value that reads as
    // null has already failed in the loop through Util.v.
    return BmobResults(
        results ?: throw Util.n(EncodedStrings.decode(-256164714204821L),
            EncodedStrings.decode(-256199073943189L), reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: BmobResults<T>?) {
    if (`value` == null) {
      throw NullPointerException(EncodedStrings.decode(-256263498452629L))
    }
    writer.b()
    writer.j(EncodedStrings.decode(-256534081392277L))
    listOfTNullableAnyAdapter.toJson(writer, `value`.results)
    writer.e()
  }
}
