/*
 * Builds a SemaphoreSegment linked to the previous one, with zero as its third argument.
 */
package sync.internal

import kotlinx.coroutines.sync.SemaphoreSegment

internal object SegmentFactoryAlt :
    (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev:  SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}
