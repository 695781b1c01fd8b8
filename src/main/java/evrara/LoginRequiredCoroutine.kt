/*
 * Emits a not-logged-in account error as a pending start action, then closes the activity.
 */
package evrara

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.evrara.EvraRaActivity

suspend fun loginRequired(activity: EvraRaActivity) {
    activity.pendingStartAction.emitEvent(AccountErrorEvent(AccountErrorType.NOT_LOGGED_IN, null))
    activity.finish()
}
