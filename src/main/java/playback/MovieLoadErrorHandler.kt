package playback

import app.live.broadcaster.setPlaybackError
import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** A picked movie that can't be prepared for the live ([PrepareMovieJob]) ends as a playback error on the broadcaster's screen. */
class MovieLoadErrorHandler(private val viewModel: BroadcasterViewModel, private val movie: PlaybackMovie) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) = viewModel.setPlaybackError(exception)
}
