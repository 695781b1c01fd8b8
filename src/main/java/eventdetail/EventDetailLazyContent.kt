/*
 * Builds the event detail lazy list in a fixed order: a ranking item for ended events, one row per
 * song, an optional footer, then a button item. Each invoke creates one EventDetailItemContent for
 * all song rows. onPlay, onShare and header fill its onSelect, onPlay and onRetry parameters, in
 * that order.
 */
package eventdetail

import androidx.compose.foundation.lazy.LazyListScope
import jp.co.oblato.fenleno.data.entity.EventHoldingStatus
import jp.co.oblato.fenleno.data.entity.response.EventRanking
import jp.co.oblato.fenleno.data.entity.response.User
import app.editevent.EventUiModel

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
    private val onRetry: (() -> Unit)?
)  : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // Rankings appear only once the event status is END.
        if (event.eventHoldingStatus == EventHoldingStatus.END) {
            p1.item(null, null) { EndedEventListItem(users as List<EventRanking>, onSelect as (User) -> Unit) }
        }
        val itemContent = EventDetailItemContent(songs, event, onPlay, onShare, index, header)
        // ItemAccessor reads each position, so a bad index fails, and it returns null as the
        // content type.
        p1.items(songs.size, null, ItemAccessor(songs, 1)) { position -> itemContent(this, position) }
        // The footer item appears only when a footer callback is given.
        if (footer != null) {
            p1.item(null, null) { EventDetailContentItem(footer, loading, index, count) }
        }
        p1.item(null, null) { EventDetailButtonItem(event, onRetry, loading, index) }
    }
}
