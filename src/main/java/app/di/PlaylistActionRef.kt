/*
 * Runs one of three no-argument actions, picked by caseIndex, on a receiver that is cast on every
 * call, so a receiver of the wrong type for its index throws.
 */
package app.di

import jp.co.oblato.fenleno.playlist.PlaylistActivity
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

/**
 * Bound reference selected by [caseIndex]: `PlaylistActivity::finish` (0),
 * `PlaylistDetailViewModel::showPlaylistItemsDeleteDialog` (1) or
 * `PlaylistDetailViewModel::showDeletePlaylistDialog` (any other value).
 */
class PlaylistActionRef(private val receiver: Any, val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        // Indexes other than 0 and 1, negatives included, all reach the last branch.
        when (caseIndex) {
            0 -> (receiver as PlaylistActivity).finish()
            1 -> (receiver as PlaylistDetailViewModel).run {
showDeleteItemsDialog()
            }
            else -> (receiver as PlaylistDetailViewModel).run {
                showDeletePlaylistDialog()
            }
        }
    }
}
