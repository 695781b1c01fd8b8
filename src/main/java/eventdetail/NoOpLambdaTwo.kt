package eventdetail

/**
 * Singleton no-op callback.
 */
object NoOpLambdaTwo : () -> Unit {
    override fun invoke() = Unit
}
