/*
 * Reports that login is required by emitting a NOT_LOGGED_IN AccountErrorEvent on the view model's
 * event bus, carrying the given action so a listener can resume it after login.
 */
package app.gift2

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.gift.menu.MovieGiftMenuViewModel

class LoginCheckAction(
    private val viewModel: MovieGiftMenuViewModel,
    private val action: LoginRequiredAction,
) {
    suspend fun invoke() {
        viewModel.eventBus.emitEvent(
            AccountErrorEvent(
                AccountErrorType.NOT_LOGGED_IN,
                action
            )
        )
    }

}
