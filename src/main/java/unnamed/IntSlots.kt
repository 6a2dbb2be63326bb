/*
 * Stores up to ten ints in a fixed array, with a bitmask recording which slots putSlot has
 * written. The numbered getters return a fixed default for an unset slot, while getSlot returns
 * the raw array value, which is 0 when unset.
 */
package unnamed

public class IntSlots {

    // Bit i is set once slot i has been given a value.
    private var bitFlag = 0

    private val data = IntArray(10)

    public fun getSlot(index: Int): Int = data[index]

    public fun getSlot1(): Int = if (0x02 and bitFlag == 0) -1 else data[1]

    public fun getSlot7(): Int = if (0x80 and bitFlag == 0) 0xFFFF else data[7]

    public fun getSlot4(): Int = if (0x10 and bitFlag == 0) Int.MAX_VALUE else data[4]

    public fun getSlot5OrDefault(value: Int): Int = if (0x20 and bitFlag == 0) value else data[5]

    public fun hasSlot(index: Int): Boolean = 0x00000001 shl index and bitFlag != 0

    public fun putAll(other: IntSlots) {
        for (i in 0 until 10) {
            // Only slots that are set in other are copied; slots unset there keep their current
            // value here.
            if (other.hasSlot(i)) putSlot(i, other.getSlot(i))
        }
    }

    /**
     * Indexes outside 0..9 are silently ignored. Otherwise the bit is marked, e.g. index 4 sets
     * 0x10, so getSlot4 then yields the stored value instead of Int.MAX_VALUE and size grows by
     * one.
     */
    public fun putSlot(index: Int, value: Int): IntSlots {
        if (index < 0 || index >= data.size) return this
        bitFlag = 0x0000_0001 shl index or bitFlag
        data[index] = value
        return this
    }

    public fun size(): Int = Integer.bitCount(bitFlag)

    public companion object

}
