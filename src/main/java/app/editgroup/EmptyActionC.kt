package app.editgroup

/** No-op action. */
object EmptyActionC : () -> Unit {
    /**
     * Empty body; calling it any number of times changes nothing.
     */
    override fun invoke() {}
}
