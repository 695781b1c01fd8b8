package app.group.feed

/** A no-op callback for compose parameters where a call site doesn't observe the event. */
internal object NoOpResetAction : () -> Unit { override fun invoke() = Unit }
