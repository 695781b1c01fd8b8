package jp.co.oblato.fenleno.group.detail

import addtoplaylist.ui.AddButton
import addtoplaylist.ui.AddToPlaylistUiModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import search.artist.ui.ArtistItem
import search.artist.ui.ArtistUiModel
import artistsearch.DialogMatchRequestedBinding
import app.ui.compose.ListDivider
import commonui.TextListItem
import datetime.formatDateJapanese
import app.group.feed.GroupFeedItem
import feed.GroupLiveFeed
import feed.GroupMovieFeed
import app.group.feed.InvokeWithItemAction
import app.group.feed.LiveFeedItem
import app.group.feed.MovieFeedItem
import app.group.MemberIcon
import jp.co.oblato.fenleno.R
import keyword.KeywordClickAction

/**
 * Each kind expects a different element type in items. A mismatched element fails the cast with
 * ClassCastException when its index is rendered.
 */
class LazyItemsContent(
    private val groupId: Int,
    private val kind: Int,
    private val items: List<Any?>,
    private val onAction: (Any?) -> Unit,
) {

    // kind selects which list this content renders the item at index for
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                when (val rowItem = items[index] as MemberRowItem) {
                    is ElapsedTimeItem -> {
                        // Keyed on onAction and rowItem, so the click handler keeps its identity
                        // across recompositions until one of them changes.
                        val action = remember(onAction, rowItem) {
                            MemberClickAction(2, onAction, rowItem)
                        }
                        MemberIcon(
                            modifier = Modifier.requiredSize(40.dp),
                            photoUrl = rowItem.photoUrl,
                            presence = rowItem.presenceStatus,
                            name = rowItem.displayName,
                            labelFontSize = 9.sp,
                            onClick = action,
                        )
                    }
                    is MemberRowSpacer -> {
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    else -> {}
                }
            }
            // The divider below is drawn for every feed row, including rows matching neither feed
            // type.
            1 -> {
                when (val feedItem = items[index] as GroupFeedItem) {
                    is MovieFeedItem -> {
                        val action = remember(onAction, feedItem) {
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
                ListDivider()
            }
            // Kinds 2 and 3 render identical chips and differ only in the last argument passed to
            // KeywordClickAction.
            2 -> {
                val keyword = items[index] as String
                val action = remember(onAction, keyword) {
                    KeywordClickAction(onAction, keyword, 0)
                }
                SuggestionChip(
                    onClick = action,
                    label = { Text(text = keyword) },
                )
            }
            3 -> {
                val keyword = items[index] as String
                val action = remember(onAction, keyword) {
                    KeywordClickAction(onAction, keyword, 1)
                }
                SuggestionChip(
                    onClick = action,
                    label = { Text(text = keyword) },
                )
            }
            4 -> {
                val uiModel = items[index] as AddToPlaylistUiModel
                // Held in a local so that isNullOrBlank can smart-cast it to a non-null String in
                // the else branch.
                val subtitle = uiModel.subtitle
                TextListItem(
                    title = uiModel.title,
                    // without a subtitle the creation date is shown instead
                    supporting = if (subtitle.isNullOrBlank()) {
                        stringResource(
                            R.string.created_at,
                            formatDateJapanese(uiModel.createdAt),
                        )
                    } else {
                        subtitle
                    },
                    trailing = { AddButton(uiModel, onAction, groupId) },
                )
                ListDivider()
            }
            else -> {
                val uiModel = items[index] as ArtistUiModel
                val action = remember(onAction, uiModel) {
                    DialogMatchRequestedBinding(2, onAction, uiModel)
                }
                ArtistItem(
                    artistUiModel = uiModel,
                    onClick = action,
                )
                ListDivider()
            }
        }
    }
}
