/*
 * Draws the followed-movies screen from the view model's current state inside a pull-to-refresh
 * box. With no movies it shows a paging placeholder wrapping the empty-state content; otherwise it
 * shows an adaptive grid of movie cells followed by a loading footer. A pending error is cleared
 * from the state and then shown as a toast. FollowingMoviesActions objects built with different
 * ids serve as the refresh, placeholder and scroll-to-end callbacks.
 */
package app.home.followingmovie

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.compose.AdaptiveGridCells
import app.ui.compose.PagingPlaceholder
import app.ui.compose.MovieGridCell
import app.ui.compose.OnScrolledToEnd
import jp.co.oblato.fenleno.data.entity.response.Movie
import app.ui.showErrorToast
import jp.co.oblato.fenleno.home.followingmovie.FollowingMoviesViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FollowingMoviesGrid(viewModel: FollowingMoviesViewModel, onMovieClick: (List<Movie>, Int) -> Unit, onNavigateToRecommendedMovies: () -> Unit) {
    val state = viewModel.getState()
    val isRefreshing = state.refreshing
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh = FollowingMoviesActions(viewModel, 4))
    // The error is written back as null before the toast is shown, so a later recomposition reads
    // no error and the same toast does not appear again.
    state.error?.let { message ->
        viewModel.uiState.value = state.copy(error = null)
        LocalContext.current.showErrorToast(message)
    }
    Box(modifier = Modifier.pullRefresh(pullRefreshState).fillMaxSize()) {
        if (state.movies.isEmpty()) {
            PagingPlaceholder(
                state.loadState,
                FollowingMoviesActions(viewModel, 1),
                Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            ) {
                // EmptyStateContent returns a composable, and the trailing call draws it inside
                // the placeholder.
                EmptyStateContent(onNavigateToRecommendedMovies)()
            }
        } else {
            val gridState = rememberLazyGridState()
            LazyVerticalGrid(
                columns = AdaptiveGridCells(160.dp.value),
                modifier = Modifier.fillMaxSize(),
                state = gridState,
                contentPadding = PaddingValues(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The state holds movies as List<*>, so the list is cast here and again in the
                // click handler. The click receives the whole list plus the tapped index rather
                // than the single movie.
                itemsIndexed(state.movies as List<Movie>) { index, movie ->
                    MovieGridCell(movie, onClick = { onMovieClick(state.movies as List<Movie>, index) })
                }
                // Paging footer with the load state and a retry action
                item { ItemContentLambda(0, state, viewModel).renderItem(this) }
            }
            // The same gridState is used by the grid and this watcher, so reaching the last item
            // fires the action with id 3.
            OnScrolledToEnd(gridState, FollowingMoviesActions(viewModel, 3))
        }
        // The indicator is the last child of the Box, so it draws over both the placeholder and
        // the grid.
        PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}
