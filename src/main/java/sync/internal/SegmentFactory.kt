/*
 * Creates each SemaphoreSegment from its id and previous segment, passing zero.
 */
package sync.internal

import kotlinx.coroutines.sync.SemaphoreSegment

internal object SegmentFactory :
    (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev:  SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}
