/*
 * Suspends while forwarding the view model's read-only events, wrapped in IndexedFlow, to an
 * EventDispatcher for that view model.
 */
package app.group.members

import app.events.EventDispatcher
import app.preferences.IndexedFlow
import jp.co.oblato.fenleno.group.members.MembersViewModel

suspend fun MembersStateCollector(viewModel: MembersViewModel) {
    val flow = viewModel.eventBus.readOnlyEvents
    IndexedFlow(flow, 20).collect(EventDispatcher(viewModel, 2))
}
