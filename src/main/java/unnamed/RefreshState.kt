package unnamed

/**
 * Marks the books and the records as changed since the last backup (false: not synced), as RecordActions does for
 * the records edited on the record screens.
 */
object RefreshState {
    @JvmStatic
    fun setBooksDirty(synced: Boolean) {
        Kv.get().putBoolean("books_synced", synced)
    }

    @JvmStatic
    fun setRecordsDirty(synced: Boolean) {
        RecordActions.markChanged(synced)
    }
}
