package app.artistsongs

/**
 * No-op callback implementation.
 *
 * no-op コールバック実装。
 */
object NoOpCallback : () -> Unit {
    /**
     * Does nothing when called; usable wherever a () -> Unit callback is required.
     */
    override fun invoke() = Unit
}
