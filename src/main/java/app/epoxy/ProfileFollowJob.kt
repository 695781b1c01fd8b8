/*
 * Toggles whether the user follows a profile. A logged-out user gets an account error event
 * instead, and nothing else changes. Otherwise the repository follows or unfollows, and both local
 * flags are flipped.
 */
package app.epoxy

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.response.Profile
import jp.co.oblato.fenleno.profile.ProfileViewModel

internal suspend fun profileFollowJob(viewModel: ProfileViewModel, isFollowing: Boolean, profile: Profile) {
    if (!viewModel.accountRepository.isLoggedIn) {
        viewModel.eventBus.emitEvent(
            AccountErrorEvent(AccountErrorType.NOT_LOGGED_IN, LoginRequiredAction.PROFILE_FOLLOW),
        )
        // The event names PROFILE_FOLLOW as the action that required login.
        return
    }
    // isSnsLinkable stays false while the request runs. It is set back to true only after the
    // request returns, so an exception from the repository leaves it false.
    viewModel.isSnsLinkable.value = false
    if (isFollowing) {
        viewModel.profileRepository.unfollowUser(profile.id)
    } else {
        viewModel.profileRepository.followUser(profile.id, null)
    }
    // Both copies take the inverted value. For example, true becomes false after an unfollow.
    profile.isFollowing = !isFollowing
    viewModel.isFollowing.value = !isFollowing
    viewModel.isSnsLinkable.value = true
}
