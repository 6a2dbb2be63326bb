/*
 * Converts UserData to and from a JSON object with twelve keys, reading each value with one of
 * four adapters built from the Moshi instance at construction. Nine fields are nullable and accept
 * either a JSON null or an absent key. shareIncome, shareCost and shareYear throw on an explicit
 * null while reading, and throw again if their key is missing. fromJson collects values in locals,
 * then calls the primary constructor when accounts was present; otherwise it calls a cached
 * reflective handle on the synthetic default-argument constructor so accounts takes the class's
 * default. toJson emits all twelve keys in a fixed order.
 */
package com.torritor.flaaash.data.user

import java.lang.reflect.Constructor
import unnamed.Jw
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Types
import unnamed.Util

/**
 * JsonAdapter for [UserData].
 */
internal class UserDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserData>() {
  /**
   * Twelve names, matched by index to the branches of the when in fromJson; the order here must
   * stay in step with those branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(Jw.a(-513639413665429L), Jw.a(-513678068371093L), Jw.a(-513716723076757L),
      Jw.a(-513755377782421L), Jw.a(-513776852618901L), Jw.a(-513841277128341L),
      Jw.a(-513875636866709L), Jw.a(-513927176474261L), Jw.a(-513974421114517L),
      Jw.a(-514025960722069L), Jw.a(-514073205362325L), Jw.a(-514129039937173L))

  /**
   * Serves all seven nullable string fields, so a JSON null simply becomes a null property.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      Jw.a(-514219234250389L))

  /**
   * Built from a parameterized MutableList type, so converting each element is left to the adapter
   * Moshi resolves for UserBookData.
   */
  private val nullableListOfUserBookDataAdapter: JsonAdapter<List<UserBookData>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, UserBookData::class.java), emptySet(),
      Jw.a(-514305133596309L))

  private val nullableListOfBaseUserBookDataAdapter: JsonAdapter<List<BaseUserBookData>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, BaseUserBookData::class.java), emptySet(),
      Jw.a(-514395327909525L))

  /**
   * Used for the three required share counters; a null it returns becomes an error in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      Jw.a(-514498407124629L))

  public override fun toString(): String = buildString(30) {
    append(Jw.a(-514601486339733L)).append(Jw.a(-514695975620245L)).append(')')
  }

  /**
   * Reflective constructor cache, filled on first fallback; volatile so other threads see the
   * stored handle, and a race only repeats an equivalent lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UserData>? = null

  public override fun fromJson(reader: JsonReader): UserData {
    var displayName: String? = null
    var phone: String? = null
    var email: String? = null
    var iconType: String? = null
    var defaultAccountId: String? = null
    var accounts: List<UserBookData>? = null
    var defaultBookId: String? = null
    var books: List<BaseUserBookData>? = null
    var shareId: String? = null
    var shareIncome: Int? = null
    var shareCost: Int? = null
    var shareYear: Int? = null
    // All bits start set, meaning "use defaults"; this adapter only ever clears bit 5, the
    // position of accounts among the parameters.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> displayName = nullableStringAdapter.fromJson(reader)
        1 -> phone = nullableStringAdapter.fromJson(reader)
        2 -> email = nullableStringAdapter.fromJson(reader)
        3 -> iconType = nullableStringAdapter.fromJson(reader)
        4 -> defaultAccountId = nullableStringAdapter.fromJson(reader)
        5 -> {
          accounts = nullableListOfUserBookDataAdapter.fromJson(reader)
          // The bit is cleared even when the value read was null, so an explicit null for accounts
          // gives a null property. An absent key leaves the bit set, and the default applies.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> defaultBookId = nullableStringAdapter.fromJson(reader)
        7 -> books = nullableListOfBaseUserBookDataAdapter.fromJson(reader)
        8 -> shareId = nullableStringAdapter.fromJson(reader)
        // The share fields are required ints: a JSON null throws here, and an absent key throws
        // when the object is constructed.
        9 -> shareIncome = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-514824824639125L),
            Jw.a(-514872069279381L), reader)
        10 -> shareCost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-514919313919637L),
            Jw.a(-514975148494485L), reader)
        11 -> shareYear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(Jw.a(-515030983069333L),
            Jw.a(-515086817644181L), reader)
      }
    }
    reader.endObject()
    // Example: an object that contains accounts leaves mask0 at 0xffffffdf and takes this direct
    // path; one without it keeps mask0 at -1 and falls through.
    if (mask0 == 0xffffffdf.toInt()) {
      return UserData(
        displayName = displayName,
        phone = phone,
        email = email,
        iconType = iconType,
        defaultAccountId = defaultAccountId,
        accounts = accounts,
        defaultBookId = defaultBookId,
        books = books,
        shareId = shareId,
        shareIncome = shareIncome ?: throw Util.missingProperty(Jw.a(-515142652219029L), Jw.a(-515189896859285L),
            reader),
        shareCost = shareCost ?: throw Util.missingProperty(Jw.a(-515237141499541L), Jw.a(-515292976074389L),
            reader),
        shareYear = shareYear ?: throw Util.missingProperty(Jw.a(-515348810649237L), Jw.a(-515404645224085L),
            reader)
      )
    }
    // Parameter types follow property order, with both lists declared as MutableList, then the int
    // mask and the marker class that select the synthetic constructor.
    val localConstructorRef = this.constructorRef
        ?: UserData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, MutableList::class.java,
        String::class.java, MutableList::class.java, String::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // Repeats the required-field checks of the direct path, so a missing share counter throws even
    // when accounts is the only value being defaulted. The trailing null fills the marker
    // parameter.
    return localConstructorRef.newInstance(
        displayName,
        phone,
        email,
        iconType,
        defaultAccountId,
        accounts,
        defaultBookId,
        books,
        shareId,
        shareIncome ?: throw Util.missingProperty(Jw.a(-515503429471893L), Jw.a(-515550674112149L), reader),
        shareCost ?: throw Util.missingProperty(Jw.a(-515597918752405L), Jw.a(-515653753327253L), reader),
        shareYear ?: throw Util.missingProperty(Jw.a(-515709587902101L), Jw.a(-515765422476949L), reader),
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: UserData?) {
    if (value == null) {
      // A null UserData is refused rather than written as JSON null.
      throw NullPointerException(Jw.a(-515924336266901L))
    }

    // Writes every property in options order; the nullable fields go through adapters that accept
    // null values.
    writer.beginObject()
    writer.name(Jw.a(-516194919206549L))
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name(Jw.a(-516233573912213L))
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name(Jw.a(-516272228617877L))
    nullableStringAdapter.toJson(writer, value.email)
    writer.name(Jw.a(-516310883323541L))
    nullableStringAdapter.toJson(writer, value.iconType)
    writer.name(Jw.a(-516332358160021L))
    nullableStringAdapter.toJson(writer, value.defaultAccountId)
    writer.name(Jw.a(-516396782669461L))
    nullableListOfUserBookDataAdapter.toJson(writer, value.accounts)
    writer.name(Jw.a(-516431142407829L))
    nullableStringAdapter.toJson(writer, value.defaultBookId)
    writer.name(Jw.a(-516482682015381L))
    nullableListOfBaseUserBookDataAdapter.toJson(writer, value.books)
    writer.name(Jw.a(-516529926655637L))
    nullableStringAdapter.toJson(writer, value.shareId)
    writer.name(Jw.a(-516581466263189L))
    intAdapter.toJson(writer, value.shareIncome)
    writer.name(Jw.a(-516628710903445L))
    intAdapter.toJson(writer, value.shareCost)
    writer.name(Jw.a(-516684545478293L))
    intAdapter.toJson(writer, value.shareYear)
    writer.endObject()
  }
}
