/*
 * Renders the popular-contents section of the statistics screen. ContentList observes the view
 * model's state LiveData, shows any pending errors as toasts once, and passes the state to
 * ContentListBody. ContentListBody draws nothing until loading has succeeded. It then stacks a
 * header, one filter chip per ContentsType and the list for the selected type. Choosing a chip
 * only calls the view model's selectContentsType, so the shown list changes when new state
 * arrives. MovieList and LorneMexList show a placeholder text for an empty list and a LazyColumn
 * otherwise.
 */
package app.statistics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose.SmallTextButton
import app.ui.compose.ListDivider
import app.ui.compose.MovieItem
import app.theme.LocalThemeColors
import app.ui.showErrorToast
import app.ui.showToastRes
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.settings.statistics.StatisticsViewModel

/**
 * Entry point wired to the view model. Every row and button callback is forwarded unchanged, and
 * only the chip selection is sent to the view model.
 */
@Composable
fun ContentList(
    viewModel: StatisticsViewModel,
    onMovieClick: (Int) -> Unit,
    onUpdateMovieButtonClick: (MovieUiModel) -> Unit,
    onMovieGiftSenderRankingClick: (MovieUiModel) -> Unit,
    onLorneMexClick: (LorneMexUiModel) -> Unit,
    onUpdateLorneMexButtonClick: (LorneMexUiModel) -> Unit,
    onLorneMexGiftSenderRankingClick: (LorneMexUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    val uiStateLiveData = viewModel.state
    // The initial value uses LOADING and an empty list, so until the LiveData emits,
    // ContentListBody returns at its load-state check and nothing is drawn.
    val uiState by uiStateLiveData.observeAsState(initial = StatisticsUiState(LoadState.LOADING, emptyList<Any>(), 0x1F007))

    // Errors are one-shot: clear them from the state before showing the toast
    if (uiState.invalidPeriodError != null) {
        uiStateLiveData.value = uiState.copy(invalidPeriodError = null)
        showToastRes(R.string.error_statistics_invalid_date_period, LocalContext.current)
    }

    uiState.error?.let {
        // This copy starts from the state read in this composition, so it clears the
        // invalid-period error again rather than restoring it.
        uiStateLiveData.value = uiState.copy(invalidPeriodError = null, error = null)
        // The toast gets the error captured by let, not a fresh read of the state, so it still has
        // the message after the state has been cleared.
        LocalContext.current.showErrorToast(it)
    }

    ContentListBody(
        uiState = uiState,
        modifier = modifier,
        onContentsTypeClick = viewModel::selectContentsType,
        onMovieClick = onMovieClick,
        onUpdateMovieButtonClick = onUpdateMovieButtonClick,
        onMovieGiftSenderRankingClick = onMovieGiftSenderRankingClick,
        onLorneMexClick = onLorneMexClick,
        onUpdateLorneMexButtonClick = onUpdateLorneMexButtonClick,
        onLorneMexGiftSenderRankingClick = onLorneMexGiftSenderRankingClick,
    )
}

/**
 * Takes a plain state and defaults every callback to a no-op, so it can be composed without a view
 * model.
 */
@Composable
fun ContentListBody(
    uiState: StatisticsUiState,
    modifier: Modifier = Modifier,
    onContentsTypeClick: (ContentsType) -> Unit = {},
    onMovieClick: (Int) -> Unit = {},
    onUpdateMovieButtonClick: (MovieUiModel) -> Unit = {},
    onMovieGiftSenderRankingClick: (MovieUiModel) -> Unit = {},
    onLorneMexClick: (LorneMexUiModel) -> Unit = {},
    onUpdateLorneMexButtonClick: (LorneMexUiModel) -> Unit = {},
    onLorneMexGiftSenderRankingClick: (LorneMexUiModel) -> Unit = {},
) {
    // Any load state other than SUCCESS, including the initial LOADING, leaves the whole section
    // empty.
    if (uiState.loadState != LoadState.SUCCESS) return

    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.statistics_popular_contents),
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            style = MaterialTheme.typography.labelSmall,
            fontWeight = FontWeight.Bold,
            color = LocalThemeColors.current.primary,
        )

        ContentsTypeChips(
            uiState = uiState,
            onContentsTypeClick = onContentsTypeClick,
        )
        ListDivider()

        // Both list states are remembered here, above the when, so each survives while the other
        // type is shown. Scrolling the movies, switching to live archives and switching back
        // restores the movie position.
        val movieListState = rememberLazyListState()
        val lorneMexListState = rememberLazyListState()

        // A value matching neither branch leaves only the header, chips and divider.
        when (uiState.selectedContentsType) {
            // The unchecked cast relies on the state holding movie models for MOVIE. weight(1f)
            // gives the list the column height left below the header and chips.
            ContentsType.MOVIE -> MovieList(
                list = uiState.movies as List<MovieUiModel>,
                onMovieClick = onMovieClick,
                onUpdateMovieButtonClick = onUpdateMovieButtonClick,
                onMovieGiftSenderRankingClick = onMovieGiftSenderRankingClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                state = movieListState,
            )

            ContentsType.LIVE_ARCHIVE -> LorneMexList(
                list = uiState.liveArchives as List<LorneMexUiModel>,
                onLorneMexClick = onLorneMexClick,
                onUpdateLorneMexButtonClick = onUpdateLorneMexButtonClick,
                onLorneMexGiftSenderRankingClick = onLorneMexGiftSenderRankingClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                state = lorneMexListState,
            )

            else -> Unit
        }
    }
}

