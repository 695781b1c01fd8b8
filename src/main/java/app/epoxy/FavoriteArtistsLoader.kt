/*
 * Loads the viewed user's favorite artists into the view model and keeps at most five whose names
 * are not blank. When no user id is set, it clears the list and stops refreshing.
 */
package app.epoxy

import jp.co.oblato.fenleno.profile.ProfileViewModel

internal suspend fun FavoriteArtistsLoader(viewModel: ProfileViewModel) {
    if (viewModel.userIdLive.value == null) {
        viewModel.favoriteArtistsLive.value = listOf()
        viewModel.isRefreshing.postValue(false)
    } else {
        viewModel.userIdLive.value?.let {
            viewModel.profileRepository.getFavoriteArtists(it).let { response ->
                if (viewModel.isOwnProfile()) {
                    // On the own profile, the refreshing flag is posted as true only when the
                    // response has no artists.
                    viewModel.isRefreshing.postValue(response.results.isEmpty())
                }
                viewModel.favoriteArtistsLive.value = response.results
                    .filter { result ->
                        result.favoriteArtist.name.isNotBlank()
                    }
                    .let { artists ->
                        artists.slice(0 until minOf(5, artists.size))
                    }
            }
        }
    }
}
