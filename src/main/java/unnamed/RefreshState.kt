package unnamed

/**
 * Marks the books and the records as changed since the last backup (false: not synced), as RecordActions does for
 * the records edited on the record screens; a successful backup marks both synced (BmobApi.syncBookListData).
 */
object RefreshState {
    const val KEY_BOOKS_SYNCED = "books_synced"

    @JvmStatic
    fun setBooksDirty(synced: Boolean) {
        // The value is stored as given: true means synced, false means changed since the last
        // backup.
        Kv.get().putBoolean(KEY_BOOKS_SYNCED, synced)
        RecordActions.refresh()
    }

    @JvmStatic
    fun setRecordsDirty(synced: Boolean) {
        // Records keep their own flag, passed on unchanged.
        RecordActions.markChanged(synced)
    }
}
