package app.editgroup

/**
 * Ignores the given flag.
 */
object BooleanConsumerB : (Boolean) -> Unit {
    /**
     * Ignores its argument entirely, so any flag value is harmless.
     */
    override fun invoke(value: Boolean) {
    }
}
