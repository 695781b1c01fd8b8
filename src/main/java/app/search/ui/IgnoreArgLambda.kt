package app.search.ui

/**
 * 引数を無視して何もしない Lambda 実装
 */
internal object IgnoreArgLambda : (Any) -> Unit {
  /**
   * Accepts any argument, so this one instance can serve as a no-op single-argument callback.
   */
  override fun invoke(it: Any) {
    // no-op
  }
}
