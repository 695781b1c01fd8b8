/*
 * Emits a NOT_LOGGED_IN account error event, tagged with the MAIN_FOLLOW_MOVIES login action, on
 * the view model's event bus.
 */
package app.home.followingmovie

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.home.followingmovie.FollowingMoviesViewModel

internal suspend fun loginCheckSuspend(contextProvider: FollowingMoviesViewModel) {
    contextProvider.eventBus.emitEvent(AccountErrorEvent(AccountErrorType.NOT_LOGGED_IN, LoginRequiredAction.MAIN_FOLLOW_MOVIES))
}
