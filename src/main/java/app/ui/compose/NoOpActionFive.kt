package app.ui.compose

/**
 * A single shared () -> Unit whose invoke does nothing at all.
 */
object NoOpActionFive : () -> Unit { override fun invoke() {} }
