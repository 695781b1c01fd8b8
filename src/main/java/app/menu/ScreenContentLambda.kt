// updateChangedFlags is internal to the Compose runtime; function and list arguments
// are cast to their widest fitting types and the callees fix the real ones.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.menu

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import app.artistsongs.ArtistSongsScaffold
import app.clipplayer.Player
import app.edit.UpdateLorneMexContent
import veldaNia.UpdateLorneMexUiState
import app.events.SetEventRankingContent
import app.garnera.SetEventRankingUiState
import app.group.feed.GroupFeedList
import app.group.feed.GroupFeedsUiState
import app.group2.GroupEventItem
import app.group2.GroupEventUiModel
import app.live.startlive.StartLiveUiState
import app.movies.MovieListScreen
import app.search.song.SongCategoryChips
import app.search.ui.SearchResultsPager
import app.startlive.publishTypeChips
import app.startlive.settingsBanner
import app.ui.compose.LorneMexItem
import app.ui.compose.LoadStatePlaceholder
import app.ui.compose.LoadStatePlaceholderWithText
import app.ui.compose.PagingPlaceholderWithText
import app.ui.compose.ShareBottomSheet
import app.ui.compose.SongItem
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.PublishType
import jp.co.oblato.fenleno.data.entity.SongCategory
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.profile.playlist.PlaylistsViewModel
import jp.co.oblato.fenleno.search.movie.MoviesViewModel
import kotlin.jvm.internal.Lambda
import playlist.ui.PlaylistListWithViewModel
import search.artist.ui.ArtistUiModel

