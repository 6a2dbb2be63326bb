/*
 * Converts BookListDataKey to and from JSON with two properties, a required string and an optional
 * one. Reading fills two locals by matching names against options and then builds the key. Writing
 * emits bookId and then year.
 */
package com.torritor.flaaash.data.user

import unnamed.Jw
import unnamed.X60
import unnamed.ZU
import unnamed.hU
import unnamed.pV
import unnamed.qS0
import unnamed.sz0

/**
 * Reads and writes [BookListDataKey] as JSON.
 */
public class BookListDataKeyJsonAdapter(
  moshi: X60
) : hU<BookListDataKey>() {
  /**
   * Index 0 fills primaryKey, written from bookId, and index 1 fills secondaryKey, written from
   * year; the order must match the when branches.
   */
  private val options: ZU.a = ZU.a.a(Jw.a(-530965311737493L), Jw.a(-530995376508565L))

  private val stringAdapter: hU<String> = moshi.f(String::class.java, sz0.d(),
        Jw.a(-531051211083413L))

  private val nullableStringAdapter: hU<String?> = moshi.f(String::class.java, sz0.d(),
        Jw.a(-531137110429333L))

  public override fun b(reader: ZU): BookListDataKey {
    reader.b()
    var primaryKey: String? = null
    var secondaryKey: String? = null
    while (reader.f()) {
      when (reader.I(options)) {
        -1 -> {
          reader.T()
          reader.U()
        }
        0 -> {
          primaryKey = stringAdapter.b(reader)
          if (primaryKey == null) {
            throw qS0.v(Jw.a(-531467822911125L), Jw.a(-531497887682197L), reader)
          }
        }
        // An explicit null is accepted here, and a repeated name overwrites the earlier value.
        1 -> secondaryKey = nullableStringAdapter.b(reader)
      }
    }
    reader.d()
    // Only primaryKey is checked, so an object carrying just the first property still yields a
    // key, with secondaryKey null.
    if (primaryKey == null) {
      throw qS0.n(Jw.a(-531527952453269L), Jw.a(-531558017224341L), reader)
    }
    return BookListDataKey(
      primaryKey,
      secondaryKey
    )
  }

  public override fun j(writer: pV, value: BookListDataKey?) {
    // A null key is refused with NullPointerException rather than written.
    if (value == null) {
      throw NullPointerException(Jw.a(-531618146766485L))
    }
    writer.b()
    writer.j(Jw.a(-531888729706133L))
    stringAdapter.j(writer, value.bookId)
    writer.j(Jw.a(-531918794477205L))
    nullableStringAdapter.j(writer, value.year)
    writer.e()
  }

  public override fun toString(): String =
      StringBuilder(37).append(Jw.a(-531214419840661L))
      .append(Jw.a(-531308909121173L)).append(')').toString()
}
