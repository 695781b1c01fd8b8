/*
 * Sends a follow request carrying the trimmed message, then sets sendEvent, which the dialog's
 * observer answers by dismissing; FollowMessageSubmitCoroutine runs this as a coroutine block.
 */
package app.dialog.followmessage

import jp.co.oblato.fenleno.core.ui.common.FollowMessageDialogViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun FollowMessageDialogViewModel.followMessageSubmitCoroutine(userId: Int) {
    sendStatus.value = false
    val value = messageInput.value.orEmpty()
    // Input " hi " is sent as "hi"; if followUser throws, sendEvent stays unset and sendStatus
    // remains false.
    repository.followUser(userId, value.trim())
    sendEvent.value = Unit
}

/** The coroutine block that the dialog's submit button launches; the continuation is unused. */
class FollowMessageSubmitCoroutine(
    private val viewModel: FollowMessageDialogViewModel,
    private val userId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.followMessageSubmitCoroutine(userId)
}
