/*
 * Builds the uploaded-contents tabs as lazy list content: a tab label composable and two
 * LazyListScope extensions that append rows to the caller's list. Each row is followed by a
 * divider, and a LoadingFooter wired to onRetry is added as the last item while more pages remain.
 * Click callbacks capture each row's model, so the caller receives the tapped item.
 */
package profile.uploadedcontent.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.event.CachedMovie
import app.ui.compose.ListDivider
import app.ui.compose.LoadingFooter
import app.ui.compose.LorneMexItem
import app.ui.compose.MovieItem
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState

/** The label of a contents tab: its kind and how many there are. */
@Composable
fun ContentsKindLabel(kind: ContentsKind, uiState: UploadedContentsUiState) {
    Text(
        text = when (kind) {
            // The count is the format argument of the tab's string resource; for example, a
            // moviesCount of 3 is formatted into the movies label.
            ContentsKind.MOVIE -> stringResource(R.string.contents_kind_movies, uiState.moviesCount)
            ContentsKind.LIVE_ARCHIVE -> stringResource(R.string.contents_kind_live_archives, uiState.liveArchivesCount)
        },
    )
}

/**
 * The movie tab's rows: movies saved on the device first, then the posted ones, then a loading
 * row while more pages exist. Only the own profile gets the update and delete actions.
 */
fun LazyListScope.movieListContent(
    isOwnProfile: Boolean,
    movies: List<MovieUiModel>,
    localMovies: List<CachedMovie>,
    loadState: PagingLoadState,
    onMovieClick: (MovieUiModel) -> Unit,
    onMovieGiftSenderRankingClick: (MovieUiModel) -> Unit,
    onDeleteMovieClick: (MovieUiModel) -> Unit,
    onUpdateMovieButtonClick: (MovieUiModel) -> Unit,
    onLocalMovieClick: (CachedMovie) -> Unit,
    onDeleteLocalMovieClick: (CachedMovie) -> Unit,
    onRetry: () -> Unit,
) {
    // Local rows come first because they are emitted before the posted movies. A local row's retry
    // action is handed to onDeleteLocalMovieClick.
    items(localMovies) { localMovie ->
        LocalMovieItem(localMovie, onClick = { onLocalMovieClick(localMovie) }, onRetry = { onDeleteLocalMovieClick(localMovie) })
        ListDivider()
    }
    items(movies) { movie ->
        MovieItem(
            movie = movie,
            onClick = { onMovieClick(movie) },
            onSenderClick = { onMovieGiftSenderRankingClick(movie) },
            trailingContent = if (isOwnProfile) {
                {
                    UpdateButton { onUpdateMovieButtonClick(movie) }
                    DeleteButton { onDeleteMovieClick(movie) }
                }
            } else {
                null
            },
        )
        ListDivider()
    }
    // The footer shows loading or retry for the current page until endOfPaginationReached becomes
    // true; after that, no footer item is added.
    if (!loadState.endOfPaginationReached) {
        item { LoadingFooter(loadState, onRetry) }
    }
}

/** The live archive tab's rows, then a loading row on the own profile. */
fun LazyListScope.pagedMovieListContent(
    showLoadingFooter: Boolean,
    movies: List<LorneMexUiModel>,
    loadState: PagingLoadState,
    onMovieClick: (LorneMexUiModel) -> Unit,
    onMovieGiftSenderRankingClick: (LorneMexUiModel) -> Unit,
    onUpdateMovieButtonClick: (LorneMexUiModel) -> Unit,
    onRetry: () -> Unit,
) {
    items(movies) { lorneMex ->
        LorneMexItem(lorneMex, { onMovieClick(lorneMex) }, { onMovieGiftSenderRankingClick(lorneMex) }) {
            // showLoadingFooter also gates the update button, and only archives whose isAvailable
            // is true get one, so other rows have no trailing action.
            if (showLoadingFooter && lorneMex.isAvailable) UpdateButton { onUpdateMovieButtonClick(lorneMex) }
        }
        ListDivider()
    }
    // When showLoadingFooter is false, no footer is added even if more pages remain.
    if (showLoadingFooter && !loadState.endOfPaginationReached) {
        item { LoadingFooter(loadState, onRetry) }
    }
}
