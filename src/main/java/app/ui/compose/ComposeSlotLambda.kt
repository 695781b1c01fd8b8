/*
 * One Function2 class serves as the body of many composable slots, and kind picks which one runs.
 * first and second hold the captured values and are cast to the types that branch expects. A wrong
 * pairing of kind and values fails with a ClassCastException at invoke time. Most kinds forward
 * intA (with the low bit set) through updateChangedFlags as the changed flags and intB as the
 * default mask. Kinds 0 and 5 are content lambdas that check p2 themselves and may skip.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.card.ClipLorneMex
import app.clipplayer.ClipLorneMexUiState
import app.event.ui.SongIcon
import app.group.feed.GroupLiveFeed
import app.group.feed.GroupMovieFeed
import app.group.feed.LiveFeedItem
import app.group.feed.MovieFeedItem
import app.group2.EventClickAction
import app.group2.GroupDetailComposables
import app.playlist.ui.UserItem
import app.section.SectionDetailUiState
import app.section.Header as SectionHeader
import app.startlive.categoriesSwitchSetting
import app.tagdetail.TagDetailUiState
import app.tagdetail.Header as TagHeader
import live.ui.LivesUiState
import live.ui.Header as LivesHeader
import jp.co.oblato.fenleno.data.entity.LiveCategory
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.data.entity.response.User
import kotlin.jvm.internal.Lambda
import moviedetail.PostConfirmationDialog

/** Compose lambdas of several screens; [kind] selects which body runs. */
class ComposeSlotLambda(
    val intA: Int,
    val intB: Int,
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Fixes kind 12, so titleFlags becomes the first argument of PostConfirmationDialog and
     * changed becomes its flags.
     */
    constructor(titleFlags: Int, changed: Int, click: (() -> Unit)?, content: (() -> Unit)?) :
        this(titleFlags, changed, 12, click, content)

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            // intB contributes bits 12 to 14 shifted down into 0x70; for example intB = 0x30000
            // gives 0x30, which is combined with intA's 0xE bits for the RowScope lambda.
            0 -> if ((p2 and 0x0000000B) == 0x00000002 && p1.skipping) p1.skipToGroupEnd() else { if (isTraceInProgress()) traceEventStart(228046175, p2, -1, "jp.co.oblato.fenleno.core.ui.compose.EventDetailItem.<anonymous>.<anonymous>.<anonymous> (EventDetailItem.kt:51)"); (first as Function3<RowScope, Composer, Int, Unit>).invoke(second as RowScope, p1, (intA and 0x0000000E) or ((intB shr 12) and 0x00000070)); if (isTraceInProgress()) traceEventEnd() }
            // The value 0x1 is or-ed into intA before updateChangedFlags, and the result is passed
            // as the changed flags.
            1 -> ListHeader(first as String, second as String, p1, updateChangedFlags(intA or 0x00000001), intB)
            2 -> Artwork(first as MovieUiModel, second as Modifier, p1, updateChangedFlags(intA or 0x00000001), intB)
            3 -> SongImage(first as SongUiModel, second as Modifier, p1, updateChangedFlags(intA or 0x00000001), intB)
            4 -> SongIcon(first as SongUiModel, second as (SongUiModel) -> Unit, composer = p1, changed = updateChangedFlags(intA or 0x00000001), default = intB)
            5 -> if ((p2 and 0x0000000B) == 0x00000002 && p1.skipping) p1.skipToGroupEnd() else {
                if (isTraceInProgress()) traceEventStart(-870041443, p2, -1, "jp.co.oblato.fenleno.group.detail.event.GroupEventList.<anonymous>.<anonymous>.<anonymous> (GroupEventList.kt:72)")
                val onEventClick = first as (EventClickAction) -> Unit
                val action = second as EventClickAction
                // Remembered click callback, rebuilt when the callback or the event changes.
                p1.startReplaceableGroup(511388516)
                // The non-short-circuit `or` makes both changed calls run every time, so both
                // values are recorded in their slots even when the first already differs.
                val invalid = p1.changed(onEventClick) or p1.changed(action)
                var onClick = p1.rememberedValue()
                // Composer.Empty means nothing has been remembered yet, as on first composition.
                if (invalid || onClick === Composer.Empty) {
                    onClick = { onEventClick(action) }
                    p1.updateRememberedValue(onClick)
                }
                p1.endReplaceableGroup()
                // The remembered lambda is reused across recompositions, so ClipButton receives
                // the same instance until the callback or action changes.
                ClipButton(onClick as () -> Unit, null, GroupDetailComposables.buttonContent, composer = p1, changed = 0x00000180, default = 2)
                if (isTraceInProgress()) traceEventEnd()
            }
            6 -> GroupLiveFeed(first as LiveFeedItem, second as () -> Unit, composer = p1, changed = updateChangedFlags(intA or 0x00000001), default = intB)
            7 -> GroupMovieFeed(first as MovieFeedItem, second as () -> Unit, composer = p1, changed = updateChangedFlags(intA or 0x00000001), default = intB)
            8 -> LivesHeader(first as LivesUiState, second as Modifier, p1, updateChangedFlags(intA or 0x00000001), intB)
            9 -> SectionHeader(first as SectionDetailUiState, second as Modifier, p1, updateChangedFlags(intA or 0x00000001), intB)
            10 -> categoriesSwitchSetting(first as LiveCategory, second as (LiveCategory) -> Unit, composer = p1, changed = updateChangedFlags(intA or 0x00000001), default = intB)
            11 -> ClipLorneMex(first as ClipLorneMexUiState, second as (ClipLorneMexUiState) -> Unit, composer = p1, changed = updateChangedFlags(intA or 0x00000001), default = intB)
            // Here intA is a real argument and intB carries the flags, which is the reverse of the
            // other branches.
            12 -> PostConfirmationDialog(intA, first as () -> Unit, second as () -> Unit, p1, updateChangedFlags(intB or 0x00000001))
            13 -> UserItem(first as User, second as (User) -> Unit, composer = p1, changed = updateChangedFlags(intA or 0x00000001), default = intB)
            else -> TagHeader(first as TagDetailUiState, second as Modifier, p1, updateChangedFlags(intA or 0x00000001), intB)
        }
    }
}
