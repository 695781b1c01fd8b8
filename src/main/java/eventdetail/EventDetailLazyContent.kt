package eventdetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import jp.co.oblato.fenleno.data.entity.EventHoldingStatus
import common.ItemContentTypes
import lists.ListItemProvider
import app.editevent.EventUiModel

/**
 * Builds the event detail list: an optional user section, one row per song, an optional footer,
 * then the button row.
 */
class EventDetailLazyContent(
    private val event: EventUiModel,
    private val songs: ArrayList<*>,
    private val footer: (() -> Unit)?,
    private val users: List<*>,
    private val onSelect: Function1<*, *>,
    private val index: Int,
    private val onPlay: Function1<*, *>,
    private val onShare: Function1<*, *>,
    private val header: Function1<*, *>,
    private val loading: Boolean,
    private val count: Int,
    private val onRetry: () -> Unit
)  : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // The user section is shown only when holdingStatus is END.
        if (event.holdingStatus == EventHoldingStatus.END) {
            p1.item(
                null,
                null,
                composableLambdaInstance(194_993_115, true, EventDetailSectionContent(index, users, onSelect))
            )
        }
        // Arguments map by position to the kind 0 constructor. onPlay arrives as onSelect, onShare
        // as onPlay, and header as onRetry.
        val itemLambda = composableLambdaInstance(-632_812_321, true, EventDetailItemContent(songs, event, onPlay, onShare, index, header))
        // There is one row per song, so songs.size sets the row count.
        p1.items(songs.size, null, ListItemProvider(1, songs, ItemContentTypes.NONE), itemLambda)
        // The footer row is added only when footer is non-null.
        if (footer != null) {
            p1.item(
                null,
                null,
                composableLambdaInstance(-1_875_355_725, true, EventDetailFooterItem(footer, loading, index, count))
            )
        }
        // The button row is always added, and it comes last.
        val eventDetailLazyContent2 = composableLambdaInstance(-1_268_510_528, true, EventDetailButtonItem(event, onRetry, loading, index))
        p1.item(null, null, eventDetailLazyContent2)
    }
}
