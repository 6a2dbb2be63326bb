/*
 * Reads the picked document as UTF-8 JSON, takes the array stored under one top-level key and
 * decodes it into UserBookData entries appended to the caller's list. read turns any exception
 * into a true result instead of letting it propagate.
 */
package com.torritor.flaaash.setting

import android.content.ContentResolver
import android.net.Uri
import com.torritor.flaaash.data.user.UserBookData
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.Jw

internal class FlaaashEntriesReader(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val list: MutableList<UserBookData>,
) {
    // Returns true when the file could not be read or decoded.
    fun read(): Boolean {
        return runCatching { readEntries() }.isFailure
    }

    private fun readEntries() {
        // A missing stream adds nothing, yet read still reports success, so callers must also
        // treat an empty list as failure.
        val inputStream = resolver.openInputStream(uri) ?: return
        val contents = inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
        val moshi = Moshi.Builder().build()
        // An absent key or a JSON null yields no entries, and a top level that is not an object
        // throws ClassCastException, which read reports as failure.
        val books = (moshi.adapter(Any::class.java).fromJson(contents) as Map<*, *>)[Jw.a(-463336756694677L)] as List<*>? ?: return
        val entries = moshi.adapter<List<UserBookData>>(Types.newParameterizedType(List::class.java, UserBookData::class.java))
            .fromJsonValue(books)!!
        // Entries are appended only after the whole array decodes, so a decoding error leaves the
        // list untouched.
        list.addAll(entries)
    }
}
