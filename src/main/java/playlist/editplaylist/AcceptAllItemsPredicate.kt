package playlist.editplaylist

import app.playlist.reorderable.PlaylistItemKey

/**
 * Returns true for every key, so no item is excluded.
 */
object AcceptAllItemsPredicate : Function1<PlaylistItemKey, Boolean> {
    override fun invoke(it: PlaylistItemKey): Boolean = true
}
