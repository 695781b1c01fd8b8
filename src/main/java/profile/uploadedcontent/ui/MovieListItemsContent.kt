/*
 * Draws one row of the uploaded-movie list, followed by a divider, and tints pinned movies.
 */
package profile.uploadedcontent.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.compose.ListDivider
import app.ui.compose.MovieItem
import jp.co.oblato.fenleno.data.entity.MovieUiModel

@Composable
internal fun LazyItemScope.MovieListItemsContent(
    movies: List<MovieUiModel>,
    index: Int,
    onMovieClick: (Int) -> Unit,
    onPinToggle: (MovieUiModel) -> Unit,
    isOwnProfile: Boolean,
    onMenuClick: (MovieUiModel) -> Unit,
    onDeleteClick: (MovieUiModel) -> Unit,
) {
    // index must be a valid index into movies, or this throws.
    val movie = movies[index]
    // For example, a pinned movie gets the primary colour at 8% alpha. Any other movie uses the
    // plain surface colour.
    val containerColor = if (movie.isPinned) MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)
    else MaterialTheme.colorScheme.surface
    MovieItem(
        movie = movie,
        modifier = Modifier.background(containerColor),
        onClick = remember(onMovieClick, index) { { onMovieClick(index) } },
        favoriteAction = { onPinToggle(movie) },
        rowContent = { MovieItemRowContent(isOwnProfile, movie, onMenuClick, onDeleteClick) },
    )
    ListDivider()
}
