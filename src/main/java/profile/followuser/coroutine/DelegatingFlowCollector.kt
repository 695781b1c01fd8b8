/*
 * Adapts an untyped flow collector to a typed delegate. Each value is checked, filtered or
 * unwrapped according to kind, then forwarded. In the event-type branches, a value of the wrong
 * type is dropped silently.
 */
package profile.followuser.coroutine

import app.event2.FollowUsersUpdatedEvent
import event.UserEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.event.CachedMovie
import app.event.UploadState

// kind selects the flow operation this collector applies before forwarding to delegate
class DelegatingFlowCollector<T>(
    private val delegate: FlowCollector<T>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (value as? FollowUsersUpdatedEvent)?.let { delegate.emit(it as T) }
            // Kind 1 casts the value to a list without a check, so a non-list throws. Items whose
            // state is the CREATED constant are removed: three items with one CREATED forward a
            // list of two.
            1 -> delegate.emit(
                (value as List<CachedMovie>)
                    .filter { it.state !== UploadState.CREATED } as T,
            )

            2 -> (value as? UserEvent)?.let { delegate.emit(it as T) }
            3 -> (value as? FollowUsersUpdatedEvent)?.let { delegate.emit(it as T) }
            // Kind 4 treats the value as an inner flow and suspends until that flow completes,
            // passing each of its items to the delegate.
            4 -> collectUpstream(upstream = value as Flow<T>)
            else -> {
                // Any other kind forwards every non-null value unchanged and drops nulls.
                if (value != null) {
                    delegate.emit(value as T)
                }
            }
        }
    }

    suspend fun collectUpstream(upstream: Flow<T>) {
        upstream.collect(delegate)
    }
}
