/*
 * Loads the view model's resolved resource into its player at the stored position, doing nothing
 * when either the URL or the player is missing.
 */
package app.player.ui

import androidx.media3.common.MediaItem
import jp.co.oblato.fenleno.editartwork.EditArtworkViewModel

suspend fun LoadMediaItemCoroutine(receiver: EditArtworkViewModel) {
    val resourceUrl = receiver.resolveResourceUrl() ?: return
    val player = receiver.uiState.value.player ?: return
    val mediaItem = MediaItem.fromUri(resourceUrl)
    player.setMediaItem(mediaItem, receiver.positionMillis)
    player.prepare()
}
