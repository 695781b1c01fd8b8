package app.artistsongs

/**
 * No-op action implementation.
 *
 * no-op アクション実装。
 */
object NoOpAction : () -> Unit {
    /**
     * Returns Unit with no side effects, for slots that need a () -> Unit.
     */
    override fun invoke() = Unit
}
