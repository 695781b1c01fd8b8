/*
 * Compose screen for a profile's uploaded contents, with filter chips that switch between a movie
 * list and a live-archive list. The view-model overload reads uiState and shows delete
 * confirmation dialogs. It handles one-shot upload and error events by writing a cleared copy back
 * into viewModel.state, then hands off to the stateless overload. The stateless overload picks a
 * list from selectedContentsType. Each list calls onLoadNext through OnScrollToEnd when scrolled
 * to its end, and the confirm button of each delete dialog dismisses the dialog before it
 * confirms.
 */
package profile.uploadedcontent.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.oblato.fenleno.R
import app.event.CachedMovie
import app.ui.compose.ConfirmAlertDialog
import app.ui.compose.ListDivider
import app.ui.compose.PagingPlaceholder
import app.ui.compose.SmallTextButton
import app.ui.showErrorToast
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel
import app.ui.compose.OnScrollToEnd

/**
 * Renders one FilterChip per offered kind; for example, liveArchivesCount 0 yields only the MOVIE
 * chip, while 3 yields MOVIE and LIVE_ARCHIVE.
 */
@Composable
fun ContentsTypeChips(
    uiState: UploadedContentsUiState,
    onSelect: (ContentsKind) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The live archive chip is offered only when there are live archives
        val kinds =
            if (uiState.liveArchivesCount > 0) {
                listOf(ContentsKind.MOVIE, ContentsKind.LIVE_ARCHIVE)
            } else {
                listOf(ContentsKind.MOVIE)
            }
        for (kind in kinds) {
            // A chip is selected when its kind equals selectedContentsType, and the onClick guard
            // means tapping the already-selected chip never calls onSelect, so onSelect only fires
            // for an actual change of kind.
            FilterChip(
                selected = uiState.selectedContentsType == kind,
                onClick = { if (uiState.selectedContentsType != kind) onSelect(kind) },
                label = { ContentsKindLabel(kind, uiState) },
            )
        }
    }
}

/**
 * Live-archive list that always renders a LazyColumn, even when liveArchives is empty, unlike
 * MovieList, which swaps in a placeholder for an empty list.
 */
@Composable
fun LorneMexList(
    isOwnProfile: Boolean,
    liveArchives: List<LorneMexUiModel>,
    loadState: PagingLoadState,
    onLorneMexClick: (LorneMexUiModel) -> Unit,
    onUpdateLorneMexButtonClick: (LorneMexUiModel) -> Unit,
    onLorneMexGiftSenderRankingClick: (LorneMexUiModel) -> Unit,
    onLoadNext: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
    ) {
        // The loading-footer flag follows isOwnProfile rather than loadState, and no delete
        // callback is passed for live archives.
        pagedMovieListContent(
            showLoadingFooter = isOwnProfile,
            movies = liveArchives,
            loadState = loadState,
            onMovieClick = onLorneMexClick,
            onMovieGiftSenderRankingClick = onLorneMexGiftSenderRankingClick,
            onUpdateMovieButtonClick = onUpdateLorneMexButtonClick,
            onRetry = onRetry,
        )
    }
    // OnScrollToEnd must observe the same listState instance given to the LazyColumn, or it would
    // watch a list that never scrolls.
    OnScrollToEnd(listState, onLoadNext)
}

/**
 * Combines server movies with locally cached movies; the placeholder is used only when both lists
 * are empty, so one local movie and zero server movies still shows the list.
 */
