@file:JvmName("PlaceholderComposables")

package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState

// Placeholders that show a spinner, the content or a retry button, depending on the load state.

/** Centered box: a spinner while loading, the content on success, a retry button on failure. */
@Composable
fun LoadStatePlaceholder(
    loadState: LoadState,
    onRetryButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // Any other state draws nothing.
        when (loadState) {
            LoadState.LOADING -> CircularProgressIndicator()
            LoadState.SUCCESS -> content()
            LoadState.FAILED -> Button(onRetryButtonClick) { Text(stringResource(R.string.retry)) }
            else -> {}
        }
    }
}

/** Load-state placeholder whose success content is emptyText. */
@Composable
fun LoadStatePlaceholderWithText(
    loadState: LoadState,
    onRetryButtonClick: () -> Unit,
    emptyText: String,
    modifier: Modifier = Modifier,
) = LoadStatePlaceholder(loadState, onRetryButtonClick, modifier) { PlaceholderCenteredText(emptyText) }

/** Box aligned by contentAlignment: a spinner while loading, the content when done, retry on error. */
@Composable
fun PagingPlaceholder(
    loadState: PagingLoadState,
    onRetryButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable () -> Unit,
) {
    Box(modifier, contentAlignment = contentAlignment) {
        when (loadState) {
            is PagingLoadState.Loading -> CircularProgressIndicator()
            is PagingLoadState.NotLoading -> content()
            is PagingLoadState.Error -> Button(onRetryButtonClick) { Text(stringResource(R.string.retry)) }
            else -> {}
        }
    }
}

/** Paging placeholder whose NotLoading content is emptyText. */
@Composable
fun PagingPlaceholderWithText(
    loadState: PagingLoadState,
    onRetryButtonClick: () -> Unit,
    emptyText: String,
    modifier: Modifier = Modifier,
) = PagingPlaceholder(loadState, onRetryButtonClick, modifier) { PlaceholderText(emptyText) }
