package app.ui.compose

/**
 * A single shared callback object; invoking it has no effect.
 */
object NoOpActionFour : () -> Unit { override fun invoke() {} }
