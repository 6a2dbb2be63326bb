/*
 * Converts a JSON object to and from BmobCurrency with Moshi, and treats all fourteen keys as
 * required: twelve strings, one integer and one list of strings. The Options table maps each
 * incoming key to an index. fromJson stores each value in a local and builds the object only after
 * the whole object has been read. toJson writes every property back. The three delegate adapters
 * are resolved once from the supplied Moshi and reused on every call.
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

internal class BmobCurrencyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BmobCurrency>() {
  /**
   * The order of these fourteen keys fixes the indices that selectName returns: entry 0 goes to
   * text1, 3 to number, 4 to textList and 13 to text12. Inserting or reordering keys therefore
   * means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(Jw.a(-277686795325077L),
      Jw.a(-277708270161557L),
      Jw.a(-277742629899925L),
      Jw.a(-277776989638293L),
      Jw.a(-277802759442069L),
      Jw.a(-277841414147733L),
      Jw.a(-277862888984213L),
      Jw.a(-277892953755285L),
      Jw.a(-277914428591765L),
      Jw.a(-277935903428245L),
      Jw.a(-277965968199317L),
      Jw.a(-277987443035797L),
      Jw.a(-278026097741461L),
      Jw.a(-278069047414421L))

  /**
   * One delegate serves all twelve string properties, and the third argument is the field name
   * Moshi uses in its error messages. Moshi's string adapter returns null for a JSON null, so each
   * read below still needs its own null check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), Jw.a(-278146356825749L))

  /**
   * A JSON null reaches the null check in fromJson, while a fractional value such as 2.5 fails
   * inside this delegate.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), Jw.a(-278223666237077L))

  /**
   * Built from a parameterized List<String> type, so each element of textList is read as a string.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), kotlin.collections.emptySet(), Jw.a(-278305270615701L))

  override fun fromJson(reader: JsonReader): BmobCurrency {
    // Null means "key not seen yet", so any local that is still null after the loop marks an
    // absent key.
    var text1: String? = null
    var text2: String? = null
    var text3: String? = null
    var number: Int? = null
    var textList: List<String>? = null
    var text4: String? = null
    var text5: String? = null
    var text6: String? = null
    var text7: String? = null
    var text8: String? = null
    var text9: String? = null
    var text10: String? = null
    var text11: String? = null
    var text12: String? = null
    reader.beginObject()
    // Keys may arrive in any order, and a repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails here at once through unexpectedNull,
        // before the rest of the object is read.
        0 -> text1 = stringAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-278640278064789L), Jw.a(-278661752901269L), reader)
        1 -> text2 = stringAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-278683227737749L), Jw.a(-278717587476117L), reader)
        2 -> text3 = stringAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-278751947214485L), Jw.a(-278786306952853L), reader)
        3 -> number = intAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-278820666691221L), Jw.a(-278846436494997L), reader)
        4 -> textList = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-278872206298773L), Jw.a(-278910861004437L), reader)
        5 -> text4 = stringAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-278949515710101L), Jw.a(-278970990546581L), reader)
        6 -> text5 = stringAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-278992465383061L), Jw.a(-279022530154133L), reader)
        7 -> text6 = stringAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-279052594925205L), Jw.a(-279074069761685L), reader)
        8 -> text7 = stringAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-279095544598165L), Jw.a(-279117019434645L), reader)
        9 -> text8 = stringAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-279138494271125L), Jw.a(-279168559042197L), reader)
        10 -> text9 = stringAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-279198623813269L), Jw.a(-279220098649749L), reader)
        11 -> text10 = stringAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-279241573486229L), Jw.a(-279280228191893L), reader)
        12 -> text11 = stringAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-279318882897557L), Jw.a(-279361832570517L), reader)
        13 -> text12 = stringAdapter.fromJson(reader) ?: throw unexpectedNull(Jw.a(-279404782243477L), Jw.a(-279447731916437L), reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed because selectName does not consume a name it cannot match.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here, in argument order, so an object lacking both number and text12
    // is reported as missing number.
    return BmobCurrency(
        text1 ?: throw missingProperty(Jw.a(-279490681589397L), Jw.a(-279512156425877L), reader),
        text2 ?: throw missingProperty(Jw.a(-279533631262357L), Jw.a(-279567991000725L), reader),
        text3 ?: throw missingProperty(Jw.a(-279602350739093L), Jw.a(-279636710477461L), reader),
        number ?: throw missingProperty(Jw.a(-279671070215829L), Jw.a(-279696840019605L), reader),
        textList ?: throw missingProperty(Jw.a(-279722609823381L), Jw.a(-279761264529045L), reader),
        text4 ?: throw missingProperty(Jw.a(-279799919234709L), Jw.a(-279821394071189L), reader),
        text5 ?: throw missingProperty(Jw.a(-279842868907669L), Jw.a(-279872933678741L), reader),
        text6 ?: throw missingProperty(Jw.a(-279902998449813L), Jw.a(-279924473286293L), reader),
        text7 ?: throw missingProperty(Jw.a(-279945948122773L), Jw.a(-279967422959253L), reader),
        text8 ?: throw missingProperty(Jw.a(-279988897795733L), Jw.a(-280018962566805L), reader),
        text9 ?: throw missingProperty(Jw.a(-280049027337877L), Jw.a(-280070502174357L), reader),
        text10 ?: throw missingProperty(Jw.a(-280091977010837L), Jw.a(-280130631716501L), reader),
        text11 ?: throw missingProperty(Jw.a(-280169286422165L), Jw.a(-280212236095125L), reader),
        text12 ?: throw missingProperty(Jw.a(-280255185768085L), Jw.a(-280298135441045L), reader)
    )
  }

  /**
   * A null value is rejected before the object is opened, so nothing is written. Otherwise all
   * fourteen properties are written, and none is skipped.
   */
  override fun toJson(writer: JsonWriter, value: BmobCurrency?) {
    if (value == null) {
      throw NullPointerException(Jw.a(-280371149885077L))
    }
    writer.beginObject()
    writer.name(Jw.a(-280641732824725L))
    stringAdapter.toJson(writer, value.text1)
    writer.name(Jw.a(-280663207661205L))
    stringAdapter.toJson(writer, value.text2)
    writer.name(Jw.a(-280697567399573L))
    stringAdapter.toJson(writer, value.text3)
    writer.name(Jw.a(-280731927137941L))
    intAdapter.toJson(writer, value.number)
    writer.name(Jw.a(-280757696941717L))
    listOfStringAdapter.toJson(writer, value.textList)
    writer.name(Jw.a(-280796351647381L))
    stringAdapter.toJson(writer, value.text4)
    writer.name(Jw.a(-280817826483861L))
    stringAdapter.toJson(writer, value.text5)
    writer.name(Jw.a(-280847891254933L))
    stringAdapter.toJson(writer, value.text6)
    writer.name(Jw.a(-280869366091413L))
    stringAdapter.toJson(writer, value.text7)
    writer.name(Jw.a(-280890840927893L))
    stringAdapter.toJson(writer, value.text8)
    writer.name(Jw.a(-280920905698965L))
    stringAdapter.toJson(writer, value.text9)
    writer.name(Jw.a(-280942380535445L))
    stringAdapter.toJson(writer, value.text10)
    writer.name(Jw.a(-280981035241109L))
    stringAdapter.toJson(writer, value.text11)
    writer.name(Jw.a(-281023984914069L))
    stringAdapter.toJson(writer, value.text12)
    writer.endObject()
  }

  /**
   * The 34 only presizes the builder. The text is the two Jw.a pieces followed by a closing
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
    append(Jw.a(-278399759896213L)).append(Jw.a(-278494249176725L)).append(')')
  }
}
