/*
 * Follows the shown user via profileRepository, marks them followed, increments currentPage and
 * shows it as followingCount, clearing hasError first and setting it last.
 */
package app.rennezo

import app.ui.formatCount
import jp.co.oblato.fenleno.core.ui.movie.dialog.UserInfoDialogViewModel

suspend fun UserInfoDialogViewModel.followUser2() {
    hasError.value = false
    profileRepository.followUser(user.id, null)
    user.isFollowing = true
    currentPage++
    syncFollowing()
    followingCount.value = formatCount(currentPage, 10000)
    hasError.value = true
}
