/*
 * Builds the members list screen. MembersScreen reads the view model's state, consumes any pending
 * follow-toggle or error event, then hands the state and view-model callbacks to MembersContent.
 * MembersContent shows a placeholder while no members are loaded and otherwise a list that asks
 * for more when scrolled to the end.
 */
package app.group.members

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.compose.PagingPlaceholderWithText
import app.menu.PagedSectionBuilder
import app.ui.compose.OnScrollToEnd
import app.ui.showErrorToast
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.group.members.MembersViewModel

@Composable
internal fun MembersContent(
    state: MembersUiState,
    loadMore: () -> Unit,
    onMemberSelect: (MemberItemState) -> Unit,
    onFollow: (MemberItemState) -> Unit,
    retry: () -> Unit,
) {
    // The empty branch also covers first load and failure, since the placeholder gets loadState
    // and retry.
    if (state.members.isEmpty()) {
        PagingPlaceholderWithText(state.loadState, retry, stringResource(R.string.placeholder_empty_members), Modifier.fillMaxSize())
    } else {
        val listState = rememberLazyListState()
        LazyColumn(
            Modifier.fillMaxSize(),
            listState,
            content = remember(state, onMemberSelect, onFollow, retry) {
                // The builder is remembered and rebuilt only when the state or one of these
                // callbacks changes.
                PagedSectionBuilder(state, onMemberSelect, 0, onFollow, retry, 2)
            }.let { builder -> { builder(this) } },
        )
        // Shares listState with the LazyColumn so the end-of-scroll check watches this list.
        OnScrollToEnd(listState, loadMore)
    }
}

@Composable
internal fun MembersScreen(
    onMemberSelect: (MemberItemState) -> Unit,
    onFollowToggleSelected: (MemberItemState) -> Unit,
) {
    val obj: MembersViewModel = hiltViewModel()
    val state = obj.state
    // One-shot events are cleared from the state before they are handled.
    val userId = state.memberContainer
    // The member in memberContainer goes to the outer callback, not back to the view model.
    if (userId != null) {
        obj.uiState.value = state.copy(memberContainer = null)
        onFollowToggleSelected(userId)
    }
    val error = state.error
    if (error != null) {
        obj.uiState.value = state.copy(error = null)
        // The toast is raised from the composable body during the composition that sees the error.
        showErrorToast(LocalContext.current, error)
    }
    // Follow clicks in the list go to the view model, while member taps go straight to the outer
    // onMemberSelect.
    MembersContent(
        state,
        { obj.loadMore() },
        onMemberSelect,
        { obj.onFollowToggleSelected(it) },
        { obj.retry() }
    )
}
