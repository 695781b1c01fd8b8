/*
 * Wraps an id callback as a no-argument click handler that passes the bound event's id when
 * invoked.
 */
package app.selectevent2

import jp.co.oblato.fenleno.data.entity.response.Event

internal class EventClickAction(
    private val onEventClick: (Int) -> Unit,
    private val event: Event,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        onEventClick(event.id)
    }
}
