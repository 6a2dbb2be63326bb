package unnamed

/**
 * Whether the local records are in step with the last backup. Any change to a record marks them
 * as not synced.
 */
object RecordActions {
    private const val KEY_SYNCED = "records_synced"

    @JvmStatic
    fun markChanged(synced: Boolean) {
        Kv.get().putBoolean(KEY_SYNCED, synced)
    }
}
