/*
 * Collects uiState of the fragment's lazily created view model, passing each value to
 * EventDispatcher(fragment, 11).
 */
package app.notification2

import app.events.EventDispatcher
import jp.co.oblato.fenleno.notification.NotificationFragment

suspend fun collectNotifications(fragment: NotificationFragment) {
    val notifications = fragment.viewModelLazy.value.uiState
    notifications.collect(EventDispatcher(fragment, 11))
}
