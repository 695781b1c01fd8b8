package app.ui.compose

/**
 * A shared callback object; calling invoke does nothing and returns.
 */
object NoOpActionSix : () -> Unit { override fun invoke() {} }
