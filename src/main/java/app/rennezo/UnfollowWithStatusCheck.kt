/*
 * Blocks the shown user through accountRepository; if they were followed, clears that, syncs and
 * decrements currentPage no lower than zero, then fires followEvent.
 */
package app.rennezo

import app.ui.formatCount
import jp.co.oblato.fenleno.core.ui.movie.dialog.UserInfoDialogViewModel

suspend fun UserInfoDialogViewModel.unfollowWithStatusCheck() {
    isLoaded.value = false
    accountRepository.blockUser(user.id)
    if (user.isFollowing) {
        user.isFollowing = false
        syncFollowing()
        if (currentPage > 0) {
            followingCount.value = formatCount(--currentPage, 10000)
        }
    }
    isLoaded.value = true
    followEvent.value = Unit
}
