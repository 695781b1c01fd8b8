/*
 * Runs an action chosen by a list position when invoked. Position 0 clears the pending song, and
 * any other position requests a duet for the currently selected song.
 */
package app.live.broadcaster

import jp.co.oblato.fenleno.live.broadcaster.BroadcasterFragment
import jp.co.oblato.fenleno.live.event.DuetRequestedEvent

class BroadcasterAction(
    private val fragment: BroadcasterFragment,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        when (position) {
            0 -> {
                fragment.singViewModel().pendingSong.value = null
            }
            else -> {
                val song = fragment.singViewModel().selectedSong.value
                // With no selected song, a non-zero position does nothing.
                if (song != null) {
                    fragment.broadcasterViewModel().playEvent.value = DuetRequestedEvent()
                    fragment.broadcasterViewModel().selectTrack(song.id, false)
                }
            }
        }
    }
}
