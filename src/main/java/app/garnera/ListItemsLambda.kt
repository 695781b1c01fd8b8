/*
 * Renders one lazy-list or lazy-grid item, with an integer kind choosing the layout and the types
 * that the untyped items, state and callback are cast to. The list path shows either a user row
 * with its event rank badge and a divider, or a notification switch row. The grid path shows a
 * movie cell. Its click builds an eventdetail.ActionLambda from the state and the callback, cast
 * to that screen's UI state type, plus a code from 1 to 4. Click handlers are remembered on their
 * inputs, so recomposition reuses them until state, callback, item or index changes.
 */
package app.garnera

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.coroutine.NotificationSetting
import app.coroutine.NotificationSettingsUiState
import app.event.ui.UserItem
import app.home.followingmovie.FollowingMoviesUiState
import app.search.ui.BottomSheetLambda
import app.section.SectionDetailUiState
import app.songdetail.SongDetailUiState
import app.tagdetail.TagDetailUiState
import app.ui.compose.ListDivider
import app.ui.compose.MovieGridCell
import app.ui.compose.SwitchListItem
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.AllowLiveMatchType
import jp.co.oblato.fenleno.data.entity.GarneRa
import jp.co.oblato.fenleno.data.entity.SongCategory
import jp.co.oblato.fenleno.data.entity.response.EventRanking
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.response.User

/**
 * Item content for lazy lists and grids; [kind] selects which item layout is rendered.
 */
class ListItemsLambda(
    private val items: List<Any?>,
    private val state: Any?,
    private val callback: Any?,
    private val kind: Int,
) {
    /**
     * Each kind casts items, state and callback to its own types, so a mismatched kind throws
     * ClassCastException during composition. Any kind other than 0 renders a notification
     * setting row.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) = when (kind) {
        // Kind 0 looks up this user's rank in the ranking list by user id. A user missing from the
        // list gets a null rank and so no badge.
        0 -> {
            val item = items[index] as User
            val uiState = state as SetEventRankingUiState
            // filterIsInstance drops entries that are not EventRanking before the id match. If
            // several entries match, find keeps the first one.
            val rank = uiState.eventRanking.filterIsInstance<EventRanking>().find { it.user.id == item.id }?.garneRa
            // GarneRa.NONE falls into else, so unranked users show no description.
            val badge = when (rank) {
                GarneRa.CHAMPION -> stringResource(R.string.event_rank_champion)
                GarneRa.WINNER -> stringResource(R.string.event_rank_winner)
                GarneRa.SPECIAL -> stringResource(R.string.event_rank_special)
                else -> null
            }
            @Suppress("UNCHECKED_CAST")
            UserItem(
                user = item,
                value = badge,
                onClick = callback as ((User) -> Unit),
            )
            // Every user row is followed by a divider, including the last row.
            ListDivider()
        }
        else -> {
            val item = items[index] as NotificationSetting
            val settings = state as NotificationSettingsUiState
            // The switch shows as off whenever permission is missing, even if the setting is
            // enabled. For example, hasPermission false with enabled true gives checked false.
            val switchEnabled = settings.hasPermission && item.enabled.value
            // The change handler is remembered per callback and item. It forwards the new checked
            // value through BottomSheetLambda kind 6.
            SwitchListItem(
                title = item.title,
                checked = switchEnabled,
                onChange = remember(callback, item) { { checked: Boolean -> BottomSheetLambda(6, callback, item)(checked); Unit } },
                modifier = Modifier.fillMaxWidth(),
                subtitle = item.description,
            )
        }
    }

    /**
     * Grid kinds 1, 2 and 6 map to ActionLambda codes 1, 2 and 3, and every other kind uses code 4
     * with TagDetailUiState. Kind 1 leaves the cell's later parameters at their defaults, while
     * the other kinds pass Modifier and true explicitly.
     */
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        when (kind) {
            1 -> {
                // index is both the item position and a remember key, so each cell keeps its own
                // click handler.
                val movie = items[index] as Movie
                MovieGridCell(
                    movie = movie,
                    onClick = remember(state, callback, index) {
                        { eventdetail.ActionLambda(state, callback as FollowingMoviesUiState, index, 1)() }
                    }
                )
            }
            2 -> {
                val movie = items[index] as Movie
                MovieGridCell(
                    movie = movie,
                    onClick = remember(state, callback, index) {
                        { eventdetail.ActionLambda(state, callback as SectionDetailUiState, index, 2)() }
                    },
                    Modifier,
                    true,
                )
            }
            6 -> {
                val movie = items[index] as Movie
                MovieGridCell(
                    movie = movie,
                    onClick = remember(state, callback, index) {
                        { eventdetail.ActionLambda(state, callback as SongDetailUiState, index, 3)() }
                    },
                    Modifier,
                    true,
                )
            }
            else -> {
                val movie = items[index] as Movie

                MovieGridCell(
                    movie = movie,
                    onClick = remember(state, callback, index) {
                        { eventdetail.ActionLambda(state, callback as TagDetailUiState, index, 4)() }
                    },
                    Modifier,
                    true,
                )
            }
        }
    }
}
