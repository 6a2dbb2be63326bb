package com.torritor.flaaash

/** Told to reload the books and the records after a screen has changed them (ImportDataDialog). */
interface RefreshListener {
    /**
     * Each call reloads one kind of data, so a caller may send either or both.
     */
    fun refreshBooks()
    fun refreshRecords()
}
