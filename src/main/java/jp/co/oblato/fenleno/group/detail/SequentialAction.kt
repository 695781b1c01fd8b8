package jp.co.oblato.fenleno.group.detail

class SequentialAction(
    private val kind: Int,
    private val first: Function0<Unit>,
    private val second: Function0<Unit>,
) : Function0<Unit> {

    override fun invoke() {
        runInSequence()
    }

    // every kind runs both callbacks, first before second
    fun runInSequence() {
        // If first throws, second never runs.
        first.invoke()
        second.invoke()
    }
}
