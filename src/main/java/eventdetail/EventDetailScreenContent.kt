/*
 * Re-enters EventDetailScreen with all its captured arguments when Compose calls invoke with a
 * composer. The stored changed flags get bit 0 set and pass through updateChangedFlags, so the
 * call recomposes instead of skipping.
 */
package eventdetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.editevent.EventUiModel

class EventDetailScreenContent(
    private val event: EventUiModel,
    private val songs: List<*>,
    private val index: Int,
    private val loading: Boolean,
    private val onBack: () -> Unit,
    private val onRetry: () -> Unit,
    private val onSelect: Function1<*, *>,
    private val onPlay: Function1<*, *>,
    private val onShare: Function1<*, *>,
    private val onOpen: Function1<*, *>,
    private val changedFlags: Int,
    private val extraFlags: Int
)  : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        EventDetailScreen(event, songs, index, loading, onBack, onRetry, onSelect, onPlay, onShare, onOpen, p1, updateChangedFlags(changedFlags or 1), extraFlags)
    }
}
