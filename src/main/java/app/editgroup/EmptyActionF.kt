package app.editgroup

/** No-op action. */
object EmptyActionF : () -> Unit {
    /**
     * Empty body; usable wherever a callback must be supplied.
     */
    override fun invoke() {}
}
