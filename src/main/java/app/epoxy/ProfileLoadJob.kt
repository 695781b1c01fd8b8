/*
 * Loads a profile screen's data. When no id is known yet, it first resolves one from
 * viewModel.userId. It then fetches the profile and the broadcasting live concurrently, binds the
 * results and marks loading as successful.
 */
package app.epoxy

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.BroadcastingLive
import jp.co.oblato.fenleno.profile.ProfileViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun profileLoadJob(scope: CoroutineScope, viewModel: ProfileViewModel, attempts: Ref.IntRef) {
    // A negative element means no id is resolved yet. The resolved id is written into attempts,
    // which both loaders receive, and userId is cleared so the lookup is not repeated.
    if (attempts.element < 0) {
        viewModel.userId?.let { nickname ->
            attempts.element = viewModel.profileRepository.getUserId(nickname)
            viewModel.userId = null
            viewModel.userIdLive.value = attempts.element
            // For the own profile, loading is handed to loadProfile and the parallel fetch is
            // skipped.
            if (viewModel.isOwnProfile()) {
                viewModel.loadProfile()
                return
            }
        }
    }
    // Profile and broadcasting live are requested in parallel
    val profileResult = scope.async { ProfileDataLoader(viewModel, attempts) }
    val liveResult = scope.async { BroadcastingLiveLoader(viewModel, attempts) }
    // The profile is awaited first, so a failure there throws before the live response is read.
    viewModel.bindProfile(profileResult.await())
    val liveResp = liveResult.await()
    // Any code other than 200 clears isFavoritesLoaded. A 200 with a null body leaves the previous
    // value in place.
    if (liveResp.code() == 200) {
        (liveResp.body() as BroadcastingLive?)?.let { viewModel.isFavoritesLoaded.value = it }
    } else {
        viewModel.isFavoritesLoaded.value = null
    }
    viewModel.loadState.value = LoadState.SUCCESS
}
