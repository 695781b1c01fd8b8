/*
 * Unfollows the shown user, clears isFollowing and syncs it, and decrements currentPage into
 * followingCount only while positive, so it stops at zero.
 */
package app.rennezo

import app.ui.formatCount
import jp.co.oblato.fenleno.core.ui.movie.dialog.UserInfoDialogViewModel

suspend fun UserInfoDialogViewModel.unfollowUser() {
    hasError.value = false
    profileRepository.unfollowUser(user.id)
    user.isFollowing = false
    syncFollowing()
    if (currentPage > 0) {
        followingCount.value = formatCount(--currentPage, 10000)
    }
    hasError.value = true
}
