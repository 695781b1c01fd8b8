package playlist.editplaylist

import app.playlist.reorderable.PlaylistItemKey

/**
 * Accepts any two keys and has no effect when invoked.
 */
object ItemPairNoOp : Function2<PlaylistItemKey, PlaylistItemKey, Unit> {
    override fun invoke(a: PlaylistItemKey, b: PlaylistItemKey) {}
}
