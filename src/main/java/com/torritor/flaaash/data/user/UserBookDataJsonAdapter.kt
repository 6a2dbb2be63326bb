/*
 * Converts UserBookData to and from a stream of named entries. b reads fifteen entries into locals
 * and builds the object, and j writes the same fifteen entries back in a fixed order. Child
 * adapters are obtained from moshi once, at construction, and kept in fields, so one instance of
 * this adapter serves repeated calls. b matches each key by its position in options, so the order
 * of names there must follow the index branches in b. The object is built either by the primary
 * constructor or by a defaults constructor found by reflection, chosen by localMask and cached in
 * constructorRef.
 */
package com.torritor.flaaash.data.user

import java.lang.reflect.Constructor
import unnamed.Jw
import unnamed.X60
import unnamed.ZU
import unnamed.hU
import unnamed.pV
import unnamed.qS0
import unnamed.sz0
import unnamed.tQ0

class UserBookDataJsonAdapter(moshi: X60) : hU<UserBookData>() {
    /**
     * Fifteen names, one per field. reader.I gives a position in this list, and b treats positions
     * 0 to 14 as the fields in the order of its branches. Reordering names here without also
     * reordering those branches would store values in the wrong fields.
     */
    private val options: ZU.a = ZU.a.a(
        Jw.a(-522345312374421L), Jw.a(-522375377145493L), Jw.a(-522414031851157L), Jw.a(-522452686556821L),
        Jw.a(-522491341262485L), Jw.a(-522538585902741L), Jw.a(-522594420477589L), Jw.a(-522641665117845L),
        Jw.a(-522671729888917L), Jw.a(-522697499692693L), Jw.a(-522736154398357L), Jw.a(-522779104071317L),
        Jw.a(-522830643678869L), Jw.a(-522890773221013L), Jw.a(-522942312828565L)
    )

    /**
     * Used for the four required text fields: _id, bookId, bookName and ownerId. b still checks
     * its result for null and stops the read if one is null.
     */
    private val stringAdapter: hU<String> = moshi.f(
        String::class.java, sz0.d(), Jw.a(-523032507141781L)
    )

    /**
     * Requested with the primitive int class for createTime and startTime, which b rejects when
     * null. nullableIntAdapter is requested with the boxed class instead, and b keeps its null
     * results.
     */
    private val intAdapter: hU<Int> = moshi.f(
        Int::class.javaPrimitiveType, sz0.d(), Jw.a(-523118406487701L)
    )

    private val nullableIntAdapter: hU<Int?> = moshi.f(
        Int::class.javaObjectType, sz0.d(), Jw.a(-523212895768213L)
    )

    /**
     * The list type is built by tQ0.j from MutableList and UserCostData. It serves costList, the
     * only field whose presence clears a bit of localMask.
     */
    private val listOfUserCostDataAdapter: hU<List<UserCostData>> = moshi.f(
        tQ0.j(MutableList::class.java, UserCostData::class.java), sz0.d(), Jw.a(-523315974983317L)
    )

    private val listOfUserOptionDataAdapter: hU<List<UserOptionData>> = moshi.f(
        tQ0.j(MutableList::class.java, UserOptionData::class.java), sz0.d(), Jw.a(-523410464263829L)
    )

    /**
     * Same request arguments as stringAdapter except the third; only the declared type differs. b
     * keeps null from it for tag, cover and currency.
     */
    private val nullableStringAdapter: hU<String?> = moshi.f(
        String::class.java, sz0.d(), Jw.a(-523509248511637L)
    )

    /**
     * The defaults constructor is looked up on first need and then reused. Volatile makes a stored
     * value visible to other threads. Two racing calls may each look it up, and either result
     * serves.
     */
    @Volatile
    private var constructorRef: Constructor<UserBookData>? = null

    override fun toString(): String {
        return StringBuilder(34).append(Jw.a(-523616622694037L)).append(Jw.a(-523711111974549L)).append(')').toString()
    }

