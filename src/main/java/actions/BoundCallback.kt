package actions

/** A click handler bound to one item: invoking it passes that item to the handler. kind tells the slots of one row apart. */
class BoundCallback(private val handler: Function1<*, *>, private val item: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (handler as (Any?) -> Any?)(item)
    }
}
