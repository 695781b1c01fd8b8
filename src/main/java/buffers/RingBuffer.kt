package buffers

/** Keeps the last [capacity] items added; older ones are dropped. */
class RingBuffer(val capacity: Int) {
    private val items = arrayOfNulls<DoubleArray>(capacity)
    private var next = 0
    var size = 0
        private set

    fun add(item: DoubleArray) {
        items[next] = item
        next = (next + 1) % capacity
        if (size < capacity) size++
    }

    /** Index 0 is the oldest item kept. */
    operator fun get(index: Int): DoubleArray = items[(next - size + index + capacity) % capacity]!!
}