// Restart body of a composable: `kind` selects the composable that is called again
// with the stored arguments. `modifier` holds the Modifier or, for some kinds, a model.
class ScreenContentLambda private constructor(
    val kind: Int,
    val modifier: Any?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Puts `value` into the `modifier` slot and stores otherValue, thirdValue and function as
     * `first`, `second`, `third`. For kinds such as 1, 9, 11 and 13 that slot carries a UI model
     * or state. For kind 5 it carries a function, and for kinds 0 and 10 a real Modifier.
     */
    constructor(
        value: Any?,
        otherValue: Any?,
        thirdValue: Any?,
        function: Function<*>,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int,
    ) : this(kind, value, changedFlags, defaultFlags, otherValue, thirdValue, function)

    /**
     * Moves `thirdValue` into the `modifier` slot and keeps value, otherValue and function in
     * `first`, `second` and `third`. This matches branches like 12 (`Player`) and the else branch,
     * which cast `first` and `second` to their main inputs and `modifier` to Modifier.
     */
    constructor(
        value: Any?,
        otherValue: Any?,
        function: Function<*>,
        thirdValue: Any?,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int,
    ) : this(kind, thirdValue, changedFlags, defaultFlags, value, otherValue, function)

    /**
     * Puts the action in `first`, the value in `second` and a two-argument function in `third`.
     * Branches 2 and 8 read the state from `second` and the action from `first`, so the action
     * comes first in the callee's arguments even though it is second here.
     */
    constructor(
        value: Any?,
        action: () -> Unit,
        modifier: Modifier,
        content: Function2<*, *, *>,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int,
    ) : this(kind, modifier, changedFlags, defaultFlags, action, value, content)

    /**
     * Same slot layout as the previous constructor, but `third` holds a plain value. Branches 3
     * and 4 cast it to String; branches 14 and 15 cast it to a one-argument callback.
     */
    constructor(
        value: Any?,
        action: () -> Unit,
        otherValue: Any?,
        modifier: Modifier,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int,
    ) : this(kind, modifier, changedFlags, defaultFlags, action, value, otherValue)

    /**
     * Fixes kind 16 (`SearchResultsPager`). The list, callback and pager state go to `first`,
     * `second` and `third` in call order.
     */
    constructor(
        list: List<*>,
        callback: Function1<*, *>,
        modifier: Modifier,
        state: PagerState,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(16, modifier, changedFlags, defaultFlags, list, callback, state)

    /**
     * Fixes kind 6 (`SongItem`): the model goes to `first`, the callback to `second` and a
     * three-argument function to `third`.
     */
    constructor(
        model: SongUiModel,
        modifier: Modifier,
        callback: Function1<*, *>,
        content: Function3<*, *, *, *>,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(6, modifier, changedFlags, defaultFlags, model, callback, content)

    /**
     * Fixes kind 17 (`MovieListScreen`). The action is stored in `first` and the view model in
     * `second`, but the branch passes them as model, callback, action, i.e. `second`, `third`,
     * `first`.
     */
    constructor(
        model: MoviesViewModel,
        callback: Function1<*, *>,
        action: () -> Unit,
        modifier: Modifier,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(17, modifier, changedFlags, defaultFlags, action, model, callback)

    /**
     * Fixes kind 7 and places the UI state in the `modifier` slot. The branch reads `first`,
     * `third`, `second`, so the callee receives action, callback, otherAction rather than the
     * constructor's order.
     */
    constructor(
        uiState: UpdateLorneMexUiState,
        action: () -> Unit,
        callback: Function1<*, *>,
        otherAction: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(7, uiState, changedFlags, defaultFlags, action, otherAction, callback)

    /**
     * As in the other restart lambdas, the incoming `changed` is ignored. Every branch forwards
     * the stored flags with bit 0 set through `updateChangedFlags`, plus the stored
     * `defaultFlags`.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Kinds 0 through 17 are matched explicitly, and any other value falls to
        // `SongCategoryChips`. Because `modifier` is typed Any?, whether it is cast to a Modifier,
        // a model or a function depends on the branch. Storing the wrong kind of object throws at
        // restart.
        when (kind) {
            0 -> MyPageContent(
                modifier as Modifier,
                first as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            1 -> LorneMexItem(
                modifier as LorneMexUiModel,
                first as () -> Unit,
                second as () -> Unit,
                third as (Any?, Any?, Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            2 -> LoadStatePlaceholder(
                second as LoadState,
                first as () -> Unit,
                modifier as Modifier,
                third as (Any?, Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            3 -> PagingPlaceholderWithText(
                second as PagingLoadState,
                first as () -> Unit,
                third as String,
                modifier as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            4 -> LoadStatePlaceholderWithText(
                second as LoadState,
                first as () -> Unit,
                third as String,
                modifier as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            // Here all four slots, `modifier` included, are cast to no-argument functions; no
            // Modifier is passed to this callee.
            5 -> ShareBottomSheet(
                first as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                modifier as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            6 -> SongItem(
                first as SongUiModel,
                modifier as Modifier,
                second as (Any?) -> Unit,
                third as (Any?, Any?, Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            7 -> UpdateLorneMexContent(
                modifier as UpdateLorneMexUiState,
                first as () -> Unit,
                third as (Any?) -> Unit,
                second as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            8 -> GroupFeedList(
                second as GroupFeedsUiState,
                first as () -> Unit,
                modifier as Modifier,
                third as (Any?, Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            9 -> GroupEventItem(
                modifier as GroupEventUiModel,
                first as () -> Unit,
                second as () -> Unit,
                third as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            // `first` is only checked to be a List; `second` must be a `PublishType` and `third` a
            // one-argument callback.
            10 -> publishTypeChips(
                modifier as Modifier,
                first as List<Nothing>,
                second as PublishType,
                third as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            // The `modifier` slot holds the start-live UI state here, and all three remaining
            // slots must be one-argument callbacks.
            11 -> settingsBanner(
                modifier as StartLiveUiState,
                first as (Any?) -> Unit,
                second as (Any?) -> Unit,
                third as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            // `first` must be an ExoPlayer instance; its two callbacks sit in `second` and
            // `third`, and the Modifier comes last.
            12 -> Player(
                first as ExoPlayer,
                second as (Any?) -> Unit,
                third as (Any?) -> Unit,
                modifier as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            13 -> SetEventRankingContent(
                modifier as SetEventRankingUiState,
                first as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            14 -> PlaylistListWithViewModel(
                second as PlaylistsViewModel,
                first as () -> Unit,
                third as (Any?) -> Unit,
                modifier as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            15 -> ArtistSongsScaffold(
                second as ArtistUiModel,
                first as () -> Unit,
                third as (Any?) -> Unit,
                modifier as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            16 -> SearchResultsPager(
                first as List<Nothing>,
                second as (Any?) -> Unit,
                modifier as Modifier,
                third as PagerState,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            // The view model comes from `second`, the callback from `third` and the action from
            // `first`, matching the kind 17 constructor's layout.
            17 -> MovieListScreen(
                second as MoviesViewModel,
                third as (Any?) -> Unit,
                first as () -> Unit,
                modifier as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            else -> SongCategoryChips(
                first as List<Nothing>,
                second as SongCategory,
                third as (Any?) -> Unit,
                modifier as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
        }
    }
}
