/*
 * Shows live sections from the view model's uiState as a pull-to-refresh grid, where each section
 * has a full-width header row followed by its lives, and a full-width paging footer closes the
 * list. Reaching the end of the grid triggers a request for the next segments continuation. If no
 * section holds any lives, a scrollable placeholder shows the load state with a retry button
 * instead. Any error in the state is shown once as a toast.
 */
package app.live

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastForEach

import app.theme.FenlenoTheme
import androidx.compose.foundation.lazy.grid.GridCells.Adaptive as MinSizeGridCells
import app.ui.compose.PagingPlaceholderWithText
import app.ui.compose.OnScrolledToEnd
import app.ui.showErrorToast

import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LiveSegment
import jp.co.oblato.fenleno.home.live.segment.LiveSegmentsViewModel

import live.ui.LiveUiModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LiveSegmentsGrid(
    viewModel: LiveSegmentsViewModel,
    onLiveClick: (LiveUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    val uiState = viewModel.uiState
    // The indicator follows uiState.refreshing, and a pull calls refresh on the view model.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState.refreshing,
        onRefresh = viewModel::refresh
    )

    val errorMessage = uiState.error
    if (errorMessage != null) {
        // The error is cleared in the view model state before the toast is shown, so a later
        // recomposition that reads the cleared state does not show it again.
        viewModel.state.value = uiState.copy(error = null)
        showErrorToast(LocalContext.current, errorMessage)
    }

    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        // Sections that exist but have empty lives lists still count as no content and lead to the
        // placeholder.
        val hasContents = uiState.sections.any { it.lives.isNotEmpty() }
        if (hasContents) {
            val gridState = rememberLazyGridState()
            // Adaptive columns fit as many columns as possible, each at least 160dp wide. For
            // example, 348dp of usable width plus one 6dp gap makes 354dp, which divided by 166dp
            // gives 2 columns.
            LazyVerticalGrid(
                columns = MinSizeGridCells(160.dp),
                modifier = Modifier.fillMaxSize(),
                state = gridState,
                contentPadding = PaddingValues(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                content = {
                    uiState.sections.fastForEach { section ->
                        item(span = MaxLineSpanProvider) {
                            // Headers use MaxLineSpanProvider so they take a whole row, whatever
                            // the column count.
                            SegmentGridItem(section = section)
                        }
                        LiveGridItems(
                            section = section,
                            onLiveClick = onLiveClick,
                            onFollowClick = viewModel::changeUserRelation
                        )
                    }
                    PagingFooterItem(loadState = uiState.loadState, span = MaxLineSpanProvider)
                }
            )
            OnScrolledToEnd(gridState) { viewModel.loadNextSegmentsContinuation() }
        } else {
            // The verticalScroll lets the placeholder pass drag gestures to pullRefresh through
            // nested scrolling, so pull-to-refresh works even when the grid is empty.
            PagingPlaceholderWithText(
                loadState = uiState.loadState,
                onRetryButtonClick = viewModel::refresh,
                emptyText = stringResource(id = R.string.placeholder_empty_lives),
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            )
        }
        // The indicator is placed last in the Box, so it draws above both the grid and the
        // placeholder.
        PullRefreshIndicator(
            refreshing = uiState.refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
internal fun SectionHeader(segment: LiveSegment, modifier: Modifier = Modifier, title: String? = null) {
    // A null or blank title falls back to the label resource of the segment.
    val headerLabel = if (title == null || title.isBlank()) stringResource(id = segment.getLabelResId()) else title
    Text(
        text = headerLabel,
        modifier = modifier.padding(top = 8.dp),
        color = FenlenoTheme.colors.secondary,
        fontSize = 14.sp,
        style = MaterialTheme.typography.titleMedium
    )
}
