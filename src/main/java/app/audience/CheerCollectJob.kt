/*
 * Turns each pending cheer event into a running snapshot with scan, buffers up to three snapshots
 * and animates cheers for the latest one, cancelling the animation run of the previous snapshot.
 */
package app.audience

import kotlinx.coroutines.flow.buffer as buffered
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.scan
import jp.co.oblato.fenleno.live.audience.AudienceFragment

suspend fun cheerCollectJob(fragment: AudienceFragment) {
    val pendingEvents = fragment.pendingEvents
    // All fields are zero, so the seed that scan emits first spawns no cheers.
    val seedState = ProgressSnapshot(0, 0, 0L, 0L)
    val coroutine = CheerCreateCoroutine(null)
    @Suppress("UNCHECKED_CAST")
    val source = pendingEvents.scan(seedState, coroutine as suspend (ProgressSnapshot, Int) -> ProgressSnapshot)
    val buffered = source.buffered(3)
    buffered.collectLatest { cheerState ->
        spawnCheersJob(cheerState, fragment)
    }
}
