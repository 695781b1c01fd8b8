package app.audience

import app.compose.buffered
import app.compose.collectLatest
import jp.co.oblato.fenleno.live.audience.AudienceFragment
import kh.v0_2

suspend fun cheerCollectJob(fragment: AudienceFragment) {
    val pendingEvents = fragment.pendingEvents
    val seedState = ProgressSnapshot(0, 0, 0L, 0L)
    val coroutine = CheerCreateCoroutine(null)
    val source = v0_2(seedState, coroutine, pendingEvents)
    // With collectLatest, a newer state cancels the running spawn and its unshown cheers are
    // dropped.
    val buffered = source.buffered(3)
    buffered.collectLatest { cheerState ->
        spawnCheersJob(cheerState, fragment)
    }
}
