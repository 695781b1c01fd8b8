/*
 * No-op handler used as the screen's default, so title edits are dropped.
 */
package app.fenleno.playlist

object DefaultOnTitleChange : (String) -> Unit {
    override fun invoke(newTitle: String) {}
}
