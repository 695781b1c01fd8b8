/*
 * Fetches the user's profile into the view model's counts and LiveData fields, then launches a
 * second coroutine that loads favourite artists; launchLoadProfile starts the whole job in
 * viewModelScope with a caller-supplied handler.
 */
package app.rennezo

import androidx.lifecycle.viewModelScope
import app.ui.formatCount
import jp.co.oblato.fenleno.core.ui.movie.dialog.UserInfoDialogViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

private suspend fun UserInfoDialogViewModel.loadProfile() {
    // プロフィールを取得する
    profileRepository.getUserProfile(user.id).run {
        this@loadProfile.totalCount = followsCount
        this@loadProfile.currentPage = followersCount
        this@loadProfile.nextCursor = reportUrl
        this@loadProfile.description.value = selfIntroduction.orEmpty()
        // Uses the same rule as the fragment's UserDetail branch: true when loading is set or a
        // report URL is present.
        this@loadProfile.avatarUrl.value = loading || !nextCursor.isNullOrEmpty()
        this@loadProfile.followerCount.value = formatCount(this@loadProfile.totalCount, 10000)
        this@loadProfile.followingCount.value = formatCount(this@loadProfile.currentPage, 10000)
        this@loadProfile.loadingState.value = isOfficialUser
        this@loadProfile.nickname.value = isLiveAvailableUser
    }
    viewModelScope.launch(UserInfoDialogContinuation(this, 2)) {
        // お気に入りアーティストを取得する
        profileRepository.getFavoriteArtists(user.id)
        profileRepository.getFavoriteArtists(user.id)
            .results
            .map { it.favoriteArtist }
            .filter { it.name.isNotBlank() }
            .let { it.slice(0 until Math.min(5, it.size)) }
            .apply(badges::setValue)
        // Reached only once badges has been set without an exception.
        isBlocked.value = true
    }
}

/** Launches [loadProfile] in the view model's scope; a failure goes to [handler]. */
fun launchLoadProfile(model: UserInfoDialogViewModel, handler: CoroutineExceptionHandler) {
    model.viewModelScope.launch(handler) { model.loadProfile() }
}
