/*
 * Wraps an Int code in an inline value class and exposes shared instances for the codes 0, 1 and 2
 * through companion getters.
 */
package unnamed

@JvmInline
value class RecordType internal constructor(val type: Int) {
    companion object RecordTypeCompanion {
        private val TYPE_ZERO = RecordType(0)
        private val TYPE_ONE = RecordType(1)
        private val TYPE_TWO = RecordType(2)

        val typeTwo
            get() = TYPE_TWO
        val typeOne
            get() = TYPE_ONE
        val typeZero
            get() = TYPE_ZERO
    }
}
