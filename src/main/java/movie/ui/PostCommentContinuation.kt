/*
 * Posts the text typed into commentsSource for targetCommentId at the current playback position.
 * It then clears the input and inserts the posted text locally under the id the server assigned.
 * Logged-out users get an AccountErrorEvent instead. PostCommentContinuation runs this as a
 * coroutine block.
 */
package movie.ui

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.api.client.MovieApiClient
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.movie.CommentsViewModel

suspend fun CommentsViewModel.postComment() {
    if (!accountRepository.isLoggedIn) {
        eventBus.emitEvent(
            AccountErrorEvent(
                AccountErrorType.NOT_LOGGED_IN,
                LoginRequiredAction.MOVIE_POST_COMMENT
            )
        )
        return
    }
    // Returns without posting when the input is null or empty; whitespace-only text is still sent.
    val text = (commentsSource.value as String?)?.takeIf { it.isNotEmpty() } ?: return
    // Newlines become spaces, e.g. "hi\nall" is sent as "hi all", and the same text is inserted
    // locally.
    val trimmed = text.replace("\n", " ")
    // Read once, so the request and the local comment carry the same playback time.
    val elapsed = playbackElapsed
    val target = targetCommentId
    val body = movieRepository.movieApiClient.postComments(target, MovieApiClient.PostCommentRequest(elapsed, trimmed))
    // Cleared only after the request returns, so a failed post leaves the typed text in place.
    commentsSource.value = ""
    insertComment(TextComment(body.id, trimmed, elapsed))
}

/** The block CommentsViewModel.resetCheerState launches to post the typed comment. */
class PostCommentContinuation(
    private val model: CommentsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = model.postComment()
}
