package app.editgroup

/** Ignores the given flag. */
object BooleanConsumer : (Boolean) -> Unit {
    /**
     * The flag is accepted and dropped; true and false behave alike.
     */
    override fun invoke(value: Boolean) {
    }
}
