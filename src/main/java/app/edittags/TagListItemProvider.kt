package app.edittags

/** Maps a list index to a value derived from the item at that index. */
class TagListItemProvider<T>(private val items: List<T>, private val selector: (T) -> Any?) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException for an index outside items. The lazy list only requests
     * indices below the count it was given.
     */
    override fun invoke(index: Int): Any? {
        return selector(items[index])
    }
}
