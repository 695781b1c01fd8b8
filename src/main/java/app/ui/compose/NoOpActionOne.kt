package app.ui.compose

/**
 * A single shared () -> Unit object whose invoke body is empty.
 */
object NoOpActionOne : () -> Unit { override fun invoke() {} }
