package app.search.ui

/**
 * 何もしない Lambda 実装
 */
internal object EmptyLambda : () -> Unit {
  /**
   * A shared instance, so callers needing a no-op callback avoid creating new lambdas.
   */
  override fun invoke() {
    // no-op
  }
}
