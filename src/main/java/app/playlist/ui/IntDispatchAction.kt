package app.playlist.ui

// Every kind forwards the stored value to the callback.
class IntDispatchAction(
    private val value: Int,
    private val kind: Int,
    private val callback: (Int) -> Unit
): () -> Unit {
    /**
     * Each call forwards the value fixed at construction, so each value needs its own instance.
     */
    override fun invoke() {
        when (kind) {
            0 -> callback(value)
            1 -> callback(value)
            else -> callback(value)
        }
    }
}
