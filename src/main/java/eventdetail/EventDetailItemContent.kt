/*
 * Renders one lazy-list row for a given position: either an event detail field row or a group
 * comment row, depending on kind. The constructor taking an EventUiModel sets kind 0 and keeps the
 * model in event. The other constructor sets kind 1 and stores its onOpen callback in that same
 * event slot. invoke follows the Compose calling convention with a composer and a changed bitmask.
 * It records which arguments changed, may skip the whole item, and wraps its body in trace events
 * while tracing is on.
 */
package eventdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.util.Date
import jp.co.oblato.fenleno.R
import actions.BoundCallback
import app.ui.compose.EventDetailItem
import app.ui.compose.ListDivider
import app.event.ui.EventField
import app.group.comments.GroupCommentItem
import app.group.comments.GroupCommentUiModel
import app.editevent.EventUiModel
import app.ui.formatDateSlash
import app.ui.formatDateTime
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.data.entity.response.CompactGroup

// kind 0 renders event detail field rows, any other kind renders group comment rows.
class EventDetailItemContent private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val event: Any?,
    private val onSelect: Function1<*, *>,
    private val index: Int,
    private val onPlay: Function1<*, *>,
    private val onRetry: Function1<*, *>
)  {

    /**
     * Kind 0: items holds EventField values, and the three callbacks are later cast to song and
     * group callbacks for the section content.
     */
    constructor(
        items: List<*>,
        event: EventUiModel,
        onSelect: Function1<*, *>,
        onPlay: Function1<*, *>,
        index: Int,
        onRetry: Function1<*, *>
    ) : this(0, items, event, onSelect, index, onPlay, onRetry)

    /**
     * Kind 1: onOpen goes into the event slot, and the comment branch casts it back to a function.
     */
    constructor(
        items: List<*>,
        onSelect: Function1<*, *>,
        index: Int,
        onPlay: Function1<*, *>,
        onRetry: Function1<*, *>,
        onOpen: Function1<*, *>
    ) : this(1, items, onOpen, onSelect, index, onPlay, onRetry)

    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int, p3: Composer = currentComposer, p4: Int = 0) {
        var changed = p4
        val item = p1
        val index = p2
        val composer = p3
        // Bits 1 to 3 describe the item scope; when they are all zero its state is unknown, so the
        // composer is asked, with 4 meaning changed and 2 unchanged.
        if (changed and 0xE == 0) {
            changed = changed or (if (composer.changed(item)) 4 else 2)
        }
        // The index uses bits 4 to 6 the same way: 32 means changed and 16 unchanged.
        if (changed and 0x70 == 0) {
            val result = if (composer.changed(index)) 32 else 16
            changed = changed or result
        }
        // Skipping needs both checked slots unchanged plus 128 in the third slot bits, which only
        // the caller's p4 can supply; for example, 2 + 16 + 128 = 146 skips, while the default p4
        // of 0 never does.
        if (changed and 0x2DB == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-632_812_321, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)")
        }
        when (kind) {
            0 -> {
                val event = this.event as EventUiModel
                // The lazy position indexes items directly, so it must be within range, and each
                // entry is cast to EventField.
                val field = items[index] as EventField
                val label = stringResource(field.resId)
                // Each branch opens and closes its own replaceable group with a distinct key so
                // Compose keeps the branches apart. TITLE, PRIZE, JUDGEMENT and DESCRIPTION pass
                // event text through, and any unlisted field yields null.
                val valueText = when (field) {
                    EventField.TITLE -> {
                        composer.startReplaceableGroup(1_006_658_080)
                        composer.endReplaceableGroup()
                        event.title
                    }
                    EventField.HOLDING_PERIOD -> {
                        composer.startReplaceableGroup(1_006_658_144)
                        // Start and inclusive end are wrapped in Date as millisecond values,
                        // formatted, then inserted into the date_period string.
                        val formatted = stringResource(
                            R.string.date_period,
                            formatDateTime(Date(event.holdingPeriod.start)),
                            formatDateTime(Date(event.holdingPeriod.endInclusive))
                        )
                        composer.endReplaceableGroup()
                        formatted
                    }
                    EventField.JUDGE_AT -> {
                        composer.startReplaceableGroup(1_006_658_490)
                        composer.endReplaceableGroup()
                        // judgeAt must be non-null here, since the !! throws otherwise, and it is
                        // converted to Long milliseconds.
                        Date(event.judgeAt!!.toLong()).formatDateSlash()
                    }
                    EventField.PRIZE -> {
                        composer.startReplaceableGroup(1_006_658_569)
                        composer.endReplaceableGroup()
                        event.prize
                    }
                    EventField.PARTICIPATE_INFO -> {
                        composer.startReplaceableGroup(1_006_658_635)
                        // The text variant depends on whether the event requires a video.
                        val infoRes = if (event.requiresVideo) R.string.event_participate_info_requires_video else R.string.event_participate_info
                        val res = stringResource(infoRes)
                        composer.endReplaceableGroup()
                        res
                    }
                    EventField.JUDGEMENT -> {
                        composer.startReplaceableGroup(1_006_659_007)
                        composer.endReplaceableGroup()
                        event.judgement
                    }
                    EventField.DESCRIPTION -> {
                        composer.startReplaceableGroup(1_006_659_078)
                        composer.endReplaceableGroup()
                        event.description
                    }
                    else -> {
                        composer.startReplaceableGroup(1_141_661_711)
                        composer.endReplaceableGroup()
                        null
                    }
                }
                // Passes the label and value text, plus a content slot that renders this field's
                // section with the callbacks cast to their song and group types.
                EventDetailItem(
                    label,
                    Modifier,
                    null,
                    valueText,
                    null,
                    null,
                    {
                        EventDetailSectionContent(field, event, onSelect as ((SongUiModel) -> Unit)?, onPlay as ((SongUiModel) -> Unit)?, onRetry as ((CompactGroup) -> Unit)?)
                    }
                )
            }
            else -> {
                // Kind 1 row: the entry at the position is cast to a group comment.
                val comment = items[index] as GroupCommentUiModel
                val flags = changed and 0xE

                // Each of the four callbacks is wrapped in a BoundCallback bound to this comment
                // and remembered in its own group. A wrapper is rebuilt only when the callback or
                // the comment changes, or on first composition when the slot holds Composer.Empty.
                // All four groups reuse one key, so their fixed order is what tells them apart.
                composer.startReplaceableGroup(511_388_516)
                val onSelect = this.onSelect
                val selectChanged = composer.changed(onSelect) or composer.changed(comment)
                var selectAction = composer.rememberedValue()
                if (selectChanged || selectAction == Composer.Empty) {
                    // Codes 5 to 8 give each of the four wrappers its own value, and BoundCallback
                    // acts on that value.
                    selectAction = BoundCallback(onSelect, comment, 5)
                    composer.updateRememberedValue(selectAction)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511_388_516)
                val onPlay = this.onPlay
                val playChanged = composer.changed(onPlay) or composer.changed(comment)
                var playAction = composer.rememberedValue()
                if (playChanged || playAction == Composer.Empty) {
                    playAction = BoundCallback(onPlay, comment, 6)
                    composer.updateRememberedValue(playAction)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511_388_516)
                val onRetry = this.onRetry
                val retryChanged = composer.changed(onRetry) or composer.changed(comment)
                var retryAction = composer.rememberedValue()
                if (retryChanged || retryAction == Composer.Empty) {
                    retryAction = BoundCallback(onRetry, comment, 7)
                    composer.updateRememberedValue(retryAction)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511_388_516)
                // In kind 1 the event slot holds the onOpen callback, so it is cast back to a
                // function here.
                val onOpen = this.event as Function1<*, *>
                val openChanged = composer.changed(onOpen) or composer.changed(comment)
                var openAction = composer.rememberedValue()
                if (openChanged || openAction == Composer.Empty) {
                    openAction = BoundCallback(onOpen, comment, 8)
                    composer.updateRememberedValue(openAction)
                }
                composer.endReplaceableGroup()

                // The remembered wrappers are passed as no-argument actions, and a divider follows
                // every comment row.
                GroupCommentItem(
                    comment,
                    selectAction as () -> Unit,
                    playAction as () -> Unit,
                    retryAction as () -> Unit,
                    openAction as () -> Unit
                )
                ListDivider()
            }
        }
        // Closes the trace section opened before the branch.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
