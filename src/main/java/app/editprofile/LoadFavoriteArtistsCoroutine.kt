/*
 * Loads the profile user's favourite artists, drops those with blank names and publishes the rest
 * to favoriteArtists; with no profile loaded it returns without changing anything.
 */
package app.editprofile

import jp.co.oblato.fenleno.editprofile.EditProfileViewModel

internal suspend fun loadFavoriteArtists(viewModel: EditProfileViewModel) {
    val userId = viewModel.profile?.id ?: return
    val artists = viewModel.userRepository.getFavoriteArtists(userId)
        .results
        .filter { it.favoriteArtist.name.isNotBlank() }
    // Keep at most the first five artists.
    viewModel.favoriteArtists.value = artists.slice(0 until minOf(5, artists.size))
}
