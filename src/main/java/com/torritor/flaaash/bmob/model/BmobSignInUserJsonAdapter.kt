/*
 * Converts between JSON objects and BmobSignInUser with Moshi, handling seventeen values matched
 * by their position in options. fromJson walks the object once and sends each value through one of
 * the typed delegate adapters built in the constructor. After the loop it checks the required
 * values. An int mask records which of the four defaulted parameters (token, level, exp, coins)
 * appeared; when all four did, the primary constructor is called, otherwise a reflective
 * constructor that also takes the mask is looked up on first need, kept in constructorRef and
 * reused. toJson passes every property of a non-null value to its delegate in a fixed order.
 */
package com.torritor.flaaash.bmob.model

import com.torritor.flaaash.data.user.BaseUserBookData
import com.torritor.flaaash.data.user.UserBookData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.Strings

class BmobSignInUserJsonAdapter(moshi: Moshi) : JsonAdapter<BmobSignInUser>() {

    /**
     * The position of each name in this list is the index selectName returns in fromJson, so this
     * order must match the when branches there: index 0 feeds id and index 16 feeds bmobId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        Strings.decode(-270900746997397L),
        Strings.decode(-270939401703061L),
        Strings.decode(-270960876539541L),
        Strings.decode(-271016711114389L),
        Strings.decode(-271081135623829L),
        Strings.decode(-271115495362197L),
        Strings.decode(-271167034969749L),
        Strings.decode(-271214279610005L),
        Strings.decode(-271265819217557L),
        Strings.decode(-271313063857813L),
        Strings.decode(-271368898432661L),
        Strings.decode(-271424733007509L),
        Strings.decode(-271463387713173L),
        Strings.decode(-271502042418837L),
        Strings.decode(-271540697124501L),
        Strings.decode(-271579351830165L),
        Strings.decode(-271622301503125L)
    )

    /**
     * Delegate for the non-null strings id, token, createdAt, updatedAt and bmobId; fromJson
     * treats a null result from it as an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        Strings.decode(-271699610914453L)
    )

    /**
     * Delegate for optional strings; a JSON null or an absent name both leave the property null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), Strings.decode(-271794100194965L))

    /**
     * Built from a parameterized List type, so the adapter Moshi returns reads each element of
     * books as UserBookData.
     */
    private val nullableListOfUserBookDataAdapter: JsonAdapter<List<UserBookData>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UserBookData::class.java),
            emptySet(), Strings.decode(-271871409606293L)
        )

    /**
     * Same pattern for baseBooks, with BaseUserBookData elements.
     */
    private val nullableListOfBaseUserBookDataAdapter:
            JsonAdapter<List<BaseUserBookData>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BaseUserBookData::class.java),
            emptySet(), Strings.decode(-271961603919509L)
        )

    /**
     * Primitive int delegate shared by level, exp and coins; a null result is rejected in fromJson
     * because these parameters are not nullable.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), Strings.decode(-272064683134613L)
    )

    private val nullableBmobAuthDataAdapter: JsonAdapter<BmobAuthData?> =
        moshi.adapter(BmobAuthData::class.java, emptySet(), Strings.decode(-272167762349717L))

    @Volatile
    private var constructorRef: Constructor<BmobSignInUser>? = null

    /**
     * Expects the reader to be at the start of an object, or beginObject throws. If a name appears
     * twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): BmobSignInUser {
        var id: String? = null
        var nickname: String? = null
        var token: String? = null
        var avatar: String? = null
        var books: List<UserBookData>? = null
        var city: String? = null
        var baseBooks: List<BaseUserBookData>? = null
        var email: String? = null
        // These zeros are placeholders: when a defaulted int is absent its mask bit stays set, and
        // the synthetic constructor uses the declared default instead of the 0 passed in.
        var level: Int = 0
        var exp: Int = 0
        var coins: Int = 0
        var auth: BmobAuthData? = null
        var phone: String? = null
        var signature: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var bmobId: String? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched position in options, or -1 for a name not in it.
            when (reader.selectName(options)) {
                // id is required and non-null: a JSON null fails here at once, while an absent id
                // fails after the loop through missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(Strings.decode(-272511359733397L),
                            Strings.decode(-272550014439061L),
                            reader)
                1 -> nickname = nullableStringAdapter.fromJson(reader)
                2 -> {
                    // token has a default, so besides rejecting null its presence is recorded by
                    // clearing bit 2 of mask, which is its parameter position.
                    token = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(Strings.decode(-272588669144725L),
                                Strings.decode(-272644503719573L),
                                reader)
                    // Clearing bit 2 (value 4) marks token as given; a repeated token clears the
                    // same bit again with no further effect.
                    mask = mask and (1 shl 2).inv()
                }
                3 -> avatar = nullableStringAdapter.fromJson(reader)
                4 -> books = nullableListOfUserBookDataAdapter.fromJson(reader)
                5 -> city = nullableStringAdapter.fromJson(reader)
                6 -> baseBooks = nullableListOfBaseUserBookDataAdapter.fromJson(reader)
                7 -> email = nullableStringAdapter.fromJson(reader)
                8 -> {
                    level = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(Strings.decode(-272700338294421L),
                                Strings.decode(-272747582934677L),
                                reader)
                    // Bit positions equal parameter positions: level is parameter 8, so bit 8
                    // (value 256) is cleared, and exp and coins clear bits 9 (512) and 10 (1024).
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    exp = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(Strings.decode(-272794827574933L),
                                Strings.decode(-272850662149781L),
                                reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    coins = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(Strings.decode(-272906496724629L),
                                Strings.decode(-272962331299477L),
                                reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> auth = nullableBmobAuthDataAdapter.fromJson(reader)
                12 -> phone = nullableStringAdapter.fromJson(reader)
                13 -> signature = nullableStringAdapter.fromJson(reader)
                // createdAt, updatedAt and bmobId follow the same rule as id: a null value fails
                // here, an absent one fails after the loop, and no mask bit is involved because
                // they have no default.
                14 -> createdAt = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(Strings.decode(-273018165874325L),
                            Strings.decode(-273056820579989L),
                            reader)
                15 -> updatedAt = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(Strings.decode(-273095475285653L),
                            Strings.decode(-273138424958613L),
                            reader)
                16 -> bmobId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(Strings.decode(-273181374631573L),
                            Strings.decode(-273224324304533L),
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is left just past this object for whoever
        // reads next.
        reader.endObject()
        // -1797 is -1 with bits 2, 8, 9 and 10 cleared (4+256+512+1024 = 1796, and ~1796 = -1797),
        // so it holds only when token, level, exp and coins all appeared. If only level was
        // missing, mask is ~1540 = -1541 and the reflective path runs.
        if (mask == -1797) {
            // All defaulted parameters were present, so the primary constructor can be used.
            return BmobSignInUser(
                    id = id ?: throw Util.missingProperty(Strings.decode(-273267273977493L),
                            Strings.decode(-273305928683157L),
                            reader),
                    nickname = nickname,
                    token = token as String,
                    avatar = avatar,
                    books = books,
                    city = city,
                    baseBooks = baseBooks,
                    email = email,
                    level = level,
                    exp = exp,
                    coins = coins,
                    auth = auth,
                    phone = phone,
                    signature = signature,
                    createdAt = createdAt ?: throw Util.missingProperty(Strings.decode(-273563626720917L),
                            Strings.decode(-273602281426581L),
                            reader),
                    updatedAt = updatedAt ?: throw Util.missingProperty(Strings.decode(-273640936132245L),
                            Strings.decode(-273683885805205L),
                            reader),
                    bmobId = bmobId ?: throw Util.missingProperty(Strings.decode(-273726835478165L),
                            Strings.decode(-273769785151125L),
                            reader)
            )
        }
        // Some defaulted parameters are missing; the synthetic constructor fills them in from the mask.
        val localConstructor: Constructor<BmobSignInUser> = this.constructorRef
                ?: BmobSignInUser::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        BmobAuthData::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Arguments must match the looked-up signature in count and order: the seventeen
        // parameters, then the mask, then null for the marker. The synthetic constructor replaces
        // each argument whose mask bit is still set with its default, so a null token or a 0 int
        // placeholder is never kept. Required values are checked again here before the call.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty(Strings.decode(-273855684497045L),
                        Strings.decode(-273894339202709L),
                        reader),
                nickname,
                token,
                avatar,
                books,
                city,
                baseBooks,
                email,
                level,
                exp,
                coins,
                auth,
                phone,
                signature,
                createdAt ?: throw Util.missingProperty(Strings.decode(-273932993908373L),
                        Strings.decode(-273971648614037L),
                        reader),
                updatedAt ?: throw Util.missingProperty(Strings.decode(-274010303319701L),
                        Strings.decode(-274053252992661L),
                        reader),
                bmobId ?: throw Util.missingProperty(Strings.decode(-274096202665621L),
                        Strings.decode(-274139152338581L),
                        reader),
                mask,
                null
        )
    }

    /**
     * Writes through the same delegates used for reading, in a fixed order. A null value is
     * rejected with NullPointerException instead of being written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BmobSignInUser?) {
        if (value == null) {
            throw NullPointerException(Strings.decode(-274285181226645L))
        }
        writer.beginObject()
        writer.name(Strings.decode(-274555764166293L))
        stringAdapter.toJson(writer, value.id)
        writer.name(Strings.decode(-274594418871957L))
        nullableStringAdapter.toJson(writer, value.nickname)
        writer.name(Strings.decode(-274615893708437L))
        stringAdapter.toJson(writer, value.token)
        writer.name(Strings.decode(-274671728283285L))
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name(Strings.decode(-274736152792725L))
        nullableListOfUserBookDataAdapter.toJson(writer, value.books)
        writer.name(Strings.decode(-274770512531093L))
        nullableStringAdapter.toJson(writer, value.city)
        writer.name(Strings.decode(-274822052138645L))
        nullableListOfBaseUserBookDataAdapter.toJson(writer, value.baseBooks)
        writer.name(Strings.decode(-274869296778901L))
        nullableStringAdapter.toJson(writer, value.email)
        writer.name(Strings.decode(-274920836386453L))
        intAdapter.toJson(writer, value.level)
        writer.name(Strings.decode(-274968081026709L))
        intAdapter.toJson(writer, value.exp)
        writer.name(Strings.decode(-275023915601557L))
        intAdapter.toJson(writer, value.coins)
        writer.name(Strings.decode(-275079750176405L))
        nullableBmobAuthDataAdapter.toJson(writer, value.auth)
        writer.name(Strings.decode(-275118404882069L))
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name(Strings.decode(-275157059587733L))
        nullableStringAdapter.toJson(writer, value.signature)
        writer.name(Strings.decode(-275195714293397L))
        stringAdapter.toJson(writer, value.createdAt)
        writer.name(Strings.decode(-275234368999061L))
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name(Strings.decode(-275277318672021L))
        stringAdapter.toJson(writer, value.bmobId)
        writer.endObject()
    }

    /**
     * Returns a constant built from two pieces and a closing parenthesis; it does not depend on
     * any reader or value.
     */
    override fun toString(): String =
        Strings.decode(-272262251630229L).plus(Strings.decode(-272356740910741L)).plus(')')
}
