/*
 * Converts a JSON object to and from BmobFeatureFlag with Moshi. Of its nine keys, text1, enabled,
 * text2, text3 and text4 are required, while optionalText1 to optionalText3 and textList may be
 * null or absent. fromJson collects each value into a local chosen by the Options index and passes
 * the locals to the constructor in key-index order once endObject succeeds. toJson writes name,
 * channelCode, versionCode, isOpen, extra, signature, objectId, createdAt and updatedAt.
 */
package com.torritor.flaaash.bmob.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.Jw
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class BmobFeatureFlagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BmobFeatureFlag>() {
  /**
   * Indices 0 to 8 follow this order: for example, 3 fills enabled and 5 fills textList. Any
   * change here must be mirrored in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(Jw.a(-265660886896277L),
      Jw.a(-265682361732757L),
      Jw.a(-265733901340309L),
      Jw.a(-265785440947861L),
      Jw.a(-265815505718933L),
      Jw.a(-265841275522709L),
      Jw.a(-265884225195669L),
      Jw.a(-265922879901333L),
      Jw.a(-265965829574293L))

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), Jw.a(-266043138985621L))

  /**
   * This uses the same Moshi string adapter as stringAdapter. Only the Kotlin type differs, which
   * lets the optional texts keep a JSON null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), Jw.a(-266120448396949L))

  /**
   * enabled has no default. A JSON null throws at the read, and an absent key throws when the
   * object is built.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), Jw.a(-266227822579349L))

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), kotlin.collections.emptySet(), Jw.a(-266313721925269L))

  override fun fromJson(reader: JsonReader): BmobFeatureFlag {
    var text1: String? = null
    var optionalText1: String? = null
    var optionalText2: String? = null
    var enabled: Boolean? = null
    var optionalText3: String? = null
    var textList: List<String>? = null
    var text2: String? = null
    var text3: String? = null
    var text4: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text1 = stringAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-266665909243541L), Jw.a(-266687384080021L), reader)
        // For optional keys, a JSON null and an absent key give the same result: the constructor
        // receives null.
        1 -> optionalText1 = nullableStringAdapter.fromJson(reader)
        2 -> optionalText2 = nullableStringAdapter.fromJson(reader)
        3 -> enabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-266708858916501L), Jw.a(-266738923687573L), reader)
        4 -> optionalText3 = nullableStringAdapter.fromJson(reader)
        // A null or missing list stays null rather than becoming an empty list.
        5 -> textList = nullableListOfStringAdapter.fromJson(reader)
        6 -> text2 = stringAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-266768988458645L), Jw.a(-266807643164309L), reader)
        7 -> text3 = stringAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-266846297869973L), Jw.a(-266889247542933L), reader)
        8 -> text4 = stringAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-266932197215893L), Jw.a(-266975146888853L), reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in argument order, so an object missing both enabled and text4
    // is reported as missing enabled.
    return BmobFeatureFlag(
        text1 ?: throw missingProperty(Jw.a(-267018096561813L), Jw.a(-267039571398293L), reader),
        optionalText1,
        optionalText2,
        enabled ?: throw missingProperty(Jw.a(-267061046234773L), Jw.a(-267091111005845L), reader),
        optionalText3,
        textList,
        text2 ?: throw missingProperty(Jw.a(-267121175776917L), Jw.a(-267159830482581L), reader),
        text3 ?: throw missingProperty(Jw.a(-267198485188245L), Jw.a(-267241434861205L), reader),
        text4 ?: throw missingProperty(Jw.a(-267284384534165L), Jw.a(-267327334207125L), reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BmobFeatureFlag?) {
    if (value == null) {
      throw NullPointerException(Jw.a(-267400348651157L))
    }
    writer.beginObject()
    writer.name(Jw.a(-267670931590805L))
    stringAdapter.toJson(writer, value.name)
    writer.name(Jw.a(-267692406427285L))
    // For a null optional property the delegate writes a JSON null. Whether the key stays in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.channelCode)
    writer.name(Jw.a(-267743946034837L))
    nullableStringAdapter.toJson(writer, value.versionCode)
    writer.name(Jw.a(-267795485642389L))
    booleanAdapter.toJson(writer, value.isOpen)
    writer.name(Jw.a(-267825550413461L))
    nullableStringAdapter.toJson(writer, value.extra)
    writer.name(Jw.a(-267851320217237L))
    nullableListOfStringAdapter.toJson(writer, value.signature)
    writer.name(Jw.a(-267894269890197L))
    stringAdapter.toJson(writer, value.objectId)
    writer.name(Jw.a(-267932924595861L))
    stringAdapter.toJson(writer, value.createdAt)
    writer.name(Jw.a(-267975874268821L))
    stringAdapter.toJson(writer, value.updatedAt)
    writer.endObject()
  }

  /**
   * The 37 only presizes the builder for the two Jw.a pieces and the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append(Jw.a(-266412506173077L)).append(Jw.a(-266506995453589L)).append(')')
  }
}
