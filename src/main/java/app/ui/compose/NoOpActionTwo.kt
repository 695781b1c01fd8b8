package app.ui.compose

/**
 * A shared no-argument callback object whose invoke has no effect.
 */
object NoOpActionTwo : () -> Unit { override fun invoke() {} }
