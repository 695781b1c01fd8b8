package app.rennezo

import jp.co.oblato.fenleno.core.ui.movie.dialog.UserInfoDialogViewModel

private suspend fun UserInfoDialogViewModel.setFollowingStatus() {
    // If the lookup throws, hasError stays false.
    hasError.value = false
    // Replaces the local flag with the repository's answer and leaves counts unchanged.
    user.isFollowing = profileRepository.isFollowingUser(user.id)
    syncFollowing()
    hasError.value = true
}
