/*
 * Renders a playlist detail page and connects it to its view model. The stateless overload hands
 * the UI state and every callback to ManageMembersListBuilder as the content of a LazyColumn, and
 * watches that same list for reaching its end. The navigation overload fetches the view model,
 * shows and clears a pending error, then maps each callback onto a view model call or navigation.
 * UserItem draws a clickable avatar with the username beneath it.
 */
package app.playlist.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.managemembers.ManageMembersListBuilder
import app.ui.compose.CircleIcon
import app.ui.showErrorToast
import app.ui.compose.OnScrollToEnd as OnScrolledToEnd
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel
import app.navigation.CoreNavigator

@Composable
fun PlaylistDetailScreen(
    uiState: PlaylistDetailUiState,
    onItemClick: (Int) -> Unit = {},
    onLoadMore: () -> Unit = {},
    onScrollEnd: () -> Unit = {},
    onMemberAction: (User) -> Unit = {},
    onIndexSelect: (PlaylistNoteItem) -> Unit = {},
    onOrderingChange: () -> Unit = {},
) {
    val listState = rememberLazyListState()
    // The lambdas cast their untyped argument to User, Int or PlaylistItemUiModel, so an argument
    // of any other type throws ClassCastException.
    LazyColumn(state = listState, content = ManageMembersListBuilder(uiState, { onMemberAction(it as User) }, 0, onOrderingChange, onLoadMore, { onItemClick(it as Int) }, { onIndexSelect((it as PlaylistItemUiModel).movie) }))
    // Given the same listState as the LazyColumn, so the end check follows this list.
    OnScrolledToEnd(listState, onScrollEnd)
}

@Composable
fun PlaylistDetailScreen(entry: NavBackStackEntry, navController: NavController, navigator: CoreNavigator) {
    // remember(entry) repeats the lookup only when entry changes; getBackStackEntry throws if no
    // "playlist_detail" entry is on the back stack.
    val screenEntry = remember(entry) { navController.getBackStackEntry("playlist_detail") }
    // Scoping to that entry gives every caller with the same back stack entry one shared view
    // model.
    val viewModel: PlaylistDetailViewModel = hiltViewModel(screenEntry)
    val uiState = viewModel.uiState.value
    val context = LocalContext.current
    uiState.error?.let {
        // The error is cleared before the toast so that a later composition does not show it
        // again.
        viewModel.uiState.value = uiState.copy(error = null)
        context.showErrorToast(it)
    }
    // Positional lambdas fill onItemClick, onLoadMore, onScrollEnd, onMemberAction, onIndexSelect
    // and onOrderingChange, in that order.
    PlaylistDetailScreen(
        uiState,
        { dispatch(uiState, context, it, navigator) },
        { viewModel.getPlaylistItems() },
        {
            val pagingLoadState = viewModel.uiState.value.playlistItemsLoadState
            // Asks for the next page only when nothing is loading and more pages remain; a Loading
            // state or endOfPaginationReached = true makes no call. onLoadMore has no such check.
            if (pagingLoadState is PagingLoadState.NotLoading && !pagingLoadState.endOfPaginationReached) {
                viewModel.getPlaylistItems()
            }
        },
        { user -> userClick(context, user.id, navigator) },
        { navigate(navController, it.id) },
        { viewModel.onOrderingChange() },
    )
}

@Composable
fun UserItem(user: User, onClick: (User) -> Unit = {}) {
    // Padding comes before clickable, so the 8dp vertical margin is outside the area that reacts
    // to taps.
    Column(
        modifier = Modifier
            .padding(vertical = 8.dp, horizontal = 0.dp)
            .clickable(onClick = { onClick(user) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Avatar / Icon
        CircleIcon(url = user.smallPhotoUrl)
        Spacer(modifier = Modifier.height(4.dp))
        // Username label below icon
        Text(
            text = user.username,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight(400)),
        )
    }
}
