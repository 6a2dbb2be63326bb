/*
 * Converts UserBookList to and from a stream of named entries, following the same scheme as
 * UserBookDataJsonAdapter. b reads eight entries and builds the object, and j writes eight entries
 * back. Only title is required. Reading the cost entry clears bit 5 of localMask even when its
 * value is null, so the defaults constructor supplies cost only when that key is absent. The
 * defaults constructor is found by reflection once and cached in constructorRef.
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

class UserBookListJsonAdapter(moshi: X60) : hU<UserBookList>() {
    /**
     * Eight names whose positions 0 to 7 map to the branches of b, so their order must match those
     * branches.
     */
    private val options: ZU.a = ZU.a.a(
        Jw.a(-516766149856917L), Jw.a(-516804804562581L), Jw.a(-516821984431765L), Jw.a(-516860639137429L),
        Jw.a(-516890703908501L), Jw.a(-516929358614165L), Jw.a(-516968013319829L), Jw.a(-516989488156309L)
    )

    private val nullableStringAdapter: hU<String?> = moshi.f(
        String::class.java, sz0.d(), Jw.a(-517058207633045L)
    )

    private val stringAdapter: hU<String> = moshi.f(
        String::class.java, sz0.d(), Jw.a(-517161286848149L)
    )

    /**
     * A nullable list adapter, so a null cost value is kept rather than rejected.
     */
    private val nullableListOfUserCostDataAdapter: hU<List<UserCostData>?> = moshi.f(
        tQ0.j(MutableList::class.java, UserCostData::class.java), sz0.d(), Jw.a(-517247186194069L)
    )

    private val nullableIntAdapter: hU<Int?> = moshi.f(
        Int::class.javaObjectType, sz0.d(), Jw.a(-517341675474581L)
    )

    /**
     * Looked up on first need and reused; volatile publishes the stored value, and a racing
     * duplicate lookup is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<UserBookList>? = null

    override fun toString(): String {
        return StringBuilder(34).append(Jw.a(-517431869787797L)).append(Jw.a(-517526359068309L)).append(')').toString()
    }

    override fun b(reader: ZU): UserBookList {
        // -33 is -1 with the 32 bit, bit 5, removed; bit 5 belongs to option index 5, cost.
        var localMask = -1
        reader.b()
        var cover: String? = null
        var imageSrc: String? = null
        var link: String? = null
        var title: String? = null
        var brief: String? = null
        var cost: List<UserCostData>? = null
        var beginTime: String? = null
        var costNum: Int? = null
        while (reader.f()) {
            when (reader.I(this.options)) {
                -1 -> {
                    reader.T()
                    reader.U()
                }

                0 -> cover = nullableStringAdapter.b(reader)
                1 -> imageSrc = nullableStringAdapter.b(reader)
                2 -> link = nullableStringAdapter.b(reader)
                3 -> {
                    title = stringAdapter.b(reader)
                    // title fails here on an explicit null, and at construction if its key never
                    // appeared.
                    if (title == null) {
                        throw qS0.v(
                            Jw.a(-517672387956373L), Jw.a(-517702452727445L), reader
                        )
                    }
                }

                4 -> brief = nullableStringAdapter.b(reader)
                5 -> {
                    cost = nullableListOfUserCostDataAdapter.b(reader)
                    // The bit is cleared even when the list read is null. An explicit null
                    // therefore reaches the primary constructor as null, while an absent key keeps
                    // -1 and lets the declared default fill in.
                    localMask = localMask and -33
                }

                6 -> beginTime = nullableStringAdapter.b(reader)
                7 -> costNum = nullableIntAdapter.b(reader)
            }
        }
        reader.d()
        // Every defaulted field was read: call the primary constructor directly
        if (localMask == -33) {
            return UserBookList(
                cover, imageSrc, link, title ?: throw qS0.n(
                    Jw.a(-517732517498517L), Jw.a(-517762582269589L), reader
                ), brief, cost, beginTime, costNum
            )
        } else {
            // Missing defaulted fields: use the synthetic defaults constructor with the mask
            val localConstructor: Constructor<UserBookList> = this.constructorRef ?: UserBookList::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, qS0.c
            ).also { this.constructorRef = it }
            // The arguments are the eight values, localMask with bit 5 still set, and null for the
            // qS0.c parameter.
            val result: UserBookList = localConstructor.newInstance(
                cover, imageSrc, link, title ?: throw qS0.n(
                    Jw.a(-517835596713621L), Jw.a(-517865661484693L), reader
                ), brief, cost, beginTime, costNum, localMask, null
            )
            return result
        }
    }

    /**
     * A null value is rejected. stringAdapter, used for bookId, is the only non-null adapter here;
     * every other value may be null and is passed on as it is.
     */
    override fun j(writer: pV, value: UserBookList?) {
        if (value == null) {
            throw NullPointerException(Jw.a(-517998805470869L))
        } else {
            writer.b()
            writer.j(Jw.a(-518269388410517L))
            nullableStringAdapter.j(writer, value.bookListId)
            writer.j(Jw.a(-518308043116181L))
            nullableStringAdapter.j(writer, value.uid)
            writer.j(Jw.a(-518325222985365L))
            nullableStringAdapter.j(writer, value.userName)
            writer.j(Jw.a(-518363877691029L))
            stringAdapter.j(writer, value.bookId)
            writer.j(Jw.a(-518393942462101L))
            nullableStringAdapter.j(writer, value.bookName)
            writer.j(Jw.a(-518432597167765L))
            nullableListOfUserCostDataAdapter.j(writer, value.costList)
            writer.j(Jw.a(-518471251873429L))
            nullableStringAdapter.j(writer, value.year)
            writer.j(Jw.a(-518492726709909L))
            nullableIntAdapter.j(writer, value.costNum)
            writer.e()
        }
    }
}
