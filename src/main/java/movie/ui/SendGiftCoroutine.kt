/*
 * Sends a gift on the current comment target and records it locally. A logged-out user gets an
 * account error event, and a busy view model gets an error message id; neither case sends
 * anything. Otherwise it clamps the send time, posts the gift, inserts a GiftComment and adds the
 * gift's startOffset to the running amount. Finally it calls onSent and logs an analytics event.
 */
package movie.ui

import app.event.CachedSong
import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import app.ui.AnalyticsEvent
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.movie.CommentsViewModel

internal class SendGiftCoroutine(
    private val viewModel: CommentsViewModel,
    private val durationMillis: Long,
    private val gift: CachedSong,
    private val onSent: () -> Unit
) {

    suspend operator fun invoke() {
        if (!viewModel.accountRepository.isLoggedIn) {
            viewModel.eventBus.emitEvent(AccountErrorEvent(AccountErrorType.NOT_LOGGED_IN, LoginRequiredAction.MOVIE_POST_GIFT))
            return
        }

        if (viewModel.isFetching) {
            viewModel.finishEvent.value = R.string.error_cheer_or_gift_to_my_movie
            return
        }

        val msUntilRelease = 2000L
        // The time is kept at least 2000 ms before the end and never below 0. For example, a
        // duration of 10000 and an elapsed time of 9500 give 8000, and a duration of 1500 gives 0.
        val videoPlayer = viewModel.playbackElapsed.takeIf { it <= durationMillis - msUntilRelease } ?: (durationMillis - msUntilRelease).coerceAtLeast(0)
        val response = viewModel.movieRepository.sendGift(viewModel.targetCommentId, gift, videoPlayer)

        viewModel.insertComment(GiftComment(videoPlayer, response.id, gift))

        // A null amount counts as 0, so the first gift starts the total at startOffset.
        viewModel.brireToAmount.value = (viewModel.brireToAmount.value ?: 0) + gift.startOffset
        onSent.invoke()

        val logParam = HashMap<String, Any>()
        logParam["gift_id"] = gift.id.toString()
        // The same startOffset that was added to the total is logged as gift_price.
        logParam["gift_price"] = gift.startOffset
        viewModel.analyticsHelper.logEvent2(AnalyticsEvent.COMPLETE_SEND_GIFT, logParam.toMap())
    }
}
