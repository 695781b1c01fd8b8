package eventdetail

/**
 * Private singleton no-op callback, visible only inside this file.
 */
private object NoOpLambdaTwo : () -> Unit {
    override fun invoke() = Unit
}
