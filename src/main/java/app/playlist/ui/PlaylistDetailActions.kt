package app.playlist.ui

import android.content.Context
import androidx.navigation.NavController
import app.image.DispatchLambda
import app.navigation.CoreNavigator
import jp.co.oblato.fenleno.data.entity.MovieUiModel

/** A movie row's secondary action on the playlist screen passes the row's movie. */
typealias PlaylistNoteItem = MovieUiModel

/** Opens the playlist's movies in the player, starting at the row at [index]. */
internal fun dispatch(uiState: PlaylistDetailUiState, context: Context, index: Int, navigator: CoreNavigator) {
    DispatchLambda(uiState, context, 8, navigator).invoke(index)
}

/** Opens the profile of the playlist's owner. */
internal fun userClick(context: Context, userId: Int, navigator: CoreNavigator) {
    context.startActivity(navigator.profileIntent(userId))
}

/** Opens "add to playlists" for the movie with [movieId]. */
internal fun navigate(navController: NavController, movieId: Int) {
    navController.navigate("add_to_playlist/$movieId/false")
}
