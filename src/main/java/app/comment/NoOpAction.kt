package app.comment

/**
 * NoOp アクション
 */
val NoOpAction: () -> Unit = {}
