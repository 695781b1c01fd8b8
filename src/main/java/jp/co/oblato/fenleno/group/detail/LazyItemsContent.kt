/*
 * Renders one entry of a lazy list by index, picking the composable from `kind` and from the
 * entry's runtime type. With kind 0, `MemberItem` entries become 40dp `MemberIcon`s whose click
 * passes the item to `onAction`, and every other entry becomes an 8dp gap. Any other kind casts
 * each entry to `GroupFeedItem`, draws movie and live feeds, then a divider. Click callbacks are
 * remembered per item, and `LazyRowContent` builds a kind-0 instance and calls it once per index.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.ListDivider
import app.group.feed.GroupFeedItem
import app.group.feed.GroupLiveFeed
import app.group.feed.GroupMovieFeed
import app.group.feed.InvokeWithItemAction
import app.group.feed.LiveFeedItem
import app.group.feed.MovieFeedItem
import app.group.MemberIcon

class LazyItemsContent(
    private val groupId: Int,
    private val kind: Int,
    private val items: List<Any?>,
    private val onAction: (Any?) -> Unit,
) {

    // kind selects which list this content renders the item at index for: 0 the member row of
    // the group header, any other kind the group's feeds
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // `index` must lie within `items`; `LazyRowContent` keeps this by passing
                // `items.size` as the item count.
                when (val rowItem = items[index]) {
                    is MemberItem -> {
                        // Keyed on both the callback and the item, so recomposition reuses the
                        // same lambda instance until either one changes.
                        val action = remember(onAction, rowItem) { { onAction(rowItem) } }
                        MemberIcon(
                            modifier = Modifier.requiredSize(40.dp),
                            imageUrl = rowItem.photoUrl,
                            status = rowItem.presence,
                            statusText = rowItem.presenceText,
                            fontSize = 9.sp,
                            onClick = action,
                        )
                    }
                    // The gap between the admins and the other members
                    else -> Spacer(modifier = Modifier.width(8.dp))
                }
            }
            else -> {
                // The cast throws for a null entry or any entry that is not a `GroupFeedItem`, so
                // feed lists must hold only feed items.
                when (val feedItem = items[index] as GroupFeedItem) {
                    is MovieFeedItem -> {
                        val action = remember(onAction, feedItem) {
                            // The third argument is 0 here and 1 for live entries, so the two feed
                            // types get distinct actions built from the same callback.
                            InvokeWithItemAction(onAction, feedItem, 0)
                        }
                        GroupMovieFeed(feedItem, action)
                    }
                    is LiveFeedItem -> {
                        val action = remember(onAction, feedItem) {
                            InvokeWithItemAction(onAction, feedItem, 1)
                        }
                        GroupLiveFeed(feedItem, action)
                    }
                    else -> {}
                }
                // The divider is drawn after every feed entry, including types matched by no
                // branch, so an unknown feed type still leaves a divider.
                ListDivider()
            }
        }
    }
}
