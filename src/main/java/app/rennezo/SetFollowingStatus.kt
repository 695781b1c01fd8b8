/*
 * Asks profileRepository whether the shown user is followed, stores the answer on user and syncs
 * it; launchSetFollowingStatus runs this in viewModelScope with a caller-supplied handler.
 */
package app.rennezo

import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.core.ui.movie.dialog.UserInfoDialogViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

private suspend fun UserInfoDialogViewModel.setFollowingStatus() {
    hasError.value = false
    user.isFollowing = profileRepository.isFollowingUser(user.id)
    syncFollowing()
    // Reached only if the repository call did not throw; otherwise hasError stays false.
    hasError.value = true
}

/** Launches [setFollowingStatus] in the view model's scope; a failure goes to [handler]. */
fun launchSetFollowingStatus(model: UserInfoDialogViewModel, handler: CoroutineExceptionHandler) {
    model.viewModelScope.launch(handler) { model.setFollowingStatus() }
}
