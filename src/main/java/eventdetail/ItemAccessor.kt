package eventdetail

class ItemAccessor(private val items: List<*>, private val kind: Int)  : Function1<Int, Any?> {
    // Reads the item so an out-of-range index still fails; the result is always null.
    override fun invoke(p1: Int): Any? {
        // Valid p1 is 0 until items.size; for example, a list of 3 accepts 0 to 2.
        items[p1]
        return null
    }

}
