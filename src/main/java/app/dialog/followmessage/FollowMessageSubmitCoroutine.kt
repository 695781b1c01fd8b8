package app.dialog.followmessage

import jp.co.oblato.fenleno.core.ui.common.FollowMessageDialogViewModel

internal suspend fun FollowMessageDialogViewModel.followMessageSubmitCoroutine(userId: Int) {
    // This is cleared before the request, so sending stays off while the request runs.
    sendStatus.value = false
    val value = messageInput.value.orEmpty()
    repository.followUser(userId, value.trim())
    sendEvent.value = Unit
}
