/*
 * Runs as a coroutine body that posts the current comment input for a live when the user is logged
 * in. Otherwise it emits a not-logged-in event tagged LIVE_POST_COMMENT on the view model's event
 * bus.
 */
package app.audience

import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.live.audience.AudienceViewModel
import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import kotlinx.coroutines.CoroutineScope

class PostCommentAction(private val model: AudienceViewModel, private val liveId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (model.accountRepository.isLoggedIn) {
            val value = model.commentInput.value
            // A null input sends nothing and leaves the field unchanged.
            if (value != null) {
                // Newlines become spaces, so "a\nb" is sent as "a b".
                val comment = value.toString().replace("\n", " ")
                val repository = model.liveRepository
                val request = LiveApiClient.PostCommentRequest(comment)
                repository.liveApiClient.postComment(liveId, request)
                // The input is cleared only after postComment returns. If that call throws, the
                // typed text stays in the field.
                model.commentInput.postValue("")
            }
        } else {
            val event = AccountErrorEvent(AccountErrorType.NOT_LOGGED_IN, LoginRequiredAction.LIVE_POST_COMMENT)
            model.eventBus.emitEvent(event)
        }
    }
}
