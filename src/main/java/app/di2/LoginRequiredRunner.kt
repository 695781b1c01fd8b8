/*
 * Emits a not-logged-in AccountErrorEvent, carrying the optional action, through the navigator's
 * loginManager.
 */
package app.di2

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction

class LoginRequiredRunner(
    private val owner: AppNavigator,
    private val action: LoginRequiredAction?,
) {
    suspend fun run() {
        owner.loginManager.emitEvent(AccountErrorEvent(AccountErrorType.NOT_LOGGED_IN, action))
    }
}