    /**
     * A required field throws the result of qS0.v when an explicit null is read, and the result of
     * qS0.n when it is still unset after the loop. A repeated key overwrites the earlier value,
     * including with null for nullable fields.
     */
    override fun b(reader: ZU): UserBookData {
        // Starts with all bits set. Bit 9, the bit for option index 9 (costList), is the only one
        // cleared: -513 is -1 with the 512 bit removed.
        var localMask = -1
        reader.b()
        var _id: String? = null
        var bookId: String? = null
        var bookName: String? = null
        var createTime: Int? = null
        var updateTime: Int? = null
        var ownerId: String? = null
        var startTime: Int? = null
        var endTime: Int? = null
        var total: Int? = null
        var costList: List<UserCostData>? = null
        var optionList: List<UserOptionData>? = null
        var tag: String? = null
        var cover: String? = null
        var currency: String? = null
        var averageCost: Int? = null
        while (reader.f()) {
            when (reader.I(this.options)) {
                -1 -> {
                    // Position -1 lies outside options; this branch calls T and then U and stores
                    // nothing, so the entry leaves no value.
                    reader.T()
                    reader.U()
                }

                0 -> {
                    _id = stringAdapter.b(reader)
                    // A value that is present but null stops the read here, before the remaining
                    // entries are consumed.
                    if (_id == null) {
                        throw qS0.v(
                            Jw.a(-523857140862613L), Jw.a(-523887205633685L), reader
                        )
                    }
                }

                1 -> {
                    bookId = stringAdapter.b(reader)
                    if (bookId == null) {
                        throw qS0.v(
                            Jw.a(-523917270404757L), Jw.a(-523955925110421L), reader
                        )
                    }
                }

                2 -> {
                    bookName = stringAdapter.b(reader)
                    if (bookName == null) {
                        throw qS0.v(
                            Jw.a(-523994579816085L), Jw.a(-524033234521749L), reader
                        )
                    }
                }

                3 -> {
                    createTime = intAdapter.b(reader)
                    if (createTime == null) {
                        throw qS0.v(
                            Jw.a(-524071889227413L), Jw.a(-524110543933077L), reader
                        )
                    }
                }

                // Null is accepted and stored, so an explicit null and an absent key both leave
                // updateTime null.
                4 -> updateTime = nullableIntAdapter.b(reader)
                5 -> {
                    ownerId = stringAdapter.b(reader)
                    if (ownerId == null) {
                        throw qS0.v(
                            Jw.a(-524149198638741L), Jw.a(-524205033213589L), reader
                        )
                    }
                }

                6 -> {
                    startTime = intAdapter.b(reader)
                    if (startTime == null) {
                        throw qS0.v(
                            Jw.a(-524260867788437L), Jw.a(-524308112428693L), reader
                        )
                    }
                }

                7 -> endTime = nullableIntAdapter.b(reader)
                8 -> total = nullableIntAdapter.b(reader)
                9 -> {
                    costList = listOfUserCostDataAdapter.b(reader)
                    if (costList == null) {
                        throw qS0.v(
                            Jw.a(-524355357068949L), Jw.a(-524394011774613L), reader
                        )
                    }
                    // Runs only after a non-null list has been read: -1 and -513 gives -513, which
                    // selects the direct constructor call below.
                    localMask = localMask and -513
                }

                10 -> {
                    optionList = listOfUserOptionDataAdapter.b(reader)
                    if (optionList == null) {
                        throw qS0.v(
                            Jw.a(-524432666480277L), Jw.a(-524475616153237L), reader
                        )
                    }
                }

                11 -> tag = nullableStringAdapter.b(reader)
                12 -> cover = nullableStringAdapter.b(reader)
                13 -> currency = nullableStringAdapter.b(reader)
                14 -> averageCost = nullableIntAdapter.b(reader)
            }
        }
        // Called after the loop and before the final null checks, so a missing required field is
        // reported only once the whole object has been read.
        reader.d()
        // Every defaulted field was read: call the primary constructor directly
        if (localMask == -513) {
            UserBookData.Companion
            // The cast of costList cannot fail here, because reaching this branch means branch 9
            // ran, and that branch throws rather than leave costList null.
            return UserBookData(
                _id ?: throw qS0.n(
                    Jw.a(-524518565826197L), Jw.a(-524548630597269L), reader
                ),
                bookId ?: throw qS0.n(
                    Jw.a(-524578695368341L), Jw.a(-524617350074005L), reader
                ),
                bookName ?: throw qS0.n(
                    Jw.a(-524656004779669L), Jw.a(-524694659485333L), reader
                ),
                createTime ?: throw qS0.n(
                    Jw.a(-524733314190997L), Jw.a(-524771968896661L), reader
                ),
                updateTime,
                ownerId ?: throw qS0.n(
                    Jw.a(-524810623602325L), Jw.a(-524866458177173L), reader
                ),
                startTime ?: throw qS0.n(
                    Jw.a(-524922292752021L), Jw.a(-524969537392277L), reader
                ),
                endTime,
                total,
                costList as List<UserCostData>,
                optionList ?: throw qS0.n(
                    Jw.a(-525480638500501L), Jw.a(-525523588173461L), reader
                ),
                tag, cover, currency, averageCost
            )
        } else {
            // Missing defaulted fields: use the synthetic defaults constructor with the mask
            val localConstructor: Constructor<UserBookData> = this.constructorRef ?: UserBookData::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaObjectType, List::class.java, List::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, qS0.c
            ).also { this.constructorRef = it }
            // The arguments are the fifteen field values, then localMask with bit 9 still set,
            // then null for the qS0.c parameter. Per Kotlin's defaults-constructor rules, the set
            // bit makes the declared default for costList replace the null passed in.
            val result: UserBookData = localConstructor.newInstance(
                _id ?: throw qS0.n(
                    Jw.a(-525609487519381L), Jw.a(-525639552290453L), reader
                ),
                bookId ?: throw qS0.n(
                    Jw.a(-525669617061525L), Jw.a(-525708271767189L), reader
                ),
                bookName ?: throw qS0.n(
                    Jw.a(-525746926472853L), Jw.a(-525785581178517L), reader
                ),
                createTime ?: throw qS0.n(
                    Jw.a(-525824235884181L), Jw.a(-525862890589845L), reader
                ),
                updateTime,
                ownerId ?: throw qS0.n(
                    Jw.a(-525901545295509L), Jw.a(-525957379870357L), reader
                ),
                startTime ?: throw qS0.n(
                    Jw.a(-526013214445205L), Jw.a(-526060459085461L), reader
                ),
                endTime,
                total,
                costList,
                optionList ?: throw qS0.n(
                    Jw.a(-526107703725717L), Jw.a(-526150653398677L), reader
                ),
                tag, cover, currency, averageCost, localMask, null
            )
            return result
        }
    }

    /**
     * A null value is rejected with NullPointerException. Otherwise the method writes fifteen
     * entries in fixed order, and null values are handed to the nullable adapters unchanged.
     */
    override fun j(writer: pV, value: UserBookData?) {
        if (value == null) {
            throw NullPointerException(Jw.a(-526296682286741L))
        } else {
            // writer.b and writer.e bracket the entries. Each writer.j call with a name comes just
            // before the adapter call for its value, and that alternation must be kept.
            writer.b()
            writer.j(Jw.a(-526567265226389L))
            stringAdapter.j(writer, value.d())
            writer.j(Jw.a(-526597329997461L))
            stringAdapter.j(writer, value.f())
            writer.j(Jw.a(-526635984703125L))
            stringAdapter.j(writer, value.g())
            writer.j(Jw.a(-526674639408789L))
            intAdapter.j(writer, value.e())
            writer.j(Jw.a(-526713294114453L))
            nullableIntAdapter.j(writer, value.o())
            writer.j(Jw.a(-526760538754709L))
            stringAdapter.j(writer, value.i())
            writer.j(Jw.a(-526816373329557L))
            intAdapter.j(writer, value.s())
            writer.j(Jw.a(-526863617969813L))
            nullableIntAdapter.j(writer, value.q())
            writer.j(Jw.a(-526893682740885L))
            nullableIntAdapter.j(writer, value.m())
            writer.j(Jw.a(-526919452544661L))
            listOfUserCostDataAdapter.j(writer, value.h())
            writer.j(Jw.a(-526958107250325L))
            listOfUserOptionDataAdapter.j(writer, value.l())
            writer.j(Jw.a(-527001056923285L))
            nullableStringAdapter.j(writer, value.j())
            writer.j(Jw.a(-527052596530837L))
            nullableStringAdapter.j(writer, value.k())
            writer.j(Jw.a(-527112726072981L))
            nullableStringAdapter.j(writer, value.p())
            writer.j(Jw.a(-527164265680533L))
            nullableIntAdapter.j(writer, value.n())
            writer.e()
        }
    }
}
