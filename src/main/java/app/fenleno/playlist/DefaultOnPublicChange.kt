/*
 * No-op handler used as the screen's default, so public-flag toggles are ignored.
 */
package app.fenleno.playlist

object DefaultOnPublicChange : (Boolean) -> Unit {
    override fun invoke(public: Boolean) {
    }
}