@Composable
fun MovieList(
    isOwnProfile: Boolean,
    movies: List<MovieUiModel>,
    localMovies: List<CachedMovie>,
    loadState: PagingLoadState,
    onMovieClick: (MovieUiModel) -> Unit,
    onUpdateMovieButtonClick: (MovieUiModel) -> Unit,
    onDeleteMovieClick: (MovieUiModel) -> Unit,
    onMovieGiftSenderRankingClick: (MovieUiModel) -> Unit,
    onLocalMovieClick: (CachedMovie) -> Unit,
    onDeleteLocalMovieClick: (CachedMovie) -> Unit,
    onLoadNext: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    if (movies.isEmpty() && localMovies.isEmpty()) {
        // The placeholder receives loadState and onRetry along with the empty-list content, so
        // loading and error states can be shown while there are no items yet.
        PagingPlaceholder(
            modifier = modifier.padding(top = 64.dp),
            contentAlignment = Alignment.TopCenter,
            loadState = loadState,
            onRetryButtonClick = onRetry,
        ) {
            EmptyMovieListPlaceholder(isOwnProfile = isOwnProfile)
        }
    } else {
        LazyColumn(
            modifier = modifier,
            state = listState,
        ) {
            movieListContent(
                isOwnProfile = isOwnProfile,
                movies = movies,
                localMovies = localMovies,
                loadState = loadState,
                onMovieClick = onMovieClick,
                onMovieGiftSenderRankingClick = onMovieGiftSenderRankingClick,
                onDeleteMovieClick = onDeleteMovieClick,
                onUpdateMovieButtonClick = onUpdateMovieButtonClick,
                onLocalMovieClick = onLocalMovieClick,
                onDeleteLocalMovieClick = onDeleteLocalMovieClick,
                onRetry = onRetry,
            )
        }
        // OnScrollToEnd is attached only in the non-empty branch, so an empty list never requests
        // the next page and relies on the placeholder's retry instead.
        OnScrollToEnd(listState, onLoadNext)
    }
}

/**
 * Binds UploadedContentList to UploadedContentsViewModel, turning uiState fields into dialogs, an
 * upload callback and error toasts before rendering.
 */
@Composable
fun UploadedContentList(
    viewModel: UploadedContentsViewModel,
    onMovieClick: (MovieUiModel) -> Unit,
    onUpdateMovieButtonClick: (MovieUiModel) -> Unit,
    onMovieGiftSenderRankingClick: (MovieUiModel) -> Unit,
    onLorneMexClick: (LorneMexUiModel) -> Unit,
    onUpdateLorneMexButtonClick: (LorneMexUiModel) -> Unit,
    onLorneMexGiftSenderRankingClick: (LorneMexUiModel) -> Unit,
    onUploadButtonClick: (CachedMovie) -> Unit,
    modifier: Modifier = Modifier,
) {
    val uiState = viewModel.uiState
    // The dialog stays up as long as deleteMovieDialog is non-null; dismissing writes a copy of
    // the captured uiState with that field cleared.
    uiState.deleteMovieDialog?.let { movieUiModel ->
        DeleteDialog(
            onDismiss = { viewModel.state.value = uiState.copy(deleteMovieDialog = null) },
            onDeleteButtonClick = { viewModel.confirmDeleteMovie(movieUiModel) },
        )
    }
    uiState.deleteLocalMovieDialog?.let { cachedMovie ->
        DeleteDialog(
            onDismiss = { viewModel.state.value = uiState.copy(deleteLocalMovieDialog = null) },
            onDeleteButtonClick = { viewModel.confirmDeleteLocalMovie(cachedMovie) },
        )
    }
    // One-shot events are cleared from the state before they are handled
    uiState.uploadMovieEvent?.let { cachedMovie ->
        viewModel.state.value = uiState.copy(uploadMovieEvent = null)
        // Since the event was cleared from state just above, the recomposition caused by that
        // write finds null here and does not call onUploadButtonClick a second time.
        onUploadButtonClick(cachedMovie)
    }
    uiState.error?.let { error ->
        viewModel.state.value = uiState.copy(error = null)
        // The error is cleared before the toast, so each error value produces one toast rather
        // than one per recomposition.
        LocalContext.current.showErrorToast(error)
    }
    // Callbacks that change screen state are bound to view-model methods (select, delete, local
    // upload, paging, retry), while the remaining click handlers are passed through from the
    // caller unchanged.
    UploadedContentList(
        uiState = uiState,
        modifier = modifier,
        onContentsTypeSelect = viewModel::selectContentsType,
        onMovieClick = onMovieClick,
        onUpdateMovieButtonClick = onUpdateMovieButtonClick,
        onDeleteMovieClick = viewModel::deleteMovie,
        onMovieGiftSenderRankingClick = onMovieGiftSenderRankingClick,
        onLocalMovieClick = viewModel::uploadLocalMovie,
        onDeleteLocalMovieClick = viewModel::deleteLocalMovie,
        onLorneMexClick = onLorneMexClick,
        onUpdateLorneMexButtonClick = onUpdateLorneMexButtonClick,
        onLorneMexGiftSenderRankingClick = onLorneMexGiftSenderRankingClick,
        onLoadNext = viewModel::loadNext,
        onRetry = viewModel::retry,
    )
}

/**
 * Stateless overload in which every callback defaults to a no-op, so it can be rendered from an
 * UploadedContentsUiState alone.
 */
