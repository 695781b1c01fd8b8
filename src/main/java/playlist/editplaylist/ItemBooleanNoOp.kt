/*
 * Callback taking a playlist item and a Boolean; it ignores both.
 */
package playlist.editplaylist

import app.playlist.ui.PlaylistItemUiModel

object ItemBooleanNoOp : Function2<PlaylistItemUiModel, Boolean, Unit> {
    override fun invoke(a: PlaylistItemUiModel, b: Boolean) {}
}
