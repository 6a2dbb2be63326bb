/*
 * Converts UserCostData to and from a JSON object with eight keys, handing each value to a
 * per-type adapter obtained once from the Moshi instance at construction. fromJson walks the
 * object key by key and matches names against the options table by index. It stores each value in
 * a local and rejects an explicit null for every field except remark. Once the object closes, it
 * calls the primary constructor if count was present; otherwise it uses a cached reflective handle
 * on Kotlin's synthetic default-argument constructor, so an absent count takes the class's
 * default. toJson writes the same eight keys in a fixed order.
 */
package com.torritor.flaaash.data.user

import java.lang.reflect.Constructor
import unnamed.Jw
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

/**
 * JsonAdapter for [UserCostData].
 */
internal class UserCostDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserCostData>() {
  /**
   * The eight names are matched by position: selectName gives the index of a matching name, which
   * picks the branch in fromJson, or -1 for an unknown one. Reordering this list requires
   * reordering those branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(Jw.a(-519145561738901L), Jw.a(-519192806379157L), Jw.a(-519240051019413L),
      Jw.a(-519287295659669L), Jw.a(-519343130234517L), Jw.a(-519364605070997L),
      Jw.a(-519403259776661L), Jw.a(-519424734613141L))

  /**
   * Shared by the four non-null string fields; a null it returns is turned into an error in
   * fromJson rather than stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      Jw.a(-519480569187989L))

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      Jw.a(-519583648403093L))

  /**
   * Kept separate from stringAdapter so that remark can take a JSON null without failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      Jw.a(-519686727618197L))

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
      Jw.a(-519764037029525L))

  public override fun toString(): String = buildString(34) {
    append(Jw.a(-519841346440853L)).append(Jw.a(-519935835721365L)).append(')')
  }

  /**
   * Cache for the reflective default-argument constructor, filled on first use in fromJson. It is
   * volatile so a handle stored by one thread is seen by others; two threads racing may both look
   * it up, which only repeats equivalent work.
   */
  @Volatile
  private var constructorRef: Constructor<UserCostData>? = null

  public override fun fromJson(reader: JsonReader): UserCostData {
    var year: String? = null
    var accountId: String? = null
    var month: Int? = null
    var symbol: String? = null
    var currencySymbol: String? = null
    // count starts at 0 rather than null because, when the key is absent, this value is still
    // passed as a primitive int to the synthetic constructor, which then uses the default instead.
    var count: Int? = 0
    var remark: String? = null
    var total: Double? = null
    // Bitmask for the synthetic constructor, where a set bit means "use this parameter's default".
    // All bits start set, and only bit 5, matching count's place as the sixth parameter, is ever
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed together with their values so the reader stays aligned on
          // the next name.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a non-null field fails here; an absent key is caught later,
        // when the object is built.
        0 -> year = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-520081864609429L),
            Jw.a(-520129109249685L), reader)
        1 -> accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-520176353889941L),
            Jw.a(-520223598530197L), reader)
        2 -> month = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-520270843170453L),
            Jw.a(-520318087810709L), reader)
        3 -> symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-520365332450965L),
            Jw.a(-520421167025813L), reader)
        4 -> currencySymbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-520477001600661L),
            Jw.a(-520498476437141L), reader)
        5 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-520519951273621L),
              Jw.a(-520558605979285L), reader)
          // Clears bit 5 (0xffffffdf is every bit except 0x20), marking count as supplied; a null
          // value has already thrown by this point.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> remark = nullableStringAdapter.fromJson(reader)
        7 -> total = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-520597260684949L),
            Jw.a(-520618735521429L), reader)
      }
    }
    reader.endObject()
    // Example: with count present, mask0 equals 0xffffffdf and the primary constructor is called
    // directly; with count absent, mask0 is still -1 and control falls through to the reflective
    // path.
    if (mask0 == 0xffffffdf.toInt()) {
      return UserCostData(
        year = year ?: throw Util.missingProperty(Jw.a(-520640210357909L), Jw.a(-520687454998165L), reader),
        accountId = accountId ?: throw Util.missingProperty(Jw.a(-520734699638421L), Jw.a(-520781944278677L),
            reader),
        month = month ?: throw Util.missingProperty(Jw.a(-520829188918933L), Jw.a(-520876433559189L), reader),
        symbol = symbol ?: throw Util.missingProperty(Jw.a(-520923678199445L), Jw.a(-520979512774293L), reader),
        currencySymbol = currencySymbol ?: throw Util.missingProperty(Jw.a(-521035347349141L),
            Jw.a(-521056822185621L), reader),
        count = count!!,
        remark = remark,
        total = total ?: throw Util.missingProperty(Jw.a(-521078297022101L), Jw.a(-521099771858581L), reader)
      )
    }
    // The parameter types list the eight properties in declaration order, then the int mask and
    // the marker type that tell the synthetic constructor apart from the primary one.
    val localConstructorRef = this.constructorRef
        ?: UserCostData::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, String::class.java,
        Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // Required fields are checked again because this path runs whenever count was absent, whatever
    // the other keys held, so a missing year still throws here. The trailing null fills the marker
    // parameter.
    return localConstructorRef.newInstance(
        year ?: throw Util.missingProperty(Jw.a(-521164196368021L), Jw.a(-521211441008277L), reader),
        accountId ?: throw Util.missingProperty(Jw.a(-521258685648533L), Jw.a(-521305930288789L), reader),
        month ?: throw Util.missingProperty(Jw.a(-521353174929045L), Jw.a(-521400419569301L), reader),
        symbol ?: throw Util.missingProperty(Jw.a(-521447664209557L), Jw.a(-521503498784405L), reader),
        currencySymbol ?: throw Util.missingProperty(Jw.a(-521559333359253L), Jw.a(-521580808195733L), reader),
        count,
        remark,
        total ?: throw Util.missingProperty(Jw.a(-521602283032213L), Jw.a(-521623757868693L), reader),
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: UserCostData?) {
    if (value == null) {
      // A null value is refused outright rather than written as JSON null.
      throw NullPointerException(Jw.a(-521748311920277L))
    }

    // Each of the eight properties is written, in the same order as the options table.
    writer.beginObject()
    writer.name(Jw.a(-522018894859925L))
    stringAdapter.toJson(writer, value.year)
    writer.name(Jw.a(-522066139500181L))
    stringAdapter.toJson(writer, value.accountId)
    writer.name(Jw.a(-522113384140437L))
    intAdapter.toJson(writer, value.month)
    writer.name(Jw.a(-522160628780693L))
    stringAdapter.toJson(writer, value.symbol)
    writer.name(Jw.a(-522216463355541L))
    stringAdapter.toJson(writer, value.currencySymbol)
    writer.name(Jw.a(-522237938192021L))
    intAdapter.toJson(writer, value.count)
    writer.name(Jw.a(-522276592897685L))
    nullableStringAdapter.toJson(writer, value.remark)
    writer.name(Jw.a(-522298067734165L))
    doubleAdapter.toJson(writer, value.total)
    writer.endObject()
  }
}
