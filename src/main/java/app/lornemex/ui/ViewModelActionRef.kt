/*
 * Callback that runs one of three view model actions chosen by kind: 0 posts the clip, 1 loads the
 * archive, and any other value refreshes. Posting needs an id, a selected range and artwork. It
 * then runs in the view model's scope with an error handler.
 */
package app.lornemex.ui

import android.media.ThumbnailUtils
import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.lornemex.detail.clip.post.PostLorneMexViewModel
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class ViewModelActionRef(private val viewModel: PostLorneMexViewModel, private val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // If any of these three is null, the call returns without posting or changing
                // state.
                val lorneMexId = viewModel.lorneMexId ?: return
                val selectedRange = viewModel.selectedRange ?: return
                val artwork = viewModel.uiState().artwork ?: return
                viewModel.viewModelScope.launch(PostLorneMexErrorHandler(viewModel, 2)) {
                    // Disables the post button before the request is sent.
                    viewModel.mutableUiState.value = viewModel.uiState().copy(postButtonEnabled = false)
                    // Scales and center-crops the artwork to a 360 by 360 square.
                    val thumbnail = ThumbnailUtils.extractThumbnail(
                        /* source = */ artwork,
                        /* width = */ 360,
                        /* height = */ 360
                    )
                    // Range ends are rounded to whole milliseconds, so 1234.6 gives 1235. The
                    // title is trimmed, so ' Live ' is sent as 'Live'.
                    viewModel.playbackRepository.createLorneMex(
                        /* lorneMexId = */ lorneMexId,
                        /* inMs = */ selectedRange.start.roundToInt(),
                        /* outMs = */ selectedRange.endInclusive.roundToInt(),
                        /* thumbnail = */ thumbnail,
                        /* songId = */ viewModel.uiState().setlist?.songId,
                        /* title = */ viewModel.uiState().title.trim(),
                        /* tags = */ viewModel.uiState().tags as List<String>,
                        /* isPublic = */ viewModel.uiState().isPublic,
                        /* toFavorite = */ viewModel.uiState().addSongToFavorites,
                        /* eventId = */ viewModel.uiState().eventId
                    )
                    // Set only after createLorneMex returns. A failure goes to the error
                    // handler instead.
                    viewModel.mutableUiState.value = viewModel.uiState().copy(postCompletedEvent = Unit)
                }
            }
            1 -> viewModel.loadArchive()
            else -> viewModel.refresh()
        }
    }
}
