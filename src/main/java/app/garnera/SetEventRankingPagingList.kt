package app.garnera

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.compose.ListHeader
import app.ui.compose.LoadingFooter
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.response.User

/** The event's entrants with their ranks (a tap opens the rank dialog), then the paging footer. */
fun LazyListScope.SetEventRankingPagingList(uiState: SetEventRankingUiState, onUserClick: (User) -> Unit, onRetry: () -> Unit) {
    item { ListHeader(stringResource(R.string.users_count, uiState.usersCount)) }
    val users = uiState.users as List<Any?>
    items(users.size) { index -> with(ListItemsLambda(users, uiState, onUserClick, 0)) { invoke(index) } }
    item { LoadingFooter(uiState.loadState, onRetry) }
}
