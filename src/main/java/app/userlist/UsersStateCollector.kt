package app.userlist

import jp.co.oblato.fenleno.search.user.UsersViewModel

/**
 * Suspends until the event flow completes, dispatching each event in arrival order.
 */
private suspend fun UsersViewModel.collectUsersState() {
    eventBus.readOnlyEvents.collect { action -> dispatchEvent(action) }
}
