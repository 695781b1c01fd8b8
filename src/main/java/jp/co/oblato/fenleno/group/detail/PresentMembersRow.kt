/*
 * Shows a horizontally scrolling row of members under a header naming the admin or members section
 * in view, or a fixed-height placeholder or retry button while the list is empty. The header, the
 * row and the end-of-scroll hook share one LazyListState, and the header reads visible items back
 * out of it to place section titles.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose.Button as AppButton
import androidx.compose.ui.unit.IntOffset
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.core.ui.theme.FenlenoTheme
import jp.co.oblato.fenleno.data.entity.LoadState
import app.ui.compose.OnScrollToEnd

@Composable
fun PresentMembersRow(
    modifier: Modifier = Modifier,
    members: List<Any>,
    loadState: LoadState,
    onMemberClick: (Any?) -> Unit,
    onRetryButtonClick: () -> Unit,
    onScrollToEnd: () -> Unit
) {
    // With no members, a loading state keeps 96dp of height, a failed state puts a retry button in
    // that same height, and any other state draws nothing.
    if (members.isEmpty()) {
        when (loadState) {
            LoadState.LOADING -> {
                Spacer(modifier = modifier.height(96.dp))
            }

            LoadState.FAILED -> {
                Box(
                    modifier = modifier.height(96.dp),
                    contentAlignment = Alignment.Center
                ) {
                    AppButton(
                        onClick = onRetryButtonClick,
                        modifier = Modifier.wrapContentSize(),
                        content = { Text(text = stringResource(id = R.string.retry)) }
                    )
                }
            }

            else -> {}
        }

    } else {
        // The header, the row and OnScrollToEnd must all read this one instance, or the titles and
        // end detection would follow a different list from the one on screen.
        val stateListRow = rememberLazyListState()
        Column {
            Box(
                modifier = Modifier.height(32.dp),
                contentAlignment = Alignment.BottomStart,
                content = {
                    // Section titles ("admin" / "members") of the items currently visible in the row
                    val visibleSectionTitle by remember(members) {
                        // Re-evaluates only when the visible items in layoutInfo change, and
                        // remember keyed on members rebuilds it for a new list; each entry carries
                        // isAdmin and an x offset in pixels.
                        derivedStateOf {
                            SectionTitleInfo.currentVisible(
                                visibleItems = stateListRow.layoutInfo.visibleItemsInfo,
                                allSeparatedItems = members
                            )
                        }
                    }
                    visibleSectionTitle.forEach {
                        // Several titles can be drawn at once, each shifted horizontally to line
                        // up with its section in the row.
                        Text(
                            text = stringResource(
                                id = if (it.isAdmin) {
                                    R.string.admin
                                } else {
                                    R.string.members
                                }
                            ),
                            modifier = Modifier.offset { IntOffset(it.offset, 0) },
                            color = FenlenoTheme.colors.tertiary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelSmall.copy(
                                fontWeight = FontWeight.Normal
                            )
                        )
                    }
                }
            )
            // The first item starts flush at the left edge, with 8dp gaps and 16dp of end padding.
            LazyRow(
                state = stateListRow,
                contentPadding = PaddingValues(
                    start = 0.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = LazyRowContent(members, loadState, onMemberClick, 0, onRetryButtonClick),
            )
            // Sits only in the non-empty branch, so an empty list never calls onScrollToEnd.
            OnScrollToEnd(stateListRow, onScrollToEnd)
        }
    }
}
