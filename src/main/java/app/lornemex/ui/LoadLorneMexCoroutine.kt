/*
 * Suspending loader that marks the artwork as loading and fetches the item by id. If a player
 * exists, it queues the item's archive URL at the saved position and prepares it. The audio-only
 * flag is stored last.
 */
package app.lornemex.ui

import androidx.media3.common.MediaItem
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.lornemex.detail.clip.post.PostLorneMexViewModel
import kotlinx.coroutines.CoroutineScope

class LoadLorneMexCoroutine(
    private val viewModel: PostLorneMexViewModel,
    private val lorneMexId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableUiState.value = viewModel.uiState().copy(
            artworkLoadState = LoadState.LOADING
        )
        // A thrown error here skips the player setup and the audio-only update.
        val lorneMex = viewModel.repository.userApiClient.getLorneMex(lorneMexId)
        viewModel.uiState().player?.apply {
            setMediaItem(
                MediaItem.fromUri(lorneMex.archiveUrl),
                viewModel.uiState().artworkPositionMillis
            )
            prepare()
        }
        viewModel.mutableUiState.value = viewModel.uiState().copy(
            isAudioOnly = lorneMex.isAudioOnly
        )
    }
}
