/*
 * Posts a NOT_LOGGED_IN account error for the MOVIE_EXPORT action on the fragment's event bus.
 */
package app.menu

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction

internal suspend fun MenuSheetFragment.loginForJalveVel() {
    eventBus.post(
        AccountErrorEvent(
            AccountErrorType.NOT_LOGGED_IN,
            LoginRequiredAction.MOVIE_EXPORT,
        ),
    )
}