@Composable
fun UploadedContentList(
    uiState: UploadedContentsUiState,
    modifier: Modifier = Modifier,
    onContentsTypeSelect: (ContentsKind) -> Unit = {},
    onMovieClick: (MovieUiModel) -> Unit = {},
    onUpdateMovieButtonClick: (MovieUiModel) -> Unit = {},
    onDeleteMovieClick: (MovieUiModel) -> Unit = {},
    onMovieGiftSenderRankingClick: (MovieUiModel) -> Unit = {},
    onLocalMovieClick: (CachedMovie) -> Unit = {},
    onDeleteLocalMovieClick: (CachedMovie) -> Unit = {},
    onLorneMexClick: (LorneMexUiModel) -> Unit = {},
    onUpdateLorneMexButtonClick: (LorneMexUiModel) -> Unit = {},
    onLorneMexGiftSenderRankingClick: (LorneMexUiModel) -> Unit = {},
    onLoadNext: () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    Column(
        modifier = modifier.verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
    ) {
        ContentsTypeChips(
            uiState = uiState,
            onSelect = onContentsTypeSelect,
        )
        ListDivider()
        // Both list states are remembered before the when, so each list keeps its own scroll
        // position while the user switches between kinds.
        val movieListState = rememberLazyListState()
        val lorneMexListState = rememberLazyListState()
        // The same onLoadNext and onRetry are handed to whichever list is shown, so the receiver
        // must decide what to load from the currently selected kind.
        when (uiState.selectedContentsType) {
            ContentsKind.MOVIE ->
                MovieList(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    listState = movieListState,
                    isOwnProfile = uiState.isMe,
                    movies = uiState.movies,
                    loadState = uiState.moviesLoadState,
                    onMovieClick = onMovieClick,
                    onMovieGiftSenderRankingClick = onMovieGiftSenderRankingClick,
                    onDeleteMovieClick = onDeleteMovieClick,
                    onUpdateMovieButtonClick = onUpdateMovieButtonClick,
                    localMovies = uiState.localMovies,
                    onLocalMovieClick = onLocalMovieClick,
                    onDeleteLocalMovieClick = onDeleteLocalMovieClick,
                    onLoadNext = onLoadNext,
                    onRetry = onRetry,
                )
            // The live-archive branch reads liveArchivesLoadState, separate from moviesLoadState,
            // so each list shows its own paging status.
            ContentsKind.LIVE_ARCHIVE ->
                LorneMexList(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    listState = lorneMexListState,
                    isOwnProfile = uiState.isMe,
                    liveArchives = uiState.liveArchives,
                    loadState = uiState.liveArchivesLoadState,
                    onLorneMexClick = onLorneMexClick,
                    onLorneMexGiftSenderRankingClick = onLorneMexGiftSenderRankingClick,
                    onUpdateLorneMexButtonClick = onUpdateLorneMexButtonClick,
                    onLoadNext = onLoadNext,
                    onRetry = onRetry,
                )
        }
    }
}

/**
 * Shared confirmation dialog used for both server and local movie deletes, always showing the same
 * delete-movie message.
 */
@Composable
fun DeleteDialog(
    onDismiss: () -> Unit,
    onDeleteButtonClick: () -> Unit,
) {
    // Confirm calls onDismiss before onDeleteButtonClick. In the view-model overload, onDismiss
    // writes a copy of the captured uiState. Running it afterwards would overwrite any state that
    // the confirm call had written synchronously.
    ConfirmAlertDialog(
        onDismissRequest = onDismiss,
        dismissButton = {
            SmallTextButton(onClick = onDismiss) { Text(text = stringResource(android.R.string.cancel)) }
        },
        confirmButton = {
            DeleteButton(
                onClick = {
                    onDismiss()
                    onDeleteButtonClick()
                },
            )
        },
        text = stringResource(R.string.dialog_message_delete_movie),
    )
}

/**
 * Small text button labelled with the general update string.
 */
@Composable
fun UpdateButton(onClick: () -> Unit) {
    SmallTextButton(onClick = onClick) {
        Text(text = stringResource(R.string.general_update))
    }
}

/**
 * Small text button labelled with the general delete string; DeleteDialog uses it as its confirm
 * button.
 */
@Composable
fun DeleteButton(onClick: () -> Unit) {
    SmallTextButton(onClick = onClick) {
        Text(text = stringResource(R.string.general_delete))
    }
}
