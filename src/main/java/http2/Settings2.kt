/*
 * Stores up to ten integer settings by numeric id, with a bitmask recording which ids were set.
 * The typed getters check that mask and fall back to a default when a bit is clear, and merge
 * overlays another instance's set values onto this one.
 */
package http2

class Settings2 {
    /** Bitfield of which settings have values. */
    private var presentMask = 0

    /** Flags and their values. */
    private val values = IntArray(10)

    /**
     * Reads the slot without checking the mask, so an unset id returns 0 and an id outside 0..9
     * throws.
     */
    operator fun get(id: Int): Int = values[id]

    /** Returns the header table size, or -1 if it is not set. */
    fun headerTableSize(): Int {
        return if (presentMask and (1 shl HEADER_TABLE_SIZE) != 0) values[HEADER_TABLE_SIZE] else -1
    }

    fun initialWindowSize(): Int {
        return if (presentMask and (1 shl INITIAL_WINDOW_SIZE) != 0) values[INITIAL_WINDOW_SIZE] else 65535
    }

    fun maxConcurrentStreams(): Int {
        return if (presentMask and (1 shl MAX_CONCURRENT_STREAMS) != 0)
            values[MAX_CONCURRENT_STREAMS]
        else
            Integer.MAX_VALUE
    }

    fun maxFrameSize(defaultValue: Int): Int {
        return if (presentMask and (1 shl MAX_FRAME_SIZE) != 0) values[MAX_FRAME_SIZE] else defaultValue
    }

    operator fun contains(id: Int): Boolean {
        return presentMask shr id and 1 == 1
    }

    /**
     * Only ids present in other are copied, overwriting values here; ids absent there keep their
     * current value.
     */
    fun merge(other: Settings2) {
        for (i in 0 until COUNT) {
            if (other.contains(i)) {
                set(i, other[i])
            }
        }
    }

    /**
     * Ids outside 0 until 10 are dropped silently; for example, set(4, 100) turns on mask bit 16
     * and stores 100.
     */
    operator fun set(id: Int, value: Int): Settings2 {
        if (id >= 0 && id < values.size) {
            presentMask = presentMask or (1 shl id)
            values[id] = value
        }
        return this
    }

    fun size(): Int {
        return Integer.bitCount(presentMask)
    }

    companion object {
        /** Total number of settings. */
        @JvmField
        val COUNT = 10
        @JvmField
        val HEADER_TABLE_SIZE = 1
        /** Maximum number of concurrent streams.  */
        @JvmField
        val MAX_CONCURRENT_STREAMS = 4
        @JvmField
        val INITIAL_WINDOW_SIZE = 7
        @JvmField
        val MAX_FRAME_SIZE = 5
    }
}
