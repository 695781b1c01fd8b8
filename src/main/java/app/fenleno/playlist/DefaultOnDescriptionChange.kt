/*
 * No-op handler used as the screen's default, so description edits are dropped.
 */
package app.fenleno.playlist

object DefaultOnDescriptionChange : (String) -> Unit {
    override fun invoke(newDescription: String) {}
}
