package app.groups

/** Group callback that ignores the group it gets. */
class StateConsumer2 : (ResultGroup) -> Unit {

    override fun invoke(group: ResultGroup) {
    }

    /**
     * Stateless, so one shared instance serves every caller.
     */
    companion object {
        /**
         * Exposes INSTANCE to Java as a plain static field.
         */
        @JvmField
        val INSTANCE = StateConsumer2()
    }
}
