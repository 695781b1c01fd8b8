package app.groups

class GroupClickAction(
    private val callback: (ResultGroup) -> Unit,
    private val group: ResultGroup,
    // Every kind runs the same callback.
    private val kind: Int,
) : Function0<Unit> {

    /**
     * The click always passes the group given at construction.
     */
    override fun invoke() {
        callback(group)
    }
}
