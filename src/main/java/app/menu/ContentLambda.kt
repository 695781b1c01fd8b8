// updateChangedFlags is internal to the Compose runtime; function and list arguments
// are cast to their widest fitting types and the callees fix the real ones.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.menu

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DateRangePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.datepicker.DatePickerDialog
import app.datepicker.DateRangePickerDialog
import app.edittags.EditTagsContent
import app.edittags.EditTagsUiState
import app.ui.compose.AnimatedNavHost
import app.ui.compose.ConfirmAlertDialog
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.group.detail.PresentMembersRow
import kotlin.jvm.internal.Lambda
import playlist.ui.PlaylistList
import playlist.ui.PlaylistsUiState
import search.artist.ui.ArtistListContent
import search.artist.ui.ArtistsUiState

// Restart body of a composable: `kind` selects the composable that is called again
// with the stored arguments.
class ContentLambda private constructor(
    val kind: Int,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Fixes kind 6 (`PresentMembersRow`). The two actions go to `first` and `second`, the list to
     * `third`, the load state to `fourth` and the callback to `fifth`. The branch reads them back
     * in that layout, in the order `third`, `fourth`, `fifth`, `first`, `second`.
     */
    constructor(
        modifier: Modifier,
        list: List<*>,
        state: LoadState,
        callback: Function1<*, *>,
        action: () -> Unit,
        otherAction: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(6, modifier, changedFlags, defaultFlags, action, otherAction, list, state, callback)

    /**
     * Fixes kind 7 (`PlaylistList`) and stores action, otherAction, thirdAction, uiState, callback
     * as `first` to `fifth`. The branch reads them as `fourth`, `first`, `fifth`, `second`,
     * `third`, so the callee receives uiState, action, callback, otherAction, thirdAction.
     */
    constructor(
        modifier: Modifier,
        uiState: PlaylistsUiState,
        action: () -> Unit,
        callback: Function1<*, *>,
        otherAction: () -> Unit,
        thirdAction: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(7, modifier, changedFlags, defaultFlags, action, otherAction, thirdAction, uiState, callback)

    /**
     * Fixes kind 0 (`audienceBottomSheet`), which takes the five actions in the same order they
     * are stored.
     */
    constructor(
        modifier: Modifier,
        action: () -> Unit,
        otherAction: () -> Unit,
        thirdAction: () -> Unit,
        fourthAction: () -> Unit,
        fifthAction: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(0, modifier, changedFlags, defaultFlags, action, otherAction, thirdAction, fourthAction, fifthAction)

    /**
     * Stores action, otherAction, value, otherValue, callback as `first` to `fifth` under a
     * caller-chosen kind. That layout fits the branches that read a state from `third`, a second
     * value from `fourth`, a callback from `fifth` and two actions from `first` and `second`: 3,
     * 4, 5 and the else branch. With another kind, a cast in `invoke` can fail.
     */
    constructor(
        value: Any?,
        modifier: Modifier,
        otherValue: Any?,
        callback: Function1<*, *>,
        action: () -> Unit,
        otherAction: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int,
    ) : this(kind, modifier, changedFlags, defaultFlags, action, otherAction, value, otherValue, callback)

    /**
     * Stores all five values in the order given, so `text` lands in `fourth`. Branches 1 and 2
     * cast `fourth` with `as String`, so a null `text` throws there. In branch 1, `fifth`
     * (fourthValue) must also be a non-null String.
     */
    constructor(
        value: Any?,
        otherValue: Any?,
        modifier: Modifier,
        thirdValue: Any?,
        text: String?,
        fourthValue: Any?,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int,
    ) : this(kind, modifier, changedFlags, defaultFlags, value, otherValue, thirdValue, text, fourthValue)

    /**
     * Places action and otherAction in `first` and `second`, value in `third`, text in `fourth`
     * and callback in `fifth`. This matches branches 4 and 5, which read the picker state from
     * `third` and the title string from `fourth`.
     */
    constructor(
        value: Any?,
        text: String?,
        action: () -> Unit,
        otherAction: () -> Unit,
        modifier: Modifier,
        callback: Function1<*, *>,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int,
    ) : this(kind, modifier, changedFlags, defaultFlags, action, otherAction, value, text, callback)

    /**
     * Nothing is type-checked when the lambda is built. Each branch casts its slots only when a
     * restart runs. Because function types are erased, a cast such as `as (Any?) -> Unit` checks
     * only the function's arity, not its parameter types. A mismatch between kind and constructor
     * therefore surfaces here as a ClassCastException.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> audienceBottomSheet(
                modifier,
                first as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                fourth as () -> Unit,
                fifth as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            // Slots `second` and `third` must be two-argument functions, and `fourth` and `fifth`
            // must both be non-null Strings.
            1 -> ConfirmAlertDialog(
                first as () -> Unit,
                second as (Any?, Any?) -> Unit,
                modifier,
                third as (Any?, Any?) -> Unit,
                fourth as String,
                fifth as String,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            // The navigation controller sits in `first` and the start route string in `second`;
            // `fifth` must be a one-argument function.
            2 -> AnimatedNavHost(
                first as NavHostController,
                second as String,
                modifier,
                third as Alignment,
                fourth as String,
                fifth as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            3 -> EditTagsContent(
                third as EditTagsUiState,
                modifier,
                fourth as (Any?) -> Unit,
                fifth as (Any?) -> Unit,
                first as () -> Unit,
                second as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            4 -> DatePickerDialog(
                third as DatePickerState,
                fourth as String,
                first as () -> Unit,
                second as () -> Unit,
                modifier,
                fifth as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            5 -> DateRangePickerDialog(
                third as DateRangePickerState,
                fourth as String,
                first as () -> Unit,
                second as () -> Unit,
                modifier,
                fifth as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            // `List<Nothing>` is erased, so this cast only checks that the slot holds some List;
            // the element type is left to the callee.
            6 -> PresentMembersRow(
                modifier,
                third as List<Nothing>,
                fourth as LoadState,
                fifth as (Any?) -> Unit,
                first as () -> Unit,
                second as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            7 -> PlaylistList(
                modifier,
                fourth as PlaylistsUiState,
                first as () -> Unit,
                fifth as (Any?) -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            else -> ArtistListContent(
                third as ArtistsUiState,
                modifier,
                fourth as LazyListState,
                fifth as (Any?) -> Unit,
                first as () -> Unit,
                second as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
        }
    }
}
