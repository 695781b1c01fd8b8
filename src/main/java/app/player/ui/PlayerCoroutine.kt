package app.player.ui

import androidx.media3.common.MediaItem
import jp.co.oblato.fenleno.editartwork.EditArtworkViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block PlayerSetupAction launches once the player exists: loads the chosen media into it at
 * the view model's start position. Does nothing if the URL can't be resolved or there is no player.
 */
class PlayerCoroutine(
    private val viewModel: EditArtworkViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resourceUrl = viewModel.resolveResourceUrl() ?: return
        val player = viewModel.uiState.value.player ?: return
        player.setMediaItem(MediaItem.fromUri(resourceUrl), viewModel.positionMillis)
        player.prepare()
    }
}
