/*
 * Restarts collectNotifications whenever the fragment reaches STARTED and cancels it below that;
 * suspends until the lifecycle is destroyed.
 */
package app.notification2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.oblato.fenleno.notification.NotificationFragment

suspend fun repeatNotifications(fragment: NotificationFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { collectNotifications(fragment) }
}
