/*
 * No-op click handler used as the screen's default for creating a playlist.
 */
package app.fenleno.playlist

object DefaultOnCreateClick : () -> Unit {
    override fun invoke() {
    }
}
