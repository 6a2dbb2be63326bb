/*
 * Converts BaseUserBookData to and from JSON, using adapters obtained once from the moshi
 * parameter. Reading matches each name against options to an index from 0 to 13, which picks both
 * the adapter and the local it fills. Seven of the fourteen properties are required and fail the
 * read if null or absent; the other seven may stay null. Writing emits the same fourteen
 * properties in the same order, from bookID to statisMethod, and the constructor call uses that
 * order too.
 */
package com.torritor.flaaash.data.user

import unnamed.Jw
import unnamed.X60
import unnamed.ZU
import unnamed.hU
import unnamed.pV
import unnamed.qS0
import unnamed.sz0
import unnamed.tQ0

/**
 * Reads and writes [BaseUserBookData] as JSON.
 */
public class BaseUserBookDataJsonAdapter(
  moshi: X60
) : hU<BaseUserBookData>() {
  /**
   * A name's position here is the index that b switches on: position 3 fills firstNumber, which j
   * writes from bookMode. Reordering this list without reordering the when branches would put
   * values into the wrong fields.
   */
  private val options: ZU.a = ZU.a.a(Jw.a(-509692338720405L), Jw.a(-509722403491477L),
        Jw.a(-509761058197141L), Jw.a(-509799712902805L), Jw.a(-509838367608469L),
        Jw.a(-509885612248725L), Jw.a(-509941446823573L), Jw.a(-509988691463829L),
        Jw.a(-510018756234901L), Jw.a(-510044526038677L), Jw.a(-510087475711637L),
        Jw.a(-510139015319189L), Jw.a(-510199144861333L), Jw.a(-510250684468885L))

  /**
   * Each adapter is requested once, at construction, from moshi.f with a type, sz0.d() and a Jw.a
   * string, and is then reused for every read and write.
   */
  private val stringAdapter: hU<String> = moshi.f(String::class.java, sz0.d(),
        Jw.a(-510340878782101L))

  /**
   * Keyed on the primitive int class and used for the required firstNumber and secondNumber; the
   * four optional numbers use the boxed Integer adapter below.
   */
  private val intAdapter: hU<Int> = moshi.f(Int::class.javaPrimitiveType!!, sz0.d(),
        Jw.a(-510426778128021L))

  private val nullableIntAdapter: hU<Int?> = moshi.f(Int::class.javaObjectType, sz0.d(),
        Jw.a(-510521267408533L))

  /**
   * The list type is built by tQ0.j from MutableList and UserOptionData; the list is required, so
   * a null or absent value fails the read.
   */
  private val listOfUserOptionDataAdapter: hU<List<UserOptionData>> =
      moshi.f(tQ0.j(MutableList::class.java, UserOptionData::class.java), sz0.d(),
        Jw.a(-510624346623637L))

  /**
   * Same String class as stringAdapter, but used only for the three optional text fields, where
   * null is kept rather than rejected.
   */
  private val nullableStringAdapter: hU<String?> = moshi.f(String::class.java, sz0.d(),
        Jw.a(-510723130871445L))

  /**
   * Every local starts as null, so after the loop null means the property was never seen or, for
   * an optional one, was read as null. A repeated name simply overwrites the earlier value.
   */
  public override fun b(reader: ZU): BaseUserBookData {
    reader.b()
    var firstText: String? = null
    var secondText: String? = null
    var thirdText: String? = null
    var firstNumber: Int? = null
    var firstOptionalNumber: Int? = null
    var fourthText: String? = null
    var secondNumber: Int? = null
    var secondOptionalNumber: Int? = null
    var thirdOptionalNumber: Int? = null
    var userOptions: List<UserOptionData>? = null
    var firstOptionalText: String? = null
    var secondOptionalText: String? = null
    var thirdOptionalText: String? = null
    var fourthOptionalNumber: Int? = null
    while (reader.f()) {
      when (reader.I(options)) {
        -1 -> {
          // Index -1 matches no entry in options. T and U are called without touching any local,
          // so such entries leave the result unchanged.
          reader.T()
          reader.U()
        }
        0 -> {
          firstText = stringAdapter.b(reader)
          if (firstText == null) {
            // A required property that is present but reads as null fails at once through qS0.v,
            // before the rest of the object is read. The other six required properties follow the
            // same pattern.
            throw qS0.v(Jw.a(-511088203091605L), Jw.a(-511118267862677L), reader)
          }
        }
        1 -> {
          secondText = stringAdapter.b(reader)
          if (secondText == null) {
            throw qS0.v(Jw.a(-511148332633749L), Jw.a(-511186987339413L), reader)
          }
        }
        2 -> {
          thirdText = stringAdapter.b(reader)
          if (thirdText == null) {
            throw qS0.v(Jw.a(-511225642045077L), Jw.a(-511264296750741L), reader)
          }
        }
        3 -> {
          firstNumber = intAdapter.b(reader)
          if (firstNumber == null) {
            throw qS0.v(Jw.a(-511302951456405L), Jw.a(-511341606162069L), reader)
          }
        }
        // Optional: whatever nullableIntAdapter returns, including null, is stored without a
        // check.
        4 -> firstOptionalNumber = nullableIntAdapter.b(reader)
        5 -> {
          fourthText = stringAdapter.b(reader)
          if (fourthText == null) {
            throw qS0.v(Jw.a(-511380260867733L), Jw.a(-511436095442581L), reader)
          }
        }
        6 -> {
          secondNumber = intAdapter.b(reader)
          if (secondNumber == null) {
            throw qS0.v(Jw.a(-511491930017429L), Jw.a(-511539174657685L), reader)
          }
        }
        7 -> secondOptionalNumber = nullableIntAdapter.b(reader)
        8 -> thirdOptionalNumber = nullableIntAdapter.b(reader)
        9 -> {
          userOptions = listOfUserOptionDataAdapter.b(reader)
          if (userOptions == null) {
            throw qS0.v(Jw.a(-511586419297941L), Jw.a(-511629368970901L), reader)
          }
        }
        10 -> firstOptionalText = nullableStringAdapter.b(reader)
        11 -> secondOptionalText = nullableStringAdapter.b(reader)
        12 -> thirdOptionalText = nullableStringAdapter.b(reader)
        13 -> fourthOptionalNumber = nullableIntAdapter.b(reader)
      }
    }
    reader.d()
    // Required properties that never appeared are still null here. Each is reported through qS0.n
    // in this fixed order, so the first missing one in the sequence decides the error.
    if (firstText == null) {
      throw qS0.n(Jw.a(-511672318643861L), Jw.a(-511702383414933L), reader)
    }
    if (secondText == null) {
      throw qS0.n(Jw.a(-511732448186005L), Jw.a(-511771102891669L), reader)
    }
    if (thirdText == null) {
      throw qS0.n(Jw.a(-511809757597333L), Jw.a(-511848412302997L), reader)
    }
    if (firstNumber == null) {
      throw qS0.n(Jw.a(-511887067008661L), Jw.a(-511925721714325L), reader)
    }
    if (fourthText == null) {
      throw qS0.n(Jw.a(-511964376419989L), Jw.a(-512020210994837L), reader)
    }
    if (secondNumber == null) {
      throw qS0.n(Jw.a(-512076045569685L), Jw.a(-512123290209941L), reader)
    }
    if (userOptions == null) {
      throw qS0.n(Jw.a(-512170534850197L), Jw.a(-512213484523157L), reader)
    }
    return BaseUserBookData(
      firstText,
      secondText,
      thirdText,
      firstNumber,
      firstOptionalNumber,
      fourthText,
      secondNumber,
      secondOptionalNumber,
      thirdOptionalNumber,
      userOptions,
      firstOptionalText,
      secondOptionalText,
      thirdOptionalText,
      fourthOptionalNumber
    )
  }

  public override fun j(writer: pV, value: BaseUserBookData?) {
    if (value == null) {
      // A null value cannot be written and raises NullPointerException before anything reaches the
      // writer.
      throw NullPointerException(Jw.a(-512286498967189L))
    }
    writer.b()
    writer.j(Jw.a(-512557081906837L))
    stringAdapter.j(writer, value.bookID)
    writer.j(Jw.a(-512587146677909L))
    stringAdapter.j(writer, value.bookName)
    writer.j(Jw.a(-512625801383573L))
    stringAdapter.j(writer, value.bookType)
    writer.j(Jw.a(-512664456089237L))
    intAdapter.j(writer, value.bookMode)
    writer.j(Jw.a(-512703110794901L))
    nullableIntAdapter.j(writer, value.statisType)
    writer.j(Jw.a(-512750355435157L))
    stringAdapter.j(writer, value.currencyType)
    writer.j(Jw.a(-512806190010005L))
    // isShowDate() yields an Int and is written with the non-null intAdapter, matching index 6 on
    // the read side.
    intAdapter.j(writer, value.isShowDate())
    writer.j(Jw.a(-512853434650261L))
    nullableIntAdapter.j(writer, value.isHide())
    writer.j(Jw.a(-512883499421333L))
    nullableIntAdapter.j(writer, value.order)
    writer.j(Jw.a(-512909269225109L))
    listOfUserOptionDataAdapter.j(writer, value.optionArr)
    writer.j(Jw.a(-512952218898069L))
    nullableStringAdapter.j(writer, value.dailyBudget)
    writer.j(Jw.a(-513003758505621L))
    nullableStringAdapter.j(writer, value.monthlyBudget)
    writer.j(Jw.a(-513063888047765L))
    nullableStringAdapter.j(writer, value.totalBudget)
    writer.j(Jw.a(-513115427655317L))
    nullableIntAdapter.j(writer, value.statisMethod)
    writer.e()
  }

  /**
   * Builds a label from two Jw.a strings and a closing parenthesis; 38 is only the builder's
   * initial capacity.
   */
  public override fun toString(): String =
      StringBuilder(38).append(Jw.a(-510830505053845L))
      .append(Jw.a(-510924994334357L)).append(')').toString()
}