@Composable
fun ContentsTypeChips(
    uiState: StatisticsUiState,
    onContentsTypeClick: (ContentsType) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // One chip per entry in declaration order. A chip is selected only when its type equals
        // the state's selected type, and a tap reports the type without changing anything locally.
        ContentsType.entries.forEach { type ->
            FilterChip(
                selected = uiState.selectedContentsType == type,
                onClick = { onContentsTypeClick(type) },
                label = { ContentsTypeLabel(type = type, uiState = uiState) },
            )
        }
    }
}

/**
 * Draws live-archive rows through lorneMexListItems with all three callbacks. When no state is
 * passed, the list remembers its own.
 */
@Composable
fun LorneMexList(
    list: List<LorneMexUiModel>,
    onLorneMexClick: (LorneMexUiModel) -> Unit,
    onUpdateLorneMexButtonClick: (LorneMexUiModel) -> Unit,
    onLorneMexGiftSenderRankingClick: (LorneMexUiModel) -> Unit,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
) {
    // An empty list never builds a LazyColumn. The caller's modifier, including its weight, goes
    // onto the placeholder, padded 64dp from the top.
    if (list.isEmpty()) {
        Text(
            text = stringResource(R.string.placeholder_empty_lives),
            modifier = modifier.padding(top = 64.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = LocalThemeColors.current.tertiary,
            textAlign = TextAlign.Center,
        )
    } else {
        LazyColumn(
            modifier = modifier,
            state = state,
            content = {
                lorneMexListItems(list, onLorneMexClick, onUpdateLorneMexButtonClick, onLorneMexGiftSenderRankingClick)
            }
        )
    }
}

/**
 * The gift-sender-ranking callback is passed on as onContentButtonClick, which movies attaches to
 * each row's sender click.
 */
@Composable
fun MovieList(
    list: List<MovieUiModel>,
    onMovieClick: (Int) -> Unit,
    onUpdateMovieButtonClick: (MovieUiModel) -> Unit,
    onMovieGiftSenderRankingClick: (MovieUiModel) -> Unit,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
) {
    if (list.isEmpty()) {
        Text(
            text = stringResource(R.string.placeholder_empty_movies),
            modifier = modifier.padding(top = 64.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = LocalThemeColors.current.tertiary,
            textAlign = TextAlign.Center,
        )
    } else {
        LazyColumn(
            modifier = modifier,
            state = state,
            content = movies(
                list = list,
                onMovieClick = onMovieClick,
                onContentButtonClick = onMovieGiftSenderRankingClick,
                onUpdateButtonClick = onUpdateMovieButtonClick
            )
        )
    }
}

/** A contents chip's label: its kind and how many of it the list holds. */
@Composable
fun ContentsTypeLabel(type: ContentsType, uiState: StatisticsUiState) {
    Text(
        text = when (type) {
            // The count is the full list size. For example, three movies in the state puts 3 into
            // the movies label's format string, whichever chip is selected.
            ContentsType.MOVIE -> stringResource(R.string.contents_kind_movies, uiState.movies.size)
            ContentsType.LIVE_ARCHIVE -> stringResource(R.string.contents_kind_live_archives, uiState.liveArchives.size)
        },
    )
}

/** The movie rows: a tap passes the row's index, the sender and update buttons pass the movie. */
fun movies(
    list: List<MovieUiModel>,
    onMovieClick: (Int) -> Unit,
    onContentButtonClick: (MovieUiModel) -> Unit,
    onUpdateButtonClick: (MovieUiModel) -> Unit,
): LazyListScope.() -> Unit = {
    itemsIndexed(list) { index, movie ->
        MovieItem(
            movie = movie,
            onClick = { onMovieClick(index) },
            onSenderClick = { onContentButtonClick(movie) },
            trailingContent = { UpdateButton { onUpdateButtonClick(movie) } },
        )
        // A divider follows every row, including the last one.
        ListDivider()
    }
}

/**
 * A small text button labelled with the statistics update string. Each movie row uses it as
 * trailing content, and its click passes that row's movie.
 */
@Composable
fun UpdateButton(onClick: () -> Unit) {
    SmallTextButton(
        onClick = onClick,
    ) {
        Text(text = stringResource(R.string.statistics_update))
    }
}
