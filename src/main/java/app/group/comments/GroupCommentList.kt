/*
 * Shows a group's comments full-screen, choosing between two layouts from the ui state. Private
 * contents get only a centered title and description. Otherwise a lazy list always starts with the
 * only-self toggle row, then shows either the empty placeholder or the comment rows and a
 * load-more footer. All user actions go straight up through the callbacks.
 */
package app.group.comments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.oblato.fenleno.R
import app.ui.compose.LoadingFooter as LoadMoreItem
import app.ui.compose.OnScrollToEnd as GroupCommentListLoadMoreEffect
import app.coroutine.context.AppUtils

/**
 * グループのコメント一覧
 */
@Composable
fun GroupCommentList(
    uiState: GroupCommentsUiState,
    onSelect: (commentId: Int) -> Unit = {},
    onPlay: (comment: GroupCommentUiModel) -> Unit = {},
    onRetry: (comment: GroupCommentUiModel) -> Unit = {},
    onItemAction: (comment: GroupCommentUiModel) -> Unit = {},
    onEmptyClick: () -> Unit = {},
    onOnlySelfToggle: (isChecked: Boolean) -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    // This check comes first, so for private contents no list state is remembered and the
    // load-more effect never runs.
    if (uiState.isPrivateContents) {
        // The 16dp spacing with the default top alignment puts the title above the description
        // near the top of the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 64.dp, horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.placeholder_title_private_group_contents),
                color = AppUtils.themeColors().primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.placeholder_description_private_group_contents),
                color = AppUtils.themeColors().primary,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
            )
        }
    } else {
        // Shared by the LazyColumn and the load-more effect below, so the effect sees the same
        // scroll position as the list.
        val state = rememberLazyListState()

        LazyColumn(modifier = Modifier.fillMaxSize(), state = state) {
            // 自分だけのチェックボックス
            item {
                OnlySelfCommentsItem(
                    listState = uiState,
                    onClick = onOnlySelfToggle,
                )
            }

            // コメントを表示
            if (uiState.comments.isEmpty()) {
                // No footer is added in this case, so an empty list shows only the toggle row and
                // this placeholder.
                item {
                    EmptyCommentsItem(
                        listState = uiState,
                        onClick = onEmptyClick,
                    )
                }
            } else {
                // Keying rows by comment id keeps each row's state with its comment when rows are
                // inserted or removed; duplicate ids make LazyColumn throw.
                items(
                    items = uiState.comments as List<GroupCommentUiModel>,
                    key = { it.id },
                    itemContent = { item ->
                        CommentItem(
                            comment = item,
                            onSelect = onSelect,
                            onPlay = onPlay,
                            onRetry = onRetry,
                            onItemAction = onItemAction,
                        )
                    },
                )
                // The footer exists only until the last page is reached, and its retry button
                // calls onRefresh, the same callback the scroll effect uses.
                if (!uiState.loadState.endOfPaginationReached) {
                    // もっと読み込むインジケータを表示
                    item {
                        LoadMoreItem(
                            loadState = uiState.loadState,
                            onRetryButtonClick = onRefresh,
                        )
                    }
                }
            }
        }

        // スクロールして下まで来ていたらロードをかける
        GroupCommentListLoadMoreEffect(state, onRefresh)
    }
}
