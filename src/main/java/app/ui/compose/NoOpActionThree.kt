package app.ui.compose

/**
 * A single shared () -> Unit instance; its invoke does nothing.
 */
object NoOpActionThree : () -> Unit { override fun invoke() {} }
