package app.groups

/** Callback that does nothing. */
class EmptyAction3 : () -> Unit {

    override fun invoke() {
    }

    /**
     * Stateless, so one shared instance serves every caller.
     */
    companion object {
        /**
         * Exposes INSTANCE to Java as a plain static field.
         */
        @JvmField
        val INSTANCE = EmptyAction3()
    }
}
