/*
 * Compose screen for blocked users, driven by BlockUsersViewModel's uiState. A pending error is
 * shown once as a toast and then cleared from the state. While the user list is empty, a paging
 * placeholder with a retry button is shown. Otherwise a count header sits above a lazy list, and
 * reaching its end asks for the next page.
 */
package app.blockusers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.search.song.ActionLambda
import app.search.ui.BottomSheetLambda
import app.ui.compose.ListHeader
import app.ui.compose.PagingPlaceholderWithText
import app.ui.compose.OnScrollToEnd
import app.ui.showErrorToast
import androidx.compose.foundation.lazy.LazyListScope
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.settings.blockusers.BlockUsersViewModel

@Composable
fun BlockUsersScreen(model: BlockUsersViewModel = hiltViewModel()) {
    // The state is read once into a local, so the rest of this composition keeps using it even
    // after uiState is replaced on the next lines.
    val targetUiState = model.uiState
    targetUiState.error?.let { error ->
        model.uiState = targetUiState.copy(error = null)
        LocalContext.current.showErrorToast(error)
    }
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
        if (targetUiState.users.isEmpty()) {
            PagingPlaceholderWithText(
                loadState = targetUiState.pagingState,
                onRetryButtonClick = ActionLambda(model, 3) as () -> Unit,
                emptyText = stringResource(id = R.string.placeholder_empty_users),
                modifier = Modifier.fillMaxSize()
            )
        } else {
            // The header shows the count held in the state, not the number of rows loaded so far.
            ListHeader(text = stringResource(id = R.string.users_count, targetUiState.count))
            // This state is remembered only inside this branch, so the scroll position is lost
            // when the list becomes empty and then fills again.
            val lazyListState = rememberLazyListState()
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                content = BottomSheetLambda(4, targetUiState, model) as LazyListScope.() -> Unit
            )
            // Kind 1 makes this callback load only when paging is NotLoading and the end has not
            // been reached.
            OnScrollToEnd(lazyListState, BlockUsersFunctionRef(model, 1))
        }
    }
}
