/*
 * Gives each playlist row's lazy-list key, which is its item id.
 */
package playlist.editplaylist

import app.playlist.ui.PlaylistItemUiModel

object MovieKeySelector : (PlaylistItemUiModel) -> Any {
    override fun invoke(item: PlaylistItemUiModel): Any {
        return item.id
    }
}
