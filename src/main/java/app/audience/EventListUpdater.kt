/*
 * Pushes each new event list into the list controller along with the current lyrics sync job. Once
 * the fragment is initialized, it also scrolls the comment list.
 */
package app.audience

import jp.co.oblato.fenleno.live.LiveEventListController
import jp.co.oblato.fenleno.live.audience.AudienceFragment
import jp.co.oblato.fenleno.live.event.LiveEventContent
import kotlin.jvm.internal.Lambda

class EventListUpdater(val controller: LiveEventListController, val fragment: AudienceFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val c = p1 as ArrayList<*>
        val binding = fragment
        val lyricsJob = binding.liveViewModel.lyricsSyncJob
        @Suppress("UNCHECKED_CAST")
        controller.setData(c as List<LiveEventContent>, lyricsJob.value)
        if (binding.initialized) {
            if (!c.isEmpty()) {
                // Follow the newest event at the end of the list
                binding.binding?.commentList?.clearOnScrollListeners()
                binding.binding?.commentList?.addOnScrollListener(binding.audienceListener)
                // For five events the target is position 4. The emptiness check above keeps this
                // from receiving -1.
                binding.binding?.commentList?.smoothScrollToPosition(c.size - 1)
            }
        }
    }
}
